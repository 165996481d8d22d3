package com.zoho.sign.sdk.profile.datatransferobject

import com.google.gson.annotations.SerializedName

/**
 * noOfDocuments, userProfile and features lack defaults, so Gson builds this without the
 * constructor: none of these defaults apply, and an absent string key stays null despite the
 * non-null type.
 */
data class NetworkUser(
        @SerializedName("user_email")
        var userEmail: String = "",
        @SerializedName("payment_url")
        var paymentUrl: String = "",
        @SerializedName("IAM_photo_url")
        var IAMPhotoUrl: String = "",
        @SerializedName("logo_url")
        var logoUrl: String = "",
        @SerializedName("is_owner")
        var isOwner: Boolean = false,
        @SerializedName("license_type")
        var licenseType: String = "",
        @SerializedName("branding")
        var branding: String = "",
        @SerializedName("last_name")
        var lastName: String = "",
        @SerializedName("language")
        var language: String = "",
        @SerializedName("ZSOID")
        var ZSOID: String = "",
        @SerializedName("is_admin")
        var isAdmin: Boolean = false,
        @SerializedName("account_id")
        var accountId: String? = null,
        @SerializedName("user_id")
        var userId: String = "",
        @SerializedName("documents_used")
        var documentsUsed: Int = 0,
        @SerializedName("photo_url")
        var photoUrl: String = "",
        @SerializedName("no_of_documents")
        var noOfDocuments: Int,
        @SerializedName("ZUID")
        var ZUID: String = "",
        @SerializedName("first_name")
        var firstName: String = "",
        @SerializedName("profile_details")
        var userProfile: NetworkUserProfile?,
        @SerializedName("features")
        var features: NetworkFeatures?
)
