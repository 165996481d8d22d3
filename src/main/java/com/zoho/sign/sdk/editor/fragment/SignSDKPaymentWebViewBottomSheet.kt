/*
 * Shows an expanded bottom sheet whose WebView loads a bundled payment page and drives it with the
 * redirect URL from the arguments. init sets up the layout, title, cancel button and sheet
 * callback, and loads the page last. Each finished page load is checked: a URL containing the
 * success marker tells the listener and dismisses the sheet, while any other URL calls
 * paymentScript in the page with the redirect URL. The WebView's last scroll offset is shared with
 * the sheet callback so a drag does not move the sheet while the content is scrolled, and
 * dismissing destroys the WebView.
 */
package com.zoho.sign.sdk.editor.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.webkit.WebViewClientCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.BottomsheetSignSdkWebviewBinding
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.fragment.SignSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.views.ScrollObservableWebView

class SignSDKPaymentWebViewBottomSheet : SignSDKBaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetSignSdkWebviewBinding
    /**
     * Written by the WebView scroll callback and read by the bottom-sheet callback; 0 means the
     * content is at its top.
     */
    private var currentWebViewScrollY: Int = 0
    /**
     * Optional; when unset, a successful payment still dismisses the sheet but notifies no one.
     */
    private var listener: SignSDKWebViewToAppRedirectListener? = null

    companion object {
        const val TAG = "sign_sdk_payment_web_view"
        const val REDIRECT_URL_EXTRAS = "redirect_url"
        const val PAGE_URL = "file:///android_asset/payment.html"
        fun newInstance(redirectUrl: String): SignSDKPaymentWebViewBottomSheet {
            return SignSDKPaymentWebViewBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(REDIRECT_URL_EXTRAS, redirectUrl)
                }
            }
        }
    }

    fun setListener(listener: SignSDKWebViewToAppRedirectListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetSignSdkWebviewBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        configureLayout()
        setupTitle()
        setupEventClickListener()
        setupBottomSheetBehaviour()
        setupWebView()
    }

    private fun configureLayout() {
        binding.webViewButton.visibility = View.VISIBLE
        // Sheet height is 95% of the screen height, truncated; a 2000 px tall screen gives 1900
        // px.
        val height = (resources.displayMetrics.heightPixels * 0.95).toInt()
        binding.parentLayout.layoutParams.height = height

        (dialog as? BottomSheetDialog)?.behavior?.state = STATE_EXPANDED
    }

    private fun setupTitle() {
        binding.webViewTitle.text = getString(R.string.zsign_sdk_payment_webview_title_text)
        binding.webViewButton.text = getString(R.string.zsign_sdk_cancel)
    }

    private fun setupEventClickListener() {
        binding.webViewButton.setOnClickListener {
            dismiss()
        }
    }

    private fun setupBottomSheetBehaviour() {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // Keep the sheet expanded while the web content is scrolled down
                        STATE_DRAGGING -> {
                            if (currentWebViewScrollY > 0) {
                                state =
                                    STATE_EXPANDED
                            }
                        }

                        // Hiding the sheet by dragging it down dismisses the fragment, so
                        // onDismiss runs and the WebView is destroyed.
                        STATE_HIDDEN -> dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // t is the new vertical scroll offset; the other values are ignored.
        binding.webView.setOnScrollChangedCallback { l, t, oldl, oldt ->
            currentWebViewScrollY = t
        }
        binding.webView.settings.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            loadsImagesAutomatically = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            useWideViewPort = true
            loadWithOverviewMode = true
            // JavaScript must be on for paymentScript to run, while mixed content stays blocked.
            javaScriptEnabled = true
        }
        loadWebview()
    }

    private fun loadWebview() {
        // Read once and captured by the client below, so every non-success page load passes the
        // same value to paymentScript.
        val redirectURL = requireArguments().getString(REDIRECT_URL_EXTRAS).getStringValue()
        // The client is set before loadUrl so the finish of the first load is observed.
        binding.webView.webViewClient = object : WebViewClientCompat() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs on every finished load, including the bundled page itself; that first load
                // is what triggers the script call with the redirect URL.
                url?.let { paymentURL ->
                    if (paymentURL.contains("/checkoutredirect?status=success"))  {
                        listener?.redirectedToApp(true)
                        dismiss()
                    } else {
                        callJavaScript(redirectURL)
                    }
                }
            }
        }
        binding.webView.loadUrl(PAGE_URL)
    }

    // Calls paymentScript(...) in the loaded page, passing string arguments as quoted literals
    private fun callJavaScript(vararg parameters: Any?) {
        val methodName = "paymentScript"
        val jsBuilder = StringBuilder()
        jsBuilder.append("javascript:").append(methodName).append("(")
        // Each String argument is wrapped in single quotes after escaping backslashes first and
        // then single quotes, so the added escapes are not doubled; a'b becomes
        // paymentScript('a\'b'). Commas are placed between arguments by index.
        parameters.forEachIndexed { index, parameter ->
            if (parameter is String) {
                jsBuilder.append("'")
                    .append(parameter.toString().replace("\\", "\\\\").replace("'", "\\'"))
                    .append("'")
            }
            if (index < parameters.size - 1) {
                jsBuilder.append(",")
            }
        }

        jsBuilder.append(")")
        // The result callback fires after the script has been evaluated; 250 ms later the loader
        // is hidden and the WebView shown, so the page appears only after paymentScript has run.
        binding.webView.evaluateJavascript(jsBuilder.toString()) {
            // The Handler is bound to the looper of the thread running this callback.
            Handler(Looper.myLooper()!!).postDelayed({
                binding.webViewLoader.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE
            }, 250)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Destroys the WebView before the base class finishes dismissing, on every dismiss path:
        // cancel button, hidden sheet or successful payment.
        binding.webView.destroy()
        super.onDismiss(dialog)
    }
}
