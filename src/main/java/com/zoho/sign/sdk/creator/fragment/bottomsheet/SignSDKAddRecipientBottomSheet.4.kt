package com.zoho.sign.sdk.creator.fragment.bottomsheet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.adapter.listener.ActionItemClickListener
import com.zoho.sign.sdk.creator.adapter.listener.CountryCodeItemClickListener
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorRecipientManagerViewModel
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkAddRecipientLayoutBinding
import com.zoho.sign.sdk.extension.focusAndShowKeyboard
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.showToast
import com.zoho.sign.sdk.fragment.SignSDKBaseBottomSheetDialogFragment

class SignSDKAddRecipientBottomSheet : SignSDKBaseBottomSheetDialogFragment(),
    CountryCodeItemClickListener,
    ActionItemClickListener {

    private lateinit var binding: BottomSheetSignSdkAddRecipientLayoutBinding
    private lateinit var viewModel: SignSDKCreatorRecipientManagerViewModel

    /**
     * Checks run in order and stop at the first empty field, so only one error shows at a time.
     * Only the phone-number error also moves focus and opens the keyboard.
     */
    private fun validateAuthenticateSmsLayout(): Boolean {
        if (binding.authenticationSmsCountryCodeETxt.text.isNullOrEmpty()) {
            binding.authenticationSmsCountryCodeTxtLayout.error =
                getString(R.string.zsign_sdk_add_recipient_bottomsheet_country_code_empty_text)
            expandBottomSheet()
            return false
        }
        if (binding.authenticationSmsPhoneNumberETxt.text.isNullOrEmpty()) {
            binding.authenticationSmsPhoneNumberTxtLayout.error =
                getString(R.string.zsign_sdk_add_recipient_bottomsheet_phone_number_empty_text)
            expandBottomSheet()
            focusAndShowKeyboard(binding.authenticationSmsPhoneNumberETxt)
            return false
        }
        return true
    }

    private fun updateVerificationCodeInUI() {
        binding.authenticationOfflineCodeETxt.setText(viewModel.verificationCode)
    }

    private fun setupAddRecipientViewClickListeners() {
        setupCopyCodeIconClickListener()
        setupCountryCodePickerClickListener()
    }

    private fun setupCopyCodeIconClickListener() {
        binding.copyImg.setOnClickListener {
            val verificationCode = viewModel.verificationCode
            val clipboardManager =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The label "clipboard" only describes the clip; the pasted content is the
            // verification code.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("clipboard", verificationCode))
            requireActivity().showToast(getString(R.string.zsign_sdk_common_copy_clipboard))
        }
    }

    private fun setupCountryCodePickerClickListener() {
        // Tapping the country code field switches the view flipper instead of editing the text.
        binding.authenticationSmsCountryCodeETxt.setOnClickListener {
            changeViewFlipper()
        }
    }

    private fun setupAddRecipientViewTextChangeListeners() {
        setupRecipientEmailTextChangeListener()
        setupHostEmailTextChangeListener()
        setupOfflineCodeTextChangeListener()
    }

    private fun setupRecipientEmailTextChangeListener() {
        binding.emailETxt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Ignore text set while the field is not focused
                if (start == 0 && before == 0 && !binding.emailETxt.isFocused) {
                    return
                }
                sequence?.let {
                    // The cursor is kept at the end after every change, including text filled in
                    // by a completion.
                    binding.emailETxt.setSelection(it.length)
                }
                // Choosing a dropdown suggestion fires this watcher with isPerformingCompletion
                // set. Marking the data as selected makes the check below skip the fetch and close
                // the dropdown.
                if (binding.emailETxt.isPerformingCompletion) {
                    viewModel.setIsDataSelected(true)
                }
                val recipientEmail = sequence.toString().trim()
                if (recipientEmail.isNotEmpty() && !viewModel.isDataSelected()) {
                    // This clears every pending callback on the shared view-model handler,
                    // including a queued host lookup, so only the latest query runs.
                    viewModel.handler.removeCallbacksAndMessages(null)
                    viewModel.handler.postDelayed({
                        fetchRecipients(recipientEmail, binding.emailETxt, false)
                    }, 0L)
                    return
                }
                // This is reached when the text is blank or a suggestion was just chosen.
                binding.emailETxt.dismissDropDown()
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
    }

    private fun setupHostEmailTextChangeListener() {
        binding.hostEmailETxt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(searchString: CharSequence?, start: Int, before: Int, count: Int) {
                // Ignore text set while the field is not focused
                if (start == 0 && before == 0 && !binding.hostEmailETxt.isFocused) {
                    return
                }
                searchString?.let {
                    binding.hostEmailETxt.setSelection(it.length)
                }
                if (binding.hostEmailETxt.isPerformingCompletion) {
                    viewModel.setIsDataSelected(true)
                }
                val hostEmail = searchString.toString().trim()
                if (hostEmail.isNotEmpty() && !viewModel.isDataSelected()) {
                    // Host and recipient lookups share this handler, so a new host keystroke also
                    // drops any pending recipient fetch.
                    viewModel.handler.removeCallbacksAndMessages(null)
                    // Debounce the host lookup while typing
                    viewModel.handler.postDelayed({
                        fetchRecipients(hostEmail, binding.hostEmailETxt, true)
                    }, 500L)
                    return
                }
                binding.hostEmailETxt.dismissDropDown()
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
    }

    private fun setupOfflineCodeTextChangeListener() {
        binding.authenticationOfflineCodeETxt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // This runs for typed edits and for setText in updateVerificationCodeInUI, so the
                // view model always holds the trimmed field text.
                viewModel.verificationCode = s?.trim().toString().getStringValue()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(searchString: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun setupAddRecipientViewEditorActionListeners() {
        setupHostEmailEditorActionListener()
    }

    private fun setupHostEmailEditorActionListener() {
        binding.hostEmailETxt.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // Prefill the host name with the local part of the email
                    val hostName = binding.hostEmailETxt.text.toString().substringBefore('@')
                    binding.hostNameETxt.apply {
                        setText(hostName)
                        requestFocus()
                        setSelection(text?.length.getIntValue())
                    }
                    // Returning true consumes IME_ACTION_NEXT, so focus moves only by the explicit
                    // requestFocus above. Other actions return false and keep default handling.
                    return true
                }
                return false
            }
        })
    }

    private fun setupAddRecipientViewFocusChangeListeners() {
        setupRecipientNameFocusChangeListener()
    }

    private fun setupRecipientNameFocusChangeListener() {
        // The name is prefilled only when it is still empty, so a typed name is never overwritten.
        binding.nameETxt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus
                && binding.nameETxt.text.toString().isEmpty()
                && binding.emailETxt.text.toString().isNotEmpty()
            ) {
                // Prefill the recipient name with the local part of the email
                val recipientName = binding.emailETxt.text.toString().substringBefore('@')
                binding.nameETxt.apply {
                    setText(recipientName)
                    requestFocus()
                    setSelection(text?.length.getIntValue())
                }
            }
        }
    }

}
