/*
 * Shows the recipient-verification step of signing and decides whether to show an access error,
 * hand off to the editor, or notify the host listener. Once the view exists, the view model parses
 * the fragment arguments, and two LiveData streams are observed. The verification stream feeds
 * handleVerificationState, which may start getStatelessAuth. The second stream feeds
 * handleEditorState, which reacts to the api_get_stateless_auth outcome by invoking
 * editorListener. The shared progress dialog is shown on LOADING and dismissed in each terminal
 * branch, except while stateless auth is still running.
 */
package com.zoho.sign.sdk.editor.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.FragmentZsSdkSigningBinding
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKSigningViewModel
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.getVerificationTypeOrNone
import com.zoho.sign.sdk.extension.hideBottomSheet
import com.zoho.sign.sdk.extension.hideSystemBars
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.util.ZSSDKUtil

class ZSSDKSigningFragment : Fragment() {

    companion object {
        const val TAG = "signing_fragment"
    }

    /**
     * Scoped to this fragment by the viewModels delegate, so parsed arguments and network states
     * survive configuration changes.
     */
    private val viewModel by viewModels<ZSSDKSigningViewModel>()

    /**
     * Resolved on first use, which happens in onViewCreated or later, never during construction.
     */
    private val signSDKUtil by lazy {
        ZSSDKUtil.getInstance()
    }

    private var listener: ZSSDKSigningFragmentListener? = null
    private var navigationListener: ((navigateToFolder: Boolean) -> Unit)? = null
    /**
     * Receives everything the editor needs after stateless auth succeeds; null fields of the
     * verification action are passed as empty strings or false.
     */
    private var editorListener: ((
        requestId: String,
        actionId: String,
        signId: String,
        recipientName: String,
        recipientEmail: String,
        isQuickSign: Boolean,
        isHost: Boolean,
        showWarning: Boolean,
        isDocCorrected: Boolean
    ) -> Unit)? = null

    /**
     * Stays null until onCreateView, so every access uses safe calls and silently does nothing
     * before inflation.
     */
    private var binding: FragmentZsSdkSigningBinding? = null

    /**
     * Enabled from creation; hiding system bars before navigateBack leaves the bars restored
     * whatever the listener does next.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            hideSystemBars()
            navigateBack()
        }
    }

    /**
     * Back navigation is reported through onSigningStarted, the same call used by the back-press
     * callback and by several error paths below.
     */
    fun navigateBack() {
        listener?.onSigningStarted()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_zs_sdk_signing,
            container,
            false
        )
        // A transparent background lets whatever lies beneath the fragment show through until
        // showErrorScreen sets an explicit color.
        binding?.root?.setBackgroundColor(Color.TRANSPARENT)
        return binding?.root
    }

    override fun onDestroyView() {
        // Runs on every view teardown, so system bars are hidden even when the fragment leaves
        // without a back press.
        hideSystemBars()
        super.onDestroyView()
    }

    override fun onResume() {
        // Registering with this fragment as lifecycle owner means the callback only receives back
        // presses while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be parsed before the observers attach, because observing can deliver a
        // state at once, and the handlers read fields filled here such as requestName and signId;
        // requireArguments throws if the fragment was created without arguments.
        viewModel.parseArguments(requireArguments())
        // Observers are bound to viewLifecycleOwner so they stop delivering after onDestroyView
        // and do not touch a released binding.
        viewModel.networkState.observe(viewLifecycleOwner) {
            handleVerificationState(it)
        }
        viewModel.validateVerificationCodeNetworkState.observe(viewLifecycleOwner) {
            handleEditorState(it)
        }
        // The SDK callback is told the view was created and then shown, in that order, on every
        // view creation.
        signSDKUtil.signCallback?.onSigningViewCreated()
        signSDKUtil.signCallback?.onSigningViewShown()
    }

    /**
     * Routes the verification result: a blocked, expired, recalled or declined action ends at the
     * error screen; otherwise the flow either finishes through the listener or continues to
     * stateless auth.
     */
    fun handleVerificationState(networkState: NetworkState) {
        when (networkState.status) {
            NetworkStatus.LOADING -> {
                signSDKUtil.showProgressDialog(childFragmentManager, networkState.message)
            }

            NetworkStatus.SUCCESS -> {
                // Marked before any branching, so even an error outcome counts as initialized.
                viewModel.markViewInitialized()
                viewModel.actionVerificationType?.let { action ->
                    if (action.isBlocked.booleanOrFalse() || action.requestStatus == RequestStatus.EXPIRED.status || action.requestStatus == RequestStatus.RECALLED.status || action.requestStatus == RequestStatus.DECLINED.status) {
                        ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                        // For example, requestStatus equal to RECALLED.status picks the recalled
                        // message; when the status is none of the three, the message depends on
                        // whether the verification type is KBA.
                        val errorMessage = when (action.requestStatus.getStringOrDefault("")) {
                            RequestStatus.EXPIRED.status -> {
                                getString(R.string.zsign_sdk_signing_fragment_expired_no_access_error_message)
                            }
                            RequestStatus.RECALLED.status -> {
                                getString(R.string.zsign_sdk_signing_fragment_recalled_no_access_error_message)
                            }
                            RequestStatus.DECLINED.status -> {
                                getString(R.string.zsign_sdk_signing_fragment_declined_no_access_error_message)
                            }
                            else -> {

                                when {
                                    viewModel.actionVerificationType?.verificationType == VerificationType.KBA.type -> {
                                        getString(R.string.zsign_sdk_kba_access_denied_message)
                                    }

                                    else -> {
                                        getString(
                                            R.string.zsign_sdk_verify_action_activity_unblock_error_message
                                        )
                                    }
                                }
                            }
                        }
                        showErrorScreen(errorMessage)
                        // Returns straight away so the else branch, and with it stateless auth, is
                        // never reached for an inaccessible request.
                        return
                    } else {
                        // Hides an error view left visible by an earlier state delivered to this
                        // same view.
                        binding?.errorView?.visibility = View.GONE
                        when {
                            action.isBlocked.booleanOrFalse() -> {
                                ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                                val errorMessage = getString(
                                    R.string.zsign_sdk_verify_action_activity_unblock_error_message
                                )
                                showErrorScreen(errorMessage)
                            }

                            // When verifyRecipient is set and the type is not KBA, the dialog is
                            // dismissed and the listener gets onSigningCancelled; a KBA type falls
                            // through to the same check as the default branch.
                            action.verifyRecipient.booleanOrFalse() -> {
                                if (action.verificationType.getVerificationTypeOrNone() != VerificationType.KBA.type) {
                                    ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                                    listener?.onSigningCancelled()
                                } else {
                                    // An unopened KBA action completes through the listener
                                    // without stateless auth; any other case calls
                                    // getStatelessAuth and leaves the progress dialog up.
                                    if (viewModel.actionVerificationType?.verificationType == VerificationType.KBA.type && action.actionStatus == ActionStatus.UNOPENED.action) {
                                        ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                                        viewModel.actionVerificationType?.let {
                                            listener?.onSigningCompleted()
                                        }
                                    } else
                                        viewModel.getStatelessAuth()
                                }
                            }

                            else -> {
                                // Same rule as the KBA check above, applied when recipient
                                // verification is not required.
                                if (viewModel.actionVerificationType?.verificationType == VerificationType.KBA.type && action.actionStatus == ActionStatus.UNOPENED.action) {
                                    ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                                    viewModel.actionVerificationType?.let {
                                        listener?.onSigningCompleted()
                                    }
                                } else
                                    viewModel.getStatelessAuth()
                            }
                        }
                    }


                }
            }

            NetworkStatus.NONE -> {

            }

            NetworkStatus.NO_INTERNET -> {
                ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                showNoNetworkToast(requireContext())
            }

            // Failure handling runs first with action code 1; for error codes 12007 and 3001 the
            // fragment also navigates back before the dialog is dismissed.
            NetworkStatus.FAILED -> {
                signSDKUtil.handleFailureResponse(
                    requireContext(),
                    networkState.signSDKException,
                    action = SigningFragmentAction(this, 1),
                    fragmentManager = childFragmentManager
                )
                if (networkState.signSDKException.errorCode == 12007 || networkState.signSDKException.errorCode == 3001) {
                    navigateBack()
                }
                ZSSDKUtil.dismissProgressDialog(childFragmentManager)
            }
            else -> {}
        }
    }

    /**
     * Only the api_get_stateless_auth call leads to navigation; other APIs on this stream only
     * show the progress dialog while loading and are otherwise ignored.
     */
    fun handleEditorState(networkState: NetworkState) {
        when (networkState.status) {
            NetworkStatus.LOADING -> {
                // Stateless auth shows no new dialog, because the one opened during verification
                // is still visible.
                if (networkState.apiName != "api_get_stateless_auth")
                    signSDKUtil.showProgressDialog(
                        childFragmentManager,
                        networkState.message
                    )
            }

            NetworkStatus.SUCCESS -> {
                if (networkState.apiName == "api_get_stateless_auth") {
                    // isQuickSign is always false from this fragment; the dialog is dismissed only
                    // after the editor listener has run.
                    editorListener?.invoke(
                        viewModel.actionVerificationType?.requestId.getStringOrDefault(""),
                        viewModel.actionVerificationType?.actionId.getStringOrDefault(""),
                        viewModel.signId,
                        viewModel.recipientName,
                        viewModel.recipientEmail,
                        false,
                        viewModel.actionVerificationType?.isHost.booleanOrFalse(),
                        viewModel.showWarning,
                        viewModel.actionVerificationType?.isDocCorrected.booleanOrFalse()
                    )
                    ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                }
            }

            NetworkStatus.NONE -> {

            }

            NetworkStatus.NO_INTERNET -> {
                ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                showNoNetworkToast(requireContext())
                // Stateless auth failing offline leaves nothing to show here, so the fragment also
                // navigates back after the toast.
                if (networkState.apiName == "api_get_stateless_auth") {
                    navigateBack()
                }
            }

            NetworkStatus.FAILED -> {
                // Only stateless-auth failures are handled, and the dialog is dismissed before the
                // failure handling with action code 0, which is the reverse of the verification
                // path.
                if (networkState.apiName == "api_get_stateless_auth") {
                    ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                    signSDKUtil.handleFailureResponse(
                        requireContext(),
                        networkState.signSDKException,
                        action = SigningFragmentAction(this, 0),
                        fragmentManager = childFragmentManager,
                    )
                }

            }
            else -> {}
        }
    }

    /**
     * Turns the transparent signing view into a full error page: navigationListener gets true, the
     * toolbar and error views are shown, and the request name is used as the title.
     */
    private fun showErrorScreen(message: String?) {
        val errorIcon = R.drawable.ic_zs_sdk_doc_access_denied

        navigationListener?.invoke(true)
        // On tablet landscape the back button is hidden and gets no click listener; elsewhere a
        // tap hides the bottom sheet.
        binding?.verificationBackBtn?.apply {
            this.visibility =
                if (signSDKUtil.isTabletLandscape()) View.GONE else View.VISIBLE
            if (signSDKUtil.isTabletLandscape().not()) {
                setOnClickListener {
                    hideBottomSheet()
                }
            }
        }
        binding?.apply {
            toolbarDivider.visibility = View.VISIBLE
            // Replaces the transparent background set in onCreateView so the error page is opaque.
            parentContainer.setBackgroundResource(R.color.zs_sdk_top_bar_bg_color)
            verificationTitle.text = viewModel.requestName
            errorView.visibility = View.VISIBLE
            errorImage.setImageResource(
                errorIcon
            )
            errorMessage.text = (message)

        }
    }


}
