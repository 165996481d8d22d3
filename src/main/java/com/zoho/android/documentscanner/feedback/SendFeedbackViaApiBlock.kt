package com.zoho.android.documentscanner.feedback

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.serverapis.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * Posts the feedback parts to the app server. On success the user is thanked and the screen
 * closes; when the request fails the confirm dialog offers to send the feedback by e-mail instead.
 */
internal class SendFeedbackViaApiBlock(
    private val activity: ZFeedbackActivity,
    private val params: HashMap<String, RequestBody>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = withContext(Dispatchers.IO) {
            runCatching {
                ApiClient.getRetrofitInstance().create(ZFeedbackActivity.FeedBackEndPoint::class.java)
                    .sendFeedback(params).execute()
            }.getOrNull()
        }
        if (response?.isSuccessful == true) {
            activity.toast(R.string.thank_you_alert)
            activity.finish()
        } else {
            ZFeedbackActivity.showConfirmDialog(activity)
        }
    }
}
