package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

// region: UserPasswordResponse
class UserPasswordResponse : BaseResponse() {
    @SerializedName("client_salt")
    var client_salt: String? = null

    @SerializedName("hashed_password")
    var hashed_password: String? = null

    @SerializedName("hint")
    var hint: String? = null

    /**
     * Unlike the other fields, these two flags are non-null Booleans that start as false.
     */
    @SerializedName("is_app_locked")
    var is_app_locked = false

    @SerializedName("is_enabled")
    var is_enabled = false

    @SerializedName("lock_duration")
    var lock_duration: Long? = null

    @SerializedName("password_type")
    var password_type: String? = null

    @SerializedName("server_salt")
    var server_salt: String? = null
}
// endregion
