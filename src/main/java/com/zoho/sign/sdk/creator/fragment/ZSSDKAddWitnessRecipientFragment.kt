/*
 * A full-screen dialog form for adding or editing a witness recipient: email, name, phone with
 * country code, role, signing order, private note, language, verification type and delivery mode.
 * Arguments read in onCreate seed a fragment-scoped ZSSDKAddRecipientViewModel, whose
 * recipientDetails LiveData is the one value the form renders; bindRecipientDetails rewrites every
 * field whenever it changes. The public setters replace that value after first capturing the typed
 * text, so a pick never wipes edits. Typing an email runs a contact search whose userList results
 * feed the suggestion dropdown. submitRecipient validates under template or non-template rules,
 * copies the fields into the recipient, hands it to itemClickListener and dismisses.
 */
package com.zoho.sign.sdk.creator.fragment

import android.Manifest
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.adapter.ZSSDKAutoCompleteTextViewAdapter
import com.zoho.sign.sdk.creator.model.CountryCode
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.creator.model.RecipientLanguageWithEmoji
import com.zoho.sign.sdk.creator.viewmodel.ZSSDKAddRecipientViewModel
import com.zoho.sign.sdk.database.toDomainUserContacts
import com.zoho.sign.sdk.databinding.FragmentZsSdkAddWitnessRecipientBinding
import com.zoho.sign.sdk.extension.DeliveryModeType
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.attachMaxLengthWatcher
import com.zoho.sign.sdk.extension.applySystemBarInsets
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.focusViewInFragment
import com.zoho.sign.sdk.extension.getContactEmails
import com.zoho.sign.sdk.extension.getDefaultCountryCode
import com.zoho.sign.sdk.extension.getIndeterminateDrawable
import com.zoho.sign.sdk.extension.getLanguageNameByCode
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isValidEmail
import com.zoho.sign.sdk.extension.parseIntOrDefault
import com.zoho.sign.sdk.extension.requestContactsPermission
import com.zoho.sign.sdk.extension.setDefaultMaxLength
import com.zoho.sign.sdk.extension.setMaxLength
import com.zoho.sign.sdk.extension.showKeyboard
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.network.domainmodel.DomainVerificationType
import com.zoho.sign.sdk.network.domainmodel.RecipientItem
import com.zoho.sign.sdk.network.getGson

/**
 * Apart from the binding and the adapter, all form state that must outlive a configuration change
 * lives in viewModel.
 */
class ZSSDKAddWitnessRecipientFragment : DialogFragment() {

    /**
     * Scoped with ViewModelProvider(this), so the same instance comes back after recreation. That
     * is why onCreate seeds recipientDetails from the arguments only while it is still null.
     */
    val viewModel: ZSSDKAddRecipientViewModel by lazy {
        ViewModelProvider(this)[ZSSDKAddRecipientViewModel::class.java]
    }

    /**
     * Without the renamed setter, the property setter would clash on the JVM with
     * setItemClickListener below. A nullable and a non-null WitnessRecipientAddListener parameter
     * compile to the same signature.
     */
    @set:JvmName("itemClickListenerValue")
    var itemClickListener: WitnessRecipientAddListener? = null
    /**
     * Assigned in onCreateView. Every other read goes through ?., so a call made when no view
     * exists does nothing.
     */
    private var binding: FragmentZsSdkAddWitnessRecipientBinding? = null

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created,
     * which AndroidX requires. Only a grant loads contacts; a denial leaves the view model's
     * contact list untouched.
     */
    private val contactsPermissionRequestLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                loadDeviceContacts()
            }
        }

    /**
     * Created in onViewCreated. showContactSuggestions, searchContacts and
     * onContactSuggestionSelected all read it, so none of them may run before the view is created.
     */
    private lateinit var autoCompleteAdapter: ZSSDKAutoCompleteTextViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each picker sheet reports back through the attach listener, so a sheet restored with the
        // fragment gets its callback again.
        childFragmentManager.addFragmentOnAttachListener(ChildFragmentAttachListener(this, 1))

        // super.onCreate restores child fragments. The attach listener has to be registered before
        // it, or a restored picker would come back without its callback.
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built. onStart then stretches the
        // window as well.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SignSdkFullScreenDialogStyle)
        // requireArguments throws if the fragment was created without a Bundle, so every caller
        // must supply one.
        val args = requireArguments()
        viewModel.isFromTemplate =
            args.getBoolean("is_from_template", false)
        viewModel.isEdit = args.getBoolean(IS_EDIT,false)
        viewModel.signingOrder = args.getBoolean(SIGNING_ORDER, false)
        // After recreation the retained value already holds the typed text saved in
        // onSaveInstanceState. Parsing the argument JSON again would throw those edits away.
        if (viewModel.recipientDetails.value == null) {
            viewModel.recipientDetails.value = getGson().fromJson(args.getString(RECIPIENT_DETAILS), RecipientDetails::class.java)
        }
        viewModel.isTemplateQuickSendUseCase = args.getBoolean(IS_TEMPLATE_QUICK_SEND_USE_CASE, false)
        // Only picks the toolbar title: add when true, edit otherwise.
        viewModel.isForAddRecipient = args.getBoolean(IS_FOR_ADD_WITNESS, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflated without attaching to container; the dialog machinery attaches the returned
        // root.
        binding = FragmentZsSdkAddWitnessRecipientBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the typed text in the retained value so the rebind after recreation shows it.
        if (binding != null) {
            // Guarded because the state can be saved when no view exists, and currentFormValue
            // would then have no text to read.
            viewModel.recipientDetails.value = currentFormValue()
        }
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment runs as a plain fragment (showsDialog false), so the ?.
        // chain skips the resize. It runs on every start because the window exists only after the
        // dialog is created.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.applySystemBarInsets(requireActivity().window)
        // Contacts load now only when requestContactsPermission returns true. Otherwise the only
        // other path in this class is the launcher callback, which loads them on a grant.
        if (requireActivity().requestContactsPermission(contactsPermissionRequestLauncher)) {
            loadDeviceContacts()
        }

        if(viewModel.isForAddRecipient){
            binding?.toolBar?.title = getString(R.string.zsign_sdk_recipient_details_list_add_witness_text)
        } else {
            binding?.toolBar?.title = getString(R.string.zsign_sdk_recipient_details_list_edit_witness_text)
        }

        viewModel.userList.observe(viewLifecycleOwner) {
            showContactSuggestions(it)
        }

        // Shows a spinner in the email field's end icon while LOADING and clears it for every
        // other status. Inside each branch the end-icon mode is set first; the drawable is then
        // assigned from the branch result.
        viewModel.networkState.observe(viewLifecycleOwner) {
            val recipientEmailTextInputLayout = binding?.recipientEmailTxtLayout
            recipientEmailTextInputLayout?.apply {
                endIconDrawable = when (it.status) {
                    NetworkStatus.LOADING -> {
                        endIconMode = TextInputLayout.END_ICON_CUSTOM
                        requireContext().getIndeterminateDrawable()
                    }
                    else -> {
                        endIconMode = TextInputLayout.END_ICON_NONE
                        null
                    }
                }
            }
        }

        // Starts empty; searchContacts and showContactSuggestions replace its items through
        // updateItems.
        autoCompleteAdapter = ZSSDKAutoCompleteTextViewAdapter(
            requireContext(),
            arrayListOf()
        )

        // Each picker gets the listener on both the TextInputLayout and its inner field, so a tap
        // on either opens it.
        binding?.recipientLanguageTxtLayout?.setOnClickListener {
            goToSelectLanguage()
        }

        binding?.recipientLanguageAutoTV?.setOnClickListener {
            goToSelectLanguage()
        }

        binding?.recipientCountryCodeTxtLayout?.setOnClickListener {
            goToSelectCountyCode()
        }

        binding?.recipientCountryCode?.setOnClickListener {
            goToSelectCountyCode()
        }

        binding?.authenticationTxtLayout?.setOnClickListener {
            goToVerificationSelection()
        }

        binding?.authenticationEditTV?.setOnClickListener {
            goToVerificationSelection()
        }

        binding?.deliveryModeTxtLayout?.setOnClickListener {
            goToSelectDeliveryMode()
        }

        binding?.deliveryLinkViaEditTV?.setOnClickListener {
            goToSelectDeliveryMode()
        }

        // Role is shown for templates and template quick send, delivery mode is hidden for
        // templates, and signing order is shown only when the signing-order argument is set.
        binding?.apply {
            val isRoleAdded = viewModel.isFromTemplate || viewModel.isTemplateQuickSendUseCase
            recipientRoleTxtLayout.visibility = if(isRoleAdded) View.VISIBLE else View.GONE
            deliveryModeTxtLayout.visibility = if(!viewModel.isFromTemplate) View.VISIBLE else View.GONE
            sendInOrderTxtLayout.visibility = if(viewModel.signingOrder) View.VISIBLE else View.GONE
            val defaultCountryAbbre = requireContext().getDefaultCountryCode()
            // A placeholder only. Once recipientDetails is delivered, bindRecipientDetails
            // overwrites it with the recipient's stored country code.
            recipientCountryCode.setText(defaultCountryAbbre)
        }


        binding?.apply {
            recipientEmailAutoTV.attachMaxLengthWatcher(recipientEmailTxtLayout)
            recipientNameAutoTV.attachMaxLengthWatcher(recipientNameTxtLayout)
            setDefaultMaxLength(privateNoteEditTV, privateNoteTxtLayout)
            // Role is capped at 100 characters; the other fields use the shared max-length
            // helpers.
            recipientRoleEditTV.setMaxLength(100, recipientRoleTxtLayout)
        }
        // The watchers are attached before the recipientDetails observer. When
        // bindRecipientDetails later writes a non-blank email, the email watcher fires and starts
        // a search unless isDataSelected is true at that moment.
        setupRecipientEmailTextChangeListener()
        setupTextChangeListener()
        // Routes through the overridden dismiss, which also handles the non-dialog case.
        binding?.toolBar?.setNavigationOnClickListener {
            dismiss()
        }

        binding?.doneBtn?.setOnClickListener {
            submitRecipient()
        }

        // Every new value, including one set by the pickers' setters, rewrites all the fields
        // below.
        viewModel.recipientDetails.observe(viewLifecycleOwner) {
            bindRecipientDetails(it)
        }

        // In template quick send the role is locked, and its start icon is tinted with the hint
        // color so it looks disabled.
        if(viewModel.isTemplateQuickSendUseCase){
            binding?.recipientRoleTxtLayout?.isEnabled = false
            binding?.recipientRoleTxtLayout?.setStartIconTintList(ColorStateList.valueOf(requireContext().getColor(
                R.color.sign_sdk_hint_text_color)))
            binding?.recipientRoleEditTV?.isEnabled = false
        }

        // Signing order can be changed only when this is neither quick send nor an edit.
        binding?.sendInOrderTxtLayout?.isEnabled = !viewModel.isTemplateQuickSendUseCase && !viewModel.isEdit
        binding?.sendInOrderEditTV?.isEnabled = !viewModel.isTemplateQuickSendUseCase && !viewModel.isEdit

    }

    /**
     * Any email change clears the error. A search starts only for typed, non-blank text, and it
     * runs on the trimmed string.
     */
    private fun setupRecipientEmailTextChangeListener() {
        binding?.apply {
            recipientEmailAutoTV.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    recipientEmailTxtLayout.isErrorEnabled = false
                    // Contacts are searched only for typed input, not for a picked suggestion
                    if (!viewModel.isDataSelected && !s.isNullOrBlank()) {
                        searchContacts(s.toString().trim(), recipientEmailAutoTV)
                    }
                }
            })
        }
    }

    /**
     * These watchers only clear errors. submitRecipient relies on this: setting an error text
     * turns isErrorEnabled on, and a field whose error is still enabled holds back submission.
     * Without the watchers the message would stay after the user corrects the field.
     */
    private fun setupTextChangeListener() {
        binding?.apply {
            recipientNameAutoTV.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    recipientNameTxtLayout.isErrorEnabled = false
                }
            })
            sendInOrderEditTV.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    sendInOrderTxtLayout.isErrorEnabled = false
                }
            })
            recipientPhoneNumberEditTV.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    recipientPhoneNumberTxtLayout.isErrorEnabled = false
                }
            })
            recipientCountryCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    recipientCountryCodeTxtLayout.isErrorEnabled = false
                }
            })
            // submitRecipient refuses to submit while the private note's error is enabled; this
            // watcher turns it off on any edit.
            privateNoteEditTV.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    privateNoteTxtLayout.isErrorEnabled = false
                }
            })
        }
    }

    /**
     * Copies the same trimmed text fields as currentFormValue and also stores the picked dialCode
     * and ISO code. For a CountryCode with dialCode "+44" and code "GB", those two values land in
     * recipientCountryCode and recipientCountryCodeISO. If recipientDetails is null it stays null.
     */
    private fun updateCountryCode(countryCode: CountryCode) {
        viewModel.recipientDetails.value = viewModel.recipientDetails.value?.copy(
            recipientEmail = binding?.recipientEmailAutoTV?.text?.trim()
                .toString(),
            recipientName = binding?.recipientNameAutoTV?.text?.trim().toString(),
            signingOrder = binding?.sendInOrderEditTV?.text?.trim()
                .toString().parseIntOrDefault(),
            recipientPhoneNumber = binding?.recipientPhoneNumberEditTV?.text?.trim()
                .toString(),
            recipientCountryCode = countryCode.dialCode,
            recipientCountryCodeISO = countryCode.code,
            role = binding?.recipientRoleEditTV?.text?.trim().toString(),
            privateNotes = binding?.privateNoteEditTV?.text?.trim().toString()
        )
    }

    /**
     * Rechecks the permission, so a call made without it does nothing. Contacts are read from the
     * device ContentResolver, converted to domain contacts and only stored in the view model; no
     * view is touched.
     */
    fun loadDeviceContacts() {
        if (requireActivity().requestContactsPermission(contactsPermissionRequestLauncher)) {
            val deviceContacts = getContactEmails(requireContext().contentResolver)
            viewModel.deviceContactDetailList = deviceContacts.toDomainUserContacts()
        }
    }

    /**
     * Clears the search spinner in both branches. A non-empty result wraps each contact as
     * UserContactItem, refills the adapter, shows the dropdown and attaches a fresh item-click
     * listener; an empty result just closes the dropdown.
     */
    private fun showContactSuggestions(recipientDetailList: List<DomainUserContact>) =
        binding?.apply {
            recipientEmailTxtLayout.endIconMode = TextInputLayout.END_ICON_NONE
            val recipientEmailField = recipientEmailAutoTV
            val recipientNameField = recipientNameAutoTV

            when {
                recipientDetailList.isNotEmpty() -> {
                    val adapterItemList = mutableListOf<RecipientItem>()
                    recipientDetailList.forEach { item ->
                        adapterItemList.add(RecipientItem.UserContactItem(item))
                    }
                    autoCompleteAdapter.updateItems(adapterItemList)
                    recipientEmailField.setAdapter(autoCompleteAdapter)

                    recipientEmailField.showDropDown()

                    recipientEmailField.onItemClickListener =
                        AutoCompleteItemClickListener(this@ZSSDKAddWitnessRecipientFragment, recipientNameField, recipientEmailField, 1)
                }

                else -> {
                    recipientEmailField.dismissDropDown()
                }
            }
        }


    /**
     * Starts the spinner, then empties the adapter and shows the dropdown so suggestions for an
     * earlier prefix disappear at once. The cast to Animatable assumes getIndeterminateDrawable
     * returns an animatable drawable; otherwise it throws ClassCastException.
     */
    private fun searchContacts(
        emailInput: String,
        emailField: AutoCompleteTextView
    ) {
        binding?.recipientEmailTxtLayout?.apply {
            endIconMode = TextInputLayout.END_ICON_CUSTOM
            endIconDrawable = requireContext().getIndeterminateDrawable()
            (endIconDrawable as Animatable).start()
        }

        autoCompleteAdapter.updateItems(emptyList())
        emailField.setAdapter(autoCompleteAdapter)
        emailField.showDropDown()


        // Results are not returned here. They arrive through the userList observer registered in
        // onViewCreated.
        viewModel.getUsers(emailInput)
    }

    /**
     * Passes the current language, with "en" as the fallback given to getStringOrDefault.
     */
    private fun goToSelectLanguage() {
        ZSSDKRecipientLanguageBottomSheet.show(
            childFragmentManager,
            viewModel.recipientDetails.value?.language.getStringOrDefault("en")
        )
    }

    private fun goToSelectCountyCode() {
        ZSSDKCountryCodeBottomSheet.showCountryCodeSheet(childFragmentManager, false, 0)
    }

    /**
     * Falls back to NONE with an empty string when no type is set. Each channel option appears
     * only when its userSendingOptions flag is true; a null options object or a null flag counts
     * as false. KBA is always hidden, and isFromTemplate is passed as true whatever
     * viewModel.isFromTemplate holds.
     */
    private fun goToVerificationSelection() {
        ZSSDKRecipientVerificationTypeBottomSheet.show(
            childFragmentManager,
            verificationType = viewModel.recipientDetails.value?.verificationType
                ?: DomainVerificationType(VerificationType.NONE, ""),
            showOfflineValidationOption = viewModel.userSendingOptions?.isOfflineAuthenticationEnabled.booleanOrFalse(),
            showEmailValidationOption = viewModel.userSendingOptions?.isEmailAuthenticationEnabled.booleanOrFalse(),
            showSMSValidationOption = viewModel.userSendingOptions?.isSmsAuthenticationEnabled.booleanOrFalse(),
            showWhatsAppValidationOption = viewModel.userSendingOptions?.isWhatsAppAuthenticationEnabled.booleanOrFalse(),
            showKBAValidationOption = false,
            isFromTemplate = true
        )
    }

    /**
     * With no stored mode, EMAIL is offered as the current selection.
     */
    private fun goToSelectDeliveryMode() {
        ZSSDKRecipientDeliveryLinkViaBottomSheet.show(
            childFragmentManager,
            viewModel.recipientDetails.value?.deliveryMode ?: DeliveryModeType.EMAIL,
            viewModel.userSendingOptions
        )
    }

    /** The form's current text, kept when a picker replaces the recipient value. */
    private fun currentFormValue(): RecipientDetails? = viewModel.recipientDetails.value?.copy(
        recipientEmail = binding?.recipientEmailAutoTV?.text?.trim().toString(),
        recipientName = binding?.recipientNameAutoTV?.text?.trim().toString(),
        signingOrder = binding?.sendInOrderEditTV?.text?.trim().toString().parseIntOrDefault(),
        recipientPhoneNumber = binding?.recipientPhoneNumberEditTV?.text?.trim().toString(),
        role = binding?.recipientRoleEditTV?.text?.trim().toString(),
        privateNotes = binding?.privateNoteEditTV?.text?.trim().toString()
    )

    /**
     * Captures the typed text before copying, so the observer's rebind shows the user's edits
     * rather than the old stored values. Nothing changes while recipientDetails is null.
     */
    fun setLanguage(language: RecipientLanguageWithEmoji) {
        viewModel.recipientDetails.value = currentFormValue()?.copy(language = language.languageCode)
    }

    /**
     * Goes through updateCountryCode, which both keeps the typed text and stores the dial and ISO
     * codes.
     */
    fun setCountryCode(countryCode: CountryCode) = updateCountryCode(countryCode)

    fun setVerificationType(verificationType: DomainVerificationType) {
        viewModel.recipientDetails.value = currentFormValue()?.copy(verificationType = verificationType)
    }

    fun setDeliveryMode(deliveryMode: DeliveryModeType) {
        viewModel.recipientDetails.value = currentFormValue()?.copy(deliveryMode = deliveryMode)
    }

    /**
     * Writes every field from items. Because this runs on each value change, any text typed but
     * not yet captured by currentFormValue would be replaced.
     */
    private fun bindRecipientDetails(items: RecipientDetails) {
        binding?.apply {
            recipientRoleEditTV.setText(items.role)
            recipientNameAutoTV.setText(items.recipientName)
            recipientEmailAutoTV.setText(items.recipientEmail)
            val language = requireContext().getLanguageNameByCode(
                items.language.getStringOrDefault( "en")
            )
            recipientLanguageAutoTV.setText(language)
            recipientPhoneNumberEditTV.setText(items.recipientPhoneNumber)
            recipientCountryCode.setText(items.recipientCountryCode)
            sendInOrderEditTV.setText(items.signingOrder.toString())
            privateNoteEditTV.setText(items.privateNotes)

        }

        binding?.apply {
            authenticationEditTV.setText(items.verificationType.type.displayName)
            deliveryLinkViaEditTV.setText(items.deliveryMode.displayName)

            recipientPhoneNumberContainer?.visibility =
                if (recipientEmailAutoTV.text.isNullOrEmpty()) {
                    View.GONE
                } else {
                    when (items.verificationType.type) {
                        VerificationType.SMS, VerificationType.WHATSAPP -> View.VISIBLE
                        else -> when (items.deliveryMode) {
                            DeliveryModeType.EMAIL_SMS, DeliveryModeType.EMAIL_WHATSAPP -> View.VISIBLE
                            else -> View.GONE
                        }
                    }
                }

            // Delivery mode can be changed only when userSendingOptions.emailSms is true; a null
            // value counts as false.
            deliveryModeTxtLayout.isEnabled =
                viewModel.userSendingOptions?.emailSms.booleanOrFalse()
            deliveryLinkViaEditTV.isEnabled =
                viewModel.userSendingOptions?.emailSms.booleanOrFalse()

            // Shows the drop-down arrow at the end only when the field is enabled; 0 means no
            // drawable in that slot.
            deliveryLinkViaEditTV.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, if (deliveryLinkViaEditTV.isEnabled)
                    R.drawable.sign_sdk_ic_drop_down
                else
                    0, 0
            )
        }

    }

    /**
     * Runs in two stages. First, a when chain where the first failing rule sets an error, focuses
     * the field and yields false. Second, fields whose errors are still enabled are checked, and
     * only then is the recipient filled in and sent.
     */
    fun submitRecipient() {
        // Non-template rules, in order. Email "bob" with name "Bob" fails the email format check.
        // An empty email with name "Bob" shows the email error. Email with an empty name shows the
        // name error. Both empty pass every text rule.
        val isDetailValid = if (!viewModel.isFromTemplate) {
            when {
                binding?.recipientEmailAutoTV?.text.toString().trim().isNotEmpty() &&
                    !binding?.recipientEmailAutoTV?.text.isValidEmail() -> {
                    binding?.recipientEmailTxtLayout?.error =
                        getString(R.string.zsign_sdk_add_witness_bottomsheet_witness_email_valid_error_message)
                    binding?.recipientEmailAutoTV?.let { focusViewInFragment(it) }
                    false
                }
                // Signing order must be filled unless the stored signingOrder is -1.
                viewModel.recipientDetails.value?.signingOrder != -1 && binding?.sendInOrderEditTV?.text?.trim().toString().isEmpty() -> {
                    binding?.sendInOrderTxtLayout?.error =
                        getString(R.string.zsign_sdk_fields_edit_activity_name_error)
                    binding?.sendInOrderEditTV?.let { focusViewInFragment(it) }
                    false
                }
                //either email or name required validation
                binding?.recipientEmailAutoTV?.text.toString().trim()
                    .isEmpty() && binding?.recipientNameAutoTV?.text.toString().trim()
                    .isNotEmpty() -> {
                    binding?.recipientEmailTxtLayout?.error =
                        getString(R.string.zsign_sdk_add_witness_bottomsheet_witness_email_valid_error_message)
                    binding?.recipientEmailAutoTV?.let { focusViewInFragment(it) }
                    false
                }
                binding?.recipientEmailAutoTV?.text.toString().trim()
                    .isNotEmpty() && binding?.recipientNameAutoTV?.text.toString().trim()
                    .isEmpty() -> {
                    binding?.recipientNameTxtLayout?.error =
                        getString(R.string.zsign_sdk_witness_details_entry_bottomsheet_witness_name_error_message)
                    binding?.recipientNameAutoTV?.let { focusViewInFragment(it) }
                    false
                }

                // A phone number is checked only when verification or delivery uses SMS or
                // WhatsApp; isPhoneNumberValid then decides the result.
                viewModel.recipientDetails.value?.verificationType?.type == VerificationType.SMS || viewModel.recipientDetails.value?.verificationType?.type == VerificationType.WHATSAPP || viewModel.recipientDetails.value?.deliveryMode == DeliveryModeType.EMAIL_SMS || viewModel.recipientDetails.value?.deliveryMode == DeliveryModeType.EMAIL_WHATSAPP -> {
                    isPhoneNumberValid()
                }
                else -> {
                    true
                }
            }
        } else {
            // Template rules. An empty role is rejected when the email is empty or invalid. With a
            // role such as "Witness", the email is not checked at all, so an invalid one passes.
            val recipientEmailInput = binding?.recipientEmailAutoTV?.text.toString().trim()
            val roleInput = binding?.recipientRoleEditTV?.text.toString().trim()
            val signinInorderInput = binding?.sendInOrderEditTV?.text.toString().trim()

            when {
                viewModel.recipientDetails.value?.signingOrder != -1 && signinInorderInput.isEmpty() -> {
                    binding?.sendInOrderTxtLayout?.error =
                        getString(R.string.zsign_sdk_fields_edit_activity_name_error)
                    binding?.sendInOrderEditTV?.let { focusViewInFragment(it) }
                    false

                }
                // Role empty and the entered email is invalid
                roleInput.isEmpty() && recipientEmailInput.isNotEmpty() && !recipientEmailInput.isValidEmail() -> {
                    binding?.recipientRoleTxtLayout?.error =
                        getString(R.string.zsign_sdk_add_witness_bottomsheet_enter_valid_email_or_role_error_message)
                    binding?.recipientRoleEditTV?.let { focusViewInFragment(it) }
                    false
                }
                roleInput.isEmpty() && recipientEmailInput.isEmpty() -> {
                    binding?.recipientRoleTxtLayout?.error =
                        getString(R.string.zsign_sdk_add_witness_bottomsheet_enter_valid_email_or_role_error_message)
                    binding?.recipientRoleEditTV?.let { focusViewInFragment(it) }
                    false
                }
                else -> {
                    true
                }

            }
        }

        if (isDetailValid) {
            binding?.apply {

                // A non-template witness with both email and name blank is allowed; clearing their
                // errors keeps the checks below from blocking it.
                if (!viewModel.isFromTemplate && recipientEmailAutoTV.text.toString().trim().isEmpty() && recipientNameAutoTV.text.toString().trim().isEmpty()) {
                    recipientEmailTxtLayout.isErrorEnabled = false
                    recipientNameTxtLayout.isErrorEnabled = false
                }

                // A failure in the first stage never reaches this point, so these checks only
                // catch errors still enabled from elsewhere. Each one raises the keyboard on its
                // field instead of submitting.
                if (!viewModel.isFromTemplate && recipientEmailTxtLayout.isErrorEnabled) {
                    recipientEmailAutoTV.showKeyboard()
                } else if (!viewModel.isFromTemplate && recipientNameTxtLayout.isErrorEnabled) {
                    recipientNameAutoTV.showKeyboard()
                } else if (privateNoteTxtLayout.isErrorEnabled) {
                    privateNoteEditTV.showKeyboard()
                } else {
                    // Mutates the held object in place without setValue, so the observer does not
                    // rebind the fields before dismissal. A null recipientDetails means nothing is
                    // sent and the dialog stays open.
                    viewModel.recipientDetails.value?.let { recipient ->

                        recipient.apply {
                            privateNotes = binding?.privateNoteEditTV?.text?.trim().toString()
                            // Derived flag: any verification type other than NONE marks the
                            // recipient for verification.
                            verifyRecipient =
                                recipient.verificationType.type != VerificationType.NONE
                            recipientPhoneNumber =
                                binding?.recipientPhoneNumberEditTV?.text?.trim().toString()
                            recipientEmail =
                                binding?.recipientEmailAutoTV?.text?.trim().toString()
                            recipientName =
                                binding?.recipientNameAutoTV?.text.toString().trim()
                            role =
                                binding?.recipientRoleEditTV?.text?.trim().toString()
                            signingOrder =
                                binding?.sendInOrderEditTV?.text?.trim().toString().parseIntOrDefault()
                            // True only when both email and name are non-blank. A witness
                            // submitted with both blank is sent with this set to false.
                            recipientSpecified = binding?.recipientEmailAutoTV?.text.toString()
                                .trim().isNotEmpty() && binding?.recipientNameAutoTV?.text.toString()
                                .trim().isNotEmpty()
                        }

                        // A null listener drops the result, but the form still dismisses.
                        itemClickListener?.onRecipientDetailsSubmitted(recipient)
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * When the fragment is hosted as a plain fragment, closing it goes through the activity's back
     * dispatcher instead of DialogFragment.dismiss.
     */
    override fun dismiss() {
        if (showsDialog) {
            super.dismiss()
        } else {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Checks the country code before the phone number and returns at the first failure. Only the
     * phone failure moves focus. isNullOrEmpty does not trim, so whitespace-only input passes.
     */
    fun isPhoneNumberValid(): Boolean {
        return if (binding?.recipientCountryCode?.text.isNullOrEmpty()) {
            binding?.recipientCountryCodeTxtLayout?.error =
                getString(R.string.zsign_sdk_add_recipient_bottomsheet_country_code_empty_text)
            false
        } else if (binding?.recipientPhoneNumberEditTV?.text.isNullOrEmpty()) {
            binding?.recipientPhoneNumberTxtLayout?.error =
                getString(R.string.zsign_sdk_add_recipient_bottomsheet_phone_number_empty_text)
            binding?.recipientPhoneNumberEditTV?.let { focusViewInFragment(it) }
            false
        } else {
            true
        }
    }
    /**
     * Same effect as assigning itemClickListener; it exists under this name because the property
     * setter was renamed.
     */
    fun setItemClickListener(listener: WitnessRecipientAddListener) {
        this.itemClickListener = listener
    }

    /**
     * Receives the submitted recipient: the same object held in recipientDetails, with the form
     * text already written into it.
     */
    interface WitnessRecipientAddListener {
        fun onRecipientDetailsSubmitted(recipientDetails: RecipientDetails)
    }

    companion object {
        /**
         * Writes a picked contact into the name ([target]) and email ([view]) fields. isDataSelected
         * is true only while the fields are written, so the email watcher starts no search for
         * that text.
         */
        @JvmStatic
        fun onContactSuggestionSelected(fragment: ZSSDKAddWitnessRecipientFragment, target: EditText, view: AutoCompleteTextView, position: Int) =
            with(fragment) {
                // The cast assumes the clicked adapter item is a UserContactItem, which is the
                // only kind showContactSuggestions puts in the adapter.
                val selectedUser = (autoCompleteAdapter.getItem(position) as RecipientItem.UserContactItem).userContact
                viewModel.isDataSelected = true
                target.setText(selectedUser.name)
                view.setText(selectedUser.email)
                viewModel.isDataSelected = false
                // Moves the cursor to the end of the inserted email.
                view.setSelection(selectedUser.email.length)
                // Hides the keyboard using the name field's window token, then closes the
                // dropdown.
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(target.windowToken, 0)
                view.dismissDropDown()
            }

        /**
         * Tag for locating this fragment in a FragmentManager.
         */
        const val TAG = "addWitnessRecipientFragment"
        /**
         * Argument keys read in onCreate. The template flag is read from the literal
         * "is_from_template" rather than from a constant here.
         */
        private const val IS_EDIT = "is_edit"
        private const val SIGNING_ORDER = "signing_order"
        private const val RECIPIENT_DETAILS = "recipient_details"
        private const val IS_TEMPLATE_QUICK_SEND_USE_CASE = "is_template_quick_send_use_case"
        private const val IS_FOR_ADD_WITNESS = "is_for_add_witness"
        const val DEFAULT_COUNTRY_CODE = "+1"
    }
}
