/*
 * Shows a full-screen dialog where the user enters an organization name, then drives creation
 * through the view model and reacts to the network states it posts. A click on the create button
 * validates the trimmed name and connectivity and then calls the view model, which shows progress
 * while the "create_org" call loads. A success for "get_current_user_details" clears stored
 * preference data, notifies either the sign callback or the local listener depending on the stored
 * scope name, and dismisses the dialog. Any dismissal also finishes the hosting activity's task.
 */
package com.zoho.sign.sdk.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.FragmentSignSdkCreateOrganizationBinding
import com.zoho.sign.sdk.extension.checkNetworkConnection
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.extension.showToast
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.preferences.SignSDKPreference
import com.zoho.sign.sdk.util.SignSDKUtil
import com.zoho.sign.sdk.viewmodel.SignSDKCreateOrganizationViewModel

internal class SignSDKCreateOrganizationDialogFragment: DialogFragment() {

    private lateinit var binding : FragmentSignSdkCreateOrganizationBinding
    /**
     * Lazy and scoped to this fragment, so the same view model survives configuration changes and
     * is created only on first access from the observers or click handlers.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[SignSDKCreateOrganizationViewModel::class.java]
    }

    /**
     * Optional and only consulted on success when the stored scope name is not "SignSDK.ZohoSign";
     * if it is never set, that success path notifies no one.
     */
    private var signSDKCreateOrganizationListener: SignSDKCreateOrganizationListener? = null
    private var signSDKUtil = SignSDKUtil.getInstance()

    fun setListener(signSDKCreateOrganizationListener: SignSDKCreateOrganizationListener){
        this.signSDKCreateOrganizationListener = signSDKCreateOrganizationListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be applied here, before the dialog is created, for the full-screen
        // theme to take effect.
        setStyle(STYLE_NORMAL, R.style.SignSdkFullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lateinit binding is assigned here, so init() and everything it touches must run only
        // after this point, which onViewCreated guarantees.
        binding = FragmentSignSdkCreateOrganizationBinding.inflate(inflater,container,false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
       setupEventClickListener()
        subscribeToViewModel()
    }

    private fun setupEventClickListener() {
        binding.createOrgBtn.setOnClickListener {
            hideKeyboard()
            createOrganization()
        }
        binding.createOrgLogout.setOnClickListener {
            // The progress dialog is shown before the logout request, and this fragment never
            // dismisses it on that path.
            signSDKUtil.showProgressDialogFragment(childFragmentManager,
                getString(R.string.zsign_sdk_logout_progress_message))
            signSDKUtil.getParentCallback().forceLogout("",-1)
        }
    }

    private fun subscribeToViewModel() {
        // Observing with the view lifecycle stops delivery once the view is destroyed, so the
        // binding and context calls below are not reached after teardown.
        viewModel.networkState.observe(viewLifecycleOwner){
            when(it.status){
                NetworkStatus.FAILED -> {
                    signSDKUtil.dismissProgressDialogFragment()
                    val e = it.signSDKException
                    // The exception is rebuilt from the fields of the posted one before being
                    // passed to the shared failure handler, together with the child fragment
                    // manager.
                    signSDKUtil.handleFailureResponse(requireContext(),SignSDKException(e.errorCode, e.getErrorMessage(), e.haveToLogout, e.showAsToast),fragmentManager = childFragmentManager)
                }
                NetworkStatus.SUCCESS -> {
                    // A success from any other call, such as "create_org" itself, only shows its
                    // message as a toast and leaves the dialog open.
                    if(it.apiName ==  "get_current_user_details"){
                        signSDKUtil.dismissProgressDialogFragment()
                        viewModel.clearAllPreferenceData()
                        // The stored scope name decides which callback hears about the new
                        // organization; exactly one of the two is called.
                        if(SignSDKPreference.getInstance().scopeName == "SignSDK.ZohoSign"){
                            signSDKUtil.getSignCallback()?.orgAddedSuccessfully()
                        }else{
                            signSDKCreateOrganizationListener?.onCreateSuccess()
                        }
                        // Dismissing runs onDismiss, which also ends the activity task.
                        dismiss()
                    }else{
                        showToast(requireContext(), it.message)
                    }
                }
                NetworkStatus.LOADING -> {
                    // Only the create call raises the progress dialog; loading states from other
                    // calls are ignored here.
                    if(it.apiName == "create_org"){
                        signSDKUtil.showProgressDialogFragment(childFragmentManager,it.message)
                    }
                }
                else -> {}
            }
        }
    }

    private fun createOrganization() {
        // Trimming means a name made only of spaces becomes empty and is rejected with the toast
        // below.
        val text = binding.createOrgNameText.text.toString().trim()
        if (text == "" || text.isEmpty()) {
            showToast(requireContext(), getString(R.string.zsign_sdk_account_org_name))
        } else {
            if(checkNetworkConnection()){
                viewModel.createSignAccount(text,getString(R.string.zsign_sdk_account_adding_account))
            }else{
                requireContext().showNoNetworkToast()
            }

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The task is finished before the superclass handles dismissal, so leaving this dialog by
        // any route closes the whole activity task.
        requireActivity().finishAndRemoveTask()
        super.onDismiss(dialog)
    }

    companion object {
        const val TAG = "createOrgTag"
        fun newInstance()= SignSDKCreateOrganizationDialogFragment()
    }
}
