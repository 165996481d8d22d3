package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zoho.sign.sdk.network.domainmodel.DomainFeatures
import com.zoho.sign.sdk.network.domainmodel.DomainProfile
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.network.gson
import com.zoho.sign.sdk.profile.domainmodel.DomainUserProfile

/**
 * A signed-in account's user row (table User), keyed by ZUID. The profile details are stored in
 * the userProfile_ columns.
 */
@Keep
@Entity(tableName = "User")
data class DatabaseUser(
    var userEmail: String? = null,
    var paymentUrl: String? = null,
    var iamPhotoUrl: String? = null,
    var logoUrl: String? = null,
    var isOwner: Boolean = false,
    var licenseType: String? = null,
    var branding: String? = null,
    var lastName: String? = null,
    var language: String? = null,
    var zsoid: String? = null,
    var isAdmin: Boolean = false,
    var accountId: String? = null,
    var userId: String? = null,
    var documentsUsed: Int = 0,
    var photoUrl: String? = null,
    var noOfDocuments: Int = 0,
    @PrimaryKey
    var ZUID: String = "",
    var firstName: String? = null,
    var profile: DatabaseProfile? = null,
    @Embedded(prefix = "userProfile_")
    var userProfile: DatabaseUserProfile = DatabaseUserProfile(),
    var features: DatabaseFeatures? = null
)

fun DatabaseUser.asDomainModel(): DomainUser = DomainUser(
    userEmail = userEmail.orEmpty(),
    paymentUrl = paymentUrl.orEmpty(),
    iamPhotoUrl = iamPhotoUrl.orEmpty(),
    logoUrl = logoUrl.orEmpty(),
    isOwner = isOwner,
    licenseType = licenseType.orEmpty(),
    branding = branding.orEmpty(),
    lastName = lastName.orEmpty(),
    language = language.orEmpty(),
    zsoid = zsoid.orEmpty(),
    isAdmin = isAdmin,
    accountId = accountId,
    userId = userId.orEmpty(),
    documentsUsed = documentsUsed,
    photoUrl = photoUrl.orEmpty(),
    noOfDocuments = noOfDocuments,
    zuid = ZUID,
    firstName = firstName.orEmpty(),
    userProfile = DomainUserProfile(
        firstName = userProfile.firstName,
        lastName = userProfile.lastName,
        email = userProfile.email,
        jobTitle = userProfile.jobTitle,
        company = userProfile.company,
        dateFormat = userProfile.dateFormat,
        timeZone = userProfile.timeZone
    ),
    features = features?.let {
        DomainFeatures(
            it.reports, it.bulkSend, it.inPersonSigning, it.templates, it.signForms, it.branding,
            it.approver, it.witnessSigning, it.managesRecipients, it.isAttachmentFieldEnabled,
            it.isPaymentFieldEnabled
        )
    },
    // The stored profile has the same shape as the domain one, nested permissions included.
    profile = profile?.let { gson.fromJson(gson.toJson(it), DomainProfile::class.java) }
)

fun DatabaseUser.toDomainUser(): DomainUser = asDomainModel()
