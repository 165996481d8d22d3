/*
 * Mutable holder for a base domain, an access token and an MDM token; each starts as null.
 */
package com.zoho.android.documentscanner.services.zoho_login

class UserDetails {
    var baseDomain: String? = null
    var accessToken: String? = null
    var mdmToken: String? = null
}
