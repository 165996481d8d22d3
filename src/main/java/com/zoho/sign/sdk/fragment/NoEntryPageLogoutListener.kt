/*
 * Implements the logout listener for a no-entry dialog fragment, adding no members.
 */
package com.zoho.sign.sdk.fragment

import com.zoho.sign.sdk.interfaces.ZSSDKLogoutListener

internal class NoEntryPageLogoutListener(private val fragment:ZSSDKNoEntryPageDialogFragment ) :
    ZSSDKLogoutListener {
}
