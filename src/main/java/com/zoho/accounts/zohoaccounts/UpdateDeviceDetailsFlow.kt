/*
 * Sends the user's device details on the IO dispatcher. It then switches to the main dispatcher so
 * handleDeviceDetailsResponse can process the response there and report to the listener.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import com.zoho.accounts.zohoaccounts.listener.UpdateDeviceDetailListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateDeviceDetailsFlow(accountsHandler: AccountsHandler,context: Context,authToken:IAMToken,user:UserData,impl: IAMOAuth2SDKImpl,callback: UpdateDeviceDetailListener){
    val response = withContext(Dispatchers.IO){
        accountsHandler.updateDeviceDetails(context, authToken, user)
    }
    withContext(Dispatchers.Main){
        impl.handleDeviceDetailsResponse(response,callback)
    }
}
