/*
 * Maps a user record from JSON to a Kotlin data class, binding each property to its snake_case or
 * upper-case key through @SerializedName. Nested objects for profile, profile details and
 * features, and the organizations list, are decoded into their own types. @Keep guards the class
 * against shrinking, so reflection-based Gson mapping still finds it.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.profile.datatransferobject.NetworkUserProfile

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * noOfDocuments, profile, userProfile and features have no defaults, so there is no no-arg
 * constructor and Gson creates instances without calling one. Keys missing from the JSON then
 * leave fields at null, 0 or false rather than the declared defaults, even for non-null String
 * properties.
 */
@Keep
data class NetworkUser(
    @Expose @SerializedName("user_email") var userEmail: String = "",
    @Expose @SerializedName("payment_url") var paymentUrl: String = "",
    @Expose @SerializedName("IAM_photo_url") var IAMPhotoUrl: String = "",
    @Expose @SerializedName("logo_url") var logoUrl: String = "",
    @Expose @SerializedName("is_owner") var isOwner: Boolean = false,
    @Expose @SerializedName("license_type") var licenseType: String = "",
    @Expose @SerializedName("branding") var branding: String = "",
    @Expose @SerializedName("last_name") var lastName: String = "",
    @Expose @SerializedName("language") var language: String = "",
    @Expose @SerializedName("ZSOID") var ZSOID: String = "",
    @Expose @SerializedName("is_admin") var isAdmin: Boolean = false,
    @Expose @SerializedName("account_id") var accountId: String? = null,
    @Expose @SerializedName("user_id") var userId: String = "",
    @Expose @SerializedName("documents_used") var documentsUsed: Int = 0,
    @Expose @SerializedName("photo_url") var photoUrl: String = "",
    @Expose @SerializedName("no_of_documents") var noOfDocuments: Int,
    @Expose @SerializedName("ZUID") var ZUID: String = "",
    @Expose @SerializedName("first_name") var firstName: String = "",
    @Expose @SerializedName("profile") var profile: NetworkProfile?,
    @Expose @SerializedName("profile_details") var userProfile: NetworkUserProfile?,
    @Expose @SerializedName("features") var features: NetworkFeatures?,
    @Expose @SerializedName("organizations") var organizations: List<NetworkOrganization>? = null
)
