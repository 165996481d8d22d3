/*
 * Collects recipient email addresses as chips and hands them, together with a request id given at
 * creation, to a registered listener. Device contacts are fetched through the view model once
 * READ_CONTACTS is granted, observed as a list and shown in a recycler. Typing in the chip field
 * filters that list, and tapping a contact adds or removes its chip. The view model keeps a chip
 * count, saved across recreation, that decides whether the send button is enabled. setListener
 * must be called before send is tapped, because the listener field is lateinit.
 */
package com.zoho.sign.sdk.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.adapter.SignSDKEmailContactListAdapter
import com.zoho.sign.sdk.adapter.SignSDKEmailContactSelectedListener
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkEmailDocumentBinding
import com.zoho.sign.sdk.extension.checkNetworkConnection
import com.zoho.sign.sdk.extension.inputMethodManager
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.isAllPermissionsGranted
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.extension.showToast
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.viewmodel.SignSDKEmailDocumentSheetViewModel
import com.zoho.sign.sdk.views.ZSSDKChipsView

class SignSDKEmailDocumentBottomSheet : SignSDKBaseBottomSheetDialogFragment(),
    SignSDKEmailContactSelectedListener {
    companion object {
        const val TAG = "emailDocumentBottomSheet"

        /**
         * The request id is stored under "request_id", the same key getArgumentValue reads back,
         * where a missing value becomes an empty string.
         */
        fun newInstance(requestID: String) =
            SignSDKEmailDocumentBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("request_id", requestID)
                }
            }
    }

    private lateinit var binding: BottomSheetSignSdkEmailDocumentBinding

    private lateinit var viewModel: SignSDKEmailDocumentSheetViewModel

    private lateinit var adapter: SignSDKEmailContactListAdapter

    /**
     * Assigned only through setListener, so a send tap before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: SignSDKSendMailClickListener

    /**
     * Set true when a contact tap adds a chip, and false when a tap deselects a contact or any
     * chip is removed.
     */
    private var itemClicked: Boolean = false

    /**
     * Lazy because requireContext only succeeds once the fragment is attached, which is after
     * construction.
     */
    private val inputMethodManager by lazy {
        requireContext().inputMethodManager
    }

    fun setListener(listener: SignSDKSendMailClickListener) {
        this.listener = listener
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the count is written here; getArgumentValue adds it back into the new view model on
        // recreation.
        outState.putInt("chip_count", viewModel.chipCount)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before getArgumentValue writes the request id and restored
        // count into it.
        setupViewModel()
        getArgumentValue(savedInstanceState)
    }

    private fun setupViewModel() {
        viewModel =
            ViewModelProvider(this)[SignSDKEmailDocumentSheetViewModel::class.java]
    }

    private fun loadDeviceContactDetails() {
        // When permission is missing, the check starts a request and returns false, so the fetch
        // happens later from onRequestPermissionsResult once it is granted.
        if (checkReadContactPermission())
            viewModel.fetchDeviceContactDetails(requireActivity())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denial shows the toast whatever the request code, while a grant acts only on request
        // 52. An empty result is a request the system cancelled, and counts as a denial.
        if (grantResults.isNotEmpty() && isAllPermissionsGranted(grantResults))
            when (requestCode) {
                52 -> {
                    loadDeviceContactDetails()
                }
            }
        else
            showToast(requireContext(), getString(R.string.zsign_sdk_permission_denied_message))
    }

    private fun checkReadContactPermission(): Boolean {
        // Below API 23 permissions are granted at install, so the check passes. The request code
        // 52 matches the only branch handled in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.READ_CONTACTS),
                52
            )
            return false
        }
        return true
    }

    private fun getArgumentValue(savedInstanceState: Bundle?) {
        // On recreation only the saved chip count is added back into the view model; requestId is
        // read from the arguments on every creation.
        savedInstanceState?.run {
            viewModel.increaseChipCount(getInt("chip_count"))
        }
        viewModel.requestId = requireArguments().getString(
            "request_id",
            ""
        )
    }

    //Inflate View
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BottomSheetSignSdkEmailDocumentBinding.inflate(inflater, container, false)
        binding.apply {
            // These set data-binding variables: the title text, the send button shown, and that
            // button disabled until a chip exists.
            bottomSheetTitle = resources.getString(R.string.zsign_sdk_bottom_sheet_mail_title)
            sendButton = true
            enableButton = false
        }
        return binding.root
    }


    //Initialize View
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
    }


    private fun init(view: View) {
        // The adapter must exist before the contact fetch and the observer, because the observer
        // submits lists to it.
        setupAdapter()
        loadDeviceContactDetails()
        subscribeToViewModel()
        initView(view)
    }


    private fun setupAdapter() {
        adapter = SignSDKEmailContactListAdapter()
        adapter.setListener(this)
        binding.signSdkSendMailRecyclerView.adapter = adapter
    }

    private fun subscribeToViewModel() {
        viewModel.loadUserContacts().observe(viewLifecycleOwner) {
            // Null emissions are ignored, so the last shown list stays on screen.
            if (it != null) loadUserContacts(it)
        }
    }

    private fun initView(view: View) {
        // Restores the enabled button after recreation, using the count restored in onCreate.
        if (viewModel.chipCount > 0) {
            binding.enableButton = true
        }
        // doOnPreDraw waits for layout so that view.height is measured. The peek height then
        // equals the whole content height, so the sheet is not shown partly collapsed.
        view.doOnPreDraw {
            BottomSheetBehavior.from(view.parent as View).peekHeight = view.height
        }
        binding.signSdkSendMailChip.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clears any invalid-address error as soon as the user types again.
                binding.signSdkSendMailChipLayout.error = ""
                val input = viewModel.getEmailSearchText(s)
                viewModel.let {
                    // The filter works on adapter.currentList, the list currently shown, not on
                    // the original fetch result.
                    adapter.submitList(
                        it.filterUserContacts(
                            input.ifEmpty { "" },
                            adapter.currentList
                        )
                    )

                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.signSdkSendMailChip.mChipWatcher = object : ZSSDKChipsView.ChipsWatcher {
            override fun onChipAdded(addedChipString: String) {
                // Adds one per chip, unlike the restore path, which adds the saved total in one
                // call.
                viewModel.increaseChipCount()
                if (viewModel.chipCount > 0) {
                    binding.enableButton = true
                }
            }

            override fun onChipRemoved(removedChipString: String) {
                // The guard keeps the count at or above zero. For example, a removal at count 0
                // leaves 0, and the button stays disabled.
                if (viewModel.chipCount >= 1) {
                    viewModel.decreaseChipCount()
                }
                if (viewModel.chipCount == 0) {
                    binding.enableButton = false
                }
                itemClicked = false
                // Deselects the matching contact row, so a chip removed by hand also clears its
                // row.
                adapter.deSelectItem(removedChipString)
            }

            override fun onChipAlreadyAdded(existingChipString: String) {
                showToast(requireContext(), getString(R.string.zsign_sdk_email_duplicate_message))
            }

        }

        binding.signSdkSendMailToolbar.signSdkBottomSheetPositiveButton.setOnClickListener {
            // The keyboard is hidden first, so it closes whether or not the checks that follow
            // pass.
            inputMethodManager.hideSoftInputFromWindow(binding.signSdkSendMailChip.windowToken, 0)
            if (checkNetworkConnection()) {
                // The full chip text is validated as a whole. On failure the sheet stays open with
                // an error, which the text watcher clears on the next keystroke.
                if (viewModel.checkValidMailOrNot(binding.signSdkSendMailChip.chipText)) {
                    val requestId = viewModel.requestId
                    listener.selectedMailIds(
                        binding.signSdkSendMailChip.chipText,
                        requestId
                    )
                    // The sheet is dismissed only after the addresses have been passed to the
                    // listener.
                    dismiss()
                } else binding.signSdkSendMailChipLayout.error =
                    resources.getString(R.string.zsign_sdk_bottom_sheet_mail_id_not_valid_message)
            } else requireContext().showNoNetworkToast()
        }
    }

    private fun loadUserContacts(
        userContacts: List<DomainUserContact>,
    ) {
        when {
            // A non-empty list replaces the adapter contents and shows the recycler. An empty one
            // hides the recycler and shows the empty view instead.
            userContacts.isNotEmpty() -> {
                adapter.apply {
                    submitList(userContacts)
                }
                binding.signSdkSendMailRecyclerView.visibility = View.VISIBLE
                binding.signSdkSendMailEmptyView.noDocContainer.visibility = View.GONE
            }
            else -> {
                binding.apply {
                    signSdkSendMailRecyclerView.visibility = View.GONE
                    signSdkSendMailEmptyView.noDocContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The contact's isSelected flag decides the direction. If it is set, the email is added as a
     * chip; otherwise that chip is deleted. In either case the contact is then persisted through
     * the view model.
     */
    override fun selectedPosition(userContact: DomainUserContact) {
        if (userContact.isSelected) {
            itemClicked = true
            binding.signSdkSendMailChip.addChip(userContact.email.getStringValue())
        } else {
            itemClicked = false
            binding.signSdkSendMailChip.deleteChip(userContact.email.getStringValue())
        }
        viewModel.updateUserContactInDB(userContact)
    }

    /**
     * Persists a contact the adapter reports, without adding or removing any chip.
     */
    override fun updateUserContactsInDB(userContact: DomainUserContact) {
        viewModel.updateUserContactInDB(userContact)
    }
}
