/*
 * Once a page finishes loading, sets the page body background to a dark color by script, and
 * passes the script's result to a callback built with 0.
 */
package com.zoho.android.documentscanner.activities

import android.webkit.WebView
import android.webkit.WebViewClient

class ExistingHtmlTableWebViewClient(private val activity: TableEditActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(activity.mBinding.webView, url)
        activity.mBinding.webView.evaluateJavascript("javascript:document.body.style.backgroundColor = \"#303133\";", TableEditHtmlCallback(0))
    }
}
