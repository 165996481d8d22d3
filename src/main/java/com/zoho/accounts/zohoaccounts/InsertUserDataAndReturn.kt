/*
 * Builds a UserData from a profile JSON object and passes it to the fetch listener. As a () ->
 * Unit, it fits the action type CheckAndLogoutListener takes.
 */
package com.zoho.accounts.zohoaccounts

import org.json.JSONObject

internal class InsertUserDataAndReturn(
    val userInfo: JSONObject,
    val zuid:String,
    val isSSOAccount:Boolean,
    val location:String,
    val baseURL:String,
    val userFetchListener: UserData.UserFetchListener?
):()->Unit {
    override fun invoke() {
        // optString gives an empty string for a missing key, so absent fields do not throw.
        val userEmail = userInfo.optString("Email")
        val userDisplayName = userInfo.optString("Display_Name")
        val firstName = userInfo.optString("First_Name")
        val lastName = userInfo.optString("Last_Name")
        val userData = UserData(
            zuid, userEmail, userDisplayName,
            isSSOAccount, location, IAMConfig.getInstance()!!.getScopes(), baseURL,
            true, "0", false, false,firstName,lastName
        )
        userFetchListener?.onFetchSucceeded(userData)

    }
}
