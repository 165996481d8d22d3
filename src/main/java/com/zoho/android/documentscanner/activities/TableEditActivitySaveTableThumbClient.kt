/*
 * Once the table page finishes loading, asks it for the height of the container element and passes
 * the result to TableEditThumbCallback.
 */
package com.zoho.android.documentscanner.activities

import android.webkit.WebView
import android.webkit.WebViewClient

class TableEditActivitySaveTableThumbClient(private val activity: TableEditActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        // The activity's own WebView is used here rather than the view argument.
        super.onPageFinished(activity.mBinding.webView, url)
        activity.mBinding.webView.evaluateJavascript(
            "document.getElementById(\"container\").offsetHeight",
            TableEditThumbCallback(activity)
        )
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String?) {
    }
}
