/*
 * Shows a bottom sheet that fetches an account's legal agreement and renders it as styled HTML in
 * a WebView, reporting agreement through a listener. newInstance stores the access code, button
 * label, cancel visibility and SMS flag as arguments. onViewCreated copies them into the view
 * model, configures the buttons, observes network state and starts the fetch only when a
 * connection exists; otherwise it dismisses. On SUCCESS the sheet observes the legal terms and
 * loads them into a day or dark CSS template, while FAILED hands the exception to SignSDKUtil and
 * dismisses. setListener must be called on the instance before the positive button is tapped for
 * agreement to be reported.
 */
package com.zoho.sign.sdk.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.webkit.WebViewClientCompat
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkTermsAndConditionsBinding
import com.zoho.sign.sdk.extension.checkNetworkConnection
import com.zoho.sign.sdk.extension.isDarkModeOn
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.network.domainmodel.DomainAccountDetails
import com.zoho.sign.sdk.util.SignSDKUtil
import com.zoho.sign.sdk.viewmodel.SignSDKTermsAndConditionsViewModel

class SignSDKTermsAndConditionBottomSheet : SignSDKBaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetSignSdkTermsAndConditionsBinding
    private lateinit var viewModel: SignSDKTermsAndConditionsViewModel
    private lateinit var signSDKUtil: SignSDKUtil
    /**
     * Held only in memory, never in the arguments bundle, so it is checked with isInitialized
     * before each use.
     */
    private lateinit var listener: LegalTermsAgreeClickListener

    internal fun setListener(listener: LegalTermsAgreeClickListener){
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signSDKUtil = SignSDKUtil.getInstance()
        setupViewModel()
    }

    private fun setupViewModel() {
        // Scoped to this fragment, so fetched state survives configuration changes while the sheet
        // stays in the back stack.
        viewModel = ViewModelProvider(this)[SignSDKTermsAndConditionsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSignSdkTermsAndConditionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Arguments must reach the view model before initView reads them, and the observer is
     * registered before the fetch so the LOADING emission is seen.
     */
    private fun init() {
        getArgumentValues()
        initView()
        setupClickEventListener()
        subscribeToViewModel()
        if (checkNetworkConnection()) {
            viewModel.fetchLegalTerms()
        } else {
            showNoNetworkToast(requireContext())
            dismiss()
        }
    }

    private fun getArgumentValues() {
        // getString returns the default for a missing key or a stored null, so newInstance(null)
        // yields an access code of "".
        viewModel.setAccessCode(requireArguments().getString("access_code", ""))
        viewModel.positiveButtonText = requireArguments().getString("positiveButtonText","")
        // getBoolean defaults to false, but newInstance always writes this key, with true as its
        // default.
        viewModel.showCancelButton = requireArguments().getBoolean("showCancelButton")
        viewModel.setIsFromSMS(requireArguments().getBoolean("is_from_sms"))
    }

    private fun initView() {
        // An empty label leaves the button text defined by the layout.
        if (viewModel.positiveButtonText.isNotEmpty()){
            binding.termsAndConditionsPositiveBtn.text = viewModel.positiveButtonText
        }
        binding.termsAndConditionsNegativeBtn.visibility = if (!viewModel.showCancelButton) View.GONE else View.VISIBLE
    }

    private fun setupClickEventListener(){
        binding.termsAndConditionsNegativeBtn.setOnClickListener {
            dismiss()
        }
        binding.termsAndConditionsPositiveBtn.setOnClickListener {
            // The sheet closes before the listener runs. A sheet recreated by the system has no
            // listener set, so the tap only closes it.
            dismiss()
            if (::listener.isInitialized) {
                listener.onAgreeClicked()
            }
        }
    }

    private fun subscribeToViewModel(){
        // Bound to viewLifecycleOwner, so the observer stops when the sheet's view is destroyed.
        viewModel.networkState.observe(viewLifecycleOwner) {
            when (it.status) {
                NetworkStatus.SUCCESS -> {
                    loadLegalTerms()
                }

                NetworkStatus.FAILED -> {
                    signSDKUtil.handleFailureResponse(
                        requireContext(),
                        it.signSDKException,
                        null,
                        null,
                        childFragmentManager
                    )
                    dismiss()
                }

                // The progress bar shown here is hidden only in onPageFinished, so it stays
                // visible until the page renders.
                NetworkStatus.LOADING -> {
                    binding.termsAndConditionsProgressBar.visibility = View.VISIBLE
                }
                else -> {
                    //do nothing
                }
            }
        }
    }

    private fun loadLegalTerms(){
        // Legal terms are observed only after the fetch reports SUCCESS.
        viewModel.legalTerms.observe(viewLifecycleOwner) {
            showLegalTermsAndConditions(it)
        }
    }

    private fun showLegalTermsAndConditions(accountDetails: DomainAccountDetails?) {
        // A null result leaves the WebView and progress bar unchanged.
        accountDetails?.let {
            val legalTerms = it.legalAgreement;
            binding.termsAndConditionsWebView.isEnabled = false
            // Hides the WebView while a page loads and reveals it with a slide-in animation once
            // loading ends.
            binding.termsAndConditionsWebView.webViewClient = object : WebViewClientCompat() {
                override fun onPageStarted(view: WebView, url: String, favIcon: Bitmap?) {
                    binding.termsAndConditionsProgressBar.visibility = View.VISIBLE
                    binding.termsAndConditionsWebView.visibility = View.GONE
                }

                override fun onPageFinished(view: WebView, url: String) {
                    binding.termsAndConditionsProgressBar.visibility = View.GONE
                    binding.termsAndConditionsWebView.visibility = View.VISIBLE
                    // Agreeing becomes possible only after the terms have rendered; no other code
                    // here enables this button.
                    binding.termsAndConditionsPositiveBtn.isEnabled = true
                    animate(view)
                    super.onPageFinished(view, url)
                }
            }
            binding.termsAndConditionsWebView.settings.javaScriptCanOpenWindowsAutomatically = true
            binding.termsAndConditionsWebView.settings.javaScriptEnabled = true
            binding.termsAndConditionsWebView.settings.builtInZoomControls = false
            binding.termsAndConditionsWebView.setBackgroundColor(Color.TRANSPARENT)
            binding.termsAndConditionsWebView.setWebChromeClient(WebChromeClient())
            // Each string resource is a format template whose placeholder receives the agreement
            // HTML, and the current uiMode picks the dark or day styling.
            val data = if (resources.configuration.uiMode.isDarkModeOn()) {
                String.format(getString(R.string.zsign_sdk_webview_dark_mode_css), legalTerms)
            } else {
                String.format(getString(R.string.zsign_sdk_webview_day_mode_css), legalTerms)
            }
            // The content comes straight from the formatted string with no base or history URL,
            // encoded as UTF-8 HTML.
            binding.termsAndConditionsWebView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
        }
    }

    private fun animate(view: WebView){
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.sign_sdk_slide_modal_bg_in)
        view.startAnimation(animation)
    }

    companion object {

        const val TAG = "termsAndConditionsDialog"

        /**
         * Only accessCode is required; other options default to the layout's label, a visible
         * cancel button and a non-SMS flow.
         */
        fun newInstance(accessCode: String?, positiveButtonText:String = "", showCancelButton: Boolean = true, isFromSMS: Boolean = false): SignSDKTermsAndConditionBottomSheet {
            val fragment = SignSDKTermsAndConditionBottomSheet()
            val bundle = Bundle()
            bundle.putString("access_code", accessCode)
            bundle.putString("positiveButtonText", positiveButtonText)
            bundle.putBoolean("is_from_sms", isFromSMS)
            bundle.putBoolean("showCancelButton", showCancelButton)
            fragment.arguments = bundle
            return fragment
        }
    }
}
