package com.zoho.sign.sdk.profile.datatransferobject

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson builds this through the no-argument constructor
 * and an absent key keeps its default value.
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
        var noOfDocuments: Int = 0,
        @SerializedName("ZUID")
        var ZUID: String = "",
        @SerializedName("first_name")
        var firstName: String = "",
        @SerializedName("profile_details")
        var userProfile: NetworkUserProfile? = null,
        @SerializedName("features")
        var features: NetworkFeatures? = null
)
