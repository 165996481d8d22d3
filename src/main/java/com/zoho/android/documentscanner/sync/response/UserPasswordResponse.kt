package com.zoho.android.documentscanner.sync.response

import S9.c_2

// region: UserPasswordResponse
class UserPasswordResponse : BaseResponse() {
    @c_2("client_salt")
    var client_salt: String? = null

    @c_2("hashed_password")
    var hashed_password: String? = null

    @c_2("hint")
    var hint: String? = null

    /**
     * Unlike the other fields, these two flags are non-null Booleans that start as false.
     */
    @c_2("is_app_locked")
    var is_app_locked = false

    @c_2("is_enabled")
    var is_enabled = false

    @c_2("lock_duration")
    var lock_duration: Long? = null

    @c_2("password_type")
    var password_type: String? = null

    @c_2("server_salt")
    var server_salt: String? = null
}
// endregion
