/*
 * Shows a full-screen dialog that asks for an organization name, sends it to the view model and
 * reacts to the network states the view model emits. A tap on the create button trims and checks
 * the name and connectivity, then calls createSignAccount. The networkState observer shows a
 * progress dialog while "create_org" loads. On success it notifies the SDK callback and the
 * registered listener, then dismisses itself. On failure it hands the error to ZSSDKUtil. The
 * logout button asks for confirmation before calling the client's logout, and the back button
 * finishes the host activity instead of closing the dialog.
 */
package com.zoho.sign.sdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.FragmentSignSdkCreateOrganizationBinding
import com.zoho.sign.sdk.extension.applySystemBarInsets
import com.zoho.sign.sdk.extension.hideSystemBars
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.interfaces.ZSSDKLogoutListener
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.network.domainmodel.DomainCreateAccountDetails
import com.zoho.sign.sdk.util.DialogListener
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper
import com.zoho.sign.sdk.util.ZSSDKUtil
import com.zoho.sign.sdk.viewmodel.ZSSDKCreateOrganizationViewModel

class ZSSDKCreateOrganizationDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentSignSdkCreateOrganizationBinding
    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access, which
     * is the observe call in onViewCreated.
     */
    private val viewModel: ZSSDKCreateOrganizationViewModel by lazy {
        ViewModelProvider(this)[ZSSDKCreateOrganizationViewModel::class.java]
    }
    /**
     * Stays null unless setListener is called, so a successful creation still dismisses the dialog
     * but delivers the organization list to no one.
     */
    private var listener: ZSSDKCreateOrganizationListener? = null
    private var signSDKUtil: ZSSDKUtil = ZSSDKUtil.getInstance()

    /**
     * Back closes the whole host activity; the callback removes itself first so it no longer
     * intercepts back events.
     */
    private val onBackPressedCallback = object : androidx.activity.OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            remove()
            requireActivity().finish()
        }
    }

    companion object {
        const val TAG = "createOrgTag"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signSDKUtil.applyDynamicTheme(requireActivity())
        // setStyle has to run in onCreate, before DialogFragment builds its dialog, or the style
        // is not applied.
        setStyle(STYLE_NORMAL, R.style.SignSdkCreateOrgPageDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignSdkCreateOrganizationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The dialog exists by onStart; MATCH_PARENT on both axes makes it full screen, and
     * setCancelable(false) stops it from being cancelled outside the back callback below.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(false)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        (dialog as ComponentDialog?)?.onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().enableEdgeToEdge()
        binding.root.applySystemBarInsets(requireActivity().window)

        dialog?.window?.attributes?.windowAnimations = R.style.SignSdkFullScreenDialogAnimation

        binding.createOrgBtn.setOnClickListener(this::onClick)
        binding.createOrgLogout.setOnClickListener(this::onClick)

        // Bound to viewLifecycleOwner so updates stop once the view is destroyed and do not touch
        // a stale binding.
        viewModel.networkState.observe(viewLifecycleOwner, this::handleNetworkState)
    }

    /**
     * Both buttons share this handler, which tells them apart by comparing the clicked view with
     * the binding's views.
     */
    private fun onClick(view:View) {
        when(view) {
            binding.createOrgBtn -> createOrganization(this)
            binding.createOrgLogout -> ZSSDKAlertDialogHelper.showConfirmationDialogWithDefaults(
                title = getString(R.string.zsign_sdk_logout),
                message = getString(R.string.zsign_sdk_common_logout_message),
                positiveBtnTxt = getString(R.string.zsign_sdk_logout),
                fragmentManager = childFragmentManager
            ) {
                onLogoutDialogResult(it as DialogListener)
            }
        }
    }

    /**
     * The LOADING and SUCCESS branches check apiName. A LOADING state for another API shows no
     * progress, and a SUCCESS for another API only shows its message. FAILED dismisses the
     * progress dialog whatever the API.
     */
    fun handleNetworkState(state: NetworkState) {
        when (state.status) {
            NetworkStatus.LOADING -> {
                if (state.apiName == "create_org") {
                    signSDKUtil.showProgressDialog(childFragmentManager, state.message)
                }
            }
            NetworkStatus.SUCCESS -> {
                if (state.apiName == "create_org") {
                    // The progress dialog is dismissed before the callbacks run and before
                    // dismiss() closes this dialog.
                    requireContext().showCustomToast(state.message, 0)
                    ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                    signSDKUtil.signCallback?.onAccountCreated()
                    // Expects the success data for "create_org" to be a
                    // DomainCreateAccountDetails. Any other type throws ClassCastException here.
                    listener?.onOrganizationCreated((state.data as DomainCreateAccountDetails).organizationList)
                    dismiss()
                } else {
                    requireContext().showCustomToast(state.message, 0)
                }
            }
            NetworkStatus.FAILED -> {
                ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                signSDKUtil.handleFailureResponse(requireContext(),
                    state.signSDKException,
                    fragmentManager = this.childFragmentManager)
            }
            else -> {

            }
        }
    }

    fun onLogoutDialogResult(dialogListener: DialogListener) {
        // A negative or dismissed confirmation does nothing.
        if (dialogListener.isPositiveClicked) {
            callLogoutTask()
        }
    }

    private fun callLogoutTask() {
        signSDKUtil.clientCallback.logoutUser("", -1, object : ZSSDKLogoutListener {})
    }

    fun setListener(listener: ZSSDKCreateOrganizationListener) {
        this.listener = listener
    }


    /**
     * hideSystemBars runs before validation, so the bars are hidden even when the name is
     * rejected. trim drops every character up to and including space, so "  Acme\n" becomes
     * "Acme", while "   " becomes empty and only shows the name-required toast. The view model is
     * called only when the name is non-empty and a network is available.
     */
    private fun createOrganization(fragment: ZSSDKCreateOrganizationDialogFragment) {
        fragment.hideSystemBars()
        val organizationName = binding.createOrgNameText.text.toString().trim { it <= ' ' }
        if (organizationName.isEmpty()) {
            fragment.requireContext().showCustomToast(fragment.getString(R.string.zsign_sdk_account_org_name), 0)
        } else {
            if (isNetworkAvailable()) {
                fragment.viewModel.createSignAccount(organizationName,
                    fragment.getString(
                        R.string.zsign_sdk_account_adding_account
                    ))
            } else {
                fragment.requireContext().showNoNetworkToast()
            }
        }
    }



}
