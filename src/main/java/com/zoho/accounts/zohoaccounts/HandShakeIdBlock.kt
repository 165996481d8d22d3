/*
 * Sends the login parameters to the given url with the SDK's login headers, and reports the
 * outcome to an optional HandShakeHandler on the main dispatcher. A request goes out only when the
 * headers include Authorization. Otherwise the headers' header_error entry is logged and the
 * handler is told of failure. The handler gets onSuccess only for a successful response that
 * carries a handShakeId key. Every other outcome leads to onFailure.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//handshake block
class HandShakeIdBlock(private val sdk : IAMOAuth2SDKImpl,
                       private val userData: UserData, private val url:String,
                       private val loginParams:HashMap<String,String>,
                       private val callBack :HandShakeHandler? ) {
    suspend operator fun invoke(){
        val headers = sdk.getLoginHeaders()
        if(headers.containsKey("Authorization")){
            // The client id header is added only for users that need it, and is read from the
            // shared IAMConfig instance.
            if(userData.needsClientId()) {
                headers["X-Client-Id"] = IAMConfig.getInstance().cid
            }
            // sendRequest runs in the caller's coroutine context, not on an IO dispatcher. If
            // getInstance1 returns null, the null branch below reports failure.
            val networkUtil =
                NetworkingUtil.getInstance1(sdk.context)?.sendRequest(url,loginParams,headers)
            withContext(Dispatchers.Main) {
                if (networkUtil!= null) {
                    if (networkUtil.isSuccess) {
                        val jsonObject = networkUtil.response
                        // The handShakeId value is read but is not passed to the handler.
                        if(jsonObject.has("handShakeId")){
                            val handShakeId = jsonObject.optString("handShakeId")
                            callBack?.onSuccess()
                        }
                        else{
                            callBack?.onFailure()
                        }
                    } else {
                        callBack?.onFailure()
                    }
                } else {
                    if (callBack != null) {
                        val errorCode = IAMErrorCodes.NETWORK_ERROR
                        callBack.onFailure()
                    }
                }
            }

        }
        else{
            withContext(Dispatchers.Main){
                if (callBack != null) {
                    // The header_error entry may be absent, in which case null is logged.
                    Util.logError(headers["header_error"])
                    callBack.onFailure()
                }
            }
        }
    }
}
