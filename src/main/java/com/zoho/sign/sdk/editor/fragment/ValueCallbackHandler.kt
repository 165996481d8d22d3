package com.zoho.sign.sdk.editor.fragment

import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment

/**
 * Dispatches a WebView callback to a bottom sheet dialog based on the [type].
 */
class ValueCallbackHandler(val fragment: ZSSDKBaseBottomSheetDialogFragment, val type: Int) : ValueCallback<String?> {
    /**
     * This method is called when a value is received from the WebView; it decides which
     * method to call on the given fragment based on the [type]. The received value is not used.
     */
    override fun onReceiveValue(value: String?) {
        // 0 and 1 go to the e-sign sheet; every other type treats the fragment as a payment sheet.
        when (type) {
            0 -> ZSSDKESignWebViewBottomSheetDialogFragment.showWebViewForCloudProvider(fragment as ZSSDKESignWebViewBottomSheetDialogFragment)
            1 -> ZSSDKESignWebViewBottomSheetDialogFragment.showWebView(fragment as ZSSDKESignWebViewBottomSheetDialogFragment)
            else -> {
                val sheet = fragment as ZSSDKPaymentWebViewBottomSheet
                // This runs 250 ms later on the calling thread's Looper. A thread without a Looper
                // makes the cast throw.
                Handler(Looper.myLooper() as Looper).postDelayed(
                    { ZSSDKPaymentWebViewBottomSheet.showWebView(sheet) }, 250)
            }
        }
    }
}
