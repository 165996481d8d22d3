/*
 * Shows a near-full-height bottom sheet whose WebView loads a bundled signing page and then the
 * provider's pages, and decides what to do with each URL by exact string match. onViewCreated
 * reads the provider id, title, redirect URL and transaction reference from the arguments, sets up
 * the sheet and the WebView, and then loads PAGE_URL. When a known signing URL starts, the
 * WebViewClient injects the reference and redirect URL through runEMudhraScript. When such a page
 * finishes, it strips the cancel controls and reveals the WebView, and it opens policy links
 * outside the app. On the sign redirect URLs it notifies the listener and dismisses. A scroll
 * position shared between the WebView callback and a sheet callback stops drags from collapsing
 * the sheet while the content is scrolled.
 */
package com.zoho.sign.sdk.editor.fragment

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.databinding.BottomsheetSignSdkWebviewBinding
import com.zoho.sign.sdk.extension.toStringOrDefault
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.views.ScrollObservableWebView

class ZSSDKESignWebViewBottomSheetDialogFragment :
    ZSSDKBaseBottomSheetDialogFragment() {

    /**
     * Set in onCreateView. Every later callback, including the companion helpers and onDismiss,
     * reads the views through it.
     */
    private lateinit var binding: BottomsheetSignSdkWebviewBinding
    /**
     * Written by the WebView scroll callback and read by the sheet callback. A value of 0 means
     * the page is at its top.
     */
    private var currentWebViewScrollY = 0
    /**
     * Optional. While it is null, reaching a redirect URL only dismisses the sheet.
     */
    private var listener: ZSSDKWebViewToAppRedirectListener? = null

    fun setListener(listener: ZSSDKWebViewToAppRedirectListener) {
        this.listener = listener
    }

    /**
     * Holds -1 until onViewCreated reads the argument. A value of 20 switches which element ids
     * the injected scripts remove.
     */
    private var cloudProviderId = -1

    companion object {

        /**
         * Builds a call such as ("abc", "x'y") → javascript:eMudhraOrAadhaarScript('abc','x\'y').
         * Each quote is escaped so the value stays inside its JS string literal. Only String
         * values are written, but a comma is still placed after every parameter except the last.
         * It can reach the private binding because it is an extension declared inside the class.
         */
        private fun ZSSDKESignWebViewBottomSheetDialogFragment.runEMudhraScript(vararg parameters: Any) {
            val stringBuilder = StringBuilder()
            stringBuilder.append("javascript:eMudhraOrAadhaarScript(")
            parameters.forEachIndexed { index, any ->
                if (any is String) {
                    stringBuilder.append("'")
                    stringBuilder.append(any.replace("'", "\\'"))
                    stringBuilder.append("'")
                }
                if (index < parameters.size - 1)
                    stringBuilder.append(",")
            }
            stringBuilder.append(")")
            binding.webView.evaluateJavascript(stringBuilder.toString()) {}
        }

        const val EMUDHRA_TERMS = "https://policies.google.com/terms"
        const val EMUDHRA_PRIVACY = "https://policies.google.com/privacy"
        const val EMUDHRA_SUBSCRIBER_AGREEMENT =
            "https://e-mudhra.com/Repository/cps/eKYC-Subscriber-Agreement.pdf"

        /**
         * Starts a chain of three steps: remove the cancel element, then
         * showWebViewForCloudProvider, then showWebView. Each step runs in the previous script's
         * completion callback, so the WebView is revealed only after the removal has run.
         */
        private fun ZSSDKESignWebViewBottomSheetDialogFragment.removeCancelButton() {
            // For example, provider id 20 targets 'cancel', and -1 or any other id targets
            // 'cancelBtn'.
            val id = if (this.cloudProviderId == 20) "cancel" else "cancelBtn"
            val jsCode = StringBuilder().apply {
                append("javascript:")
                append("var element = document.getElementById('$id');")
                append("element.parentElement.removeChild(element);")
            }
            binding.webView.evaluateJavascript(jsCode.toString()) {
                showWebViewForCloudProvider()
            }
        }

        private fun ZSSDKESignWebViewBottomSheetDialogFragment.showWebViewForCloudProvider() {
            // Only provider 20 has the extra dropdownASPDetails element removed before the reveal.
            // Every other provider is revealed straight away.
            if (cloudProviderId == 20) {
                val stringBuilder = StringBuilder()
                stringBuilder.append("javascript:var element = document.getElementById('dropdownASPDetails');element.parentElement.removeChild(element);")
                binding.webView.evaluateJavascript(stringBuilder.toString()) {
                    showWebView()
                }
            } else
                showWebView()
        }

        private fun ZSSDKESignWebViewBottomSheetDialogFragment.showWebView() {
            // Swaps the loader for the page. Calling it more than once leaves the same result.
            binding.webViewLoader.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
        }

        const val PAGE_URL =
            "file:///android_asset/thirdPartySigningScript/eMudhraOrAadhaar.html"
        const val EMUDHRA_URL = "https://authenticate.e-mudhra.com/index.jsp"
        const val AADHAAR_URL = "https://authenticate.e-mudhra.com/AadhaareSign.jsp"
        /**
         * The keys from 96 to 99 name the arguments that onViewCreated reads with
         * requireArguments, so the fragment must be created with an arguments bundle.
         */
        const val CLOUD_PROVIDER_ID = "cloud_provider_id"
        const val TRANSACTION_REFERENCE_EXTRAS = "transaction_reference"
        const val REDIRECT_URL_EXTRAS = "redirect_url"
        const val TITLE_EXTRAS = "title"

        const val TAG = "sign_sdk_e_sign_web_view"

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates into container, and the binding is kept for every later callback.
        binding = BottomsheetSignSdkWebviewBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Destroy the WebView to free up resources
        binding.webView.destroy()
        super.onDismiss(dialog)
    }

    override fun onPause() {
        val stringBuilder = StringBuilder()
        // Calls the page's own pauseAudio function. The result callback is empty, and
        // super.onPause runs right after without waiting for it.
        stringBuilder.append("pauseAudio();")
        binding.webView.evaluateJavascript(stringBuilder.toString()) {
        }
        super.onPause()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the key is missing, getInt returns 0, which is neither -1 nor 20.
        cloudProviderId = requireArguments().getInt(CLOUD_PROVIDER_ID)
        binding.webViewButton.visibility = View.VISIBLE
        // Sizes the sheet to 95% of the screen height. For example, 2000 px becomes 1900.
        val dialogHeight = (resources.displayMetrics.heightPixels * 0.95).toInt()
        binding.parentLayout.layoutParams.height = dialogHeight

        (dialog as? BottomSheetDialog)?.let {
            val behavior = it.behavior
            // Opens the sheet fully expanded rather than at its peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.webViewTitle.text = "${getString(R.string.zsign_sdk_document_editor_sign_via_bottomsheet_title)} ${requireArguments().getString(TITLE_EXTRAS)}"
        binding.webViewButton.setOnClickListener {
            dismiss()
        }

        // Remember the WebView's scroll position for the sheet's drag handling
        binding.webView.setOnScrollChangedCallback(object : ScrollObservableWebView.OnScrollChangeListener {

            override fun onScrollChanged(scrollY: Int) {
                currentWebViewScrollY = scrollY
            }
        })
        // Keep the sheet expanded while the WebView content is scrolled down
        (dialog as? BottomSheetDialog)?.let {
            val behavior = it.behavior
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        // Putting the state back to expanded cancels a sheet drag that starts
                        // while the page is scrolled. The gesture can then scroll the content
                        // instead.
                        if (currentWebViewScrollY > 0) {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // Hiding the sheet by swiping it away dismisses the fragment, so it does
                        // not stay alive off screen.
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

        binding.webView.settings.apply {
            // Mixed content is blocked and JavaScript is enabled. The scripts injected through
            // evaluateJavascript need JavaScript on.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            loadsImagesAutomatically = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptEnabled = true
        }

        // These two values are fixed for the whole session and are passed to runEMudhraScript each
        // time a signing page loads.
        val redirectUrl = requireArguments().getString(REDIRECT_URL_EXTRAS).toStringOrDefault("")
        val transactionReference =
            requireArguments().getString(TRANSACTION_REFERENCE_EXTRAS).toStringOrDefault("")
        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                when (url) {
                    // A finished page other than these three URLs keeps whatever visibility it had
                    // before.
                    AADHAAR_URL, EMUDHRA_URL, PAGE_URL -> {
                        removeCancelButton()
                        showWebView()
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                when (url) {
                    // These URLs are built from the SDK's sign base URL and compared exactly, so a
                    // query string or a trailing slash would not match them.
                    ZSSDK.getDefaultInstance().getZSSDKRepository().getSignBaseUrl() + "/emudhraredirect",
                    ZSSDK.getDefaultInstance().getZSSDKRepository().getSignBaseUrl() + "/emaadhaar" -> {
                        // The listener gets false before the sheet closes, so it is notified even
                        // though the fragment is going away.
                        listener?.onRedirectRequested(false)
                        dismiss()
                    }

                    EMUDHRA_URL, AADHAAR_URL, PAGE_URL -> runEMudhraScript(
                        transactionReference, redirectUrl
                    )

                    // Policy documents open in an external viewer, and only if some activity can
                    // handle them. Otherwise nothing happens.
                    EMUDHRA_PRIVACY, EMUDHRA_TERMS, EMUDHRA_SUBSCRIBER_AGREEMENT -> {
                        val intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        if (intent.resolveActivity(requireActivity().packageManager) != null) {
                            startActivity(intent)
                        }
                    }

                    else -> {
                        // Starting any URL not listed above dismisses the sheet.
                        dismiss()
                    }
                }

                super.onPageStarted(view, url, favicon)
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(
                view: WebView, request: WebResourceRequest
            ): Boolean {
                val url = request.url.toString()
                // Uses the same URL matching as onPageStarted, but there is no fallback branch, so
                // an unlisted URL changes nothing here.
                when (url) {
                    ZSSDK.getDefaultInstance().getZSSDKRepository().getSignBaseUrl() + "/emudhraredirect",
                    ZSSDK.getDefaultInstance().getZSSDKRepository().getSignBaseUrl() + "/emaadhaar" -> {
                        listener?.onRedirectRequested(false)
                        dismiss()
                    }

                    EMUDHRA_URL, AADHAAR_URL, PAGE_URL -> runEMudhraScript(
                        transactionReference, redirectUrl
                    )

                    EMUDHRA_PRIVACY, EMUDHRA_TERMS, EMUDHRA_SUBSCRIBER_AGREEMENT -> {
                        val intent =
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(request.url.toString())
                            )
                        if (intent.resolveActivity(requireActivity().packageManager) != null) {
                            startActivity(intent)
                        }
                    }
                }
                // Always returns false, so the WebView keeps loading every URL itself, including
                // the ones handled above.
                return false
            }
        }
        // Loading the bundled asset page starts the chain. Its onPageStarted injects the
        // parameters, and its onPageFinished removes the cancel control and reveals the WebView.
        binding.webView.loadUrl(PAGE_URL)
    }
}
