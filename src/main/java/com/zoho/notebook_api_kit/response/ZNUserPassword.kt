/*
 * Carries password and app-lock settings as nullable private properties, each tied to a snake_case
 * JSON key by @SerialName. Every property defaults to null, so a key absent from the JSON is left
 * null when decoding.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ZNUserPassword:BaseResponse()
{
    @SerialName("current_password")
    private var currentPassword : String? = null
    @SerialName("old_password")
    private var oldPassword : String? = null
    @SerialName("hashed_password")
    private var hashedPassword : String? = null
    private var hint : String? = null
    @SerialName("is_app_locked")
    private var isAppLocked : Boolean? = null
    @SerialName("is_enabled")
    private var isEnabled : Boolean? = null
    @SerialName("password_type")
    private var passwordType : String? = null
    @SerialName("server_salt")
    private var serverSalt : String? = null
    @SerialName("user_salt")
    private var userSalt : String? = null
    @SerialName("lock_duration")
    private var lockDuration: Int? = null
}
