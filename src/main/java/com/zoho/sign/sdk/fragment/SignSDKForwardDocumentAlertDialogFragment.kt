/*
 * Shows a dialog that collects a recipient name, email address and reason for forwarding a
 * document, and reports the result to a ForwardDocumentDialogOnClickListener. onCreate obtains the
 * view model. onCreateDialog then observes contacts, inflates the layout, caps field lengths and
 * builds the AlertDialog. Typing in the name or email field filters contacts from the view model
 * into an autocomplete dropdown. Picking a suggestion fills both fields while
 * viewModel.isDataSelected stops re-filtering. The send button stays disabled until both name and
 * email are non-blank, and on click it checks the network and the comma-separated addresses before
 * calling the listener and dismissing.
 */
package com.zoho.sign.sdk.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.adapter.SignSDKAutoCompleteTextViewAdapter
import com.zoho.sign.sdk.databinding.SignSdkDocumentForwardAlertLayoutBinding
import com.zoho.sign.sdk.editor.viewmodel.SignSDKForwardDocumentViewModel
import com.zoho.sign.sdk.extension.checkNetworkConnection
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.isValidEmailPattern
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.util.SignSDKTextFilter

import java.util.StringTokenizer

class SignSDKForwardDocumentAlertDialogFragment : DialogFragment() {
    private lateinit var binding: SignSdkDocumentForwardAlertLayoutBinding
    /**
     * Must be set through setListener before either dialog button is clicked, because reading an
     * unset lateinit property throws.
     */
    private lateinit var listener: ForwardDocumentDialogOnClickListener
    private lateinit var reasonField: TextInputEditText
    private lateinit var reasonFieldLayout: TextInputLayout
    lateinit var nameField: AutoCompleteTextView
    private lateinit var nameFieldLayout: TextInputLayout
    lateinit var emailField: AutoCompleteTextView
    private lateinit var emailFieldLayout: TextInputLayout
    /**
     * Shared with the text watchers and the item-click handler through isDataSelected, which
     * decides whether a text change triggers contact filtering.
     */
    lateinit var viewModel: SignSDKForwardDocumentViewModel
    /**
     * One adapter instance serves both autocomplete fields; populateAutoCompleteAdapter replaces
     * its list and attaches it to whichever field is filtering.
     */
    private lateinit var autoCompleteAdapter: SignSDKAutoCompleteTextViewAdapter
    fun setListener(listener: ForwardDocumentDialogOnClickListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model outlives configuration changes for as long as
        // the fragment exists.
        viewModel = ViewModelProvider(this).get(SignSDKForwardDocumentViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The adapter must exist before contacts arrive through the observer and before any field
        // is filtered.
        setupAutoCompleteAdapter()
        subscribeToViewModel()
        val title = requireArguments().getString(TITLE)
        // Bundle.getString with a default returns the default when the key holds null, so a null
        // passed to newInstance shows the built-in send and cancel labels.
        val positiveButtonText = requireArguments().getString(
            "positiveButtonText",
            getString(R.string.zsign_sdk_document_forward_fragment_send_button_text)
        )
        val cancelButtonText = requireArguments().getString(
            "cancelButtonText", getString(
                R.string.zsign_sdk_cancel
            )
        )
        val requestCode = requireArguments().getInt("requestCode")
        // Inflating against a throwaway LinearLayout without attaching gives the root layout
        // params built for that parent type.
        binding = SignSdkDocumentForwardAlertLayoutBinding
            .inflate(requireActivity().layoutInflater, LinearLayout(requireActivity()), false)
        nameField = binding.forwardRecipientName
        nameFieldLayout = binding.forwardRecipientNameContainer
        // Name is capped at 100 characters, and email and reason at 250.
        setInputFilters(nameField, 100, nameFieldLayout)
        emailField = binding.forwardRecipientMail
        emailFieldLayout = binding.forwardRecipientMailContainer
        setInputFilters(emailField, 250, emailFieldLayout)
        reasonField = binding.forwardRecipientReason
        reasonFieldLayout = binding.forwardRecipientReasonContainer
        setInputFilters(reasonField, 250, reasonFieldLayout)
        return createEditTextAlertDialog(title, positiveButtonText, cancelButtonText, requestCode)
    }

    private fun subscribeToViewModel() {
        // Each non-null contact list emitted while the fragment is active is handed to the view
        // model; filtering later reads contacts back through getDomainUserContacts.
        viewModel.loadUserContacts().observe(this, {
            it?.let {
                viewModel.setContactDataItems(it)
            }
        })
    }

    private fun setupAutoCompleteAdapter() {
        autoCompleteAdapter =
            SignSDKAutoCompleteTextViewAdapter(requireContext(), arrayListOf())
    }

    private fun populateAutoCompleteAdapter(contactList: List<DomainUserContact>?, inputView: AutoCompleteTextView) {
        // A null or empty match list closes any open dropdown instead of showing an empty one.
        if (!contactList.isNullOrEmpty()) {
            autoCompleteAdapter.updateList(contactList)
            inputView.setAdapter(autoCompleteAdapter)
            inputView.showDropDown()
            // Selecting a suggestion fills both fields from one contact, whichever field showed
            // the dropdown.
            inputView.setOnItemClickListener { _: AdapterView<*>?, _: View?, pos: Int, _: Long ->
                val selectedData = autoCompleteAdapter.getItem(pos)
                // Suppress contact filtering while the fields are filled from the selection
                viewModel.isDataSelected = true
                // Each setText fires that field's watcher; with the flag set, both watchers
                // dismiss their dropdowns instead of filtering again.
                nameField.setText(selectedData.name)
                emailField.setText(selectedData.email)
                viewModel.isDataSelected = false
                (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    nameField.windowToken,
                    0
                )
                inputView.dismissDropDown()
            }
        } else {
            inputView.dismissDropDown()
        }
    }

    /**
     * The array replaces any filters set in the layout, and filters run in order, so
     * SignSDKTextFilter sees the input before the length cap applies.
     */
    private fun setInputFilters(
        ediText: EditText,
        filterLength: Int,
        textInputLayout: TextInputLayout
    ) {
        ediText.filters = arrayOf(
            SignSDKTextFilter(requireActivity(), textInputLayout),
            InputFilter.LengthFilter(filterLength)
        )
    }

    private fun createEditTextAlertDialog(
        title: String?,
        positiveButtonText: String?,
        cancelButtonText: String?,
        requestCode: Int
    ): AlertDialog {
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(binding.root)
        builder.setTitle(title)
        // The null handler is replaced in the show listener, because a handler set here would
        // dismiss the dialog even when validation fails.
        builder.setPositiveButton(positiveButtonText, null)
        // A negative button set through the builder dismisses the dialog after this handler runs.
        builder.setNegativeButton(cancelButtonText) { _: DialogInterface?, _: Int ->
            hideSoftKeyboard(nameField)
            listener.onCancelForwardClicked(requestCode)
        }
        val dialog = builder.create()
        nameField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Text arriving in an empty field that lacks focus is ignored, so no dropdown
                // opens there. An example is the value a suggestion selection writes into the
                // other field.
                if (start == 0 && before == 0) {
                    if (!nameField.isFocused) return
                }
                charSequence?.let {
                    // When the whole text was replaced at once, for example 5 characters set into
                    // the field so that start is 0 and count is 5, the cursor moves to the end.
                    if (start == 0 && count == it.length) nameField.setSelection(it.length)
                }
                // A completion the widget performs itself is treated like a selection, so the
                // filter is skipped.
                if (nameField.isPerformingCompletion) {
                    viewModel.isDataSelected = true
                }
                val value = charSequence.toString().trim()
                // Whitespace-only input counts as empty and closes the dropdown.
                if (value.isNotEmpty() && !viewModel.isDataSelected) {
                    filterUserContacts(value, nameField)
                } else {
                    nameField.dismissDropDown()
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Send is enabled only while both name and email trim to non-empty text; the email
                // watcher applies the mirror check.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled =
                    s.toString().trim().isNotEmpty() && (emailField.text.toString().trim()
                        .isNotEmpty())
            }
        })
        emailField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Same focus, cursor and selection rules as the name watcher, applied to the email
                // field.
                if (start == 0 && before == 0) {
                    if (!emailField.isFocused) return
                }
                charSequence?.let {
                    if (start == 0 && count == it.length) emailField.setSelection(it.length)
                }
                if (emailField.isPerformingCompletion) {
                    viewModel.isDataSelected = true
                }
                val value = charSequence.toString().trim()
                if (value.isNotEmpty() && !viewModel.isDataSelected) {
                    filterUserContacts(value, emailField)
                } else {
                    emailField.dismissDropDown()
                }
            }

            override fun afterTextChanged(s: Editable?) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled =
                    s.toString().trim().isNotEmpty() && (nameField.text.toString().trim()
                        .isNotEmpty())
            }
        })
        dialog.setOnShowListener { dialogInterface ->
            val alertDialog = dialogInterface as AlertDialog
            // Starts disabled because both fields are empty when the dialog is shown; the text
            // watchers enable it.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
            // Setting the listener after show means a failed network or address check leaves the
            // dialog open for correction.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                hideSoftKeyboard(nameField)
                if (checkNetworkConnection()) {
                    // Only the email field is validated; the name and reason reach the listener
                    // untrimmed.
                    if (!validateMailIds(emailField.text.toString().trim())) {
                        emailFieldLayout.error =
                            getString(R.string.zsign_sdk_document_forward_fragment_mail_error_message)
                        emailFieldLayout.isErrorEnabled = true
                        return@setOnClickListener
                    }
                    listener.onForwardClicked(
                        nameField.text.toString(),
                        emailField.text.toString(),
                        reasonField.text.toString(),
                        requestCode
                    )
                    // Closes the dialog only after the listener has received the values.
                    dismiss()
                } else {
                    requireContext().showNoNetworkToast()
                }
            }
        }
        // Only the buttons close the dialog; touches outside it are ignored.
        dialog.setCanceledOnTouchOutside(false)
        val params = dialog.window?.attributes
        params?.windowAnimations = R.style.SignSdkDialogAnimation
        // Keeps the keyboard shown whenever the dialog window gets input focus.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        return dialog
    }

    fun filterUserContacts(email: String, emailField: AutoCompleteTextView) {
        val list = viewModel.getDomainUserContacts()
        var tempList = list.filter {
            var contains = it.name.getStringValue().contains(email)
            if (!contains) {
                contains = it.email.contains(email)
            }
            return@filter contains
        }
        populateAutoCompleteAdapter(tempList, emailField)
    }

    /**
     * A null view is ignored; otherwise the keyboard tied to the view's window is hidden.
     */
    private fun hideSoftKeyboard(view: View?) {
        if (view == null) return
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            view.windowToken,
            0
        )
    }

    /**
     * Splits on commas and checks each token with isValidEmailPattern, stopping at the first
     * failure. With two tokens where the first fails, the second is never checked. Input with no
     * tokens returns true, and tokens are not trimmed before checking.
     */
    private fun validateMailIds(ids: String): Boolean {
        val tokenizer = StringTokenizer(ids, ",")
        var isValid = true
        var mail: String
        while (tokenizer.hasMoreTokens() && isValid) {
            mail = tokenizer.nextToken()
            isValid = mail.isValidEmailPattern()
        }
        return isValid
    }

    companion object {
        const val TAG = "forwardDocumentTag"
        const val TITLE = "title"

        /**
         * All parameters are optional. Null texts fall back to the default labels in
         * onCreateDialog, and requestCode, -1 by default, is passed back to the listener
         * unchanged.
         */
        fun newInstance(
            title: String? = null,
            positiveBtnText: String? = null,
            cancelBtnText: String? = null,
            requestCode: Int = -1
        ): SignSDKForwardDocumentAlertDialogFragment {
            val fragment = SignSDKForwardDocumentAlertDialogFragment()
            val bundle = Bundle()
            bundle.putString(TITLE, title)
            bundle.putString("positiveButtonText", positiveBtnText)
            bundle.putString("cancelButtonText", cancelBtnText)
            bundle.putInt("requestCode", requestCode)
            fragment.arguments = bundle
            return fragment
        }
    }
}
