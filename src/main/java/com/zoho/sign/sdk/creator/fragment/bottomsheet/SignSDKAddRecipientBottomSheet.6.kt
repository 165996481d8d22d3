package com.zoho.sign.sdk.creator.fragment.bottomsheet

import android.widget.ViewFlipper
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.adapter.listener.ActionItemClickListener
import com.zoho.sign.sdk.creator.adapter.listener.CountryCodeItemClickListener
import com.zoho.sign.sdk.creator.adapter.listener.RecipientAddedListener
import com.zoho.sign.sdk.creator.domainmodel.DomainHost
import com.zoho.sign.sdk.creator.viewmodel.SignSDKAddRecipientBottomSheetViewModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorRecipientManagerViewModel
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkAddRecipientLayoutBinding
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.getDeviceCountryCode
import com.zoho.sign.sdk.extension.getEmptyToNull
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getLanguageCode
import com.zoho.sign.sdk.extension.setBackAnimation
import com.zoho.sign.sdk.extension.setNextAnimation
import com.zoho.sign.sdk.extension.showToast
import com.zoho.sign.sdk.fragment.SignSDKBaseBottomSheetDialogFragment

class SignSDKAddRecipientBottomSheet : SignSDKBaseBottomSheetDialogFragment(), CountryCodeItemClickListener, ActionItemClickListener {

    private lateinit var viewModel: SignSDKCreatorRecipientManagerViewModel
    private lateinit var addRecipientBottomSheetViewModel: SignSDKAddRecipientBottomSheetViewModel
    private lateinit var binding: BottomSheetSignSdkAddRecipientLayoutBinding
    private lateinit var listener: RecipientAddedListener
    private lateinit var viewFlipper: ViewFlipper
    /**
     * Only children 0 and 1 are used. The animation is set before the switch so that it applies to
     * this change.
     */
    private fun changeViewFlipper() {
        if (viewFlipper.displayedChild == 0) {
            setNextAnimation(viewFlipper, requireContext())
        } else {
            setBackAnimation(viewFlipper, requireContext())
        }
        viewFlipper.displayedChild = if (viewFlipper.displayedChild == 0) 1 else 0
    }


    private fun createRecipientAction() {
        // For in-person signing with a host email entered, the host is verified first and the
        // entry is not added here. A blank host email adds the recipient directly.
        if (viewModel.actionType == ActionType.INPERSONSIGN.type) {
            if (binding.hostEmailETxt.text.isNullOrEmpty()) {
                addRecipientEntry()
            } else {
                addRecipientBottomSheetViewModel.verifyHost(binding.hostEmailETxt.text.toString())
            }
        } else {
            addRecipientEntry()
        }
    }

    private fun addRecipientEntry() {
        // Role is trimmed and stored on the view model, not passed into the recipient model.
        viewModel.recipientRole = binding.roleETxt.text?.trim()?.toString()
        // Used when no language is picked in the spinner.
        var languageCode = "en"
        val signSDKRecipientModel = if (viewModel.actionType == ActionType.INPERSONSIGN.type) {
            val hostEmail=binding.hostEmailETxt.text.toString()
            val hostName= binding.hostNameETxt.text.toString()
            val recipientEmail= binding.emailETxt.text.toString()
            val recipientName= binding.nameETxt.text.toString()
            val scanned = binding.privateMsgETxt.text.toString()

            val smsPhoneNumber = binding.authenticationSmsPhoneNumberETxt.text.toString().getEmptyToNull()
            if (binding.languageSpinner.text.trim().isNotEmpty()) {
                val selectedLanguage = binding.languageSpinner.text.trim().toString()
                languageCode = getLanguageCode(selectedLanguage, requireContext())
            }

            // For in-person signing the host email and name go first and the recipient's second.
            // The other branch passes them the other way round, so keep the two argument orders as
            // they are.
            viewModel.constructRecipientData(hostEmail, hostName, recipientEmail, recipientName, scanned, smsPhoneNumber, languageCode,
                getIntValue(binding.signingOrderETxt.text?.trim().toString()), viewModel.deliveryMode)

        } else {
            val recipientEmail=binding.emailETxt.text.toString()
            val recipientName=binding.nameETxt.text.toString()
            val hostEmail=binding.hostEmailETxt.text.toString()
            val hostName= binding.hostNameETxt.text.toString()
            val scanned = binding.privateMsgETxt.text.toString()
            val smsPhoneNumber = binding.authenticationSmsPhoneNumberETxt.text.toString().getEmptyToNull()
            if (binding.languageSpinner.text.trim().isNotEmpty()) {
                val selectedLanguage = binding.languageSpinner.text.trim().toString()
                languageCode = getLanguageCode(selectedLanguage, requireContext())
            }
            viewModel.constructRecipientData(recipientEmail, recipientName, hostEmail, hostName, scanned, smsPhoneNumber, languageCode,
                getIntValue(binding.signingOrderETxt.text?.trim().toString()), viewModel.deliveryMode)
        }
        // Modify replaces the existing entry; otherwise a new one is added.
        if (viewModel.isModify){
            viewModel.updateRecipient(signSDKRecipientModel)
        }else{
            viewModel.addRecipient(signSDKRecipientModel)
        }
        // The form and view-model state are reset before the listener refreshes the list and the
        // sheet closes, so the next opening starts empty.
        setDefaultValueToField()
        listener.updateRecipientManagerList()
        dismiss()

    }
    private fun verifyHostDetails(domainHost: DomainHost): Boolean {
        // Returns true only for a valid, active host. A valid but inactive host gets the revoked
        // message, and an invalid one gets the organisation message.
        if (domainHost.isValidHost() && !domainHost.isActive()) {
            requireContext().showToast(getString(R.string.zsign_sdk_add_recipient_bottomsheet_host_email_revoked_error_message))
            return false
        }

        if (!domainHost.isValidHost()) {
            requireContext().showToast(getString(R.string.zsign_sdk_add_recipient_bottomsheet_host_email_valid_org_error_message))
        } else {
            return true
        }
        return false
    }

    private fun setDefaultValueToField() {
        binding.emailETxt.setText("")
        binding.nameETxt.setText("")
        binding.roleETxt.setText("")
        binding.hostEmailETxt.setText("")
        binding.hostNameETxt.setText("")
        // The device country code is used, with "+1" passed as the fallback.
        binding.authenticationSmsCountryCodeETxt.setText(getDeviceCountryCode(requireContext(), "+1"))
        viewModel.actionType = ""
        viewModel.actionId = ""
        viewModel.verificationType = ""
        viewModel.deliveryMode = ""
        // Verification and delivery state are cleared before the two refresh calls below.
        viewModel.setIsVerificationEnabled(false)
        enableOrDisableVerificationType()
        enableOrDisableDeliveryMode()
        viewModel.verificationCode = ""
        viewModel.selectedActionPosition = 0
        binding.authenticationSmsPhoneNumberETxt.setText("")
        binding.privateMsgETxt.setText("")
    }

}
