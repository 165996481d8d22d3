/*
 * A bridge object that the page calls as App.openUrl with a JSON string. It parses the string into
 * a CtaActionData and runs it with a close callback that sends feedback and dismisses.
 * dismissAndClose is the shared exit, used both here and by CtaActionData after a link opens.
 */
package com.zoho.accounts.zohoaccounts.mics

import android.content.Context
import android.webkit.JavascriptInterface

import androidx.fragment.app.FragmentActivity

import com.zoho.accounts.zohoaccounts.MicsHandler

import org.json.JSONException
import org.json.JSONObject

/**
 * WebAppInterface Class is used to handle the javascript invoked from mics html via WebView interface
 */
class WebAppInterface(
    val micsPayLoadData: MicsPayLoadData,
    activity: FragmentActivity,
    private val dialog: MicsDialogFragments?
) {
    val mContext: Context = activity
    private var buttonCallback: ButtonCallback? = null

    /**
     * This runs on the WebView's bridge thread; malformed JSON is caught and ignored, leaving the
     * dialog open.
     */
    @JavascriptInterface
    fun openUrl(url: String) {
        try {
            val jsonObject = JSONObject(url)
            val ctaActionData = CtaActionData(jsonObject)
            ctaActionData.handleAction(this, object : ButtonCallback {
                override fun close() {
                    MicsHandler.getInstance(mContext).sendFeedbackForNotification(
                        mContext,
                        "4",
                        micsPayLoadData.promotionId,
                        micsPayLoadData.userData
                    )
                    dismissAndClose(this@WebAppInterface)
                }
            })
        } catch (e: JSONException) {
            e.message
        }
    }

    companion object {
        fun dismissAndClose(wai: WebAppInterface) {
            // The dialog may be null, in which case only the button callback, if any, is closed.
            if (wai.dialog != null) {
                wai.dialog.dismiss()
            }
            if (wai.buttonCallback != null) {
                wai.buttonCallback!!.close()
            }
        }
    }
}
