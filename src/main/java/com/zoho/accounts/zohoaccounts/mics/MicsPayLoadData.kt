package com.zoho.accounts.zohoaccounts.mics

import android.content.res.Resources
import android.webkit.WebSettings
import android.webkit.WebView

import com.zoho.accounts.zohoaccounts.UserData

/**
 * This class is used to set values from pre-defined keys present in promotion payload
 */
class MicsPayLoadData {
    lateinit var promotionId: String
    private lateinit var aboutToExpireIn: String
    private lateinit var timeout: String
    private lateinit var zuid: String
    lateinit var userData: UserData
    lateinit var micsHTMLData: MicsHTMLData

    // This method will be used to configure and setup mics webview
    fun configureWebView(webView: WebView, resources: Resources) {
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        val customWidth = micsHTMLData.width.toFloat()
        val customHeight = micsHTMLData.height.toFloat()
        val height = (screenHeight * (customHeight / 100)).toInt()
        val width = (screenWidth * (customWidth / 100)).toInt()
        val webViewLayoutParams = webView.layoutParams
        webViewLayoutParams.height = height
        webViewLayoutParams.width = width
        val webSettings = webView.settings
        webSettings.textSize = WebSettings.TextSize.SMALLER
        webSettings.javaScriptEnabled = true
    }
}
