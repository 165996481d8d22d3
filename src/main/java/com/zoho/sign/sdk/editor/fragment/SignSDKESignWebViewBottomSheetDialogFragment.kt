/*
 * Shows a tall bottom sheet whose WebView loads a bundled HTML page for a third-party signing
 * step. The page is then handed a transaction reference and a redirect URL through JavaScript.
 * newInstance stores the title and both values as arguments, and onViewCreated sizes the sheet,
 * wires dragging and the close button, then configures and loads the WebView. Each finished page
 * load is checked against two service URLs. A match notifies the listener and closes the sheet;
 * any other page gets the script call, its cancel button removed, and is revealed after a short
 * delay. Scroll position is shared with the sheet callback so dragging doesn't fight page
 * scrolling.
 */
package com.zoho.sign.sdk.editor.fragment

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
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.BottomsheetSignSdkWebviewBinding
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.fragment.SignSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.preferences.SignSDKPreference
import com.zoho.sign.sdk.views.ScrollObservableWebView

internal class SignSDKESignWebViewBottomSheetDialogFragment : SignSDKBaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetSignSdkWebviewBinding

    /**
     * Last vertical scroll offset reported by the WebView. The sheet callback reads it to decide
     * whether a drag may move the sheet.
     */
    private var currentWebViewScrollY: Int = 0

    /**
     * Optional; when unset, reaching a redirect URL still closes the sheet but notifies no one.
     */
    private var listener: SignSDKWebViewToAppRedirectListener? = null

    fun setListener(listener: SignSDKWebViewToAppRedirectListener) {
        this.listener = listener
    }

    companion object {

        const val PAGE_URL = "file:///android_asset/thirdPartySigningScript/eMudhraOrAadhaar.html"
        const val TAG = "sign_sdk_e_sign_web_view"

        const val TITLE_EXTRAS = "title"
        const val REDIRECT_URL_EXTRAS = "redirect_url"
        const val TRANSACTION_REFERENCE_EXTRAS = "transaction_reference"

        fun newInstance(
            title: String,
            redirectUrl: String,
            transactionReference: String
        ): SignSDKESignWebViewBottomSheetDialogFragment {
            val fragment = SignSDKESignWebViewBottomSheetDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(TITLE_EXTRAS, title)
                putString(REDIRECT_URL_EXTRAS, redirectUrl)
                putString(TRANSACTION_REFERENCE_EXTRAS, transactionReference)
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetSignSdkWebviewBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        //initialize
        init()
    }

    private fun init() {

        //configure
        configureLayout()

        //setup title
        setupTitle()

        //setup event listener
        setupEventClickListener()

        // setup behaviour
        setupBottomSheetBehaviour()

        // setup web view
        setupWebView()

    }

    private fun configureLayout() {
        binding.webViewButton.visibility = View.VISIBLE
        //main layout calculation
        val height = (this.resources.displayMetrics.heightPixels * 0.95).toInt()
        binding.parentLayout.layoutParams.height = height
        val d = dialog as? BottomSheetDialog
        d?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setupTitle() {
        val title = getString(R.string.zsing_sdk_document_editor_sign_via_bottomsheet_title) + " " + requireArguments().getString(
            TITLE_EXTRAS
        )
        binding.webViewTitle.text = title
    }

    private fun setupEventClickListener() {
        binding.webViewButton.setOnClickListener { dismiss() }
    }

    private fun setupBottomSheetBehaviour() {
        // Does nothing unless the dialog is a BottomSheetDialog.
        val behavior = (dialog as? BottomSheetDialog)?.behavior ?: return

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // If the page is scrolled down (offset above 0), a drag snaps the sheet back to
                // expanded so the gesture scrolls the page instead. Only at the top of the page
                // can the sheet be dragged down, and hiding it dismisses the fragment.
                if (newState == BottomSheetBehavior.STATE_DRAGGING && currentWebViewScrollY > 0) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun setupWebView() {

        //add scroll listener
        binding.webView.setOnScrollChangedCallback(object :
            ScrollObservableWebView.OnScrollChangeListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                currentWebViewScrollY = t
            }
        })

        //javascript support
        val settings: WebSettings = binding.webView.settings
        // Blocks HTTP resources on HTTPS pages.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        settings.loadsImagesAutomatically = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // Needed for every evaluateJavascript call this class makes.
        settings.javaScriptEnabled = true

        //load url
        loadWebview()

    }

    private fun loadWebview() {
        val redirectUrl = requireArguments().getString(REDIRECT_URL_EXTRAS).getStringValue()
        val transactionReference =
            requireArguments().getString(TRANSACTION_REFERENCE_EXTRAS).getStringValue()

        // The client is installed before loadUrl so the first page-finished event is seen.
        binding.webView.webViewClient = object : WebViewClientCompat() {

            override fun onPageFinished(view: WebView, url: String?) {

                super.onPageFinished(view, url)

                // Exact string match on the full URL: serviceUrl plus one of the two paths. Any
                // extra query string or trailing slash would fall into the else branch.
                if (url == SignSDKPreference.getInstance().serviceUrl + "/emudhraredirect" || url == SignSDKPreference.getInstance().serviceUrl + "/emaadhaar") {

                    listener?.redirectedToApp()

                    dismiss()

                } else {

                    // Runs after every other finished page, including the bundled one. It passes
                    // the reference first and the redirect URL second, in that order.
                    callJavaScript(
                        methodName = "eMudhraOrAadhaarScript",
                        transactionReference,
                        redirectUrl
                    )

                    callRemoveCancelBtnScript()

                }

            }

        }

        //load html page
        binding.webView.loadUrl(PAGE_URL)

    }

    private fun callRemoveCancelBtnScript() {

        val builder = StringBuilder()
        // The javascript: prefix lets evaluateJavascript treat the statements as script text.
        builder.append("javascript:")
        builder.append("var element = document.getElementById('cancelBtn');")
        builder.append("element.parentElement.removeChild(element);")

        binding.webView.evaluateJavascript(builder.toString()) {

            // The callback fires once the removal script has run. The 250 ms delay keeps the
            // loader visible briefly before the WebView is shown.
            Handler(Looper.myLooper()!!).postDelayed({

                //hide progress bar
                binding.webViewLoader.visibility = View.GONE

                //show webView
                binding.webView.visibility = View.VISIBLE

            }, 250)

        }

    }

    /**
     * Builds a call such as name('ref','url') from the method name and string params. A param
     * O'Neil becomes 'O\'Neil' because the quote is escaped.
     */
    private fun callJavaScript(methodName: String, vararg params: Any?) {
        val builder = StringBuilder()
        builder.append("javascript:")
        builder.append(methodName)
        builder.append("(")
        params.forEachIndexed { index, it ->
            if (it is String) {
                builder.append("'")
                // escape backslashes first so the quote escaping cannot be undone
                builder.append(it.replace("\\", "\\\\").replace("'", "\\'"))
                builder.append("'")
            }

            // Commas go between params, never after the last one.
            if (index < params.size - 1) {
                builder.append(",")
            }
        }
        builder.append(")")
        // The script's return value is ignored.
        binding.webView.evaluateJavascript(builder.toString()) { _ -> }
    }

    override fun onPause() {
        // Asks the page to stop its audio before the fragment pauses; pauseAudio must exist in the
        // loaded page.
        binding.webView.evaluateJavascript("pauseAudio();") {}
        super.onPause()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Frees the WebView when the sheet closes, before the base class handles the dismissal.
        binding.webView.destroy()
        super.onDismiss(dialog)
    }


}
