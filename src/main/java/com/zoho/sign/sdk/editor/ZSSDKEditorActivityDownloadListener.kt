/*
 * Handles a yes-or-no choice. True queues a WorkManager job that fetches the request's completion
 * certificate. False prints the pages the activity has already loaded. The request id and name
 * come from the editor view model. Nothing is queued without a network connection; a toast is
 * shown instead.
 */
package com.zoho.sign.sdk.editor

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.zoho.sign.sdk.downloadworker.ZSSDKDownloadAndPrintWorker
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.showNoNetworkToast

class ZSSDKEditorActivityDownloadListener(val activity: ZSSDKEditorActivity) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            // A missing id or name falls back to an empty string, so the worker always receives
            // both keys.
            val requestId = getStringOrDefault(activity.editorViewModel.requestId, "")
            val requestName =
                getStringOrDefault(activity.editorViewModel.documentDetails?.requestName, "")
            if (!isNetworkAvailable()) {
                showNoNetworkToast(activity)

            } else {
                val workManager = WorkManager.getInstance(activity)
                // Downloads only the completion certificate, without the signed document
                val inputData = Data.Builder()
                    .putString("request_id", requestId)
                    .putString("request_name", requestName)
                    .putBoolean("download_with_completion_certificate", false)
                    .putBoolean("download_completion_certificate_alone", true)
                    .build()
                // The job runs expedited when quota allows and otherwise falls back to ordinary
                // background work instead of failing.
                val request = OneTimeWorkRequest.Builder(ZSSDKDownloadAndPrintWorker::class.java)
                    .setInputData(inputData)
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .build()
                // KEEP leaves a queued or running job under this unique name in place and drops
                // the new request, so repeated taps start one download.
                workManager.enqueueUniqueWork(
                    "zs_sdk_download_and_print_worker",
                    ExistingWorkPolicy.KEEP,
                    request
                )
            }
        } else {
            val pageBitmaps = activity.loadPageBitmaps(null, false)
            activity.printDocuments(false, pageBitmaps)
        }
    }
}
