/*
 * Shows a bottom sheet that fetches an account's legal agreement through a view model and renders
 * it as HTML in a WebView, styled for the current day or night mode. newInstance packs the
 * arguments into a Bundle. onViewCreated hands that Bundle to the view model, wires the buttons,
 * starts observing networkState and then triggers fetchLegalTerms. handleNetworkState reacts to
 * each status, dismissing the sheet on no-internet or failure and configuring and loading the
 * WebView on success. Tapping the positive button dismisses the sheet and calls the listener's
 * onLegalTermsAgreed.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment

import android.content.res.Configuration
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

import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.bottomsheetdialogfragment.viewmodel.ZSSDKTermsAndConditionsViewModel
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkTermsAndConditionsBinding
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.network.domainmodel.DomainAccountDetails

/**
 * Bottom sheet dialog fragment for displaying and agreeing to terms and conditions.
 * This fragment shows the terms in a WebView with an Agree button.
 *
 * The component listens to user actions, manages legal agreement data fetching,
 * and notifies the parent via [ZSSDKLegalTermsAgreeClickListener].
 */
class ZSSDKTermsAndConditionsBottomSheet : ZSSDKBaseBottomSheetDialogFragment() {

    companion object {
        const val TAG = "terms_and_conditions_bottom_sheet"

        /**
         * Builds the sheet with its arguments already attached; this Bundle is what onViewCreated
         * later passes to the view model's readArguments through requireArguments.
         */
        fun newInstance(
            accessCode: String?,
            isFromSms: Boolean
        ): ZSSDKTermsAndConditionsBottomSheet {
            val fragment = ZSSDKTermsAndConditionsBottomSheet()
            val args = Bundle()
            args.putString("access_code", accessCode)
            // The positive label stored here is later passed through getStringOrDefault, with the
            // localized agree string as the fallback.
            args.putString("positiveButtonText", "")
            args.putBoolean("showCancelButton", true)
            args.putBoolean("is_from_sms", isFromSms)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreateView; every later access except the return there goes through safe calls, so
     * callbacks that arrive without a view do nothing.
     */
    private var binding: BottomSheetSignSdkTermsAndConditionsBinding? = null

    /**
     * Listener that notifies when the user agrees to the legal terms.
     */
    private var listener: ZSSDKLegalTermsAgreeClickListener? = null

    /**
     * Sets the listener for legal terms agreement events.
     *
     * @param listener The listener to be notified when terms are agreed.
     */
    fun setListener(listener: ZSSDKLegalTermsAgreeClickListener) {
        this.listener = listener
    }

    /**
     * ViewModel that reads the arguments and fetches the legal terms.
     */
    private val viewModel: ZSSDKTermsAndConditionsViewModel by lazy {
        // Scoped to this fragment through ViewModelProvider, so the same instance and its
        // networkState survive configuration changes while the fragment lives.
        ViewModelProvider(this)[ZSSDKTermsAndConditionsViewModel::class.java]
    }

    /**
     * Inflates the bottom sheet UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSignSdkTermsAndConditionsBinding.inflate(inflater, container, false)
        // The double-bang cannot fail here because binding was assigned on the previous line.
        return binding!!.root
    }

    /**
     * Initializes ViewModel, reads args, sets up listeners, and fetches legal terms.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the positiveButtonText and showCancelButton reads below, so those reads see
        // values taken from this fragment's arguments.
        viewModel.readArguments(requireArguments())

        binding?.let {
            it.termsAndConditionsPositiveBtn.text =
                viewModel.positiveButtonText
                    .getStringOrDefault(getString(AppResources.string.zsign_sdk_agree))
        }

        binding?.termsAndConditionsNegativeBtn?.visibility =
            if (viewModel.showCancelButton) View.VISIBLE else View.GONE

        binding?.termsAndConditionsNegativeBtn?.setOnClickListener {
            dismiss()
        }
        binding?.termsAndConditionsPositiveBtn?.setOnClickListener {
            dismissAndNotifyListener()
        }

        // Observing before the fetch means every status the fetch posts reaches
        // handleNetworkState. Tying it to viewLifecycleOwner stops delivery once the view is
        // destroyed.
        viewModel.networkState
            .observe(viewLifecycleOwner, this@ZSSDKTermsAndConditionsBottomSheet::handleNetworkState)

        viewModel.fetchLegalTerms()
    }

    /**
     * Notifies the listener that terms were agreed and dismisses the sheet.
     */
    fun dismissAndNotifyListener() {
        // The sheet closes before the callback runs. With no listener set, agreeing only
        // dismisses.
        dismiss()
        listener?.onLegalTermsAgreed()
    }

    /**
     * Handles UI updates based on the network state for legal terms fetching.
     * Responsible for loading states, error handling, WebView configuration, etc.
     */
    private fun handleNetworkState(networkState: NetworkState) {
        when (networkState.status) {

            // These statuses leave the sheet exactly as it is.
            NetworkStatus.NONE, NetworkStatus.ERROR, NetworkStatus.NETWORK_ERROR -> Unit

            // With no connection, the user sees a toast and the sheet closes without loading
            // anything.
            NetworkStatus.NO_INTERNET -> {
                requireContext().showNoNetworkToast()
                dismiss()
            }

            NetworkStatus.LOADING -> {
                // Only the WebView is shown here; the progress bar is driven later by the page
                // callbacks.
                binding?.termsAndConditionsWebView?.visibility = View.VISIBLE
            }

            NetworkStatus.FAILED -> {
                // Error reporting is delegated to signSDKUtil with the carried exception and this
                // fragment's child fragment manager; the sheet is dismissed right after.
                signSDKUtil.handleFailureResponse(
                    requireContext(),
                    networkState.signSDKException, fragmentManager = childFragmentManager
                )
                dismiss()
            }

            NetworkStatus.SUCCESS -> {
                // A null payload skips the whole block, so the WebView is never configured or
                // loaded.
                val response = networkState.data as DomainAccountDetails?
                response?.let {
                    val termsAndCondition: String = it.legalAgreement

                    binding?.termsAndConditionsWebView?.isEnabled = false

                    binding?.termsAndConditionsWebView?.webViewClient = object : WebViewClientCompat() {
                        override fun onPageFinished(
                            view: WebView,
                            url: String
                        ) {
                            // Undoes what onPageStarted did: hides the spinner, reveals the
                            // WebView and enables the Agree button.
                            binding?.termsAndConditionsProgressBar?.visibility = View.GONE
                            binding?.termsAndConditionsWebView?.visibility = View.VISIBLE
                            binding?.termsAndConditionsPositiveBtn?.isEnabled = true

                            // The page can finish after the sheet is detached, and requireContext
                            // would throw then, so the entry animation runs only while the
                            // fragment is added.
                            if (isAdded) {
                                val animation = AnimationUtils.loadAnimation(
                                    requireContext(),
                                    AppResources.anim.sign_sdk_slide_modal_bg_in
                                )
                                view.startAnimation(animation)
                            }
                            super.onPageFinished(view, url)
                        }

                        override fun onPageStarted(
                            view: WebView,
                            url: String,
                            favicon: Bitmap?
                        ) {
                            // Keeps the WebView hidden behind the progress bar while the HTML is
                            // loading.
                            binding?.termsAndConditionsProgressBar?.visibility = View.VISIBLE
                            binding?.termsAndConditionsWebView?.visibility = View.GONE
                        }
                    }

                    binding?.termsAndConditionsWebView?.settings?.javaScriptCanOpenWindowsAutomatically =
                        true
                    binding?.termsAndConditionsWebView?.settings?.javaScriptEnabled = true
                    binding?.termsAndConditionsWebView?.settings?.builtInZoomControls = false
                    binding?.termsAndConditionsWebView?.setBackgroundColor(Color.TRANSPARENT)
                    binding?.termsAndConditionsWebView?.webChromeClient = WebChromeClient()

                    val html: String

                    // The night bits of uiMode pick the template. YES uses the dark CSS string,
                    // while NO and any other value, such as undefined, use the day CSS string.
                    when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                        Configuration.UI_MODE_NIGHT_YES -> {
                            // The resource string serves as a format pattern, and the agreement
                            // text is its only argument.
                            html = getString(AppResources.string.zsign_sdk_webview_dark_mode_css)
                                .format(termsAndCondition)
                        }

                        Configuration.UI_MODE_NIGHT_NO -> {
                            html = getString(AppResources.string.zsign_sdk_webview_day_mode_css)
                                .format(termsAndCondition)
                        }

                        else -> {
                            html = getString(AppResources.string.zsign_sdk_webview_day_mode_css)
                                .format(termsAndCondition)
                        }
                    }

                    // The HTML comes from a string rather than a URL, with no base or history URL,
                    // and is declared as UTF-8 text/html.
                    binding?.termsAndConditionsWebView?.loadDataWithBaseURL(
                        null,
                        html,
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
            }
        }
    }
}
