/*
 * Handles the Sign SDK's reply to creating a sign request for the page editor's document. On
 * success it stores the request id on the fragment, dismisses the progress dialog through a
 * main-thread coroutine and opens the SDK editor to self-sign. On failure it only logs the error
 * message and dismisses the dialog the same way. Loading messages are ignored.
 */
package com.zoho.android.documentscanner.fragments

import android.content.Intent
import com.zoho.android.documentscanner.utils.Log
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.interfaces.ZSSDKResponseCallback
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignRequestCallback(
    private val fragment: PageEditFragment
) : ZSSDKResponseCallback<DomainDocumentDetails> {

    override fun onLoadingMessage(loadingMessage: String) {}

    override fun onResponse(details: DomainDocumentDetails?, message: String) {
        Log.logDebug("SignSDK", " createSignRequestForDoc onSuccess : $message")
        fragment.signRequestId = details?.requestId
        // The dismissal is launched rather than run inline, so it may finish after the editor
        // activity has been started.
        CoroutineScope(Dispatchers.Main).launch {
            SignRequestSuccessDismiss(fragment)()
        }
        // Open the Sign SDK editor to self-sign the newly created request
        val intent = Intent(fragment.requireContext(), ZSSDKEditorActivity::class.java)
        // If details is null, both the stored id and this extra are null.
        intent.putExtra("request_id", details?.requestId)
        intent.putExtra("self_sign", true)
        intent.putExtra("isNewRequest", true)
        intent.putExtra("isRequestCreated", true)
        intent.putExtra("show_widgets", true)
        // The editor's result comes back to the fragment's onActivityResult under request code 9.
        fragment.startActivityForResult(intent, 9)
    }

    override fun onFailure(exception: ZSSDKFailureException) {
        Log.logDebug("SignSDK", " createSignRequestForDoc onfailed : ${exception.getErrorMessage()}")
        CoroutineScope(Dispatchers.Main).launch {
            SignRequestFailureDismiss(fragment)()
        }
    }
}
