package com.zoho.sign.sdk.creator.fragment.bottomsheet

import android.view.View
import com.zoho.sign.sdk.creator.adapter.listener.ActionItemClickListener
import com.zoho.sign.sdk.creator.adapter.listener.CountryCodeItemClickListener
import com.zoho.sign.sdk.creator.domainmodel.CountryCode
import com.zoho.sign.sdk.creator.viewmodel.SignSDKAddRecipientBottomSheetViewModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorRecipientManagerViewModel
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkAddRecipientLayoutBinding
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.getDeliveryModeForNullValue
import com.zoho.sign.sdk.extension.getLanguage
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.getVerifyTypeForNullValue
import com.zoho.sign.sdk.fragment.SignSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.preferences.SignSDKPreference

/**
 * Bottom sheet for adding or editing a recipient. Fills the recipient form from the stored
 * model and selects the verification type, delivery mode and default authentication option.
 */
class SignSDKAddRecipientBottomSheet : SignSDKBaseBottomSheetDialogFragment(),
    CountryCodeItemClickListener, ActionItemClickListener {

    private lateinit var addRecipientBottomSheetViewModel: SignSDKAddRecipientBottomSheetViewModel

    private lateinit var viewModel: SignSDKCreatorRecipientManagerViewModel

    private lateinit var binding: BottomSheetSignSdkAddRecipientLayoutBinding
    private lateinit var signSDKPreference: SignSDKPreference

    private fun preFillEditableDetails() {
        // modifyPosition must be a valid index into recipientList, or this throws.
        val recipientPrefillModel =
            viewModel.recipientList[viewModel.modifyPosition]

        // For a host or in-person signer, the stored recipient fills the host fields and the
        // in-person name and email fill the main name and email fields.
        if (recipientPrefillModel.isHost
            || recipientPrefillModel.actionType == ActionType.INPERSONSIGN.type
        ) { // Host or in-person sign action type
            binding.hostTitleTxt.visibility = View.VISIBLE
            binding.hostLayoutGroup.visibility = View.VISIBLE
            binding.hostEmailETxt.setText(recipientPrefillModel.recipientEmail)
            binding.hostNameETxt.setText(recipientPrefillModel.recipientName)
            binding.nameETxt.setText(recipientPrefillModel.inPersonName)
            binding.emailETxt.setText(recipientPrefillModel.inPersonEmail)
        } else {
            binding.nameETxt.setText(recipientPrefillModel.recipientName)
            binding.emailETxt.setText(recipientPrefillModel.recipientEmail)
        }

        viewModel.setActionType(recipientPrefillModel.actionType)
        // valueOf throws if the stored action type does not match an ActionType constant name. The
        // enum ordinal is used as the adapter position, so the adapter's item order must follow
        // the enum's declaration order.
        updateActionAdapter(
            ActionType.valueOf(getStringValue(recipientPrefillModel.actionType)).ordinal
        )
        // The verification type must be set before the enabled flag below and before
        // enableOrDisableVerificationType reads it.
        viewModel.setVerificationType(getVerifyTypeForNullValue(recipientPrefillModel.verificationType))

        val deliveryMode =
            getDeliveryModeForNullValue(
                recipientPrefillModel.deliveryMode,
                addRecipientBottomSheetViewModel.isEmailSMSDeliveryModeEnabled
            )
        viewModel.setDeliveryMode(
            deliveryMode
        )

        viewModel.setVerificationCode(getStringValue(recipientPrefillModel.verificationCode))
        if (viewModel.verificationType == "OFFLINE") {
            if (!viewModel.verificationCode.isNullOrEmpty()) {
                updateVerificationCodeInUI()
            }
        }
        updateVerificationCodeInUI()
        // Verification counts as enabled for every type except "NONE", including the value
        // returned for a null stored type.
        viewModel.setIsVerificationEnabled(viewModel.verificationType != "NONE")
        binding.authenticationSmsPhoneNumberETxt.setText(recipientPrefillModel.recipientPhoneNumber)
        binding.authenticationSmsPhoneNumberTxtLayout.isErrorEnabled = false
        binding.authenticationSmsPhoneNumberTxtLayout.isFocusable = false
        binding.authenticationSmsCountryCodeETxt.setText(
            getCountryCode(
                recipientPrefillModel.recipientCountryCode,
                requireContext()
            )
        )
        binding.authenticationSmsCountryCodeTxtLayout.isErrorEnabled = false
        binding.authenticationSmsCountryCodeTxtLayout.isFocusable = false

        // Only the ISO code and dialing code come from the recipient; the first two fields stay
        // empty.
        viewModel.setCountryCode(
            CountryCode(
                "",
                "",
                getStringValue(recipientPrefillModel.recipientCountryCodeISO),
                getCountryCode(
                    recipientPrefillModel.recipientCountryCode,
                    requireContext()
                )
            )
        )

        // These read the view model state set above, so they must run after it.
        enableOrDisableVerificationType()
        enableOrDisableDeliveryMode()
        binding.privateMsgETxt.setText(recipientPrefillModel.privateNotes)
        binding.roleETxt.setText(recipientPrefillModel.role)
        // A null language passes null to setText, which leaves the field empty.
        binding.languageSpinner.setText(
            recipientPrefillModel.language?.getLanguage(requireContext())
        )
        binding.signingOrderETxt.setText(recipientPrefillModel.signingOrder.toString())
    }

    /**
     * Method to handle authentication title switch control
     */
    private fun enableOrDisableVerificationType() {
        binding.authenticationLayout.visibility =
            if (viewModel.isVerificationEnabled) View.VISIBLE else View.GONE
        binding.authenticationTitleSwitch.isChecked = viewModel.isVerificationEnabled
        if (viewModel.isVerificationEnabled) {
            // Any type other than EMAIL, SMS or OFFLINE unchecks all three radio buttons.
            when (viewModel.verificationType) {
                "EMAIL" -> {
                    binding.emailRadioBtn.isChecked = viewModel.isVerificationEnabled
                }

                "SMS" -> {
                    binding.smsRadioBtn.isChecked = viewModel.isVerificationEnabled
                }

                "OFFLINE" -> {
                    binding.authenticationOfflineRadioBtn.isChecked =
                        viewModel.isVerificationEnabled
                }

                else -> {
                    binding.authenticationOfflineRadioBtn.isChecked = false
                    binding.smsRadioBtn.isChecked = false
                    binding.emailRadioBtn.isChecked = false
                }
            }
        }
    }

    private fun enableOrDisableDeliveryMode() {
        // Any other delivery mode leaves both radio buttons as they are.
        when (viewModel.deliveryMode) {
            "EMAIL" -> {
                binding.deliveryModeEmail.isChecked = true
            }

            "EMAIL_SMS" -> {
                binding.deliveryModeEmailSms.isChecked = true
            }
        }
    }

    /**
     * When checked, this picks the first enabled option in the order email, SMS, offline. If none
     * is enabled, nothing is checked. Unchecking changes nothing here.
     */
    private fun setDefaultChecked(isChecked: Boolean) {
        if (isChecked) {
            with(binding) {
                with(signSDKPreference) {
                    if (addRecipientBottomSheetViewModel.isMailAuthenticationEnabled) {
                        binding.emailRadioBtn.isChecked = true
                    } else if (addRecipientBottomSheetViewModel.isSmsAuthenticationEnabled) {
                        binding.smsRadioBtn.isChecked = true
                    } else if (addRecipientBottomSheetViewModel.isOfflineAuthenticationEnabled) {
                        binding.authenticationOfflineRadioBtn.isChecked = true
                    }
                }
            }
        }
    }
}
