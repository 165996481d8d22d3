/*
 * A full-screen dialog form that builds one recipient's details and hands them to a listener. The
 * companion's show functions pack the flags, the list position and the recipient (as Gson JSON)
 * into the arguments. onCreate copies them into the view model and parses the recipient only on
 * first creation. onViewCreated wires click, text, key and item listeners and LiveData observers,
 * most of which call back into the companion's static functions with this fragment. Each picker
 * choice rebuilds the view model's recipient from the form's current text, the recipientDetails
 * observer renders it back, and saving runs a fixed chain of checks before the listener is called
 * and the dialog dismissed.
 */
package com.zoho.sign.sdk.creator.fragment

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.adapter.ZSSDKAutoCompleteTextViewAdapter
import com.zoho.sign.sdk.creator.model.CountryCode
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.creator.model.RecipientLanguageWithEmoji
import com.zoho.sign.sdk.creator.viewmodel.ZSSDKAddRecipientViewModel
import com.zoho.sign.sdk.database.toDomainUserContacts
import com.zoho.sign.sdk.databinding.FragmentZsSdkAddRecipientBinding
import com.zoho.sign.sdk.extension.DeliveryModeType
import com.zoho.sign.sdk.extension.RecipientActionType
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.focusViewInFragment
import com.zoho.sign.sdk.extension.getContactEmails
import com.zoho.sign.sdk.extension.getIndeterminateDrawable
import com.zoho.sign.sdk.extension.getLanguageNameByCode
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isValidEmail
import com.zoho.sign.sdk.extension.parseIntOrDefault
import com.zoho.sign.sdk.extension.requestContactsPermission
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.network.domainmodel.DomainVerificationType
import com.zoho.sign.sdk.network.domainmodel.RecipientItem
import com.zoho.sign.sdk.network.getGson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The recipient shown by a picker sheet or a check, as the form currently holds it. */
internal fun resolveRecipientValue(fragment: ZSSDKAddRecipientFragment): Any? =
    fragment.viewModel.recipientDetails.value

/**
 * Adds or edits one recipient of a request or template: name and email (with suggestions from the
 * signer's contacts and signer groups), action, in-person host, verification, delivery, language,
 * role, signing order and private note. The result goes to the [RecipientAddListener].
 */
class ZSSDKAddRecipientFragment : DialogFragment() {

    /**
     * Built on first access by the invoker of kind -1, whose result is cast to the view model.
     * Every later read, including those made through resolveRecipientValue and the companion
     * functions, gets that same object for this fragment instance.
     */
    val viewModel: ZSSDKAddRecipientViewModel by lazy {
        AddRecipientFragmentInvoker(this, -1).invoke() as ZSSDKAddRecipientViewModel
    }

    /**
     * Receives the checked recipient from submitRecipient. When it is null, a successful save only
     * dismisses the dialog.
     */
    var itemClickListener: RecipientAddListener? = null

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws from the !! in the getter.
     */
    private var _binding: FragmentZsSdkAddRecipientBinding? = null
    private val binding get() = _binding!!

    /**
     * Created empty in onViewCreated and shared by the name, email and host email fields.
     * showSuggestions refills it for whichever field shows a dropdown, and the item click handlers
     * read the picked row from it by position, so the rows must be those last shown.
     */
    private lateinit var autoCompleteAdapter: ZSSDKAutoCompleteTextViewAdapter

    /**
     * The list position from the arguments: -1 when the form was opened by show for a new
     * recipient. It is passed back unchanged to onRecipientSaved.
     */
    private var position: Int = -1
    /**
     * When true, the name and email fields are disabled in onViewCreated.
     */
    private var isInProgress: Boolean = false

    /**
     * Registered as a field initialiser, at construction, because registerForActivityResult must
     * be called before the fragment reaches STARTED. The permission answer goes to
     * RecipientPermissionCallback with kind 0.
     */
    private val contactsPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), RecipientPermissionCallback(this, 0))

    interface RecipientAddListener {
        // Gets the position from the arguments (-1 for a new recipient) and the details after
        // every check in submitRecipient has passed.
        fun onRecipientSaved(position: Int, recipientDetails: RecipientDetails)
        fun onRecipientEdit(recipientDetails: RecipientDetails)
    }

    companion object {
        const val TAG = "addRecipientFragment"
        private const val IS_FROM_TEMPLATE = "is_from_template"
        private const val IS_EDIT = "is_edit"
        private const val IS_IN_PROGRESS = "is_in_progress"
        private const val POSITION = "position"
        private const val SIGNING_ORDER = "signing_order"
        private const val RECIPIENT_DETAILS = "recipient_details"
        /**
         * Delay before a suggestion search runs. Each keystroke cancels the pending search, so
         * only text left unchanged for 300 ms is searched.
         */
        private const val SUGGESTION_DELAY_MS = 300L

        /**
         * Builds the fragment with its arguments in a Bundle, so a fragment the system re-creates
         * through the no-argument constructor gets the same arguments back.
         */
        private fun newInstance(
            isFromTemplate: Boolean,
            recipientDetails: RecipientDetails,
            isInProgress: Boolean,
            position: Int,
            isSequential: Boolean,
            isEdit: Boolean
        ) = ZSSDKAddRecipientFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_FROM_TEMPLATE, isFromTemplate)
                // The recipient travels as a JSON string, and onCreate parses it back with the
                // same Gson into a RecipientDetails.
                putString(RECIPIENT_DETAILS, getGson().toJson(recipientDetails))
                putBoolean(IS_IN_PROGRESS, isInProgress)
                putInt(POSITION, position)
                putBoolean(SIGNING_ORDER, isSequential)
                putBoolean(IS_EDIT, isEdit)
            }
        }

        /**
         * Shows nothing when a fragment tagged TAG is already in the manager, so a second request
         * while the form is open does not stack another dialog.
         */
        private fun showOnce(fragmentManager: FragmentManager, fragment: ZSSDKAddRecipientFragment) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                fragment.show(fragmentManager, TAG)
            }
        }

        /** Opens the form for a new recipient. */
        fun show(fragmentManager: FragmentManager, isFromTemplate: Boolean, recipientDetails: RecipientDetails, isSequential: Boolean) =
            showOnce(fragmentManager, newInstance(isFromTemplate, recipientDetails, false, -1, isSequential, false))

        /**
         * Same as show: a new recipient with position -1, not in progress and not an edit.
         */
        fun showRecipientDialogDefault(
            fragmentManager: FragmentManager,
            isFromTemplate: Boolean,
            recipientDetails: RecipientDetails,
            isSequential: Boolean
        ) = show(fragmentManager, isFromTemplate, recipientDetails, isSequential)

        /** Opens the form for the recipient at the given list position. */
        fun showRecipientDialog(
            fragmentManager: FragmentManager,
            isFromTemplate: Boolean,
            recipientDetails: RecipientDetails,
            isInProgress: Boolean,
            position: Int,
            isSequential: Boolean,
            isEdit: Boolean
        ) = showOnce(fragmentManager, newInstance(isFromTemplate, recipientDetails, isInProgress, position, isSequential, isEdit))

        /**
         * Starts a search for suggestions a moment after the signer stops typing: signer users for
         * the host email, signer groups and contacts for the name, contacts for the email.
         */
        @JvmStatic
        fun onSuggestionFocusChange(fragment: ZSSDKAddRecipientFragment, text: String, view: AutoCompleteTextView, isHost: Boolean) {
            val viewModel = fragment.viewModel
            // Remembered so handleNetworkState knows which field's end icon shows the loading
            // spinner.
            viewModel.currentAutoCompleteTextView = view
            // Cancelling the pending job before launching a new one gives the debounce. For
            // example, typing "a", "an", "ann" less than 300 ms apart runs only the search for
            // "ann".
            viewModel.suggestionJob?.cancel()
            // The job runs in the fragment's lifecycleScope, so it is cancelled when the fragment
            // is destroyed.
            viewModel.suggestionJob = fragment.lifecycleScope.launch {
                delay(SUGGESTION_DELAY_MS)
                // isHost is checked first, so the host field always searches signer users.
                // Otherwise the name field is recognised by identity (===) and any other field
                // searches contacts.
                when {
                    isHost -> viewModel.filterSignUsers(text)
                    view === fragment.binding.recipientNameAutoTV -> viewModel.fetchSignerGroupsAndContacts(text)
                    else -> viewModel.getUsers(text)
                }
            }
        }

        @JvmStatic
        fun handleNetworkState(fragment: ZSSDKAddRecipientFragment, state: NetworkState): Unit = with(fragment) {
            // No remembered field, or one that is not among the three suggestion fields, leaves
            // nothing to update.
            val layout = viewModel.currentAutoCompleteTextView?.parentLayout() ?: return
            // LOADING puts an indeterminate spinner in the field's end icon. Any other status
            // removes the icon.
            if (state.status == NetworkStatus.LOADING) {
                layout.endIconMode = TextInputLayout.END_ICON_CUSTOM
                layout.endIconDrawable = requireContext().getIndeterminateDrawable()
            } else {
                layout.endIconMode = TextInputLayout.END_ICON_NONE
            }
        }

        /**
         * Only DomainUserContact entries of the list are kept, each wrapped as a contact row for
         * the email dropdown.
         */
        @JvmStatic
        fun updateEmailSuggestions(fragment: ZSSDKAddRecipientFragment, viewModel: ZSSDKAddRecipientViewModel, list: List<*>): Unit =
            fragment.showSuggestions(
                fragment.binding.recipientEmailAutoTV,
                list.filterIsInstance<DomainUserContact>().map { RecipientItem.UserContactItem(it) }
            )

        /**
         * The name dropdown takes the list's RecipientItem entries as they are, so signer groups
         * and contacts can be shown together.
         */
        @JvmStatic
        fun updateRecipientSuggestions(fragment: ZSSDKAddRecipientFragment, viewModel: ZSSDKAddRecipientViewModel, list: List<*>): Unit =
            fragment.showSuggestions(fragment.binding.recipientNameAutoTV, list.filterIsInstance<RecipientItem>())

        /**
         * Reads signUserList from the view model rather than from a passed list. A null value
         * becomes an empty list, which closes the dropdown in showSuggestions.
         */
        @JvmStatic
        fun updateHostSuggestions(fragment: ZSSDKAddRecipientFragment, viewModel: ZSSDKAddRecipientViewModel): Unit =
            fragment.showSuggestions(
                fragment.binding.hostEmailAutoTV,
                viewModel.signUserList.value.orEmpty().map { RecipientItem.UserContactItem(it) }
            )

        /** Fills name and email from a picked contact, or the signer group from a picked group. */
        @JvmStatic
        fun onSuggestionItemClick(
            fragment: ZSSDKAddRecipientFragment,
            view: AutoCompleteTextView,
            firstLayout: TextInputLayout,
            secondLayout: TextInputLayout,
            position: Int
        ) = with(fragment) {
            // True only while the fields are filled below and lowered at the end, so code that
            // these setText calls trigger can tell the change came from a pick rather than from
            // typing.
            viewModel.isSuggestionSelected = true
            // The row is read from the shared adapter at the clicked position. Rows that are
            // neither a contact nor a signer group change nothing, but the errors, dropdown and
            // keyboard are still handled below.
            when (val item = autoCompleteAdapter.getItem(position)) {
                is RecipientItem.UserContactItem -> {
                    binding.recipientNameAutoTV.setText(item.userContact.name)
                    binding.recipientEmailAutoTV.setText(item.userContact.email)
                }
                is RecipientItem.SignerGroupItem -> {
                    // The group is kept in the view model, and the flag set next makes
                    // handleBackspaceKey and submitRecipient treat the name as a group. The email
                    // is cleared because the name now stands for the group.
                    viewModel.selectedSignerGroup = item.signerGroup
                    viewModel.isSignerGroupItemSelected = true
                    binding.recipientNameAutoTV.setText(item.signerGroup.signingGroupName)
                    binding.recipientEmailAutoTV.setText("")
                }
                else -> {}
            }
            // Both fields were just filled by the pick, so any earlier error on either layout is
            // dropped.
            firstLayout.isErrorEnabled = false
            secondLayout.isErrorEnabled = false
            view.dismissDropDown()
            hideKeyboard(view)
            viewModel.isSuggestionSelected = false
        }

        /** Puts the picked contact's name in [target] and its email in [view]. */
        @JvmStatic
        fun onUserContactSuggestionClick(fragment: ZSSDKAddRecipientFragment, target: EditText, view: AutoCompleteTextView, position: Int) =
            with(fragment) {
                // A row that is not a contact is ignored, and the fields, dropdown and keyboard
                // stay as they are.
                val item = autoCompleteAdapter.getItem(position) as? RecipientItem.UserContactItem ?: return@with
                viewModel.isSuggestionSelected = true
                target.setText(item.userContact.name)
                view.setText(item.userContact.email)
                // Places the cursor after the filled email.
                view.setSelection(item.userContact.email.length)
                view.dismissDropDown()
                hideKeyboard(view)
                viewModel.isSuggestionSelected = false
            }

        /** Backspace on a name that came from a signer group clears the group and the name. */
        @JvmStatic
        fun handleBackspaceKey(view: AutoCompleteTextView, fragment: ZSSDKAddRecipientFragment, keyCode: Int, event: KeyEvent): Boolean {
            // Only the key-down of DEL is handled. Key-up events and other keys return false, so
            // the field processes them normally.
            if (event.action != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) return false
            val viewModel = fragment.viewModel
            // A typed name is not a group, so backspace deletes one character as usual.
            if (!viewModel.isSignerGroupItemSelected) return false
            viewModel.isSignerGroupItemSelected = false
            viewModel.selectedSignerGroup = null
            // Clears the whole group name at once. Returning true consumes the key, so no extra
            // character is deleted. For example, a picked group named "Sales" vanishes in one
            // press, and the next press edits normally.
            view.setText("")
            return true
        }

        /**
         * validateAndSave and populateFields let callers outside the class reach the private
         * submitRecipient and bindRecipientDetails, because a companion object may call its
         * class's private members.
         */
        @JvmStatic
        fun validateAndSave(fragment: ZSSDKAddRecipientFragment) = fragment.submitRecipient()

        @JvmStatic
        fun populateFields(fragment: ZSSDKAddRecipientFragment, details: RecipientDetails): Unit = fragment.bindRecipientDetails(details)

        @JvmStatic
        fun onCountryCodeSelected(fragment: ZSSDKAddRecipientFragment, countryCode: CountryCode) = fragment.setCountryCode(countryCode)

        @JvmStatic
        fun onDeliveryModeSelected(fragment: ZSSDKAddRecipientFragment, deliveryMode: DeliveryModeType) = fragment.setDeliveryMode(deliveryMode)

        @JvmStatic
        fun onVerificationTypeSelected(fragment: ZSSDKAddRecipientFragment, verificationType: DomainVerificationType) =
            fragment.setVerificationType(verificationType)

        @JvmStatic
        fun onLanguageSelected(fragment: ZSSDKAddRecipientFragment, language: RecipientLanguageWithEmoji) = fragment.setLanguage(language)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, which restores the picker sheets, so a restored sheet
        // gets its listener again.
        childFragmentManager.addFragmentOnAttachListener(ChildFragmentAttachListener(this, 0))
        super.onCreate(savedInstanceState)
        // setStyle has effect only before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.SignSdkFullScreenDialogStyle)
        val args = requireArguments()
        // The flags are copied from the arguments on every creation, including after a restore.
        viewModel.isFromTemplate = args.getBoolean(IS_FROM_TEMPLATE, false)
        viewModel.isEdit = args.getBoolean(IS_EDIT, false)
        viewModel.signingOrder = args.getBoolean(SIGNING_ORDER, false)
        viewModel.modifyPosition = args.getInt(POSITION, -1)
        position = args.getInt(POSITION, -1)
        isInProgress = args.getBoolean(IS_IN_PROGRESS, false)
        // The recipient is parsed from the arguments only on first creation. After a restore, the
        // value the view model already holds is left as it is, so a form being filled in is not
        // reset to the starting values.
        if (savedInstanceState == null) {
            viewModel.recipientDetails.value = getGson().fromJson(args.getString(RECIPIENT_DETAILS), RecipientDetails::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the DialogFragment places the view in its dialog itself.
        _binding = FragmentZsSdkAddRecipientBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart. Sizing it here to match its parent in both
        // directions makes the dialog fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before the observers below are registered, so showSuggestions never meets an
        // uninitialised adapter.
        autoCompleteAdapter = ZSSDKAutoCompleteTextViewAdapter(requireContext(), arrayListOf())
        // Contacts are read at once only when requestContactsPermission returns true. loadContacts
        // checks the same condition again before reading.
        if (requireActivity().requestContactsPermission(contactsPermissionLauncher)) {
            loadContacts()
        }
        // The toolbar title depends on whether the form edits a recipient or adds one.
        binding.toolBar.title = getString(
            if (viewModel.isEdit) R.string.zsign_sdk_add_recipient_bottomsheet_toolbar_edit_title_text
            else R.string.zsign_sdk_add_recipient_bottomsheet_toolbar_add_title_text
        )
        // Kind 0 handles the navigation icon and kind 1 the done button.
        binding.toolBar.setNavigationOnClickListener(AddRecipientClickListener(this, 0))
        binding.doneBtn.setOnClickListener(AddRecipientClickListener(this, 1))

        with(binding) {
            // Each layout forwards its tap to its field, and each field opens its picker sheet.
            actionTxtLayout.setOnClickListener(EditTextClickListener(this, 0))
            authenticationTxtLayout.setOnClickListener(EditTextClickListener(this, 1))
            recipientCountryCodeTxtLayout.setOnClickListener(EditTextClickListener(this, 2))
            recipientLanguageTxtLayout.setOnClickListener(EditTextClickListener(this, 3))
            deliveryModeTxtLayout.setOnClickListener(EditTextClickListener(this, 4))
            // Each field is paired with its own invoker kind: 3 for action, 4 for verification, 2
            // for country code, 1 for language and 5 for delivery mode.
            actionEditTV.setOnClickListener { AddRecipientFragmentInvoker(this@ZSSDKAddRecipientFragment, 3).invoke() }
            authenticationEditTV.setOnClickListener { AddRecipientFragmentInvoker(this@ZSSDKAddRecipientFragment, 4).invoke() }
            recipientCountryCode.setOnClickListener { AddRecipientFragmentInvoker(this@ZSSDKAddRecipientFragment, 2).invoke() }
            recipientLanguageAutoTV.setOnClickListener { AddRecipientFragmentInvoker(this@ZSSDKAddRecipientFragment, 1).invoke() }
            deliveryLinkViaEditTV.setOnClickListener { AddRecipientFragmentInvoker(this@ZSSDKAddRecipientFragment, 5).invoke() }

            // The three suggestion fields' watchers also get the fragment, so they can start
            // searches and reach its view model. The other watchers get only the binding.
            recipientNameAutoTV.addTextChangedListener(RecipientNameTextWatcher(this, this@ZSSDKAddRecipientFragment))
            recipientEmailAutoTV.addTextChangedListener(RecipientEmailTextWatcher(this, this@ZSSDKAddRecipientFragment))
            hostEmailAutoTV.addTextChangedListener(HostEmailTextWatcher(this, this@ZSSDKAddRecipientFragment))
            hostNameEditTV.addTextChangedListener(HostNameTextWatcher(this))
            recipientCountryCode.addTextChangedListener(RecipientCountryCodeTextWatcher(this))
            recipientPhoneNumberEditTV.addTextChangedListener(RecipientPhoneNumberTextWatcher(this))
            sendInOrderEditTV.addTextChangedListener(SendInOrderTextWatcher(this))

            // The name dropdown goes to AddRecipientItemClickListener together with the name and
            // email layouts, whose errors onSuggestionItemClick clears after a pick.
            recipientNameAutoTV.onItemClickListener =
                AddRecipientItemClickListener(this@ZSSDKAddRecipientFragment, recipientNameAutoTV, recipientNameTxtLayout, recipientEmailTxtLayout)
            // Both email dropdowns pass a name field as the target and an email field as the view,
            // the argument order onUserContactSuggestionClick uses. For the host, the picked
            // contact fills the host name and email.
            recipientEmailAutoTV.onItemClickListener =
                AutoCompleteItemClickListener(this@ZSSDKAddRecipientFragment, recipientNameAutoTV, recipientEmailAutoTV, 0)
            hostEmailAutoTV.onItemClickListener =
                AutoCompleteItemClickListener(this@ZSSDKAddRecipientFragment, hostNameEditTV, hostEmailAutoTV, 0)
            // Lets backspace clear a picked signer group from the name field in one press, as
            // handleBackspaceKey does.
            recipientNameAutoTV.setOnKeyListener(OtpKeyListener(recipientNameAutoTV, this@ZSSDKAddRecipientFragment, 0))

            // The role is asked for templates; the signing order only when recipients sign in order.
            recipientRoleTxtLayout.visibility = if (viewModel.isFromTemplate) View.VISIBLE else View.GONE
            sendInOrderTxtLayout.visibility = if (viewModel.signingOrder) View.VISIBLE else View.GONE
            // Delivery mode is shown exactly when the role is hidden: for requests, not templates.
            deliveryModeTxtLayout.visibility = if (viewModel.isFromTemplate) View.GONE else View.VISIBLE
            // A request in progress keeps who its recipient is; only the other details change.
            recipientNameAutoTV.isEnabled = !isInProgress
            recipientEmailAutoTV.isEnabled = !isInProgress
        }

        // Tied to the view's lifecycle, so these observers stop at onDestroyView, before binding
        // becomes null. The recipientDetails observer re-renders the form whenever a picker stores
        // a new value.
        viewModel.networkState.observe(viewLifecycleOwner, Observer { AddRecipientStateCallback(this, 0).invoke(it) })
        viewModel.recipientDetails.observe(viewLifecycleOwner, Observer { AddRecipientStateCallback(this, 1).invoke(it) })
        viewModel.userList.observe(viewLifecycleOwner, Observer { AddRecipientListCallback(this, viewModel, 0).invoke(it) })
        viewModel.signerGroupAndContactList.observe(viewLifecycleOwner, Observer { AddRecipientListCallback(this, viewModel, 1).invoke(it) })
        viewModel.signUserList.observe(viewLifecycleOwner, Observer { AddRecipientListCallback(this, viewModel, 2).invoke(it) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is cleared to drop the view hierarchy.
        _binding = null
    }

    fun loadContacts() {
        if (requireActivity().requestContactsPermission(contactsPermissionLauncher)) {
            // Contact emails are read through the content resolver, converted to contacts and
            // handed to the view model as a new ArrayList.
            viewModel.setDeviceContactDetails(ArrayList(getContactEmails(requireContext().contentResolver).toDomainUserContacts()))
        }
    }

    /**
     * Maps the three suggestion fields to their layouts. Any other view gives null, so end-icon
     * changes on it are skipped.
     */
    private fun AutoCompleteTextView.parentLayout(): TextInputLayout? = when (this) {
        binding.recipientNameAutoTV -> binding.recipientNameTxtLayout
        binding.recipientEmailAutoTV -> binding.recipientEmailTxtLayout
        binding.hostEmailAutoTV -> binding.hostEmailTxtLayout
        else -> null
    }

    private fun showSuggestions(field: AutoCompleteTextView, items: List<RecipientItem>) {
        // The loading spinner is cleared whether or not a dropdown is shown.
        field.parentLayout()?.endIconMode = TextInputLayout.END_ICON_NONE
        // An empty result or a field without focus closes the dropdown. This covers results
        // arriving after the signer has moved to another field.
        if (items.isEmpty() || !field.hasFocus()) {
            field.dismissDropDown()
            return
        }
        autoCompleteAdapter.updateItems(items)
        // The adapter is attached again each time because the one adapter moves between fields.
        field.setAdapter(autoCompleteAdapter)
        field.showDropDown()
    }

    private fun hideKeyboard(view: View) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 hide the keyboard with no extra conditions.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The form's current text, kept when a picker replaces the recipient value. */
    private fun currentFormValue(): RecipientDetails? = viewModel.recipientDetails.value?.copy(
        recipientName = binding.recipientNameAutoTV.text?.trim().toString(),
        recipientEmail = binding.recipientEmailAutoTV.text?.trim().toString(),
        inPersonName = binding.hostNameEditTV.text?.trim().toString(),
        inPersonEmail = binding.hostEmailAutoTV.text?.trim().toString(),
        recipientPhoneNumber = binding.recipientPhoneNumberEditTV.text?.trim().toString(),
        role = binding.recipientRoleEditTV.text?.trim().toString(),
        privateNotes = binding.privateNoteEditTV.text?.trim().toString(),
        signingOrder = binding.sendInOrderEditTV.text?.trim().toString().parseIntOrDefault()
    )

    fun setLanguage(language: RecipientLanguageWithEmoji) {
        // Built from currentFormValue, so text typed but not yet saved survives when the observer
        // rebinds the form. When the view model holds no recipient, the value stays null.
        viewModel.recipientDetails.value = currentFormValue()?.copy(language = language.languageCode)
    }

    fun setCountryCode(countryCode: CountryCode) {
        // Stores the dial code for display and the ISO code alongside it.
        viewModel.recipientDetails.value =
            currentFormValue()?.copy(recipientCountryCode = countryCode.dialCode, recipientCountryCodeISO = countryCode.code)
    }

    /**
     * Same as saveRecipientDetails.
     */
    fun setActionType(actionType: RecipientActionType) = saveRecipientDetails(actionType)

    /** Takes the picked action; only an in-person signer has a host, so others drop it. */
    fun saveRecipientDetails(actionType: RecipientActionType) {
        // A null recipient leaves the view model unchanged.
        val value = currentFormValue() ?: return
        // Only an in-person signer keeps host details. For example, switching from in-person
        // signing to another action drops the host name and email, so no stale host is saved.
        viewModel.recipientDetails.value = if (actionType == RecipientActionType.INPERSONSIGN) {
            value.copy(actionType = actionType, isHost = true)
        } else {
            value.copy(actionType = actionType, isHost = false, inPersonName = null, inPersonEmail = null)
        }
    }

    fun setVerificationType(verificationType: DomainVerificationType) {
        viewModel.recipientDetails.value = currentFormValue()?.copy(verificationType = verificationType)
    }

    fun setDeliveryMode(deliveryMode: DeliveryModeType) {
        viewModel.recipientDetails.value = currentFormValue()?.copy(deliveryMode = deliveryMode)
    }

    private fun bindRecipientDetails(details: RecipientDetails) = with(binding) {
        recipientNameAutoTV.setText(details.recipientName)
        recipientEmailAutoTV.setText(details.recipientEmail)
        recipientRoleEditTV.setText(details.role)
        privateNoteEditTV.setText(details.privateNotes)
        sendInOrderEditTV.setText(details.signingOrder.toString())
        recipientPhoneNumberEditTV.setText(details.recipientPhoneNumber)
        recipientCountryCode.setText(details.recipientCountryCode)
        // The language name is looked up with "en" passed to getStringOrDefault as the default
        // code.
        recipientLanguageAutoTV.setText(requireContext().getLanguageNameByCode(details.language.getStringOrDefault("en")))
        actionEditTV.setText(details.actionType.displayName)
        authenticationEditTV.setText(details.verificationType.type.displayName)
        deliveryLinkViaEditTV.setText(details.deliveryMode.displayName)
        // The host is asked only for an in-person signer.
        val isInPerson = details.actionType == RecipientActionType.INPERSONSIGN
        hostDetailsTitle.visibility = if (isInPerson) View.VISIBLE else View.GONE
        hostNameTxtLayout.visibility = if (isInPerson) View.VISIBLE else View.GONE
        hostEmailTxtLayout.visibility = if (isInPerson) View.VISIBLE else View.GONE
        // Host fields are filled even while hidden, so their text is kept if the action later
        // becomes in-person.
        hostNameEditTV.setText(details.inPersonName)
        hostEmailAutoTV.setText(details.inPersonEmail)
        // The note is shown only for the MANAGE action.
        manageRecipientNote.visibility = if (details.actionType == RecipientActionType.MANAGE) View.VISIBLE else View.GONE
        // The phone number is needed only for SMS or WhatsApp verification or delivery.
        recipientPhoneNumberTxtLayout.visibility =
            if (needsPhoneNumber(details)) View.VISIBLE else View.GONE
        // The country code is shown exactly when the phone number is.
        recipientCountryCodeTxtLayout.visibility = recipientPhoneNumberTxtLayout.visibility
    }

    /**
     * Either the verification type or the delivery mode can need the phone number. For example,
     * verification NONE with delivery EMAIL_SMS gives true.
     */
    private fun needsPhoneNumber(details: RecipientDetails) =
        details.verificationType.type == VerificationType.SMS || details.verificationType.type == VerificationType.WHATSAPP ||
            details.deliveryMode == DeliveryModeType.EMAIL_SMS || details.deliveryMode == DeliveryModeType.EMAIL_WHATSAPP

    /** Checks the form and hands the recipient to the listener; the first failing rule is shown. */
    private fun submitRecipient() {
        // Without a recipient in the view model, there is nothing to save and the dialog stays
        // open.
        val details = currentFormValue() ?: return
        val name = details.recipientName.getStringOrDefault("")
        val email = details.recipientEmail.getStringOrDefault("")
        // A name counts as a signer group only when the flag is set and the group is actually
        // stored.
        val isSignerGroup = viewModel.isSignerGroupItemSelected && viewModel.selectedSignerGroup != null
        // Rules are checked in order, and the first match sets its error, focuses its field and
        // stops. For example, a template recipient with no email and role "Buyer" skips every
        // branch and is valid, while the same recipient with no role fails the first rule.
        val valid = when {
            // A template recipient may be a role alone.
            viewModel.isFromTemplate && email.isEmpty() && details.role.isNullOrEmpty() -> {
                binding.recipientRoleTxtLayout.error = getString(R.string.zsign_sdk_add_recipient_bottomsheet_role_error_message)
                focusViewInFragment(binding.recipientRoleEditTV)
                false
            }
            // A request recipient needs an email unless it is a signer group, whose email was
            // cleared when it was picked.
            !viewModel.isFromTemplate && !isSignerGroup && email.isEmpty() -> {
                binding.recipientEmailTxtLayout.error = getString(R.string.zsign_sdk_add_recipient_bottomsheet_recipient_email_empty_text)
                focusViewInFragment(binding.recipientEmailAutoTV)
                false
            }
            // An email that is present must be valid, for templates too.
            email.isNotEmpty() && !email.isValidEmail() -> {
                binding.recipientEmailTxtLayout.error = getString(R.string.zsign_sdk_add_witness_bottomsheet_witness_email_valid_error_message)
                focusViewInFragment(binding.recipientEmailAutoTV)
                false
            }
            !viewModel.isFromTemplate && name.isEmpty() -> {
                binding.recipientNameTxtLayout.error = getString(R.string.zsign_sdk_witness_details_entry_bottomsheet_witness_name_error_message)
                focusViewInFragment(binding.recipientNameAutoTV)
                false
            }
            details.actionType == RecipientActionType.INPERSONSIGN && !viewModel.isFromTemplate &&
                !details.inPersonEmail.getStringOrDefault("").isValidEmail() -> {
                binding.hostEmailTxtLayout.error = getString(R.string.zsign_sdk_add_witness_bottomsheet_witness_email_valid_error_message)
                focusViewInFragment(binding.hostEmailAutoTV)
                false
            }
            // Checks the field's raw text, because currentFormValue has already turned the text
            // into an int with parseIntOrDefault.
            viewModel.signingOrder && binding.sendInOrderEditTV.text?.trim().isNullOrEmpty() -> {
                binding.sendInOrderTxtLayout.error = getString(R.string.zsign_sdk_fields_edit_activity_name_error)
                focusViewInFragment(binding.sendInOrderEditTV)
                false
            }
            needsPhoneNumber(details) && details.recipientPhoneNumber.isNullOrEmpty() -> {
                binding.recipientPhoneNumberTxtLayout.error = getString(R.string.zsign_sdk_add_recipient_bottomsheet_phone_number_empty_text)
                focusViewInFragment(binding.recipientPhoneNumberEditTV)
                false
            }
            else -> true
        }
        // The failing rule has already shown its error and focus.
        if (!valid) return
        // Verification is on for any type except NONE.
        details.verifyRecipient = details.verificationType.type != VerificationType.NONE
        // True only when both email and name are given. For example, a template recipient saved
        // with only a role gets false.
        details.recipientSpecified = email.isNotEmpty() && name.isNotEmpty()
        if (isSignerGroup) {
            details.isSigningGroup = true
            details.signingGroup = viewModel.selectedSignerGroup
        }
        // The listener gets the recipient before the dialog is dismissed.
        itemClickListener?.onRecipientSaved(position, details)
        dismiss()
    }
}
