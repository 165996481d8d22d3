/*
 * Builds a Material alert dialog around one text field, taking its title, hint, starting text,
 * button labels, length limit and validation rules from the fragment arguments. The positive
 * button's click listener passes those rules to validateAndSubmit. That method either puts an
 * error on the field container and keeps the dialog open, or reports the trimmed text to the
 * registered listener and dismisses. The negative button reports a dismissal with the same request
 * code. The binding is created in onCreateDialog and read by the companion helpers, so they can
 * run only after the dialog has been built.
 */
package com.zoho.sign.sdk.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.SignSdkEditTextAlertDialogLayoutBinding
import com.zoho.sign.sdk.editor.fragment.DialogBackKeyListener
import com.zoho.sign.sdk.extension.TextValidationType
import com.zoho.sign.sdk.extension.focusViewInFragment
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.hideSystemBars
import com.zoho.sign.sdk.extension.isValidEmail
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.util.ZSSDKTextFilter

internal class ZSSDKEditTextAlertDialogFragment : DialogFragment() {


    /**
     * Set once in onCreateDialog, so reading binding before then throws.
     */
    private var _binding: SignSdkEditTextAlertDialogLayoutBinding? = null
    private val binding get() = _binding!!
    /**
     * Receives button results. While it is null, clicks still validate and dismiss but notify no
     * one.
     */
    private var listener: ZSSDKDialogOnClickListener? = null

    fun setListener(listener: ZSSDKDialogOnClickListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Absent keys fall back to the Bundle defaults: null for title, hint and text, false for
        // every flag, and 0 for the request code.
        val title = requireArguments().getString(TITLE)
        val hint = requireArguments().getString(HINT)
        val text = requireArguments().getString(TEXT)
        val multiline = requireArguments().getBoolean(MULTILINE)
        // The localized OK and Cancel labels are used only when the caller leaves these keys out.
        val positiveButtonText =
            requireArguments().getString(POSITIVE_BUTTON_TEXT, getString(R.string.zsign_sdk_ok))
        val cancelButtonText =
            requireArguments().getString(CANCEL_BUTTON_TEXT, getString(R.string.zsign_sdk_cancel))
        val fieldType = requireArguments().getString(FIELD_TYPE).getStringOrDefault("")
        // An absent key gives a limit of 255 characters.
        val textFilterLength = requireArguments().getInt(TEXT_FILTER_LENGTH, 255)
        val isInputFilter = requireArguments().getBoolean(IS_INPUT_FILTER)
        val isShowCancelButton = requireArguments().getBoolean(IS_SHOW_CANCEL_BUTTON)
        val isTextWatcherEnable = requireArguments().getBoolean(IS_TEXT_WATCHER_ENABLE)
        val isAnyValidation = requireArguments().getBoolean(IS_ANY_VALIDATION)
        val isEnableEmptyCheck = requireArguments().getBoolean(IS_ENABLE_EMPTY_CHECK)
        // These two keys are literal strings rather than companion constants, so callers must use
        // exactly these spellings.
        val validationRegex = requireArguments().getString("validation_regex").getStringOrDefault("")
        val validationErrorMessage = requireArguments().getString("validation_error_message").getStringOrDefault("")
        val serverErrorMessage = requireArguments().getString(SERVER_ERROR_MESSAGE).getStringOrDefault("")
        val requestCode = requireArguments().getInt(REQUEST_CODE)
        val layoutInflater = requireActivity().layoutInflater
        val context = requireActivity()
        // A throwaway LinearLayout parent lets the layout params resolve without attaching the
        // view. The apply block sets the hint and the line mode before any text goes in.
        _binding = SignSdkEditTextAlertDialogLayoutBinding.inflate(layoutInflater, LinearLayout(context), false)
            .apply { signSdkAlertEditTextContainer.hint = hint; setupEditText(multiline) }
        if (isInputFilter) {
            // Assigning this array replaces any existing filters on the field. The length filter
            // caps input at textFilterLength, and the counter shows the same maximum.
            binding.signSdkAlertEditText.filters = arrayOf(
                ZSSDKTextFilter(context, binding.signSdkAlertEditTextContainer),
                InputFilter.LengthFilter(textFilterLength)
            )
            binding.signSdkAlertEditTextContainer.isCounterEnabled = true
            binding.signSdkAlertEditTextContainer.counterMaxLength = textFilterLength
        }
        // The text is set after the filters, so the starting text also passes through them and can
        // be cut to the length limit.
        if (!text.isNullOrEmpty()) binding.signSdkAlertEditText.setText(text)
        val dialog =
            MaterialAlertDialogBuilder(requireContext(), R.style.SignSdkBaseTheme_ZSSDKAlertDialogTheme).apply {
                setView(binding.root)
                setTitle(title)
            }.create()
        binding.signSdkAlertPositiveBtn.text = positiveButtonText
        binding.signSdkAlertNegativeBtn.text = cancelButtonText
        // GONE removes the cancel button from the layout instead of leaving an empty gap.
        binding.signSdkAlertNegativeBtn.setVisibility(if (isShowCancelButton) View.VISIBLE else View.GONE)
        // A server error is shown on the field as soon as the dialog opens.
        if (serverErrorMessage.isNotEmpty()) binding.signSdkAlertEditTextContainer.error = serverErrorMessage
        binding.signSdkAlertPositiveBtn.setOnClickListener(
            EditTextAlertConfirmClickListener(this, fieldType, validationRegex, validationErrorMessage, isEnableEmptyCheck, requestCode)
        )
        binding.signSdkAlertNegativeBtn.setOnClickListener { handleCancel(this, requestCode) }
        // The watcher enables the positive button only while the trimmed text is non-empty, so "
        // " disables it and " a" enables it.
        if (isTextWatcherEnable) {
            binding.signSdkAlertEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    binding.signSdkAlertPositiveBtn.isEnabled = s.toString().trim().isNotEmpty()
                }
            })
            // A TextWatcher fires only on edits, so this sets the starting button state once the
            // dialog is shown.
            dialog.setOnShowListener { updatePositiveButtonState(this) }
        }
        // Moves the cursor to the end of the starting text, after any filtering. For example,
        // "abc" puts the selection at 3. Nothing moves when the text argument is null.
        if (isAnyValidation) {
            val intValue = text?.let { binding.signSdkAlertEditText.length() }
            if (intValue != null) binding.signSdkAlertEditText.setSelection(intValue)
        }
        focusViewInFragment(binding.signSdkAlertEditText)
        // A tap outside the dialog does not dismiss it, so the only exits are the buttons and the
        // key listener.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnKeyListener(DialogBackKeyListener(3))
        dialog.window?.attributes?.windowAnimations = R.style.SignSdkDialogAnimation
        // Asks for the soft keyboard to be shown whenever the dialog window takes focus.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        dialog.findViewById<ViewGroup>(android.R.id.content)?.setBackgroundColor(requireContext().getColor(R.color.zs_sdk_dialog_bg_color))
        return dialog
    }

    companion object {
        const val TAG = "editTextAlertDialog"
        const val TITLE = "title"
        const val FIELD_TYPE = "fieldType"
        const val HINT = "hint"
        const val TEXT = "text"

        const val TEXT_FILTER_LENGTH = "textFilterLength"
        const val IS_INPUT_FILTER = "isInputFilter"
        const val IS_TEXT_WATCHER_ENABLE = "isTextWatcherEnable"
        const val IS_SHOW_CANCEL_BUTTON = "isShowCancelButton"
        const val IS_ANY_VALIDATION = "isAnyValidation"
        const val IS_ENABLE_EMPTY_CHECK = "isEnableEmptyCheck"
        const val MULTILINE = "multiline"
        const val POSITIVE_BUTTON_TEXT = "positiveButtonText"
        const val CANCEL_BUTTON_TEXT = "cancelButtonText"
        const val SERVER_ERROR_MESSAGE = "serverErrorMessage"
        const val REQUEST_CODE = "requestCode"

        /**
         * Checks run in order, and the first failing check decides the message. An invalid "Email"
         * value gets the email error. A "Textfield" value must match the whole regex. With the
         * empty check on, empty text gets the same regex error. For example, with regex "[0-9]+",
         * input " 12a " trims to "12a", fails the match and keeps the dialog open with regexError.
         * With no error, the listener gets the trimmed text and the dialog dismisses.
         */
        @JvmStatic
        fun validateAndSubmit(
            f: ZSSDKEditTextAlertDialogFragment,
            fieldType: String,
            regex: String,
            regexError: String,
            isEnableEmptyCheck: Boolean,
            requestCode: Int
        ) {
            f.hideSystemBars()
            val text = f.binding.signSdkAlertEditText.text?.trim().toString()
            val errorMessage = when {
                fieldType == "Email" && !text.isValidEmail() -> TextValidationType.Email.getRegexErrorMessage(f.resources)
                // Regex.matches tests the entire string, so a partial match still counts as
                // failure.
                fieldType == "Textfield" && regex.isNotEmpty() && !Regex(regex).matches(text) -> regexError
                isEnableEmptyCheck && text.isEmpty() -> regexError
                else -> null
            }
            if (errorMessage != null) {
                f.binding.signSdkAlertEditTextContainer.error = errorMessage
            } else {
                f.listener?.onDialogButtonClick(requestCode, text, fieldType)
                f.dismiss()
            }
        }

        /**
         * Uses the same trimmed non-empty rule as the text watcher, so the starting state and
         * later edits agree.
         */
        @JvmStatic
        fun updatePositiveButtonState(f: ZSSDKEditTextAlertDialogFragment) {
            f.binding.signSdkAlertPositiveBtn.isEnabled =
                f.binding.signSdkAlertEditText.text.toString().trim().isNotEmpty()
        }

        /**
         * Notifies the listener with only the request code, then dismisses without validating.
         */
        private fun handleCancel(f: ZSSDKEditTextAlertDialogFragment, requestCode: Int) {
            f.hideSystemBars()
            f.listener?.onDialogDismiss(requestCode)
            f.dismiss()
        }

        private fun SignSdkEditTextAlertDialogLayoutBinding.setupEditText(multiline: Boolean) {
            // Single-line mode shows a Done action. Multiline mode allows up to ten lines that
            // wrap instead of scrolling sideways.
            if (!multiline) {
                signSdkAlertEditText.isSingleLine = true
                signSdkAlertEditText.maxLines = 1
                signSdkAlertEditText.imeOptions = EditorInfo.IME_ACTION_DONE
            } else {
                signSdkAlertEditText.isSingleLine = false
                signSdkAlertEditText.maxLines = 10
                signSdkAlertEditText.setHorizontallyScrolling(false)
                signSdkAlertEditText.imeOptions = 66
            }
        }

    }

    /**
     * Captures the validation settings when the dialog is built, so every click validates against
     * the same rules.
     */
    private class EditTextAlertConfirmClickListener(
        private val fragment: ZSSDKEditTextAlertDialogFragment,
        private val fieldType: String,
        private val regex: String,
        private val regexError: String,
        private val isEnableEmptyCheck: Boolean,
        private val requestCode: Int
    ) : View.OnClickListener {

        override fun onClick(v: View?) =
            validateAndSubmit(
                fragment, fieldType, regex, regexError, isEnableEmptyCheck, requestCode
            )
    }
}
