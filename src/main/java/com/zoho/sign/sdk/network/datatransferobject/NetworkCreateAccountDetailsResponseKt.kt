/*
 * Converts an account-creation response into its domain model by copying the accounts object value
 * by value. Organizations are mapped twice with the same rule: once from the account's
 * organization list and once from each user's own optional organization list. Each user also gets
 * a profile, optional features and an optional nested profile converted through its own
 * asDomainModel.
 */
@file:JvmName("NetworkCreateAccountDetailsResponseKt")

package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.network.domainmodel.DomainCreateAccountDetails
import com.zoho.sign.sdk.network.domainmodel.DomainFeatures
import com.zoho.sign.sdk.network.domainmodel.DomainOrganization
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.network.domainmodel.DomainUserProfile

/**
 * organizationList and users are mapped without a null check, so both must be present in the
 * parsed accounts object.
 */
fun NetworkCreateAccountDetailsResponse.asDomainModel():DomainCreateAccountDetails {
    return DomainCreateAccountDetails(
        this.accounts.createdTime,
        this.accounts.accountId,
        this.accounts.organizationList.map {
            DomainOrganization(
                it.isAdmin,
                it.createdTime,
                it.orgId,
                it.licenseType,
                it.orgName,
                it.isDefault,
                it.planId,
                it.planName
            )
        },
        this.accounts.ZSOID,
        this.accounts.orgName,
        this.accounts.users.map {
            // Arguments before the named profile are positional and follow DomainUser's parameter
            // order, so reordering either side can silently swap values of the same type.
            DomainUser(
                it.userEmail,
                it.paymentUrl,
                it.IAMPhotoUrl,
                it.logoUrl,
                it.isOwner,
                it.licenseType,
                it.branding,
                it.lastName,
                it.language,
                it.ZSOID,
                it.isAdmin,
                it.accountId,
                it.userId,
                it.documentsUsed,
                it.photoUrl,
                it.noOfDocuments,
                it.ZUID,
                it.firstName,
                if(it.userProfile == null){
                    // A user with no userProfile still gets a DomainUserProfile built from its
                    // default arguments, never null, while a missing features object stays null.
                    DomainUserProfile()
                }else{
                    // Each of the ten profile values is copied as it is; the null case has already
                    // been taken by the branch above.
                    DomainUserProfile(
                        it.userProfile!!.signature,
                        it.userProfile!!.initial,
                        it.userProfile!!.stamp,
                        it.userProfile!!.firstName,
                        it.userProfile!!.lastName,
                        it.userProfile!!.email,
                        it.userProfile!!.jobTitle,
                        it.userProfile!!.company,
                        it.userProfile!!.dateFormat,
                        it.userProfile!!.timeZone
                    )
                }, it.features?.let {feature->
                    DomainFeatures(
                        feature.reports,
                        feature.bulkSend,
                        feature.inPersonSigning,
                        feature.templates,
                        feature.signForms,
                        feature.branding,
                        feature.approver,
                        feature.witnessSigning,
                        feature.managesRecipients,
                        feature.isAttachmentFieldEnabled,
                        feature.isPaymentFieldEnabled

                    )
                },
                profile = it.profile?.asDomainModel(),
                organizations = it.organizations?.map {
                    // Here it is the user's organization, shadowing the outer user; a null
                    // organizations list stays null rather than becoming empty.
                    DomainOrganization(
                        it.isAdmin,
                        it.createdTime,
                        it.orgId,
                        it.licenseType,
                        it.orgName,
                        it.isDefault,
                        it.planId,
                        it.planName
                    )
                }
            )
        }
    )
}
