/*
 * Shows a bottom-sheet form where the user enters a recipient name, an e-mail address and a
 * reason, and hands those values to a registered callback. The name and e-mail fields both offer
 * autocomplete. Non-guest users get results from `viewModel.getUserContacts`, and the loading and
 * result states come back through `networkState`. Guest users instead filter device contacts that
 * were read earlier from the contacts provider. `viewModel.isDataSelected` is shared by both field
 * watchers and the suggestion click handler, and it suppresses new searches while a chosen
 * suggestion is written into the fields.
 */
package com.zoho.sign.sdk.editor.fragment

import android.content.Context
import android.database.Cursor
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputLayout
import com.zoho.android.documentscanner.compose.elements.KeyboardLayoutListener
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.adapter.ZSSDKAutoCompleteTextViewAdapter
import com.zoho.sign.sdk.databinding.BottomSheetZsSdkForwardRequestBinding
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKForwardRequestViewModel
import com.zoho.sign.sdk.extension.addTextFilters
import com.zoho.sign.sdk.extension.attachMaxLengthWatcher
import com.zoho.sign.sdk.extension.getIndeterminateDrawable
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.hideSystemBars
import com.zoho.sign.sdk.extension.isValidEmail
import com.zoho.sign.sdk.extension.requestContactsPermission
import com.zoho.sign.sdk.extension.setMaxLength
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.network.domainmodel.RecipientItem

import java.util.ArrayList

import kotlin.math.abs

internal class ZSSDKForwardRequestBottomSheetDialogFragment : ZSSDKBaseBottomSheetDialogFragment() {

    /**
     * Set in onCreateView; the non-null `binding` accessor below throws if it is read before then.
     */
    private var _binding: BottomSheetZsSdkForwardRequestBinding? = null

    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so the device contacts, remote contacts, selection flag and network
     * state survive only as long as the fragment.
     */
    val viewModel by lazy { ViewModelProvider(this)[ZSSDKForwardRequestViewModel::class.java] }

    /**
     * One adapter shared by the name and mail fields; whichever field last called setAdapter
     * displays its items.
     */
    private lateinit var autoCompleteAdapter: ZSSDKAutoCompleteTextViewAdapter

    /**
     * Read from the "is_guest" argument; true switches suggestions from the remote search to
     * filtering device contacts.
     */
    private var isGuest = false

    companion object {
        private const val TAG = "forward_request_bottom_sheet"
    }

    /**
     * Registered as a field initializer because AndroidX requires registration before the fragment
     * is created; a grant re-runs loadContacts, and a denial leaves the device contact list
     * untouched.
     */
    private val readContactsPermissionRequestLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                loadContacts()
            }
        }

    fun loadContacts() {
        // Queries only when the extension returns true; otherwise the launcher callback above is
        // the path back into this method.
        if (requireActivity().requestContactsPermission(readContactsPermissionRequestLauncher)) {
            val activity: Context = requireActivity()
            // Collects every device contact that has both a display name and an e-mail address
            val contacts = ArrayList<DomainUserContact>()
            // In ContactsContract e-mail rows, "data1" is the address column.
            val projection = arrayOf("_id", "display_name", "photo_id", "data1", "contact_id")
            val cursor: Cursor? = activity.contentResolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                projection,
                "data1 NOT LIKE ''",
                null,
                "CASE WHEN display_name NOT LIKE '%@%' THEN 1 ELSE 2 END, display_name, data1 COLLATE NOCASE"
            )
            // A null cursor skips the loop, and an empty list is still passed to the view model.
            while (cursor != null && cursor.moveToNext()) {
                // Catching per row means one unreadable row is skipped instead of aborting the
                // whole list.
                try {
                    val name = cursor.getString(cursor.getColumnIndexOrThrow("display_name"))
                    val email = cursor.getString(cursor.getColumnIndexOrThrow("data1"))
                    if (name != null && email != null) {
                        contacts.add(DomainUserContact(email, name, ""))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The cursor is closed only after every row is read; the resulting list is what
            // guest-mode filtering reads.
            cursor?.close()
            viewModel.setDeviceUserContactList(contacts)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetZsSdkForwardRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val contentView = view.rootView
        view.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardLayoutListener(contentView, view)
        )

        val arguments = requireArguments()

        isGuest = arguments.getBoolean("is_guest", false)

        // Called for guests and non-guests alike, although only the guest branch reads the device
        // contacts.
        loadContacts()

        // Limits of 100, 255 and 255 go to addTextFilters; the reason field later also gets
        // setMaxLength(1024).
        binding.assignRecipientName.addTextFilters(requireContext(), 100, binding.assignRecipientNameContainer)
        binding.assignRecipientMail.addTextFilters(requireContext(), 255, binding.assignRecipientMailContainer)
        binding.assignReason.addTextFilters(requireContext(), 255, binding.assignReasonContainer)


        // Starts empty; showSuggestions fills it and the non-guest search path clears it again.
        autoCompleteAdapter = ZSSDKAutoCompleteTextViewAdapter(requireContext(), arrayListOf())

        binding.assignRecipientName.attachMaxLengthWatcher(binding.assignRecipientNameContainer)

        binding.assignRecipientMail.attachMaxLengthWatcher(binding.assignRecipientMailContainer)

        binding.assignReason.setMaxLength(1024, binding.assignReasonContainer)

        binding.assignRecipientName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // isPerformingCompletion is true while the widget writes a chosen suggestion, and
                // setting the flag stops that write from starting a new search.
                if (binding.assignRecipientName.isPerformingCompletion) {
                    viewModel.isDataSelected = true
                }
                val query = s.toString().trim()
                // Only edits that change the length by exactly one trigger a search. Typing "a"
                // gives count 1 and before 0, so it searches. Pasting "abc" gives a difference of
                // 3, and replacing one character with another gives 0, so neither searches.
                val isSingleCharChanged = abs(count - before) == 1
                if (query.isNotEmpty() && !viewModel.isDataSelected && isSingleCharChanged) {
                    // Clears and opens the dropdown while the request runs; the "api_name_search"
                    // tag routes the result back to this field through networkState.
                    if (!isGuest) {
                        autoCompleteAdapter.updateItems(emptyList())
                        binding.assignRecipientName.setAdapter(autoCompleteAdapter)
                        binding.assignRecipientName.showDropDown()
                        viewModel.getUserContacts(query, "api_name_search")
                    } else {
                        // This is a case-sensitive substring match on the name (a null name counts
                        // as "") or the e-mail. For example, "an" matches "Dan" but not "ANNA".
                        val filteredContacts = viewModel.deviceUserContactList.filter {
                            it.name.getStringOrDefault("").contains(query) || it.email.contains(query)
                        } as ArrayList<DomainUserContact>
                        showSuggestions(filteredContacts, binding.assignRecipientName, "api_name_search")
                    }
                } else {
                   // Reached for an empty query, a multi-character edit, or while a selection is
                   // being written.
                   binding.assignRecipientName.dismissDropDown()
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Each field's watcher also checks the other field, so the button stays enabled
                // only while both are non-blank, whichever one changes.
                binding.assignButton.isEnabled =
                    s.toString().trim().isNotEmpty() && binding.assignRecipientMail.text
                        .toString()
                        .trim()
                        .isNotEmpty()
            }
        })

        binding.assignRecipientMail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.assignRecipientMail.isPerformingCompletion) {
                    viewModel.isDataSelected = true
                }
                val query = s.toString().trim()
                val isSingleCharChanged = abs(count - before) == 1
                if (query.isNotEmpty() && !viewModel.isDataSelected && isSingleCharChanged) {
                    if (!isGuest) {
                        autoCompleteAdapter.updateItems(emptyList())
                        binding.assignRecipientMail.setAdapter(autoCompleteAdapter)
                        binding.assignRecipientMail.showDropDown()
                        viewModel.getUserContacts(query, "api_mail_search")
                    } else {
                        val filteredContacts = viewModel.deviceUserContactList.filter {
                            it.name.getStringOrDefault("").contains(query) || it.email.contains(query)
                        } as ArrayList<DomainUserContact>
                        showSuggestions(filteredContacts, binding.assignRecipientMail, "api_mail_search")
                    }
                } else {
                    binding.assignRecipientMail.dismissDropDown()
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Clears the e-mail error from a failed submit as soon as the user types again.
                if (binding.assignRecipientMailContainer.isErrorEnabled && !s.isNullOrEmpty()) {
                    binding.assignRecipientMailContainer.isErrorEnabled = false
                }

                binding.assignButton.isEnabled =
                    s.toString().trim().isNotEmpty() && binding.assignRecipientName.text
                        .toString()
                        .trim()
                        .isNotEmpty()
            }
        })

        binding.assignButton.setOnClickListener {
            // The address is validated only on press; an invalid address shows the error and keeps
            // the sheet open.
            if (binding.assignRecipientMail.text.toString().trim().isValidEmail()) {
                hideSystemBars()
                // The values are trimmed; if no listener was set, nothing is delivered, but the
                // sheet still dismisses.
                itemClickListener?.invoke(
                    ForwardRequestModel(
                        name = binding.assignRecipientName.text.toString().trim(),
                        email = binding.assignRecipientMail.text.toString().trim(),
                        reason = binding.assignReason.text.toString().trim()
                    )
                )
                dismiss()
            } else {
                binding.assignRecipientMailContainer.apply {
                    error = this@ZSSDKForwardRequestBottomSheetDialogFragment.getString(R.string.zsign_sdk_document_forward_fragment_mail_error_message)
                    isErrorEnabled = true
                }
            }
        }

        // Observed with viewLifecycleOwner so updates stop with the view; apiName picks which
        // field's icon and dropdown to update.
        viewModel.networkState.observe(viewLifecycleOwner) { state ->
            when (state.status) {
                NetworkStatus.LOADING -> {
                    when (state.apiName) {
                        "api_name_search" -> {
                            // Swaps the end icon for an indeterminate drawable and starts it; the
                            // cast requires that drawable to be Animatable.
                            binding.assignRecipientNameContainer.apply {
                                endIconMode = TextInputLayout.END_ICON_CUSTOM
                                endIconDrawable = requireContext().getIndeterminateDrawable()
                                (endIconDrawable as Animatable).start()
                            }
                        }

                        "api_mail_search" -> {
                            binding.assignRecipientMailContainer.apply {
                                endIconMode = TextInputLayout.END_ICON_CUSTOM
                                endIconDrawable = requireContext().getIndeterminateDrawable()
                                (endIconDrawable as Animatable).start()
                            }
                        }
                    }
                }

                NetworkStatus.SUCCESS -> {
                    when (state.apiName) {
                        "api_name_search" -> {
                            binding.assignRecipientNameContainer.endIconMode = TextInputLayout.END_ICON_NONE

                            showSuggestions(viewModel.userContactList, binding.assignRecipientName, state.apiName)
                        }

                        "api_mail_search" -> {
                            binding.assignRecipientMailContainer.endIconMode = TextInputLayout.END_ICON_NONE

                            showSuggestions(viewModel.userContactList, binding.assignRecipientMail, state.apiName)
                        }
                    }
                }

                // Failure is handled like success: the spinner is removed and the current
                // userContactList is shown, and an empty list just closes the dropdown.
                NetworkStatus.FAILED -> {
                    when (state.apiName) {
                        "api_name_search" -> {
                            binding.assignRecipientNameContainer.endIconMode = TextInputLayout.END_ICON_NONE

                            showSuggestions(viewModel.userContactList, binding.assignRecipientName, state.apiName)
                        }

                        "api_mail_search" -> {
                            binding.assignRecipientMailContainer.endIconMode = TextInputLayout.END_ICON_NONE

                            showSuggestions(viewModel.userContactList, binding.assignRecipientMail, state.apiName)
                        }
                    }
                }

                // Only shows a toast; the end icon is not reset in this branch.
                NetworkStatus.NO_INTERNET -> {
                    requireActivity().showNoNetworkToast()
                }

                NetworkStatus.NONE -> {

                }

                else -> {}
            }
        }
    }

    /**
     * Wraps each contact in a UserContactItem, loads the items into the shared adapter on the
     * given field, and installs a click handler that fills both fields. An empty list only closes
     * the dropdown.
     */
    fun showSuggestions(suggestions: ArrayList<DomainUserContact>, autoCompleteTextView: AutoCompleteTextView, apiName: String) {
        if (suggestions.isNotEmpty()) {
            val items = mutableListOf<RecipientItem>().apply {
                suggestions.forEach {
                    add(RecipientItem.UserContactItem(it))
                }
            }
            autoCompleteAdapter.updateItems(items)
            autoCompleteTextView.setAdapter(autoCompleteAdapter)
            autoCompleteTextView.showDropDown()
            // Replaced on every call, so the handler always uses the apiName from the latest
            // suggestion set.
            autoCompleteTextView.setOnItemClickListener { _, _, position, _ ->
                val selectedItem = autoCompleteAdapter.getItem(position)
                // The cast holds because this method adds only UserContactItem entries to the
                // adapter.
                val userContact = (selectedItem as RecipientItem.UserContactItem).userContact

                // Both setText calls below fire the field watchers; with the flag set, they
                // dismiss the dropdown instead of searching. For example, replacing "Jo" with
                // "Joe" would otherwise count as a one-character change.
                viewModel.isDataSelected = true

                // A name search puts the name in the tapped field and the e-mail in the mail
                // field; a mail search does the reverse.
                when(apiName) {
                    "api_name_search" -> {
                        autoCompleteTextView.setText(userContact.name)
                        binding.assignRecipientMail.setText(userContact.email)
                    }
                    "api_mail_search" -> {
                        autoCompleteTextView.setText(userContact.email)
                        binding.assignRecipientName.setText(userContact.name)
                    }
                }

                // Reset so that the user's next manual keystroke searches again.
                viewModel.isDataSelected = false

                hideSystemBars()

                autoCompleteTextView.dismissDropDown()
            }
        } else {
            autoCompleteTextView.dismissDropDown()
        }
    }

    /**
     * Receives the trimmed form values on a valid submit; null until setItemClickListener is
     * called.
     */
    private var itemClickListener: ((ForwardRequestModel) -> Unit)? = null

    /**
     * Must be called before the user presses the button for the result to be delivered; passing
     * null clears it.
     */
    fun setItemClickListener(listener: ((ForwardRequestModel) -> Unit)?) {
        this.itemClickListener = listener
    }
}
