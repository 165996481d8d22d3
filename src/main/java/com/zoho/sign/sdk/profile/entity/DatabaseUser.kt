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
    val userEmail: String? = null,
    val paymentUrl: String? = null,
    val iamPhotoUrl: String? = null,
    val logoUrl: String? = null,
    val isOwner: Boolean = false,
    val licenseType: String? = null,
    val branding: String? = null,
    val lastName: String? = null,
    val language: String? = null,
    val zsoid: String? = null,
    val isAdmin: Boolean = false,
    val accountId: String? = null,
    val userId: String? = null,
    val documentsUsed: Int = 0,
    val photoUrl: String? = null,
    val noOfDocuments: Int = 0,
    @PrimaryKey
    val ZUID: String = "",
    val firstName: String? = null,
    val profile: DatabaseProfile? = null,
    @Embedded(prefix = "userProfile_")
    val userProfile: DatabaseUserProfile = DatabaseUserProfile(),
    val features: DatabaseFeatures? = null
)

/**
 * Example: a row with userEmail null and accountId null gives userEmail "" but accountId null. The
 * seven embedded userProfile columns are copied into a new DomainUserProfile. The profile passes
 * through JSON, so its properties match by serialized name, and one found on only one side is not
 * carried over.
 */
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
        // The eleven values are passed by position, so their order must match DomainFeatures'
        // constructor; a reorder on either side goes unnoticed wherever neighbouring types agree.
        DomainFeatures(
            it.reports, it.bulkSend, it.inPersonSigning, it.templates, it.signForms, it.branding,
            it.approver, it.witnessSigning, it.managesRecipients, it.isAttachmentFieldEnabled,
            it.isPaymentFieldEnabled
        )
    },
    // The stored profile has the same shape as the domain one, nested permissions included.
    profile = profile?.let { gson.fromJson(gson.toJson(it), DomainProfile::class.java) }
)

/**
 * Another name for asDomainModel; both return equal users, so callers may use either.
 */
fun DatabaseUser.toDomainUser(): DomainUser = asDomainModel()
