/*
 * Carries app-lock password data and settings for Gson, with each multiword field mapped to an
 * explicit snake_case key; every field starts null except the lock flag.
 */
package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

class APIUserPassword {
    @SerializedName("hashed_password")
    var hashedPassword: String? = null
    @SerializedName("old_password")
    var oldPassword: String? = null
    @SerializedName("current_password")
    var currentPassword: String? = null
    var hint: String? = null
    @SerializedName("lock_duration")
    var lockDuration: Long? = null
    /**
     * isAppLocked is non-nullable and defaults to false, so it always has a value to serialize.
     */
    @SerializedName("is_app_locked")
    var isAppLocked: Boolean = false
    @SerializedName("password_type")
    var passwordType: String? = null
    @SerializedName("client_salt")
    var clientSalt: String? = null
}
