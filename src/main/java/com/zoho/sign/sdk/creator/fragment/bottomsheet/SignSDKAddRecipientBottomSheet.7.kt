package com.zoho.sign.sdk.creator.fragment.bottomsheet

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.adapter.listener.ActionItemClickListener
import com.zoho.sign.sdk.creator.adapter.listener.CountryCodeItemClickListener
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorRecipientManagerViewModel
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkAddRecipientLayoutBinding
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.focusAndShowKeyboard
import com.zoho.sign.sdk.extension.isValidEmailPattern
import com.zoho.sign.sdk.fragment.SignSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.util.SignSDKUtil

/**
 * Bottom sheet for adding a recipient. Each validator stops at the first failing field, sets an
 * error on that field's layout, returns false, and usually moves focus and the keyboard to that
 * field.
 */
class SignSDKAddRecipientBottomSheet : SignSDKBaseBottomSheetDialogFragment(),
    CountryCodeItemClickListener, ActionItemClickListener {

    private lateinit var binding: BottomSheetSignSdkAddRecipientLayoutBinding

    private lateinit var signSDKUtil: SignSDKUtil

    private lateinit var viewModel: SignSDKCreatorRecipientManagerViewModel

    /**
     * To validate the security fields are valid or not
     *
     * @return Boolean true if all the fields are valid or else return false
     */
    private fun isSecurityFieldsAreValid(): Boolean {
        // The branches are exclusive, so when SMS or OFFLINE verification is set, the in-person
        // email check below is skipped even for in-person signing.
        return if (viewModel.verificationType == "SMS") {
            if (binding.authenticationSmsCountryCodeETxt.text.isNullOrEmpty()) {
                binding.authenticationSmsCountryCodeTxtLayout.error = getString(R.string
                    .zsign_sdk_add_recipient_bottomsheet_country_code_empty_text)
                // The country code error expands the sheet but does not move focus, unlike the
                // other SMS and offline errors.
                expandBottomSheet()
                false
            } else if (binding.authenticationSmsPhoneNumberETxt.text.isNullOrEmpty()) {
                binding.authenticationSmsPhoneNumberTxtLayout.error = getString(R.string
                    .zsign_sdk_add_recipient_bottomsheet_phone_number_empty_text)
                expandBottomSheet()
                focusAndShowKeyboard(this, binding.authenticationSmsPhoneNumberETxt)
                false
            } else {
                true
            }
        } else if (viewModel.verificationType == "OFFLINE") {
            if (binding.authenticationOfflineCodeETxt.text.isNullOrEmpty()) {
                binding.authenticationOfflineCodeTextLayout.error = getString(R.string
                    .zsign_sdk_add_recipient_bottomsheet_offline_empty_text)
                expandBottomSheet()
                focusAndShowKeyboard(this, binding.authenticationOfflineCodeETxt)
                false
            }  else if (binding.authenticationOfflineCodeETxt.text?.length != 6) {
                // The offline code must be exactly six characters long
                binding.authenticationOfflineCodeTextLayout.error = getString(R.string
                    .zsign_sdk_add_recipient_bottomsheet_offline_code_length_error_text)
                expandBottomSheet()
                focusAndShowKeyboard(this, binding.authenticationOfflineCodeETxt)
                false
            } else {
                true
            }
        } else if (viewModel.actionType == ActionType.INPERSONSIGN.type) {
            // Only emptiness is checked here; the email pattern is not tested in this branch.
            if (binding.emailETxt.text.isNullOrEmpty()) {
                binding.emailTxtLayout.error = getString(R.string.zsign_sdk_add_recipient_bottomsheet_recipient_email_empty_text)
                focusAndShowKeyboard(this, binding.emailETxt)
                false
            } else {
                true
            }
        } else {
            // Any other verification type with a non-in-person action needs no security field.
            true
        }
    }

    /**
     * To validate the mandatory fields are valid or not
     *
     * @return Boolean true if all the fields are valid or else return false
     */
    private fun isMandatoryFieldsAreValid(): Boolean {
        // Template recipients are checked by role and email rules; document recipients need a real
        // name and email.
        return if (viewModel.isFromTemplate) {
            isTemplateFieldsAreValid()
        } else {
            isDocumentFieldsAreValid()
        }
    }

    /**
     * To validate the document fields are valid or not
     *
     * @return Boolean true if all the fields are valid or else return false
     */
    private fun isDocumentFieldsAreValid(): Boolean {
        return if (viewModel.actionType == ActionType.INPERSONSIGN.type) {
            isInPersonDocumentFieldsAreValid()
        } else {
           isBasicDocumentFieldsAreValid()
        }
    }

    /**
     * To validate the in-person document fields are valid or not
     *
     * @return Boolean true if all the fields are valid or else return false
     */
    private fun isInPersonDocumentFieldsAreValid(): Boolean {
        // Trimming makes a whitespace-only name count as empty.
        return if (binding.nameETxt.text.toString().trim().isEmpty()) {
            binding.nameTxtLayout.error = getString(R.string.zsign_sdk_add_recipient_bottomsheet_signer_name_valid_error_message)
            focusAndShowKeyboard(this, binding.nameETxt)
            false
        } else {
            // Fails when the host email is blank after trimming or does not match the email
            // pattern. The host name is checked only after the email passes.
            if (!binding.hostEmailETxt.text.toString().trim().isNotEmpty() || !signSDKUtil.isValidEmailPattern(binding.hostEmailETxt.text)) {
                binding.hostEmailTxtLayout.error = getString(R.string.zsign_sdk_add_recipient_bottomsheet_host_email_valid_error_message)
                focusAndShowKeyboard(this, binding.hostEmailETxt)
                false
            } else {
                if (binding.hostNameETxt.text.toString().trim().isEmpty()) {
                    binding.hostNameTxtLayout.error = getString(R.string.zsign_sdk_add_recipient_bottomsheet_host_name_valid_org_error_message)
                    focusAndShowKeyboard(this, binding.hostNameETxt)
                    false
                } else {
                    true
                }
            }
        }
    }

    /**
     * To validate the basic document fields are valid or not
     *
     * @return Boolean true if all the fields are valid or else return false
     */
    private fun isBasicDocumentFieldsAreValid(): Boolean {
        // Email is checked before name, so only the email error shows when both are bad.
        return if (!binding.emailETxt.text.toString().trim().isNotEmpty() || !signSDKUtil.isValidEmailPattern(binding.emailETxt.text)) {
            binding.emailTxtLayout.error = getString(R.string.zsign_sdk_add_recipient_bottomsheet_signer_email_valid_error_message)
            focusAndShowKeyboard(this, binding.emailETxt)
            false
        } else {
            if (binding.nameETxt.text.toString().trim().isEmpty()) {
                binding.nameTxtLayout.error = getString(R.string.zsign_sdk_add_recipient_bottomsheet_signer_name_valid_error_message)
                focusAndShowKeyboard(this, binding.nameETxt)
                false
            } else {
                // SMS authentication fields are checked only in EMAIL_SMS delivery mode, and that
                // check's result is returned unchanged.
                if (viewModel.deliveryMode == "EMAIL_SMS") {
                    validateAuthenticateSmsLayout()
                } else {
                    true
                }
            }
        }
    }

    /**
     * To validate the template fields are valid or not
     *
     * @return Boolean true if all the fields are valid or else return false
     */
    private fun isTemplateFieldsAreValid(): Boolean {
        return if (viewModel.actionType == ActionType.INPERSONSIGN.type) {
            isInPersonTemplateFieldsAreValid()
        } else {
            isBasicTemplateFieldsAreValid()
        }
    }

    /**
     * To validate the in-person template fields are valid or not
     *
     * @return Boolean true if all the fields are valid or else return false
     */
    private fun isInPersonTemplateFieldsAreValid(): Boolean {
        // Fails only when both role and host email are blank; either one being filled passes.
        return if (binding.roleETxt.text.toString().trim().isEmpty() &&
            binding.hostEmailETxt.text.toString().trim().isEmpty()) {
            binding.roleTxtLayout.error = getString(R.string.zsign_sdk_add_recipient_bottomsheet_quick_send_host_valid_error_message)
            focusAndShowKeyboard(this, binding.roleETxt)
            false
        } else {
            true
        }
    }

    /**
     * To validate the basic template fields are valid or not
     *
     * @return Boolean true if all the fields are valid or else return false
     */
    private fun isBasicTemplateFieldsAreValid(): Boolean {
        // Passes when a role is given, or when the trimmed email is non-empty and matches the
        // pattern.
        return if (binding.roleETxt.text.toString().trim().isNotEmpty() || (binding.emailETxt.text.toString().trim().isNotEmpty() && isValidEmailPattern(binding.emailETxt.text.trim()))) {
            true
        } else {
            if (binding.emailETxt.text.toString().trim().isNotEmpty() &&  isValidEmailPattern(binding.emailETxt.text.trim())) {
                if (binding.roleETxt.text.toString().trim().isEmpty()) {
                    binding.roleTxtLayout.error = getString(R.string.zsign_sdk_add_recipient_bottomsheet_role_error_message)
                    focusAndShowKeyboard(this, binding.roleETxt)
                    false
                } else {
                    true
                }
            } else {
                // Reached when the role is blank and the email is blank or does not match the
                // pattern, so the error goes on the email field.
                binding.emailTxtLayout.error = getString(R.string.zsign_sdk_add_recipient_bottomsheet_signer_email_valid_error_message)
                focusAndShowKeyboard(this, binding.emailETxt)
                false
            }
        }
    }

}
