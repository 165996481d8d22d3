/*
 * Shows a dialog with one text field, a positive button and an optional cancel button, and reports
 * the entered text through a listener. Callers build it with newInstance, which packs every
 * setting into the arguments bundle; onCreateDialog reads them back and passes them to
 * createEditTextAlertDialog, which configures the field, wires the buttons and returns an
 * AlertDialog with this layout as its custom view. setListener has to be called before the user
 * taps a button. Outside touches and the back key do not close the dialog.
 */
package com.zoho.sign.sdk.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.SignSdkEditTextAlertDialogLayoutBinding
import com.zoho.sign.sdk.extension.TextValidationType
import com.zoho.sign.sdk.extension.focusAndShowKeyboard
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.extension.isValidEmailPattern
import com.zoho.sign.sdk.extension.isValidRegexMatch
import com.zoho.sign.sdk.interfaces.SignSDKDialogOnClickListener
import com.zoho.sign.sdk.util.SignSDKTextFilter

class SignSDKEditTextAlertDialogFragment : DialogFragment() {

    /**
     * Assigned only in onCreateDialog, so any use before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding : SignSdkEditTextAlertDialogLayoutBinding
    /**
     * Only setListener assigns this, and both button handlers use it, so a tap before setListener
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: SignSDKDialogOnClickListener

    companion object {

        const val TAG = "editTextAlertDialog"
        const val TITLE = "title"
        const val HINT = "hint"
        const val TEXT = "text"
        const val MULTILINE = "multiline"
        const val POSITIVE_BUTTON_TEXT = "positiveButtonText"
        const val CANCEL_BUTTON_TEXT = "cancelButtonText"
        const val FIELD_TYPE = "fieldType"
        const val TEXT_FILTER_LENGTH = "textFilterLength"
        const val IS_INPUT_FILTER = "isInputFilter"
        const val IS_SHOW_CANCEL_BUTTON = "isShowCancelButton"
        const val IS_TEXT_WATCHER_ENABLE = "isTextWatcherEnable"
        const val IS_ANY_VALIDATION = "isAnyValidation"
        const val IS_ENABLE_EMPTY_CHECK = "isEnableEmptyCheck"
        const val REQUEST_CODE = "requestCode"
        /**
         * Puts every parameter into the arguments bundle. The regex and its message go under the
         * literal keys "validation_regex" and "validation_error_message", which onCreateDialog
         * reads back with the same literals. filterLength has no default, so callers must pass it.
         * Null strings are stored as null.
         */
        fun newInstance(
            title: String? = null,
            hint: String? = null,
            text: String? = null,
            isMultiline: Boolean = false,
            positiveBtnText: String? = null,
            cancelBtnText: String? = null,
            fieldType: String? = null,
            isInputFilterEnable: Boolean = false,
            isShowCancelButton: Boolean = true,
            isTextWatcherEnable: Boolean = false,
            isAnyValidation: Boolean = false,
            isEnableEmptyCheck: Boolean = false,
            filterLength:Int,
            regexPattern : String = "",
            regexErrorMessage : String = "",
            requestCode : Int = -1
        ): SignSDKEditTextAlertDialogFragment {
            val fragment = SignSDKEditTextAlertDialogFragment()
            val bundle = Bundle()
            bundle.putString(TITLE, title)
            bundle.putString(HINT, hint)
            bundle.putString(TEXT, text)
            bundle.putBoolean(MULTILINE, isMultiline)
            bundle.putString(POSITIVE_BUTTON_TEXT, positiveBtnText)
            bundle.putString(CANCEL_BUTTON_TEXT, cancelBtnText)
            bundle.putString(FIELD_TYPE, fieldType)
            bundle.putInt(TEXT_FILTER_LENGTH, filterLength)
            bundle.putBoolean(IS_INPUT_FILTER, isInputFilterEnable)
            bundle.putBoolean(IS_SHOW_CANCEL_BUTTON, isShowCancelButton)
            bundle.putBoolean(IS_TEXT_WATCHER_ENABLE, isTextWatcherEnable)
            bundle.putBoolean(IS_ANY_VALIDATION,isAnyValidation)
            bundle.putBoolean(IS_ENABLE_EMPTY_CHECK,isEnableEmptyCheck)
            bundle.putString("validation_regex", regexPattern)
            bundle.putString("validation_error_message", regexErrorMessage)
            bundle.putInt(REQUEST_CODE, requestCode)
            fragment.arguments = bundle
            return fragment
        }
    }



    fun setListener(listener: SignSDKDialogOnClickListener) {
        this.listener = listener
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val title = requireArguments().getString(TITLE)
        val hint = requireArguments().getString(HINT)
        val text = requireArguments().getString(TEXT)
        val isMultiline = requireArguments().getBoolean(MULTILINE)
        // Bundle.getString with a default also returns the default when the stored value is null.
        // A call with positiveBtnText = null therefore gets the OK string, and the same holds for
        // the cancel label.
        val positiveButtonText = requireArguments().getString(POSITIVE_BUTTON_TEXT,getString(R.string.zsign_sdk_ok))
        val cancelButtonText = requireArguments().getString(CANCEL_BUTTON_TEXT,getString(R.string.zsign_sdk_cancel))
        val fieldType = requireArguments().getString(FIELD_TYPE).getStringValue()
        // newInstance always stores this key, so the fallback of 250 is used only when the
        // arguments come from elsewhere.
        val filterLength = requireArguments().getInt(TEXT_FILTER_LENGTH,250)
        val isInputFilterEnable = requireArguments().getBoolean(IS_INPUT_FILTER)
        // The fallback here is false, while newInstance defaults to true. The button is hidden
        // only when the key is missing or false was passed.
        val isShowCancelButton = requireArguments().getBoolean(IS_SHOW_CANCEL_BUTTON)
        val isTextWatcherEnable = requireArguments().getBoolean(IS_TEXT_WATCHER_ENABLE)
        val isAnyValidation = requireArguments().getBoolean(IS_ANY_VALIDATION)
        val isEnableEmptyCheck = requireArguments().getBoolean(IS_ENABLE_EMPTY_CHECK)
        val regexPattern = requireArguments().getString("validation_regex").getStringValue()
        val regexErrorMessage = requireArguments().getString("validation_error_message").getStringValue()
        val requestCode = requireArguments().getInt(REQUEST_CODE)
        // The throwaway LinearLayout only lets the root get layout params while attachToRoot is
        // false. The real parent is the dialog that receives binding.root.
        binding = SignSdkEditTextAlertDialogLayoutBinding
            .inflate(requireActivity().layoutInflater, LinearLayout(requireActivity()), false)
        return createEditTextAlertDialog(
            title,
            positiveButtonText,
            cancelButtonText,
            fieldType,
            hint,
            isMultiline,
            text,
            isInputFilterEnable,
            isShowCancelButton,
            isTextWatcherEnable,
            isAnyValidation,
            isEnableEmptyCheck,
            filterLength,
            regexPattern,
            regexErrorMessage,
            requestCode
        )
    }

    private fun createEditTextAlertDialog(
        title: String?,
        positiveButtonText: String?,
        cancelButtonText: String?,
        fieldType: String,
        hint: String?,
        isMultiline: Boolean,
        text: String?,
        isInputFilterEnable: Boolean,
        isShowCancelButton: Boolean,
        isTextWatcherEnable: Boolean,
        isAnyValidation: Boolean,
        isEnableEmptyCheck: Boolean,
        filterLength: Int,
        regexPattern : String,
        regexErrorMessage : String,
        requestCode : Int,
    ): AlertDialog {
        // This runs before the dialog is built, so the input filters are already installed when
        // the preset text is set. TextView.setText runs filters, so with filterLength 10 a
        // 15-character preset keeps only its first 10 characters.
        setEditTextProperties(hint, isMultiline, text, isInputFilterEnable,filterLength)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(binding.root);
        builder.setTitle(title)
        val dialog = builder.create()
        binding.signSdkAlertPositiveBtn.text = positiveButtonText
        binding.signSdkAlertNegativeBtn.text = cancelButtonText
        val visibility = if (isShowCancelButton) View.VISIBLE else View.GONE
        binding.signSdkAlertNegativeBtn.visibility = visibility
        // Checks run on the trimmed text, and the first failing check sets the error on the
        // container and keeps the dialog open. "Email" needs a valid email pattern. "Textfield" is
        // blocked only when the pattern is non-empty and does not match. Any other type is blocked
        // only when isEnableEmptyCheck is set and the text is blank; for example fieldType "Date"
        // with text "  " shows regexErrorMessage.
        binding.signSdkAlertPositiveBtn.setOnClickListener {
            hideKeyboard()
            if (fieldType == "Email"){
                if (!isValidEmailPattern(binding.signSdkAlertEditText.text?.trim().toString())){
                    binding.signSdkAlertEditTextContainer.error = TextValidationType.Email.getRegexErrorMessage(resources)
                    return@setOnClickListener
                }
            } else if (fieldType == "Textfield"){
                if (!isValidRegexMatch(regexPattern, binding.signSdkAlertEditText.text?.trim().toString()) && regexPattern.isNotEmpty()){
                    binding.signSdkAlertEditTextContainer.error = regexErrorMessage
                    return@setOnClickListener
                }
            } else if (isEnableEmptyCheck && binding.signSdkAlertEditText.text?.trim().toString().isEmpty()){
                binding.signSdkAlertEditTextContainer.error = regexErrorMessage
                return@setOnClickListener
            }
            // Hands over the trimmed text, the field type and the requestCode from newInstance,
            // then closes the dialog. Both buttons live in the custom view, so they have to call
            // dismiss themselves.
            listener.positiveClickListener(binding.signSdkAlertEditText.text?.trim().toString(), fieldType,requestCode)
            dismiss()
        }

        binding.signSdkAlertNegativeBtn.setOnClickListener {
            hideKeyboard()
            // tag is the fragment tag used when the dialog was shown, not the TAG constant, and it
            // can be null.
            listener.cancelClickListener(tag,requestCode)
            dismiss()
        }

        // The watcher enables the positive button only when the trimmed text is non-empty. The
        // show listener sets the first state from the untrimmed preset, so a preset of "  " starts
        // enabled until the first edit.
        if (isTextWatcherEnable){
            binding.signSdkAlertEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    binding.signSdkAlertPositiveBtn.isEnabled = s.toString().trim().isNotEmpty()
                }
            })

            dialog.setOnShowListener {
                binding.signSdkAlertPositiveBtn.isEnabled = !text.isNullOrEmpty()
            }
        }

        // For a preset "report.pdf", lastIndexOf gives 6, so the cursor lands after "report". Text
        // with no dot leaves the selection untouched.
        if (isAnyValidation){
            text?.let {
                // Place the cursor before the extension, if there is one
                val dotIndex = text.lastIndexOf('.')
                if (dotIndex >= 0) {
                    binding.signSdkAlertEditText.setSelection(dotIndex)
                }
            }
            focusAndShowKeyboard(binding.signSdkAlertEditText)
        }

        // Together with the key listener, this leaves the two buttons as the only way to close the
        // dialog.
        dialog.setCanceledOnTouchOutside(false)
        // Consume back presses so the dialog closes only through its buttons
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
                return keyCode == KeyEvent.KEYCODE_BACK
            }
        })
        val window = dialog.window
        val params = window?.attributes
        // This changes the window's attributes object in place to set the enter and exit animation
        // style.
        params?.windowAnimations = R.style.SignSdkDialogAnimation
        // Asks for the soft keyboard to be shown whenever the dialog window takes focus, whether
        // or not isAnyValidation also focused the field.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return dialog
    }

    private fun setEditTextProperties(
        hint: String?,
        isMultiline: Boolean,
        text: String?,
        isInputFilterEnable: Boolean,
        filterLength: Int
    ) {
        // The hint goes on the container rather than the EditText, so the container draws it.
        binding.signSdkAlertEditTextContainer.hint = hint
        setMultiline(isMultiline)
        if (isInputFilterEnable){
            setInputFilter(filterLength)
        }
        // A null or empty preset leaves the field blank rather than setting an empty string.
        if (!text.isNullOrEmpty()) {
            binding.signSdkAlertEditText.setText(text)
        }
    }

    /**
     * The multiline branch allows up to 10 wrapping lines instead of scrolling sideways. The
     * single-line branch caps the field at one line and shows a Done action on the keyboard.
     */
    private fun setMultiline(isMultiline: Boolean) {
        if (isMultiline){
            binding.signSdkAlertEditText.apply {
                setSingleLine(false)
                maxLines = 10
                setHorizontallyScrolling(false)
                imeOptions = 66
            }
        } else {
            binding.signSdkAlertEditText.apply {
                setSingleLine(true)
                maxLines = 1
                imeOptions = EditorInfo.IME_ACTION_DONE
            }
        }
    }

    /**
     * SignSDKTextFilter runs before the length cap. Assigning filters replaces any filters set
     * earlier on the field. With the counter on and filterLength 250, the container shows a count
     * such as 12/250.
     */
    private fun setInputFilter(filterLength: Int) {
        val filter = SignSDKTextFilter(requireActivity(),binding.signSdkAlertEditTextContainer)
        binding.signSdkAlertEditText.filters = arrayOf(filter,InputFilter.LengthFilter(filterLength))
        binding.signSdkAlertEditTextContainer.isCounterEnabled = true
        binding.signSdkAlertEditTextContainer.counterMaxLength = filterLength
    }
}
