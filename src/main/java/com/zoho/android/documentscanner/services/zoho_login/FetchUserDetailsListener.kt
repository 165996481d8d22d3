/*
 * Callback that receives either a filled UserDetails object or an error message.
 */
package com.zoho.android.documentscanner.services.zoho_login

interface FetchUserDetailsListener {
    fun onSuccess(userDetails: UserDetails)

    fun onFailure(error: String)
}
