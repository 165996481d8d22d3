package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep
import com.zoho.sign.sdk.profile.domainmodel.DomainUserProfile

/** The signed-in sign user: identity, organization, plan and usage, profile and features. */
@Keep
data class DomainUser(
    var userEmail: String = "",
    var paymentUrl: String = "",
    var iamPhotoUrl: String = "",
    var logoUrl: String = "",
    var isOwner: Boolean = false,
    var licenseType: String = "",
    var branding: String = "",
    var lastName: String = "",
    var language: String = "",
    var zsoid: String = "",
    var isAdmin: Boolean = false,
    var accountId: String? = null,
    var userId: String = "",
    var documentsUsed: Int = 0,
    var photoUrl: String = "",
    var noOfDocuments: Int = 0,
    var zuid: String = "",
    var firstName: String = "",
    var userProfile: DomainUserProfile = DomainUserProfile(),
    var features: DomainFeatures? = null,
    var profile: DomainProfile? = null,
    var organizations: List<DomainOrganization>? = null
)
