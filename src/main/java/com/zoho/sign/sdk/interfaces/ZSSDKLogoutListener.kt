/*
 * Type passed to ZSSDKClientCallback.logoutUser; it declares no members to call.
 */
package com.zoho.sign.sdk.interfaces

interface ZSSDKLogoutListener {

}
