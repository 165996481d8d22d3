/*
 * A full-screen dialog where a signer enters or edits one or two witnesses, or recipients in
 * manage mode: name, email, and, for SMS-verified entries, country code and phone number. The
 * fields start from the activity-scoped editedSubActionDetails. show() passes the manage flag in
 * the arguments, and onCreate copies it into the fragment-scoped add-recipient view model.
 * onViewCreated prefills the fields, adds watchers that clear errors, wires the country-code sheet
 * and hooks both email fields to a contact search whose userList results are routed back by
 * isForWitness1. validateAndSubmit checks the fields in a fixed order, copies each sub-action with
 * the entered values, and hands the list to the listener given to setOnSaveListener before
 * dismissing.
 */
package com.zoho.sign.sdk.editor.fragment

import android.content.Context
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.fragment.ZSSDKCountryCodeBottomSheet
import com.zoho.sign.sdk.creator.adapter.ZSSDKAutoCompleteTextViewAdapter
import com.zoho.sign.sdk.creator.model.CountryCode
import com.zoho.sign.sdk.creator.viewmodel.ZSSDKAddRecipientViewModel
import com.zoho.sign.sdk.creator.viewmodel.ZSSDKAddRecipientViewModelFactory
import com.zoho.sign.sdk.database.toDomainUserContacts
import com.zoho.sign.sdk.databinding.BottomSheetZsSdkWitnessDetailsEntryBySignerBinding
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorReceivedDocViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorViewModel
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.applySystemBarInsets
import com.zoho.sign.sdk.extension.attachMaxLengthWatcher
import com.zoho.sign.sdk.extension.focusViewInFragment
import com.zoho.sign.sdk.extension.getContactEmails
import com.zoho.sign.sdk.extension.getIndeterminateDrawable
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.isValidEmail
import com.zoho.sign.sdk.extension.requestContactsPermission
import com.zoho.sign.sdk.extension.resolveThemeColor
import com.zoho.sign.sdk.extension.setDefaultMaxLength
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.showKeyboard
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.network.domainmodel.DomainSubActionDetail
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.network.domainmodel.RecipientItem
import com.zoho.sign.sdk.util.ZSSDKUtil

class ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment : DialogFragment() {

    // ViewBinding
    private var _binding: BottomSheetZsSdkWitnessDetailsEntryBySignerBinding? = null
    /**
     * Non-null accessor that is only valid between onCreateView and onDestroyView, and throws
     * outside that window. setCountryCode, isNotSameAsSubmitter and validateAndSubmit therefore
     * test _binding first, because they can be reached from callbacks after the view is gone.
     */
    private val binding get() = _binding!!

    /**
     * Activity-scoped so it shares editedSubActionDetails with the screen that opened this dialog.
     * The list size decides the layout: one entry fills the first section, two entries also show
     * and fill the second, and an empty list leaves everything blank and blocks submit.
     */
    private val receivedDocViewModel: ZSSDKEditorReceivedDocViewModel by lazy {
        ViewModelProvider(requireActivity())[ZSSDKEditorReceivedDocViewModel::class.java]
    }

    /**
     * Also activity-scoped. It supplies the guest flag to the add-recipient factory and the
     * document details whose first action is compared against each entered witness.
     */
    internal val editorViewModel: ZSSDKEditorViewModel by lazy {
        ViewModelProvider(requireActivity())[ZSSDKEditorViewModel::class.java]
    }

    /**
     * Set only through setOnSaveListener and not kept in the arguments. After the fragment is
     * recreated it is null until the host sets it again, and a confirmed submit then simply closes
     * the dialog.
     */
    private var onSaveListener: ((subActionDetails : List<DomainSubActionDetail>) -> Unit)? = null

    /**
     * One adapter serves both email fields. showSuggestions empties it and updateSuggestions
     * refills it for whichever field searched last. It is assigned in onViewCreated before the
     * watchers and observer that use it are attached.
     */
    private lateinit var autoCompleteAdapter: ZSSDKAutoCompleteTextViewAdapter

    /**
     * Scoped to this fragment, so the search state it holds (userList, device contacts,
     * isDataSelected, isForWitness1) lives as long as the dialog. The factory reads
     * editorViewModel.isGuest(), so the first access needs the fragment attached to its activity.
     */
    private val viewModel: ZSSDKAddRecipientViewModel by lazy {
        ViewModelProvider(this, ZSSDKAddRecipientViewModelFactory(requireActivity().application, editorViewModel.isGuest()))[ZSSDKAddRecipientViewModel::class.java]
    }

    /**
     * Registered as a field initializer, which satisfies the Activity Result rule that launchers
     * are registered before the fragment is created. A grant reads device contact emails, converts
     * them to domain contacts and stores them in the view model. Witness one's email watcher
     * treats a non-empty store as a reason to search. A denial only shows a short toast.
     */
    private val contactsPermissionRequestLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            ZSSDKUtil.getInstance().notifySignCallback()
            if (isGranted) {
                // Contacts are read only when this extension, given the same launcher, returns
                // true. A false result leaves the device contact list unchanged.
                if (requireActivity().requestContactsPermission(contactsPermissionRequestLauncher)) {
                    val contactsList = getContactEmails(requireContext().contentResolver)
                    val userList = contactsList.toDomainUserContacts()
                    viewModel.setDeviceContactDetails(userList)
                }
            } else {
                showCustomToast(
                    requireContext(),
                    getString(R.string.zsign_sdk_permission_denied_message),
                    Toast.LENGTH_SHORT
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Added before super.onCreate so that a country-code sheet restored as a child fragment
        // during state restoration also gets the selection listener. The witness order is read
        // from that sheet's own arguments under WITNESS_ORDER, so a choice still lands in the
        // right row after recreation.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is ZSSDKCountryCodeBottomSheet) {
                fragment.setWitnessCountryCodeSelectListener { countryCode, _ ->
                    setCountryCode(countryCode, fragment.requireArguments().getInt(WITNESS_ORDER))
                }
            }
        }
        super.onCreate(savedInstanceState)

        // Full-screen dialog style. onStart also stretches the window to match the parent.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SignSdkFullScreenDialogStyle)

        // requireArguments throws if the fragment was created without arguments. show() always
        // supplies them, and the flag defaults to false if the key is missing.
        val bundle = requireArguments()
        val isForManageRecipients = bundle.getBoolean(IS_FOR_MANAGE_RECIPIENTS, false)
        // Every later choice reads this view-model copy: titles, hidden message fields, error
        // texts, the null message on submit and the duplicate-entry toast.
        viewModel.isForManageRecipients = isForManageRecipients
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the returned view is attached by the fragment machinery,
        // not by this call.
        val view = inflater.inflate(
            R.layout.bottom_sheet_zs_sdk_witness_details_entry_by_signer, container,
            false
        )
        // Fails like generated binding code when a required view is missing from the layout
        fun <T : View> bindView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        // The binding is built by hand from positional arguments. The order must match the binding
        // constructor exactly, because several entries share view types and a swap would compile
        // but wire the wrong views. The root cast throws if the layout's root stops being a
        // ConstraintLayout.
        _binding = BottomSheetZsSdkWitnessDetailsEntryBySignerBinding(
            view as ConstraintLayout,
            bindView(R.id.confirmBtn),
            bindView(R.id.description),
            bindView(R.id.scroller_view),
            bindView(R.id.toolBar),
            bindView(R.id.toolbar_divider),
            bindView(R.id.toolbar_guide_line),
            bindView(R.id.witness1_country_code),
            bindView(R.id.witness1_country_code_txt_layout),
            bindView(R.id.witness1_email_auto_tV),
            bindView(R.id.witness1_email_txt_layout),
            bindView(R.id.witness1_message_edit_tV),
            bindView(R.id.witness1_message_txt_layout),
            bindView(R.id.witness1_name_auto_tV),
            bindView(R.id.witness1_name_txt_layout),
            bindView(R.id.witness1_phone_number_edit_tV),
            bindView(R.id.witness1_phone_number_txt_layout),
            bindView(R.id.witness1_title),
            bindView(R.id.witness2Container),
            bindView(R.id.witness2_country_code),
            bindView(R.id.witness2_country_code_txt_layout),
            bindView(R.id.witness2_email_auto_tV),
            bindView(R.id.witness2_email_txt_layout),
            bindView(R.id.witness2_message_edit_tV),
            bindView(R.id.witness2_message_txt_layout),
            bindView(R.id.witness2_name_auto_tV),
            bindView(R.id.witness2_name_txt_layout),
            bindView(R.id.witness2_phone_number_edit_tV),
            bindView(R.id.witness2_phone_number_txt_layout),
            bindView(R.id.witness2_title),
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // dialog is only non-null when the fragment is hosted as a dialog. When it is embedded,
        // nothing is resized here.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. Callbacks that arrive later see _binding as null and return
        // early or do nothing.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applySystemBarInsets(requireActivity().window)
        // The first section is filled only when at least one edited sub-action exists. Its email
        // and name are always marked required.
        if (receivedDocViewModel.editedSubActionDetails.isNotEmpty()) {
            binding.witness1EmailTxtLayout.hint =
                buildRequiredHint(getString(R.string.zsign_sdk_add_recipient_bottomsheet_recipient_section_email_hint))
            binding.witness1NameTxtLayout.hint =
                buildRequiredHint(getString(R.string.zsign_sdk_add_recipient_bottomsheet_recipient_section_name_hint))

            val subActionDetail = receivedDocViewModel.editedSubActionDetails[0]
            // Country code and phone are marked required only for SMS-mode entries, which matches
            // the SMS-only checks in validateAndSubmit.
            if (subActionDetail.hasSmsMode) {
                binding.witness1CountryCodeTxtLayout.hint =
                    buildRequiredHint(getString(R.string.zsign_sdk_add_recipient_bottomsheet_verification_code_hint))
                binding.witness1PhoneNumberTxtLayout.hint =
                    buildRequiredHint(getString(R.string.zsign_sdk_add_recipient_bottomsheet_phone_number_hint_text))
            }
            // In manage mode the title is the sub-action's role, falling back to the numbered
            // recipient title when the role is null or empty. Otherwise it is the numbered witness
            // title, with 1 here and 2 in the second section.
            binding.witness1Title.text = if (viewModel.isForManageRecipients){
                val optionTitle = subActionDetail.role
                if (!optionTitle.isNullOrEmpty()) {
                    subActionDetail.role
                } else {
                    getString(R.string.zsign_sdk_manage_recipient_role_action_title_text, 1)
                }
            } else getString(R.string.zsign_sdk_witness_action_title_text, 1)
            // These setText calls run before any text watcher is attached below, so prefilling
            // neither clears errors nor starts a contact search.
            binding.witness1NameAutoTV.setText(subActionDetail.recipientName)
            binding.witness1EmailAutoTV.setText(subActionDetail.recipientEmail)
            binding.witness1PhoneNumberEditTV.setText(subActionDetail.recipientPhoneNumber)
            binding.witness1CountryCode.setText(subActionDetail.recipientCountryCode)
            binding.witness1MessageEditTV.setText(subActionDetail.message)
            // The message field is hidden in manage mode, and the submitted copy then carries a
            // null message instead of this field's text.
            binding.witness1MessageTxtLayout.visibility = if (viewModel.isForManageRecipients) View.GONE else View.VISIBLE
            // The view's text holds the dial code and its tag holds the ISO code. setCountryCode
            // updates both, and submit reads the tag into recipientCountryCodeISO.
            binding.witness1CountryCode.tag = subActionDetail.recipientCountryCodeISO
        }
        // The second section shows only when there are exactly two sub-actions, which makes index
        // 1 safe below. The description switches to the two-witness note.
        if (isTwoWitnessMode) {
            binding.witness2Container.visibility = View.VISIBLE
            binding.description.text = getString(R.string.zsign_sdk_witness_details_entry_by_signer_bottomsheet_two_witness_description_note)
            binding.witness2EmailTxtLayout.hint =
                buildRequiredHint(getString(R.string.zsign_sdk_add_recipient_bottomsheet_recipient_section_email_hint))
            binding.witness2NameTxtLayout.hint =
                buildRequiredHint(getString(R.string.zsign_sdk_add_recipient_bottomsheet_recipient_section_name_hint))

            // Same prefill as the first section, applied to the second sub-action.
            val subActionDetail = receivedDocViewModel.editedSubActionDetails[1]
            if (subActionDetail.hasSmsMode) {
                binding.witness2CountryCodeTxtLayout.hint =
                    buildRequiredHint(getString(R.string.zsign_sdk_add_recipient_bottomsheet_verification_code_hint))
                binding.witness2PhoneNumberTxtLayout.hint =
                    buildRequiredHint(getString(R.string.zsign_sdk_add_recipient_bottomsheet_phone_number_hint_text))
            }
            binding.witness2Title.text = if (viewModel.isForManageRecipients){
                val optionTitle = subActionDetail.role
                if (!optionTitle.isNullOrEmpty()) {
                    subActionDetail.role
                } else {
                    getString(R.string.zsign_sdk_manage_recipient_role_action_title_text, 2)
                }
            } else getString(R.string.zsign_sdk_witness_action_title_text, 2)
            binding.witness2NameAutoTV.setText(subActionDetail.recipientName)
            binding.witness2EmailAutoTV.setText(subActionDetail.recipientEmail)
            binding.witness2PhoneNumberEditTV.setText(subActionDetail.recipientPhoneNumber)
            binding.witness2CountryCode.setText(subActionDetail.recipientCountryCode)
            binding.witness2MessageEditTV.setText(subActionDetail.message)
            binding.witness2MessageTxtLayout.visibility = if (viewModel.isForManageRecipients) View.GONE else View.VISIBLE
            binding.witness2CountryCode.tag = subActionDetail.recipientCountryCodeISO
        }
        // Runs after the two-witness branch, so in manage mode this description replaces the
        // two-witness note.
        if (viewModel.isForManageRecipients) {
            binding.toolBar.title = getString(R.string.zsign_sdk_manage_recipient_details_title)
            binding.description.text = getString(R.string.zsign_sdk_witness_details_entry_by_signer_bottomsheet_manage_recipients_description_note)

        }
        // Length limits are attached to both sections, including a hidden second one, so the
        // fields behave the same if it is shown.
        binding.witness1EmailAutoTV.attachMaxLengthWatcher(binding.witness1EmailTxtLayout)
        binding.witness1NameAutoTV.attachMaxLengthWatcher(binding.witness1NameTxtLayout)
        binding.witness1MessageEditTV.setDefaultMaxLength(binding.witness1MessageTxtLayout)
        binding.witness2EmailAutoTV.attachMaxLengthWatcher(binding.witness2EmailTxtLayout)
        binding.witness2NameAutoTV.attachMaxLengthWatcher(binding.witness2NameTxtLayout)
        binding.witness2MessageEditTV.setDefaultMaxLength(binding.witness2MessageTxtLayout)
        // Each of these watchers clears only its own layout's error after any text change. An
        // error set by validateAndSubmit therefore disappears as soon as the user edits that
        // field.
        binding.witness1NameAutoTV.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                binding.witness1NameTxtLayout.error = null
            }
        })
        binding.witness1PhoneNumberEditTV.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                binding.witness1PhoneNumberTxtLayout.error = null
            }
        })
        binding.witness1CountryCode.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                binding.witness1CountryCodeTxtLayout.error = null
            }
        })
        binding.witness1MessageEditTV.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                binding.witness1MessageTxtLayout.error = null
            }
        })
        binding.witness2NameAutoTV.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                binding.witness2NameTxtLayout.error = null
            }
        })
        binding.witness2PhoneNumberEditTV.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                binding.witness2PhoneNumberTxtLayout.error = null
            }
        })
        binding.witness2CountryCode.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                binding.witness2CountryCodeTxtLayout.error = null
            }
        })
        binding.witness2MessageEditTV.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                binding.witness2MessageTxtLayout.error = null
            }
        })
        // The toolbar's navigation icon goes through the overridden dismiss, which handles both
        // dialog and embedded hosting.
        binding.toolBar.setNavigationOnClickListener { dismiss() }
        binding.confirmBtn.setOnClickListener {
            validateAndSubmit()
        }
        // Taps on the surrounding layout are forwarded to the field, so both open the same
        // country-code sheet.
        binding.witness1CountryCodeTxtLayout.setOnClickListener {
            binding.witness1CountryCode.performClick()
        }
        binding.witness1CountryCode.setOnClickListener {
            // The order constant tells the sheet which row it serves. The selection comes back
            // through the attach listener registered in onCreate and reaches setCountryCode with
            // that order.
            ZSSDKCountryCodeBottomSheet.showCountryCodeSheet(childFragmentManager, true, FOR_WITNESS_1)
        }
        binding.witness2CountryCodeTxtLayout.setOnClickListener {
            binding.witness2CountryCode.performClick()
        }
        binding.witness2CountryCode.setOnClickListener {
            ZSSDKCountryCodeBottomSheet.showCountryCodeSheet(childFragmentManager, true, FOR_WITNESS_2)
        }
        // Starts with no items. Results are added only after a search completes.
        autoCompleteAdapter = ZSSDKAutoCompleteTextViewAdapter(requireContext(), arrayListOf())
        // Runs on every change, including setText from onSuggestionClicked. The error is cleared
        // only while the field has focus, so text set from code leaves an existing error in place.
        binding.witness1EmailAutoTV.addTextChangedListener { editable ->
            if(binding.witness1EmailAutoTV.isFocused){
                binding.witness1EmailTxtLayout.error = null
            }
            // Searching needs either a user list value in the view model or loaded device
            // contacts. Otherwise only the dropdown threshold is set.
            if(viewModel.userList.value!=null  || viewModel.deviceContactDetailList.isNotEmpty()){
                binding.witness1EmailAutoTV.threshold = 1
                editable.let {
                    val query = it.toString().trim()
                    // Typing "ab" with no suggestion being applied clears old results, shows a
                    // spinning end icon and searches for "ab". Clearing the field also searches,
                    // with an empty query, when device contacts exist. In every other case the end
                    // icon is removed.
                    if (query.isNotEmpty() && !viewModel.isDataSelected) {
                        viewModel.clearUserList()
                        binding.witness1EmailTxtLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
                        binding.witness1EmailTxtLayout.endIconDrawable = requireContext().getIndeterminateDrawable()
                        (binding.witness1EmailTxtLayout.endIconDrawable as Animatable).start()
                        showSuggestions(binding.witness1EmailAutoTV, query)
                    }
                    else if(query.isEmpty() && viewModel.deviceContactDetailList.isNotEmpty()){
                        viewModel.clearUserList()
                        binding.witness1EmailTxtLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
                        binding.witness1EmailTxtLayout.endIconDrawable = requireContext().getIndeterminateDrawable()
                        (binding.witness1EmailTxtLayout.endIconDrawable as Animatable).start()
                        showSuggestions(binding.witness1EmailAutoTV, query)
                    }
                    else{
                        // The drawable is cleared before the mode is reset, so the stale spinner
                        // is dropped with the custom icon.
                        binding.witness1EmailTxtLayout.endIconDrawable = null
                        binding.witness1EmailTxtLayout.endIconMode = TextInputLayout.END_ICON_NONE

                    }
                }
            }
            else{
                binding.witness1EmailAutoTV.threshold = 1
            }

        }
        // Mirrors witness one's watcher for the second email field. Here the search is gated on
        // the user list value alone, and the query is passed as typed, without trimming.
        binding.witness2EmailAutoTV.addTextChangedListener { editable ->
            if(binding.witness2EmailAutoTV.isFocused){
                binding.witness2EmailTxtLayout.error = null
            }
            if(viewModel.userList.value!=null){
                binding.witness2EmailAutoTV.threshold = 1
                editable.let {
                    val query = it.toString()
                    if (query.isNotEmpty() && !viewModel.isDataSelected) {
                        viewModel.clearUserList()
                        binding.witness2EmailTxtLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
                        binding.witness2EmailTxtLayout.endIconDrawable = requireContext().getIndeterminateDrawable()
                        (binding.witness2EmailTxtLayout.endIconDrawable as Animatable).start()
                        showSuggestions(binding.witness2EmailAutoTV, query)
                    }
                    else if(query.isEmpty() && viewModel.deviceContactDetailList.isNotEmpty()){
                        viewModel.clearUserList()
                        binding.witness2EmailTxtLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
                        binding.witness2EmailTxtLayout.endIconDrawable = requireContext().getIndeterminateDrawable()
                        (binding.witness2EmailTxtLayout.endIconDrawable as Animatable).start()
                        showSuggestions(binding.witness2EmailAutoTV, query)
                    }
                    else{
                        binding.witness2EmailTxtLayout.endIconDrawable = null
                        binding.witness2EmailTxtLayout.endIconMode = TextInputLayout.END_ICON_NONE

                    }
                }
            }
            else{
                binding.witness2EmailAutoTV.threshold = 1
            }
        }

        // Results go to the field that searched last, as recorded by showSuggestions in
        // isForWitness1. The spinner is replaced before the dropdown is filled or closed.
        viewModel.userList.observe(viewLifecycleOwner, Observer {
            if(viewModel.isForWitness1){
                binding.witness1EmailTxtLayout.endIconMode = TextInputLayout.END_ICON_NONE
                updateSuggestions(it, binding.witness1EmailAutoTV, binding.witness1NameAutoTV)
            }
            else{
                binding.witness2EmailTxtLayout.endIconMode = TextInputLayout.END_ICON_NONE
                updateSuggestions(it, binding.witness2EmailAutoTV, binding.witness2NameAutoTV)
            }
        })

        viewModel.networkState.observe(viewLifecycleOwner) { }
    }

    /**
     * When hosted as a dialog it closes normally. When embedded, it delegates to the activity's
     * back-press dispatcher instead.
     */
    override fun dismiss() {
        if (showsDialog) {
            super.dismiss()
        } else {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Called from the country-code sheet's listener, possibly after this view is destroyed, when
     * the safe calls make it a no-op. Orders other than 1 and 2 are ignored. Order 2 writes the
     * chosen dial code to the second field's text and its code to that field's tag.
     */
    internal fun setCountryCode(countryCode: CountryCode, witnessOrder: Int) {
        when (witnessOrder) {
            FOR_WITNESS_1 -> {
                _binding?.witness1CountryCode?.setText(countryCode.dialCode)
                _binding?.witness1CountryCode?.tag = countryCode.code
            }
            FOR_WITNESS_2 -> {
                _binding?.witness2CountryCode?.setText(countryCode.dialCode)
                _binding?.witness2CountryCode?.tag = countryCode.code
            }
        }
    }

    /**
     * An empty result closes the dropdown. A non-empty one replaces the adapter items, reattaches
     * the adapter, opens the list and binds item clicks to this name and email pair, so a click
     * fills the section that searched.
     */
    private fun updateSuggestions(userList: List<DomainUserContact>, emailView: AutoCompleteTextView, nameView: android.widget.EditText) {
        if(userList.isNotEmpty()) {
            autoCompleteAdapter.updateItems(userList.map {
                RecipientItem.UserContactItem(it)
            })
            emailView.setAdapter(autoCompleteAdapter)
            emailView.showDropDown()
            emailView.setOnItemClickListener { _, _, position, _ ->
                onSuggestionClicked(nameView, emailView, position)
            }
        } else {
            emailView.dismissDropDown()
        }
    }

    /**
     * The position indexes the shared adapter, so it must hold the items the dropdown showed. The
     * cast throws if that item is not a UserContactItem.
     */
    fun onSuggestionClicked(nameView: EditText, emailView: AutoCompleteTextView, position: Int) {
        val userContact = (autoCompleteAdapter.getItem(position) as RecipientItem.UserContactItem).userContact
        // Suppress the email watcher's search while the fields are filled from the chosen contact
        viewModel.isDataSelected = true
        nameView.setText(userContact.name)
        emailView.setText(userContact.email)
        // Reset right after the two setText calls. The email watcher runs synchronously inside
        // setText, so it has already seen the flag set and skipped its search.
        viewModel.isDataSelected = false
        // Puts the cursor after the filled email.
        emailView.setSelection(userContact.email.length)
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden using the name field's window token, then the dropdown is closed.
        inputMethodManager.hideSoftInputFromWindow(nameView.windowToken, 0)
        emailView.dismissDropDown()
    }

    fun setOnSaveListener(listener: (subActionDetails : List<DomainSubActionDetail>) -> Unit) {
        onSaveListener = listener
    }

    /**
     * True only for exactly two entries. Any other size means at most the first section is used.
     */
    private val isTwoWitnessMode: Boolean
        get() = receivedDocViewModel.editedSubActionDetails.size == 2

    /**
     * Returns true and shows nothing when the view is gone. It compares the trimmed name and email
     * with the document's first action, and both must match for a rejection. For example, the same
     * email with a different name passes. On a match, the toast text depends on whether that
     * action's type is MANAGE, and false is returned.
     */
    private fun isNotSameAsSubmitter(name: String, email: String): Boolean {
        if (_binding == null) return true
        val submitter = editorViewModel.getDocumentDetails()?.actions?.get(0)
        val match = submitter != null &&
                submitter.recipientName?.trim() == name.trim() &&
                submitter.recipientEmail?.trim() == email.trim()
        if (match) {
            showCustomToast(
                requireContext(),
                getString(
                    if (submitter?.actionType == ActionType.MANAGE.type)
                        R.string.zsign_sdk_entered_recipients_details_should_not_be_same_as_submitter_message
                    else
                        R.string.zsign_sdk_entered_witness_details_should_not_be_same_as_submitter_message
                ),
                Toast.LENGTH_SHORT
            )
        }
        return !match
    }

    /**
     * Appends " *" to the label and colours only that suffix. With the label "Email", start is 5
     * and end is 7, so the span covers the space and the asterisk.
     */
    private fun buildRequiredHint(labelText: String): SpannedString {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(labelText)
        // Colour attribute resolved from the theme for the required marker
        val color = requireContext().resolveThemeColor(2130968875)
        val colorSpan = ForegroundColorSpan(color)
        val start = spannableStringBuilder.length
        spannableStringBuilder.append(" *")
        val end = spannableStringBuilder.length
        // The span flags matter little here because the result is frozen into an immutable
        // SpannedString.
        spannableStringBuilder.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val spannedString = SpannedString(spannableStringBuilder)
        return spannedString
    }

    /**
     * Re-read on each use, so it follows the current manage flag.
     */
    private val emailErrorMessage: String
        get() = getString(
            if (viewModel.isForManageRecipients)
                R.string.zsign_sdk_add_recipient_bottomsheet_signer_email_valid_error_message
            else
                R.string.zsign_sdk_add_witness_bottomsheet_witness_email_valid_error_message
        )

    /**
     * Sets the error, moves focus to the layout and returns false, so it can serve directly as a
     * when-branch result.
     */
    private fun focusInvalidEmail(
        layout: com.google.android.material.textfield.TextInputLayout,
        view: AutoCompleteTextView
    ): Boolean {
        layout.error = emailErrorMessage
        focusViewInFragment(layout)
        return false
    }

    /**
     * Records which field is searching before the request goes out, so the userList observer
     * routes the reply correctly.
     */
    private fun showSuggestions(view: AutoCompleteTextView, query: String) {
        viewModel.isForWitness1 = view === binding.witness1EmailAutoTV
        // Empties the shared adapter so suggestions from the other field do not show while the new
        // search runs.
        autoCompleteAdapter.updateItems(emptyList())
        view.setAdapter(autoCompleteAdapter)
        view.showDropDown()
        viewModel.getUsers(query)
    }

    /**
     * Only the first failing check reports an error: witness one first, then witness two only in
     * two-witness mode. Next, any layout still showing an error reopens the keyboard on its field
     * and stops. Then an identical pair of witnesses is rejected. Only after that are the copies
     * built and submitted, and only when the network is available.
     */
    fun validateAndSubmit() {
        if (_binding == null) return
        // The isNotEmpty check short-circuits, so with no sub-actions the block never runs, index
        // 0 is never read, and isValid is false.
        val isValid = receivedDocViewModel.editedSubActionDetails.isNotEmpty() && run {
            val witness1Email = binding.witness1EmailAutoTV.text ?: ""
            val witness1Name = binding.witness1NameAutoTV.text ?: ""
            val witness1Phone = binding.witness1PhoneNumberEditTV.text ?: ""
            val witness1Country = binding.witness1CountryCode.text ?: ""
            val witness2Email = binding.witness2EmailAutoTV.text ?: ""
            val witness2Name = binding.witness2NameAutoTV.text ?: ""
            val witness2Phone = binding.witness2PhoneNumberEditTV.text ?: ""
            val witness2Country = binding.witness2CountryCode.text ?: ""

            // The first matching branch wins: empty email, malformed email, empty name, missing
            // country code in SMS mode, missing phone in SMS mode, and finally the submitter
            // check. For example, a valid email with a blank name sets only the name error. The
            // country-code and phone checks test the raw text, so whitespace counts as content
            // there.
            val witness1Valid = when {
                witness1Email.trim().isEmpty() -> focusInvalidEmail(binding.witness1EmailTxtLayout, binding.witness1EmailAutoTV)
                witness1Email.trim().isNotEmpty() && !witness1Email.toString().isValidEmail() -> focusInvalidEmail(binding.witness1EmailTxtLayout, binding.witness1EmailAutoTV)
                witness1Name.trim().isEmpty() -> {
                    binding.witness1NameTxtLayout.error = getString(
                        if (viewModel.isForManageRecipients)
                            R.string.zsign_sdk_witness_details_entry_bottomsheet_recipient_name_error_message
                        else
                            R.string.zsign_sdk_witness_details_entry_bottomsheet_witness_name_error_message
                    )
                    focusViewInFragment(binding.witness1NameAutoTV)
                    false
                }
                // Sets the country-code error without moving focus, unlike the other failing
                // branches.
                receivedDocViewModel.editedSubActionDetails[0].hasSmsMode && witness1Country.isEmpty() -> {
                    binding.witness1CountryCodeTxtLayout.error = getString(R.string.zsign_sdk_add_recipient_bottomsheet_country_code_empty_text)
                    false
                }
                witness1Phone.isEmpty() && receivedDocViewModel.editedSubActionDetails[0].hasSmsMode -> {
                    binding.witness1PhoneNumberTxtLayout.error = getString(R.string.zsign_sdk_add_recipient_bottomsheet_phone_number_empty_text)
                    focusViewInFragment(binding.witness1PhoneNumberEditTV)
                    false
                }
                else -> isNotSameAsSubmitter(witness1Name.toString(), witness1Email.toString())
            }

            // Witness two is checked only after witness one passes, and only when two sub-actions
            // exist.
            if (!witness1Valid) {
                false
            } else if (!isTwoWitnessMode) {
                true
            } else {
                when {
                    witness2Email.trim().isEmpty() -> focusInvalidEmail(binding.witness2EmailTxtLayout, binding.witness2EmailAutoTV)
                    witness2Email.trim().isNotEmpty() && !witness2Email.toString().isValidEmail() -> focusInvalidEmail(binding.witness2EmailTxtLayout, binding.witness2EmailAutoTV)
                    witness2Name.trim().isEmpty() -> {
                        binding.witness2NameTxtLayout.error = getString(
                            if (viewModel.isForManageRecipients)
                                R.string.zsign_sdk_witness_details_entry_bottomsheet_recipient_name_error_message
                            else
                                R.string.zsign_sdk_witness_details_entry_bottomsheet_witness_name_error_message
                        )
                        focusViewInFragment(binding.witness2NameAutoTV)
                        false
                    }
                    receivedDocViewModel.editedSubActionDetails[1].hasSmsMode && witness2Country.isEmpty() -> {
                        binding.witness2CountryCodeTxtLayout.error = getString(R.string.zsign_sdk_add_recipient_bottomsheet_country_code_empty_text)
                        false
                    }
                    witness2Phone.isEmpty() && receivedDocViewModel.editedSubActionDetails[1].hasSmsMode -> {
                        binding.witness2PhoneNumberTxtLayout.error = getString(R.string.zsign_sdk_add_recipient_bottomsheet_phone_number_empty_text)
                        focusViewInFragment(binding.witness2PhoneNumberEditTV)
                        false
                    }
                    else -> isNotSameAsSubmitter(witness2Name.toString(), witness2Email.toString())
                }
            }
        }
        // Nothing is submitted when any check fails. The error already shown on screen is the only
        // feedback.
        if (!isValid) return

        // Stop at the first layout still showing an error and bring up the keyboard on its field
        val focusOpened = when {
            // Only email, name and message layouts are scanned here. A country-code or phone error
            // makes validation fail earlier instead.
            binding.witness1EmailTxtLayout.error != null -> {
                binding.witness1EmailAutoTV.showKeyboard()
                true
            }
            binding.witness1NameTxtLayout.error != null -> {
                binding.witness1NameAutoTV.showKeyboard()
                true
            }
            binding.witness1MessageTxtLayout.error != null -> {
                binding.witness1MessageEditTV.showKeyboard()
                true
            }
            binding.witness2EmailTxtLayout.error != null -> {
                binding.witness2EmailAutoTV.showKeyboard()
                true
            }
            binding.witness2NameTxtLayout.error != null -> {
                binding.witness2NameAutoTV.showKeyboard()
                true
            }
            binding.witness2MessageTxtLayout.error != null -> {
                binding.witness2MessageEditTV.showKeyboard()
                true
            }
            else -> false
        }

        if (focusOpened) return

        // Rejected only when both the trimmed emails and the trimmed names are equal across the
        // two sections. The same email with different names passes.
        if (isTwoWitnessMode && binding.witness1EmailAutoTV.text.toString().trim() == binding.witness2EmailAutoTV.text.toString().trim() && binding.witness1NameAutoTV.text.toString().trim() == binding.witness2NameAutoTV.text.toString().trim()) {
            showCustomToast(
                requireContext(),
                getString(
                    if (viewModel.isForManageRecipients)
                        R.string.zsign_sdk_recipient_already_added_note
                    else
                        R.string.zsign_sdk_witness_already_added_note
                ),
                Toast.LENGTH_SHORT
            )
            return
        }

        // Each copy keeps the sub-action's other fields and replaces only the entered values, all
        // trimmed. The ISO code comes from the tag and is null if no code was ever set.
        val result = mutableListOf<DomainSubActionDetail>()
        if (receivedDocViewModel.editedSubActionDetails.isNotEmpty()) {
            val sub = receivedDocViewModel.editedSubActionDetails[0]
            result.add(
                sub.copy(
                    recipientEmail = binding.witness1EmailAutoTV.text.toString().trim(),
                    recipientName = binding.witness1NameAutoTV.text.toString().trim(),
                    recipientPhoneNumber = binding.witness1PhoneNumberEditTV.text.toString().trim(),
                    recipientCountryCodeISO = binding.witness1CountryCode.tag?.toString(),
                    recipientCountryCode = binding.witness1CountryCode.text.toString().trim(),
                    message = if (viewModel.isForManageRecipients) null else binding.witness1MessageEditTV.text.toString().trim()
                )
            )
        }
        if (isTwoWitnessMode) {
            val sub = receivedDocViewModel.editedSubActionDetails[1]
            result.add(
                sub.copy(
                    recipientEmail = binding.witness2EmailAutoTV.text.toString().trim(),
                    recipientName = binding.witness2NameAutoTV.text.toString().trim(),
                    recipientPhoneNumber = binding.witness2PhoneNumberEditTV.text.toString().trim(),
                    recipientCountryCodeISO = binding.witness2CountryCode.tag?.toString(),
                    recipientCountryCode = binding.witness2CountryCode.text.toString().trim(),
                    message = if (viewModel.isForManageRecipients) null else binding.witness2MessageEditTV.text.toString().trim()
                )
            )
        }
        // Offline, a toast is shown and the dialog stays open with its entries. Online, the
        // listener gets the list before the dialog closes.
        if (isNetworkAvailable()) {
            onSaveListener?.invoke(result)
            dismiss()
        } else {
            requireContext().showNoNetworkToast()
        }
    }

    companion object {
        const val TAG = "witnessDetailsEntryBySignerFragment"
        const val FROM_WITNESS_DETAILS = "is_from_witness_details"
        const val FOR_WITNESS_1 = 1
        const val FOR_WITNESS_2 = 2
        const val WITNESS_ORDER = "witness_order"
        const val IS_FOR_MANAGE_RECIPIENTS = "is_for_manage_recipients"
        /**
         * The Java-static entry point for showing this dialog. It creates the fragment with the
         * manage flag in its arguments.
         */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, isForManageRecipients: Boolean) {
            // Does nothing while a fragment with this tag is already in the manager, so a repeated
            // call does not stack a second dialog.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            val fragment = ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_FOR_MANAGE_RECIPIENTS, isForManageRecipients)
                }
            }
            fragment.show(fragmentManager, TAG)
        }
    }
}
