/*
 * Shows a bottom sheet where the user enters up to three email addresses as chips, with
 * suggestions drawn from device contacts and from contacts the view model fetches, then mails a
 * document to them. Each keystroke sends the last partial token to the view model, whose
 * userContacts LiveData fills the suggestion list, and tapping a suggestion replaces that token
 * with the full address. The view model also keeps the chip count, which the chip watcher updates
 * and which enables or disables the send button. Network states from the view model drive the
 * progress UI, and the mail result goes to the listener before the sheet closes.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.bottomsheetdialogfragment.adapter.ZSSDKSendMailContactListAdapter
import com.zoho.sign.sdk.bottomsheetdialogfragment.viewholder.ZSSDKSendMailContactItemClickListener
import com.zoho.sign.sdk.bottomsheetdialogfragment.viewmodel.ZSSDKSendMailViewModel
import com.zoho.sign.sdk.database.toDomainUserContacts
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkSendMailBinding
import com.zoho.sign.sdk.extension.getContactEmails
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isValidEmail
import com.zoho.sign.sdk.extension.requestContactsPermission
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.showKeyboard
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.util.ZSSDKUtil
import com.zoho.sign.sdk.views.ZSSDKChipsView

class ZSSDKSendMailBottomSheet : ZSSDKBaseBottomSheetDialogFragment(),
    ZSSDKSendMailContactItemClickListener {

    /**
     * Set in onCreateView; every use goes through safe calls, so code that runs while it is null
     * does nothing.
     */
    private var binding: BottomSheetSignSdkSendMailBinding? = null

    /**
     * Scoped to this fragment through ViewModelProvider, so the chip count, request id and fetched
     * contacts survive configuration changes of the sheet.
     */
    private val viewModel: ZSSDKSendMailViewModel by lazy {
        ViewModelProvider(this)[ZSSDKSendMailViewModel::class.java]
    }

    /**
     * Receives the mail outcome; if setListener was never called, success and failure are dropped
     * but the sheet still dismisses itself.
     */
    private var listener: ZSSDKSendMailResponseListener? = null

    private var adapter: ZSSDKSendMailContactListAdapter? = null

    companion object {
        const val TAG = "send_mail_bottom_sheet"
        /**
         * Bundle key under which onSaveInstanceState stores the chip tags and onViewCreated reads
         * them back.
         */
        const val CHIP_TAGS = "chip_tags"
    }

    internal fun setListener(listener: ZSSDKSendMailResponseListener) {
        this.listener = listener
    }

    /*****************************************************
     * Handling Permission
     ******************************************************/

    private val contactsPermissionRequestLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // The launcher is created as a property initializer so it is registered before the
            // fragment starts, as the Activity Result API requires; on grant the contacts are
            // read, and on denial nothing happens.
            if (it) {
                loadContacts()
            }
        }

    private fun loadContacts() {
        // Goes through the same permission helper before reading, so contacts are read only when
        // it reports true, whether this runs from onViewCreated or from the grant callback.
        if (requireActivity().requestContactsPermission(contactsPermissionRequestLauncher)) {
            val contactList = getContactEmails(requireContext().contentResolver)
            viewModel.setDeviceContactDetailList(contactList.toDomainUserContacts())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val sendMailBinding = BottomSheetSignSdkSendMailBinding.inflate(inflater, container, false)
        binding = sendMailBinding
        return sendMailBinding.root
    }

    /*****************************************************
     * Saves chips in case of process death
     ******************************************************/

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Each chip's tag holds its email text, so saving the tags is enough to rebuild the chips
        // after the process is recreated.
        val chipTags = ArrayList<String>()
        binding?.emailChipEditor?.chipText?.forEach {
            chipTags.add(it.tag.toString())
        }
        outState.putStringArrayList(CHIP_TAGS, chipTags)
    }

    /*****************************************************
     * Update the chip view with entered chips
     ******************************************************/

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        savedInstanceState?.getStringArrayList(CHIP_TAGS)?.let {
            // An empty saved list is skipped, leaving the editor as inflated.
            if (it.isNotEmpty()) {
                binding?.emailChipEditor?.setChipsSilently(it)
            }
        }

        if (requireActivity().requestContactsPermission(contactsPermissionRequestLauncher)) {
            loadContacts()
        }
        viewModel.requestId = requireArguments().getString("request_id").getStringOrDefault("")
        binding?.noContactEmptyView?.noSearchResultMessageTV?.text =
            getString(R.string.zsign_sdk_bottom_sheet_mail_contact_list_no_recipient)

        // On a fresh sheet the count is zero, so sending starts disabled; after a configuration
        // change the retained count decides the button state.
        binding?.sendEmailBtn?.isEnabled = viewModel.chipCount > 0

        binding?.emailChipEditor?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Three chips is the limit; typing a non-space character once three exist shows
                // the info toast, while typing whitespace does not.
                if (viewModel.chipCount == 3 && s?.lastOrNull()?.isWhitespace() == false) {
                    requireContext().showCustomToast(
                        getString(R.string.zsign_sdk_bottom_sheet_mail_info), Toast.LENGTH_SHORT
                    )
                }
                binding?.emailContainer?.error = ""
                // Only the token after the existing chips is searched, so each keystroke refetches
                // suggestions for the partial address being typed.
                val currentTextLastToken = viewModel.getCurrentChipText(s).ifEmpty { "" }
                viewModel.fetchContacts(currentTextLastToken)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding?.emailChipEditor?.mChipWatcher = object : ZSSDKChipsView.ChipsWatcher {
            override fun onChipAdded(addedChipString: String) {
                viewModel.incrementChipCount()
                if (viewModel.chipCount > 0) {
                    binding?.sendEmailBtn?.isEnabled = true
                }
            }

            override fun onChipRemoved(removedChipString: String) {
                // Keeps the count from going below zero if a removal arrives without a matching
                // recorded addition.
                if (viewModel.chipCount >= 1) {
                    viewModel.decrementChipCount()
                }
                if (viewModel.chipCount == 0) {
                    binding?.sendEmailBtn?.isEnabled = false
                }
            }
        }

        binding?.sendEmailBtn?.setOnClickListener {
            validateAndSendMail()
        }
        binding?.cancelEmailBtn?.setOnClickListener {
            dismiss()
        }

        adapter = ZSSDKSendMailContactListAdapter()
        adapter?.setListener(this)
        binding?.emailRecyclerView?.adapter = adapter
        // Both observers are bound to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        viewModel.userContacts.observe(viewLifecycleOwner) { contacts ->
            updateContactList(contacts)
        }

        viewModel.networkState.observe(viewLifecycleOwner) { state ->
            handleNetworkState(state)
        }

        binding?.emailContainer?.showKeyboard()
    }

    /*****************************************************
     * Adapter Related Functions
     ******************************************************/

    override fun onContactClick(userContact: DomainUserContact) {
        // Refuses a fourth address from the suggestion list, matching the limit warned about while
        // typing.
        if (viewModel.chipCount >= 3) {
            requireContext().showCustomToast(
                getString(R.string.zsign_sdk_bottom_sheet_mail_info),
                Toast.LENGTH_SHORT
            )
            return
        }
        val contactEmail = userContact.email.getStringOrDefault("")
        // A contact whose email equals an existing chip tag is rejected with the duplicate toast
        // instead of being appended again.
        val existingChips = binding?.emailChipEditor?.chipText?.filter {
            it.tag == contactEmail
        }
        if (existingChips?.isNotEmpty() == true) {
            requireContext().showCustomToast(
                getString(R.string.zsign_sdk_email_duplicate_message),
                Toast.LENGTH_SHORT
            )
            return
        }
        binding?.emailChipEditor?.let { chipView ->
            val selectedEmail = userContact.email.getStringOrDefault("")
            if (chipView.chipText.size < 3) {
                // Replace the partially typed token after the existing chips with the selected email
                val regex = "\\s+".toRegex()
                val tokens = regex.split(chipView.text)
                val lastToken = tokens[chipView.chipText.size]
                chipView.text.delete(
                    chipView.text.length - lastToken.length, chipView.text.length
                )
                chipView.append("$selectedEmail ")
            }
        }
    }

    /*****************************************************
     * SendMail Related Functions
     ******************************************************/

    fun updateContactList(list: List<DomainUserContact>?) {
        // A null or empty list shows the no-recipient view instead of the list; either way the
        // progress bar is hidden.
        if (!list.isNullOrEmpty()) {
            binding?.progressBar?.visibility = View.GONE
            binding?.noContactEmptyView?.noSearchResultContainer?.visibility = View.GONE
            binding?.emailRecyclerView?.visibility = View.VISIBLE
            adapter?.submitList(list)
        } else {
            binding?.noContactEmptyView?.noSearchResultContainer?.visibility = View.VISIBLE
            binding?.emailRecyclerView?.visibility = View.GONE
            binding?.progressBar?.visibility = View.GONE
        }
    }

    fun validateAndSendMail() {
        // all returns true for an empty chip list, so the check alone accepts zero chips; the send
        // button, though, is enabled only while the count is above zero.
        val isAllValid = binding?.emailChipEditor?.chipText?.all { it.tag.isValidEmail() }
        if (isAllValid == true) {
            val replaceText =
                getString(R.string.zsign_sdk_document_editor_activity_mail_progress_message)
            viewModel.sendMailDocument(replaceText, binding?.emailChipEditor?.chipText!!)
        } else {
            binding?.emailContainer?.error =
                resources.getString(R.string.zsign_sdk_bottom_sheet_mail_id_not_valid_message)
        }
    }

    /*****************************************************
     * Handling API Call States
     ******************************************************/

    fun handleNetworkState(state: NetworkState) {
        when (state.status) {
            NetworkStatus.LOADING -> {
                // The api name tells which request a state belongs to: the mail call shows a
                // progress dialog, while the contact fetch shows the inline progress bar and hides
                // the list and empty view.
                when (state.apiName) {
                    "mail_owner_cocument" -> {
                        signSDKUtil.showProgressDialog(
                            childFragmentManager,
                            state.message
                        )
                    }

                    "get_contact_list" -> {
                        binding?.apply {
                            progressBar.visibility = View.VISIBLE
                            noContactEmptyView.noSearchResultContainer.visibility = View.GONE
                            emailRecyclerView.visibility = View.GONE
                        }
                    }
                }

            }

            NetworkStatus.SUCCESS -> {
                // Only the mail call reacts here; a successful contact fetch reaches the UI
                // through the userContacts observer instead.
                if (state.apiName == "mail_owner_cocument") {
                    ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                    listener?.onSuccess(state.message)
                    dismiss()
                }
            }

            NetworkStatus.FAILED -> {
                // On a mail failure the dialog is closed, the exception goes to the listener and
                // the sheet dismisses, so the user must reopen it to retry.
                if (state.apiName == "mail_owner_cocument") {
                    ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                    listener?.onFailure(state.signSDKException)
                    dismiss()
                } else {
                    // Other failures are surfaced only while the inline progress bar is showing,
                    // that is, while a contact fetch is pending; the empty view then replaces it
                    // and the error message is toasted.
                    if (binding?.progressBar?.visibility == View.VISIBLE) {
                        binding?.progressBar?.visibility = View.GONE
                        binding?.noContactEmptyView?.noSearchResultContainer?.visibility = View.VISIBLE
                        requireContext().showCustomToast(
                            state.signSDKException.getErrorMessage(),
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            }

            NetworkStatus.NO_INTERNET -> {
                // Only a toast is shown here, for any api name; the progress dialog and progress
                // bar are left as they are.
                requireContext().showNoNetworkToast()
            }

            else -> {}
        }
    }
}
