/*
 * Receives the created account's organization list, which is untyped and nullable.
 */
package com.zoho.sign.sdk.fragment

interface ZSSDKCreateOrganizationListener {

    fun onOrganizationCreated(organizationList: List<*>?)
}
