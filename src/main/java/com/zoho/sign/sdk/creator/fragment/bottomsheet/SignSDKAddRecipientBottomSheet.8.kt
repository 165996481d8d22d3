package com.zoho.sign.sdk.creator.fragment.bottomsheet

import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.adapter.SignSDKCountryCodeAdapter
import com.zoho.sign.sdk.creator.adapter.listener.ActionItemClickListener
import com.zoho.sign.sdk.creator.adapter.listener.CountryCodeItemClickListener
import com.zoho.sign.sdk.creator.domainmodel.CountryCode
import com.zoho.sign.sdk.creator.domainmodel.DomainHost
import com.zoho.sign.sdk.creator.viewmodel.SignSDKAddRecipientBottomSheetViewModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorRecipientManagerViewModel
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkAddRecipientLayoutBinding
import com.zoho.sign.sdk.extension.focusAndShowKeyboard
import com.zoho.sign.sdk.fragment.SignSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.network.Status
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.util.SignSDKUtil

/**
 * Bottom sheet for adding a recipient. It takes clicks from the country code list and from action
 * items, and reacts to the view model's network states, which are keyed by API name.
 */
class SignSDKAddRecipientBottomSheet : SignSDKBaseBottomSheetDialogFragment(), CountryCodeItemClickListener, ActionItemClickListener {

    private lateinit var binding: BottomSheetSignSdkAddRecipientLayoutBinding
    private lateinit var signSDKUtil: SignSDKUtil
    private lateinit var viewModel: SignSDKCreatorRecipientManagerViewModel
    private lateinit var countryCodeAdapter: SignSDKCountryCodeAdapter
    private lateinit var addRecipientBottomSheetViewModel: SignSDKAddRecipientBottomSheetViewModel
    private fun setupCountryCodeListAdapter()
    {
        countryCodeAdapter = SignSDKCountryCodeAdapter(this)
        binding.countryCodeList.adapter = countryCodeAdapter
    }

    override fun onCountryCodeItemClicked(countryCode: CountryCode) {
        // The flipper switches back from the country list first; then the code is stored and focus
        // moves to the phone number field.
        changeViewFlipper()
        viewModel.countryCode=countryCode
        binding.authenticationSmsCountryCodeETxt.setText(countryCode.dialCode)
        focusAndShowKeyboard(
            this,
            binding.authenticationSmsPhoneNumberETxt
        )
    }
    /**
     * Both observers are bound to viewLifecycleOwner, so this must run only after the view is
     * created.
     */
    private fun subscribeToViewModel(){
        subscribeForLoadingUserSettings()
        subscribeForLoadingNetworkState()
    }

    private fun subscribeForLoadingUserSettings() {
        addRecipientBottomSheetViewModel.loadSendingOptions().observe(viewLifecycleOwner, Observer {
            // Null emissions are ignored. The flags are set before initViews runs, so the views
            // are built from the loaded settings. This repeats on every non-null emission.
            if (it!=null){
                addRecipientBottomSheetViewModel.setIsMailAuthenticationEnabled(it.isEmailAuthenticationEnabled)
                addRecipientBottomSheetViewModel.setIsSmsAuthenticationEnabled(it.isSmsAuthenticationEnabled)
                addRecipientBottomSheetViewModel.setIsOfflineAuthenticationEnabled(it.isOfflineAuthenticationEnabled)
                addRecipientBottomSheetViewModel.setIsEnforceAuthenticationEnabled(it.enforceAuthentication)
                addRecipientBottomSheetViewModel.setIsEmailSMSDeliveryModelEnabled(it.emailSms)
                initViews()
            }
        })
    }

    private fun subscribeForLoadingNetworkState() {
        addRecipientBottomSheetViewModel.networkState.observe(viewLifecycleOwner, Observer { state ->
            when (state.status) {
                Status.SUCCESS -> {
                    when (state.apiName) {
                        "api_verify_host" -> {
                            // The progress dialog shown on LOADING is dismissed on both SUCCESS
                            // and FAILED; a missed path would leave it on screen.
                            signSDKUtil.dismissProgressDialogFragment()
                            val host: DomainHost = state.data as DomainHost
                            // The recipient entry is added only when the verified host passes the
                            // check; otherwise nothing is added.
                            if (verifyHostDetails(host = host)) {
                                addRecipientEntry()
                            }

                        }
                        "api_users" -> {
                            binding.emailTxtLayout.endIconMode = END_ICON_NONE
                            val userContactList = state.data as MutableList<DomainUserContact>
                            // Server results are merged with local contacts that match the current
                            // email text.
                            val finalResultList = mergeLocalContacts(userContactList,binding.emailETxt.text.toString())
                            populateDataToAdapter(
                                finalResultList,
                                binding.emailETxt,
                                binding.nameETxt,
                                binding.emailETxt
                            )

                        }
                        "api_sign_users" -> {
                            binding.hostEmailTxtLayout.endIconMode = END_ICON_NONE
                            val userContactList =
                                state.data as List<DomainUserContact>
                            populateDataToAdapter(
                                userContactList,
                                binding.hostEmailETxt,
                                binding.hostNameETxt,
                                binding.hostEmailETxt
                            )
                        }
                    }

                }
                Status.LOADING -> {
                    when (state.apiName) {
                        "api_verify_host" -> {
                            childFragmentManager.let { fragmentManager ->
                                signSDKUtil.showProgressDialogFragment(
                                    fragmentManager,
                                    state.message
                                )
                            }
                        }
                    }

                }
                Status.FAILED -> {
                    when (state.apiName) {
                        "api_verify_host" -> {
                            signSDKUtil.dismissProgressDialogFragment()
                            showErrorMessage(errorMessage = state.signSDKException.getErrorMessage())
                        }
                        "api_users" -> {
                            // The end icon is cleared on failure as well as on success, so it
                            // never stays set once a lookup ends.
                            binding.emailTxtLayout.endIconMode = END_ICON_NONE
                            signSDKUtil.handleFailureResponse(requireContext(), state.signSDKException, fragmentManager = childFragmentManager)
                            // If the user lookup fails, local contacts are still merged, against
                            // an empty list, so suggestions for the typed email still appear.
                            val userContactList: MutableList<DomainUserContact> = mutableListOf()
                            val finalResultList = mergeLocalContacts(userContactList,binding.emailETxt.text.toString())
                            populateDataToAdapter(
                                finalResultList,
                                binding.emailETxt,
                                binding.nameETxt,
                                binding.emailETxt
                            )
                        }
                        "api_sign_users" -> {
                            // A failed host lookup leaves the host suggestions unchanged. Unlike
                            // the recipient lookup, no local contacts are merged in.
                            binding.hostEmailTxtLayout.endIconMode = END_ICON_NONE
                            signSDKUtil.handleFailureResponse(requireContext(), state.signSDKException, fragmentManager = childFragmentManager)

                        }
                    }

                }
                else -> {}
            }

        })
    }
    private fun showErrorMessage(errorMessage:String) {
        signSDKUtil.showErrorMessage(requireActivity(),  errorMessage=errorMessage, isCancellable = true)
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The fragment arguments are copied into the saved state under the key "bundle", alongside
        // what the superclass saves.
        outState.putBundle("bundle", arguments)
    }



    private fun expandBottomSheet() {
        // The dialog resizes for the keyboard and requests that it stay visible while the sheet is
        // shown.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        // The dialog must be a BottomSheetDialog that already has its sheet view. Otherwise the
        // cast or the !! below throws.
        val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(
            R.id.design_bottom_sheet
        )
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

    }
}
