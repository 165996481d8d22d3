/*
 * Fetches pending notification details for a user with an authorized GET request, stores them with
 * a next-sync time, and posts notification feedback. One shared instance and its DBHelper are
 * created together on the first getInstance call, and every storage step relies on that helper.
 * fetchAndStoreData gets auth headers and makes the request off the main thread. It then passes
 * the response to handleNotificationResponse on the main thread, which reports failures through
 * the optional IAMTokenCallback. Feedback is sent without waiting for a result, after the same
 * header check.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.net.Uri
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.CoroutineContext

class MicsHandler:CoroutineScope{

    private val job = Job()


    /**
     * Coroutines started by launch in this class run on the IO dispatcher as children of job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO


    companion object{

        private var micsHandler: MicsHandler? = null

        private var dbHelper: DBHelper? = null

        /**
         * Only the first call's context is used to build the DBHelper; later calls return the
         * existing instance whatever context they pass.
         */
        fun getInstance(appContext: Context): MicsHandler {
            if (micsHandler == null) {
                micsHandler = MicsHandler()
                dbHelper = DBHelper.getInstance(appContext)
            }
            return micsHandler!!
        }
    }


    // Stores the pending notification details along with the time they should be synced again.
    private fun handleNotificationResponse(userData: UserData,
            iamNetworkResponse: IAMNetworkResponse, callback: IAMTokenCallback?) {

        if (iamNetworkResponse.isSuccess) {

            val ob: JSONObject = iamNetworkResponse.response

            if (ob.has("NotificationDetails")) {
                try {
                    val aboutToExpire = ob.optString("AboutToExpireIn")
                    // The offset is added as milliseconds, so "60000" sets the next sync one
                    // minute from now. A non-numeric value throws here and is reported through the
                    // catch block.
                    val when_to_sync: Long = System.currentTimeMillis() + aboutToExpire.toInt()
                    val notificationDetails = ob.toString()
                    dbHelper!!.storeNotificationDetails(notificationDetails, when_to_sync, userData)
                } catch (e: Exception){
                    val iamErrorCodes: IAMErrorCodes = Util.getIAMErrorCode(e)
                    iamErrorCodes.setTrace(Throwable(e))
                    callback?.onTokenFetchFailed(iamErrorCodes)
                }

            } else {
                // A successful response without NotificationDetails is reported with the same
                // error code as a failed request.
                callback?.onTokenFetchFailed(IAMErrorCodes.no_pending_notification)
            }
        } else {
            callback?.onTokenFetchFailed(IAMErrorCodes.no_pending_notification)
        }
    }


    fun fetchAndStoreData(context: AppCompatActivity, userData: UserData, url: String, callback: IAMTokenCallback?) {
        launch {

            val header = withContext(Dispatchers.IO) {
                val iamOAuth2SDKImpl = IAMOAuth2SDKImpl.getInstance(context)
                iamOAuth2SDKImpl.getAuthHeaders(userData)
            }

            // When the Authorization entry is missing, the map holds the failure reason under
            // header_error, and that reason is turned into the error code passed to the callback.
            if (!header.containsKey("Authorization")) {
                withContext(Dispatchers.Main) {
                    callback?.onTokenFetchFailed(Util.getErrorCode(header["header_error"]))
                }
                return@launch
            }

            val iamNetworkResponse: IAMNetworkResponse? = withContext(Dispatchers.IO) {
                NetworkingUtil.getNetworkingHelper(context)?.get(url, header)
            }


            withContext(Dispatchers.Main) {
                // A null response, as when no networking helper is returned, ends the call without
                // invoking the callback.
                iamNetworkResponse?.let {
                    handleNotificationResponse(userData, it, callback)
                }
            }
        }
    }


    fun sendFeedbackForNotification(context: Context, feedback: String, promotionId: String, userData: UserData) {

        val sdk = IAMOAuth2SDKImpl.getInstance(context)

        // Feedback and promotion id are appended to the base URL as query parameters.
        val arg = hashMapOf("feedback" to feedback, "promotionid" to promotionId)

        var baseurl = URLUtils.getBaseUrl(context, "default")
        val ziamdc = IAMConfig.getInstance().getDataCenterConfig().getDataCenter()
        // The China data center takes precedence; the local base URL is chosen only for other data
        // centers whose accounts URL contains the local marker.
        if (ziamdc == ZIAMDC.getChinaDC()) {
            baseurl = URLUtils.getBaseUrl(context, "china")
        } else if (userData.getAccountsUrl().contains("localzoho")) {
            baseurl = URLUtils.getBaseUrl(context, "local")
        }

        val baseuri = Uri.parse(baseurl)

        val finalun = baseuri

        val url = URLUtils.appendQueryParams(finalun, arg).toString()

        // This runs in GlobalScope, so cancelling this handler's job does not stop the feedback
        // request.
        GlobalScope.launch {

            withContext(Dispatchers.IO) {
               val header = sdk.getAuthHeaders(userData)

                if (header.containsKey("Authorization")){
                    val iamNetworkResponse = NetworkingUtil.getNetworkingHelper(context)?.post(url, header)

                    withContext(Dispatchers.Main) {
                        iamNetworkResponse?.let {
                            if (it.isSuccess) {
                                it.response.has("status")
                            }
                        }
                    }
                }
            }
        }
    }
}
