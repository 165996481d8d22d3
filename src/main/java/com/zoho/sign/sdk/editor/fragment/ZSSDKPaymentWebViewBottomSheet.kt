/*
 * Shows a nearly full-height bottom sheet whose WebView loads a payment page bundled in the app's
 * assets. onViewCreated sizes and expands the sheet, wires scroll tracking and sheet callbacks,
 * applies WebView settings, then loads the page. When a page finishes loading, a URL holding the
 * success redirect marker notifies the listener and closes the sheet; otherwise paymentScript is
 * called with the redirect URL from the arguments. The WebView scroll callback writes the offset
 * that the sheet callback reads before it lets a drag collapse the sheet.
 */
package com.zoho.sign.sdk.editor.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.webkit.WebViewClientCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.sign.sdk.databinding.BottomsheetSignSdkWebviewBinding
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.views.ScrollObservableWebView

internal class ZSSDKPaymentWebViewBottomSheet : ZSSDKBaseBottomSheetDialogFragment() {
    companion object{
        const val PAGE_URL = "file:///android_asset/payment.html"
        const val TAG = "sign_sdk_payment_web_view"
        /**
         * Argument key for the redirect URL; it is read through requireArguments, so the fragment
         * must be created with an arguments bundle or onViewCreated throws.
         */
        const val REDIRECT_URL_EXTRAS = "redirect_url"
    }

    private lateinit var binding : BottomsheetSignSdkWebviewBinding

    /**
     * Last vertical scroll offset the WebView reported; zero means the page is at its top, where a
     * drag may move the sheet.
     */
    private var currentWebViewScrollY : Int = 0

    /**
     * Called only on a successful checkout redirect, so it must be set before that page finishes
     * loading.
     */
    private var listener: ZSSDKWebViewToAppRedirectListener? = null

    fun setListener(listener: ZSSDKWebViewToAppRedirectListener){
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomsheetSignSdkWebviewBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        binding.webView.destroy()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webViewButton.setVisibility(View.VISIBLE)
        // Fixes the sheet at 95% of screen height: for example, a 2000-pixel display gives 1900
        // pixels, truncated toward zero.
        val height : Int = ((resources.displayMetrics.heightPixels * 0.95).toInt())
        binding.parentLayout.layoutParams.height = height
        (getDialog() as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        binding.webViewTitle.text = getString(com.zoho.sign.sdk.R.string.zsign_sdk_payment_webview_title_text)
        binding.webViewButton.text = getString(com.zoho.sign.sdk.R.string.zsign_sdk_cancel)
        binding.webViewButton.setOnClickListener {
            dismiss()
        }
        // Keep the sheet expanded while the page is scrolled, so dragging scrolls the content instead
        (getDialog() as? BottomSheetDialog)?.behavior?.let { behavior ->
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A drag that starts while the page is scrolled down snaps the sheet back to
                    // expanded; at offset zero the drag proceeds, and a hidden sheet is dismissed.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING && currentWebViewScrollY > 0) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }
            })
        }
        binding.webView.setOnScrollChangedCallback(object : ScrollObservableWebView.OnScrollChangeListener {
            override fun onScrollChanged(scrollY: Int) {
                currentWebViewScrollY = scrollY
            }
        })
        binding.webView.settings.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            loadsImagesAutomatically = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            useWideViewPort = true
            setLoadWithOverviewMode(true)
            javaScriptEnabled = true
        }
        // Read once and captured by the client below, so every finished page reuses this same
        // value.
        val redirectUrl = requireArguments().getString(REDIRECT_URL_EXTRAS).getStringOrDefault("")
        binding.webView.setWebViewClient(object : WebViewClientCompat() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (url != null) {
                    // This is a substring match, so the marker is found anywhere in the URL,
                    // including its query string.
                    if (url.contains("/checkoutredirect?status=success")) {
                        listener?.onRedirectRequested(true)
                        dismiss()
                    } else {
                        evaluatePaymentScript(redirectUrl)
                    }
                }
            }
        })
        binding.webView.loadUrl(PAGE_URL)
    }

    private fun evaluatePaymentScript(vararg args: Any) {
        val functionName = "paymentScript"
        val buffer = StringBuilder("javascript:$functionName(")
        // Builds a javascript: URL that calls paymentScript with each argument single-quoted and
        // separated by commas. Backslashes are doubled before quotes are escaped, because the
        // reverse order would double the backslash added for a quote. For example, a'b yields
        // paymentScript('a\'b').
        args.forEachIndexed { index, arg ->
            when (arg) {
                is String -> buffer.append("'").append(arg.replace("\\", "\\\\").replace("'", "\\'")).append("'")
            }
            if (index < args.size - 1) {
                buffer.append(",")
            }
        }
        buffer.append(")")
        // The loader is hidden and the WebView shown only after the script's result callback runs.
        binding.webView.evaluateJavascript(buffer.toString()) {
            binding.webViewLoader.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
        }
    }
}
