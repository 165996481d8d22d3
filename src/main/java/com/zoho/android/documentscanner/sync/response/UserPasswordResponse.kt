/*
 * Gson model for password settings: each property reads the JSON key in its @SerializedName, on
 * top of BaseResponse, and keeps its default when that key is missing.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

// region: UserPasswordResponse
class UserPasswordResponse : BaseResponse() {
    @SerializedName("client_salt")
    var clientSalt: String? = null

    @SerializedName("hashed_password")
    var hashedPassword: String? = null

    @SerializedName("hint")
    var hint: String? = null

    /**
     * These two flags are non-null and default to false, so a reply without the key reads as
     * false; the other fields stay null.
     */
    @SerializedName("is_app_locked")
    var isAppLocked = false

    @SerializedName("is_enabled")
    var isEnabled = false

    @SerializedName("lock_duration")
    var lockDuration: Long? = null

    @SerializedName("password_type")
    var passwordType: String? = null

    @SerializedName("server_salt")
    var serverSalt: String? = null
}
// endregion
