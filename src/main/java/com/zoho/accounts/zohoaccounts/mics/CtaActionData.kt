/*
 * Turns one JSON message from the promotion page into a button action. The constructor reads
 * buttonName, buttonAction and buttonValue once. handleAction then either calls the supplied close
 * callback or opens buttonValue. It opens it as a deep-link intent or through the SDK's openUrl,
 * sends feedback and closes the dialog through WebAppInterface.dismissAndClose.
 */
package com.zoho.accounts.zohoaccounts.mics

import android.content.Intent
import android.net.Uri

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.MicsHandler

import org.json.JSONObject

/**
 * This class is used to handle cta button actions
 */
class CtaActionData(response: JSONObject) {
    /**
     * optString yields an empty string for a missing key, so a payload without buttonName matches
     * no branch and handleAction does nothing.
     */
    private val buttonName = response.optString("buttonName")
    private val buttonAction = response.optString("buttonAction")
    private val buttonValue = response.optString("buttonValue")

    /**
     * Handles actions for various button names defined in the button name field of mics html
     *
     * @param webAppInterface WebAppInterface class object
     * @param callback        to send close button click callback to WebAppInterface class
     */
    fun handleAction(webAppInterface: WebAppInterface, callback: ButtonCallback) {
        if (buttonName == "close") {
            callback.close()
        } else if (buttonName == "CTA") {
            // Any other action, including an empty one, falls to the else branch, where
            // buttonValue is handed to the SDK's openUrl.
            if (buttonAction == "deep link") {
                val deepLink = buttonValue
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(deepLink)
                    webAppInterface.mContext.startActivity(intent)
                    // Feedback follows the launch inside the try, so it is sent only if
                    // startActivity did not throw, for example when no app handles the URI.
                    MicsHandler.getInstance(webAppInterface.mContext).sendFeedbackForNotification(
                        webAppInterface.mContext,
                        "3",
                        webAppInterface.micsPayLoadData.promotionId,
                        webAppInterface.micsPayLoadData.userData
                    )
                } catch (e: Exception) {
                    e.message
                }
                // This runs outside the try, so the dialog closes whether or not the launch
                // succeeded.
                WebAppInterface.dismissAndClose(webAppInterface)
            } else {
                val url = buttonValue
                try {
                    IAMOAuth2SDKImpl.getInstance(webAppInterface.mContext).openUrl(url, -1, false, null)
                    MicsHandler.getInstance(webAppInterface.mContext).sendFeedbackForNotification(
                        webAppInterface.mContext,
                        "3",
                        webAppInterface.micsPayLoadData.promotionId,
                        webAppInterface.micsPayLoadData.userData
                    )
                } catch (e: Exception) {
                    e.message
                }
                WebAppInterface.dismissAndClose(webAppInterface)
            }
        }
    }
}
