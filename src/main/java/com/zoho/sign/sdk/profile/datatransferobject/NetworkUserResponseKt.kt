/*
 * Turns a user response into either the database user model or the domain user model, and returns
 * null when the response holds no user. Both functions copy the same account fields by position,
 * then build a nested profile and a feature set. A missing profile becomes a default-constructed
 * profile object, while missing features stay null. The domain path keeps signature, initial and
 * stamp, which the database path drops.
 */
@file:JvmName("NetworkUserResponseKt")

package com.zoho.sign.sdk.profile.datatransferobject

import com.zoho.sign.sdk.network.domainmodel.DomainFeatures
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.profile.domainmodel.DomainUserProfile
import com.zoho.sign.sdk.profile.entity.DatabaseFeatures
import com.zoho.sign.sdk.profile.entity.DatabaseUser
import com.zoho.sign.sdk.profile.entity.DatabaseUserProfile

/**
 * Arguments are positional, so their order must match DatabaseUser's constructor. Many share a
 * type, so a reordered parameter list would still compile but silently swap values. The argument
 * after firstName is passed as null.
 */
fun NetworkUserResponse.asDatabaseModel(): DatabaseUser? {
    // Example: a response with users absent gives null here, not an empty DatabaseUser.
    return if (user != null) {
        DatabaseUser(
            user.userEmail,
            user.paymentUrl,
            user.IAMPhotoUrl,
            user.logoUrl,
            user.isOwner,
            user.licenseType,
            user.branding,
            user.lastName,
            user.language,
            user.ZSOID,
            user.isAdmin,
            user.accountId,
            user.userId,
            user.documentsUsed,
            user.photoUrl,
            user.noOfDocuments,
            user.ZUID,
            user.firstName,
            null,
            if (user.userProfile == null) DatabaseUserProfile() else DatabaseUserProfile(
                user.userProfile!!.email,
                user.userProfile!!.firstName,
                user.userProfile!!.lastName,
                user.userProfile!!.jobTitle,
                user.userProfile!!.company,
                user.userProfile!!.dateFormat,
                user.userProfile!!.timeZone
            ),
            if (user.features == null) null else
                DatabaseFeatures(
                    user.features!!.reports,
                    user.features!!.bulkSend,
                    user.features!!.inPersonSigning,
                    user.features!!.templates,
                    user.features!!.signForms,
                    user.features!!.branding,
                    user.features!!.approver,
                    isAttachmentFieldEnabled = user.features!!.attachmentField,
                    // This response carries no payment-field flag.
                    isPaymentFieldEnabled = false
                )
        )
    } else
        null
}

/**
 * Mirrors asDatabaseModel but builds DomainUser, passing no null after firstName. Its profile
 * lists signature, initial and stamp first, with email sixth rather than first.
 */
fun NetworkUserResponse.asDomainModel(): DomainUser? {
    return if (user != null) {
        // Features copy attachmentField into isAttachmentFieldEnabled by name; the seven
        // positional flags follow the same order as in the database path.
        DomainUser(
            user.userEmail,
            user.paymentUrl,
            user.IAMPhotoUrl,
            user.logoUrl,
            user.isOwner,
            user.licenseType,
            user.branding,
            user.lastName,
            user.language,
            user.ZSOID,
            user.isAdmin,
            user.accountId,
            user.userId,
            user.documentsUsed,
            user.photoUrl,
            user.noOfDocuments,
            user.ZUID,
            user.firstName,
            if (user.userProfile == null) DomainUserProfile() else DomainUserProfile(
                user.userProfile!!.signature,
                user.userProfile!!.initial,
                user.userProfile!!.stamp,
                user.userProfile!!.firstName,
                user.userProfile!!.lastName,
                user.userProfile!!.email,
                user.userProfile!!.jobTitle,
                user.userProfile!!.company,
                user.userProfile!!.dateFormat,
                user.userProfile!!.timeZone
            ),
            if (user.features == null) null else
                DomainFeatures(
                    user.features!!.reports,
                    user.features!!.bulkSend,
                    user.features!!.inPersonSigning,
                    user.features!!.templates,
                    user.features!!.signForms,
                    user.features!!.branding,
                    user.features!!.approver,
                    isAttachmentFieldEnabled = user.features!!.attachmentField,
                    // This response carries no payment-field flag.
                    isPaymentFieldEnabled = false
                )
        )
    } else
        null
}
