package com.zoho.android.documentscanner.sync.models

class APIUserPassword {
    var hashed_password: String? = null
    var old_password: String? = null
    var current_password: String? = null
    var hint: String? = null
    var lock_duration: Long? = null
    /**
     * is_app_locked defaults to false, unlike the other fields, which start null.
     */
    var is_app_locked: Boolean = false
    var password_type: String? = null
    var client_salt: String? = null
}
