/*
 * Turns an account-details network response into a DomainAccountDetails. The account id and legal
 * agreement are copied from the nested accounts object. Each network user is mapped field by field
 * into a new DomainUser, with the nested user profile and features built inline and the profile
 * handed to its own asDomainModel. Null values are treated in different ways: a missing user list
 * or user profile is replaced by an empty default, while a missing profile or features object
 * stays null.
 */
@file:JvmName("NetworkAccountDetailsResponseKt")

package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.network.domainmodel.DomainAccountDetails
import com.zoho.sign.sdk.network.domainmodel.DomainFeatures
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.network.domainmodel.DomainUserProfile

/**
 * The result shares no list with the response: map builds a new list and toMutableList copies it
 * again. Callers can therefore add or remove users without changing accounts.users. Only the
 * fields named below are carried across, and the upper-case names IAMPhotoUrl, ZSOID and ZUID
 * become iamPhotoUrl, zsoid and zuid.
 */
fun NetworkAccountDetailsResponse.asDomainModel(): DomainAccountDetails {
    // Example: with users null, the result has an empty mutable list. With one user whose
    // userProfile and features are both null, that DomainUser gets an empty DomainUserProfile()
    // but features = null. Code that reads features or profile must check for null, while
    // userProfile is always present.
    return DomainAccountDetails(
        accountId = this.accounts.accountId,
        legalAgreement = this.accounts.legalAgreement,
        users = this.accounts.users?.map { networkUser ->
            DomainUser(
                userEmail = networkUser.userEmail,
                paymentUrl = networkUser.paymentUrl,
                iamPhotoUrl = networkUser.IAMPhotoUrl,
                logoUrl = networkUser.logoUrl,
                isOwner = networkUser.isOwner,
                licenseType = networkUser.licenseType,
                branding = networkUser.branding,
                language = networkUser.language,
                lastName = networkUser.lastName,
                zsoid = networkUser.ZSOID,
                isAdmin = networkUser.isAdmin,
                accountId = networkUser.accountId,
                userId = networkUser.userId,
                documentsUsed = networkUser.documentsUsed,
                photoUrl = networkUser.photoUrl,
                noOfDocuments = networkUser.noOfDocuments,
                zuid = networkUser.ZUID,
                firstName = networkUser.firstName,
                profile = networkUser.profile?.asDomainModel(),
                userProfile = networkUser.userProfile?.let { networkUserProfile ->
                    DomainUserProfile(
                        signature = networkUserProfile.signature,
                        initial = networkUserProfile.initial,
                        stamp = networkUserProfile.stamp,
                        firstName = networkUserProfile.firstName,
                        lastName = networkUserProfile.lastName,
                        email = networkUserProfile.email,
                        jobTitle = networkUserProfile.jobTitle,
                        company = networkUserProfile.company,
                        dateFormat = networkUserProfile.dateFormat,
                        timeZone = networkUserProfile.timeZone
                    )
                } ?: DomainUserProfile(), // Provide default if null
                features = networkUser.features?.let { networkFeatures ->
                    DomainFeatures(
                        reports = networkFeatures.reports,
                        bulkSend = networkFeatures.bulkSend,
                        inPersonSigning = networkFeatures.inPersonSigning,
                        templates = networkFeatures.templates,
                        branding = networkFeatures.branding,
                        approver = networkFeatures.approver,
                        witnessSigning = networkFeatures.witnessSigning,
                        managesRecipients = networkFeatures.managesRecipients,
                        isAttachmentFieldEnabled = networkFeatures.isAttachmentFieldEnabled,
                        isPaymentFieldEnabled = networkFeatures.isPaymentFieldEnabled
                    )
                }
            )
        }?.toMutableList() ?: mutableListOf() // Provide default empty list if null
    )
}
