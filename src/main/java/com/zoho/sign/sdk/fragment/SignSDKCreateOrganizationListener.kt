/*
 * Lets the organization dialog report a successful creation to its caller.
 */
package com.zoho.sign.sdk.fragment

internal interface SignSDKCreateOrganizationListener {
    fun onCreateSuccess()
}
