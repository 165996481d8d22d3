/*
 * Collects one recipient's details in a bottom sheet and saves them as a new or edited entry in
 * the activity-scoped recipient manager view model, then notifies the listener and dismisses. The
 * details are the action type, name and email (or a host plus an in-person signer), role, signing
 * order, authentication method and code, delivery mode, language and private note. onViewCreated
 * only creates the two view models and subscribes. The form is built by initViews once the sending
 * options LiveData delivers a value, because the authentication and delivery widgets depend on
 * those flags. Typing in the email or host email field posts a search on the shared handler, and
 * the networkState observer fills one shared autocomplete adapter; for the recipient email it also
 * merges in matching device contacts. Saving an in-person action that has a host email waits for
 * verifyHost to return a valid, active host, and setListener must be called before any save.
 */
package com.zoho.sign.sdk.creator.fragment.bottomsheet

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ViewFlipper
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.adapter.SignSDKActionAdapter
import com.zoho.sign.sdk.creator.adapter.SignSDKAutoCompleteTextViewAdapter
import com.zoho.sign.sdk.creator.adapter.SignSDKCountryCodeAdapter
import com.zoho.sign.sdk.creator.adapter.listener.ActionItemClickListener
import com.zoho.sign.sdk.creator.adapter.listener.CountryCodeItemClickListener
import com.zoho.sign.sdk.creator.adapter.listener.RecipientAddedListener
import com.zoho.sign.sdk.creator.viewmodel.SignSDKAddRecipientBottomSheetViewModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorRecipientManagerViewModel
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkAddRecipientLayoutBinding
import com.zoho.sign.sdk.extension.getDeviceCountryCode
import com.zoho.sign.sdk.fragment.SignSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.preferences.SignSDKPreference
import com.zoho.sign.sdk.util.SignSDKTextFilter
import com.zoho.sign.sdk.util.SignSDKUtil
import com.zoho.sign.sdk.creator.domainmodel.CountryCode
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.getDeliveryModeForNullValue
import com.zoho.sign.sdk.extension.getLanguage
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.getVerifyTypeForNullValue
import android.view.inputmethod.EditorInfo
import com.zoho.sign.sdk.extension.generateRandomNumber
import com.zoho.sign.sdk.extension.getCountryCodeList
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.TextView
import com.zoho.sign.sdk.extension.focusAndShowKeyboard
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.showToast
import android.graphics.drawable.Animatable
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.zoho.sign.sdk.extension.getProgressBarDrawable
import com.zoho.sign.sdk.extension.hideKeyboard
import java.util.Locale
import com.zoho.sign.sdk.creator.domainmodel.DomainHost
import com.zoho.sign.sdk.extension.getEmptyToNull
import com.zoho.sign.sdk.extension.getLanguageCode
import com.zoho.sign.sdk.extension.setBackAnimation
import com.zoho.sign.sdk.extension.setNextAnimation
import com.zoho.sign.sdk.extension.isValidEmailPattern
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zoho.sign.sdk.extension.getNameEmailDetails
import com.zoho.sign.sdk.extension.isAllPermissionsGranted

/**
 * Bottom sheet used to add or modify a recipient.
 */
class SignSDKAddRecipientBottomSheet : SignSDKBaseBottomSheetDialogFragment(),
    CountryCodeItemClickListener, ActionItemClickListener {

    /**
     * Lateinit, so setListener has to run before addRecipientEntry calls
     * updateRecipientManagerList, or that call throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: RecipientAddedListener

    /**
     * Activity-scoped, so its state outlives this sheet: the recipient list, the edit position,
     * the chosen action, verification and delivery values, the search handler and local contacts
     * are shared with the recipient manager.
     */
    private lateinit var viewModel : SignSDKCreatorRecipientManagerViewModel

    private lateinit var signSDKUtil: SignSDKUtil

    private lateinit var signSDKPreference: SignSDKPreference

    /**
     * One adapter serves both the recipient email and host email dropdowns; getUsers empties it
     * before each search and populateDataToAdapter refills it.
     */
    private var autoCompleteAdapter: SignSDKAutoCompleteTextViewAdapter? = null

    private var actionAdapter: SignSDKActionAdapter? = null

    /**
     * Created in setupCountryCodeListAdapter and refilled by filterCountryList as the search text
     * changes.
     */
    private var countryCodeAdapter: SignSDKCountryCodeAdapter? = null

    /**
     * Child 0 is the form shown first; child 1 is reached by tapping the country code field and
     * left again when a code is picked or back is pressed.
     */
    private lateinit var viewFlipper : ViewFlipper

    /**
     * Fragment-scoped: holds the sending option flags copied in by
     * subscribeForLoadingUserSettings, runs the user searches and host verification, and publishes
     * their results through networkState.
     */
    private lateinit var addRecipientBottomSheetViewModel : SignSDKAddRecipientBottomSheetViewModel

    /**
     * Assigned in onCreateView; every other method reads views through it, so none may run before
     * the view is created.
     */
    private lateinit var binding: BottomSheetSignSdkAddRecipientLayoutBinding

    fun setListener(listener : RecipientAddedListener){
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both binding variables start true before the layout is first drawn.
        binding = BottomSheetSignSdkAddRecipientLayoutBinding.inflate(inflater, container, false)
        binding.nextButton = true
        binding.enableButton = true
        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, because setupViewModel sets binding.lifecycleOwner and the
        // subscriptions observe with viewLifecycleOwner.
        init()
    }

    /**
     * The singletons are fetched before the view models, which must exist before
     * subscribeToViewModel observes them; the widgets themselves are configured later from the
     * settings observer.
     */
    private fun init() {
        signSDKUtil = SignSDKUtil.getInstance()
        signSDKPreference = SignSDKPreference.getInstance()
        setupViewModel()
        subscribeToViewModel()
    }

    private fun setupViewModel() {
        // Obtained from the activity so that the recipient list and selections are the same
        // instance the recipient manager screen uses.
        viewModel = ViewModelProvider(requireActivity()).get(
            SignSDKCreatorRecipientManagerViewModel::class.java
        )
        // Scoped to this fragment, so each new sheet gets fresh option flags and a fresh
        // networkState.
        addRecipientBottomSheetViewModel = ViewModelProvider(this).get(SignSDKAddRecipientBottomSheetViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * Called on each non-null sending options emission, after the flags are stored. viewFlipper is
     * assigned before any listener that flips it, and the detail views read the authentication and
     * delivery flags set just before this call.
     */
    private fun initViews() {
        setBottomSheetBackgroundColor()
        viewFlipper = binding.addRecipientViewFlipper
        setupInputFilters()
        setupAddRecipientDetailsViews()
        setupCountryCodeSearchView()
        setupLanguageSpinnerAdapter()
        setupBottomSheetClickListeners()

    }

    /**
     * The spinner is filled from a string array and later read back as text; addRecipientEntry
     * turns that text into a language code.
     */
    private fun setupLanguageSpinnerAdapter() {
        val countries = resources.getStringArray(R.array.signSdkRecipientLanguage)
        val adapter = ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, countries)
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
        binding.languageSpinner.setAdapter(adapter)
    }

    /**
     * Tints the rounded-corner drawable with SRC_IN, so the shape keeps its own alpha but takes
     * the secondary background colour; a null drawable leaves the background null.
     */
    private fun setBottomSheetBackgroundColor() {
        binding.root.background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.sign_sdk_bottom_sheet_rounded_corner,
            null
        )?.apply {
            colorFilter = PorterDuffColorFilter(
                ResourcesCompat.getColor(
                    resources,
                    R.color.sign_sdk_secondary_background_color,
                    null
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Each field gets a SignSDKTextFilter tied to its own layout, followed by a length cap: role,
     * name and host name stop at 100 characters, both email fields at 250 and the private message
     * at 1000.
     */
    private fun setupInputFilters() {
        binding.roleETxt.filters = arrayOf(
            SignSDKTextFilter(requireActivity(), binding.roleTxtLayout), InputFilter.LengthFilter(
                100
            )
        )
        binding.nameETxt.filters = arrayOf(
            SignSDKTextFilter(requireActivity(), binding.nameTxtLayout), InputFilter.LengthFilter(
                100
            )
        )
        binding.emailETxt.filters = arrayOf(
            SignSDKTextFilter(requireActivity(), binding.emailTxtLayout), InputFilter.LengthFilter(
                250
            )
        )
        binding.hostNameETxt.filters = arrayOf(
            SignSDKTextFilter(requireActivity(), binding.hostNameTxtLayout), InputFilter.LengthFilter(
                100
            )
        )
        binding.hostEmailETxt.filters = arrayOf(
            SignSDKTextFilter(requireActivity(), binding.hostEmailTxtLayout), InputFilter.LengthFilter(
                250
            )
        )
        binding.privateMsgETxt.filters = arrayOf(
            SignSDKTextFilter(
                requireActivity(),
                binding.privateMsgTxtLayout
            ), InputFilter.LengthFilter(1000)
        )
    }

    /**
     * Listeners are installed before the default widgets are set. Setting a button's isChecked
     * only fires its listener when the state changes, so the defaults chosen by
     * enableDisableAuthenticationMode and enableDisableDeliveryMode also write verificationType
     * and deliveryMode into the view model. The edit prefill runs last so that it overrides those
     * defaults.
     */
    private fun setupAddRecipientDetailsViews() {
        binding.roleTxtLayout.visibility =
            if (viewModel.isFromTemplate || viewModel.isShowDisabledRoleField) View.VISIBLE else View.GONE
        // A role field shown in its disabled form can be read but not focused or typed into.
        if (viewModel.isShowDisabledRoleField) {
            binding.roleTxtLayout.isEnabled = false
            binding.roleETxt.isCursorVisible = false
            binding.roleETxt.isFocusable = false
            binding.roleETxt.isFocusableInTouchMode = false
        }
        if (viewModel.isSendInOrderEnabled) {
            binding.signingOrderTxtLayout.visibility = View.VISIBLE
            // A new recipient is proposed as the next position: with 3 recipients already in the
            // list the value passed to the format resource is 4.
            binding.signingOrderETxt.setText(String.format(getString(R.string.zsign_sdk_common_resource_text),viewModel.recipientList.size+1))
        }

        setupBottomSheetTitle()
        loadContactListFromDevice()
        setupAutoCompleteAdapter()
        setupActionListAdapter()
        setupAddRecipientViewChangeListeners()
        setupAddRecipientViewClickListeners()
        setupAddRecipientViewTextChangeListeners()
        setupAddRecipientViewEditorActionListeners()
        enableDisableAuthenticationMode()
        enableDisableDeliveryMode()
        setupAddRecipientViewFocusChangeListeners()
        // Preselects the device's dial code, passing "+1" as the default; preFillEditableDetails
        // may overwrite it afterwards when editing.
        binding.authenticationSmsCountryCodeETxt.setText(requireContext().getDeviceCountryCode("+1"))
        if (viewModel.isFromTemplateQuickSend) {
            setupQuickSendProperties()
        }
        if (viewModel.isModify ){
            preFillEditableDetails()
        }

    }

    /**
     * TAG is the name under which the sheet can be shown; newInstance takes no arguments, so all
     * input arrives through the shared view model and setListener.
     */
    companion object {
        const val TAG = "addRecipientSheet"
        fun newInstance(): SignSDKAddRecipientBottomSheet {
            return SignSDKAddRecipientBottomSheet()
        }
    }

    /**
     * modifyPosition must index recipientList or the lookup throws. For a host or in-person entry
     * the stored recipient fields hold the host, and the in-person fields hold the signer. This
     * mirrors addRecipientEntry, which passes the host values first for in-person actions.
     */
    private fun preFillEditableDetails() {
        val recipientPrefillModel =
            viewModel.recipientList[viewModel.modifyPosition]

        if (recipientPrefillModel.isHost
            || recipientPrefillModel.actionType == ActionType.INPERSONSIGN.type
        ) { // Host or in-person sign action type
            binding.hostTitleTxt.visibility = View.VISIBLE
            binding.hostLayoutGroup.visibility = View.VISIBLE
            binding.hostEmailETxt.setText(recipientPrefillModel.recipientEmail)
            binding.hostNameETxt.setText(recipientPrefillModel.recipientName)
            binding.nameETxt.setText(recipientPrefillModel.inPersonName)
            binding.emailETxt.setText(recipientPrefillModel.inPersonEmail)
        } else {
            binding.nameETxt.setText(recipientPrefillModel.recipientName)
            binding.emailETxt.setText(recipientPrefillModel.recipientEmail)
        }

        // ActionType.valueOf looks up by constant name, so the stored type must spell an
        // ActionType name exactly; its ordinal becomes the adapter position, and
        // updateActionAdapter clears the host fields unless that position is 2.
        viewModel.actionType = recipientPrefillModel.actionType
        updateActionAdapter(
            ActionType.valueOf(getStringValue(recipientPrefillModel.actionType)).ordinal
        )
        viewModel.verificationType = recipientPrefillModel.verificationType.getVerifyTypeForNullValue()

        // The fallback used for a missing delivery mode depends on whether email plus SMS delivery
        // is enabled in the sending options.
        val deliveryMode =
            recipientPrefillModel.deliveryMode.getDeliveryModeForNullValue(
                addRecipientBottomSheetViewModel.isEmailSMSDeliveryModeEnabled()
            )
        viewModel.deliveryMode = deliveryMode

        // The offline code field is filled from the stored code so the copy button and validation
        // see it.
        viewModel.verificationCode = getStringValue(recipientPrefillModel.verificationCode)
        if (viewModel.verificationType == "OFFLINE") {
            if (!viewModel.verificationCode.isNullOrEmpty()) {
                updateVerificationCodeInUI()
            }
        }
        // Writes the stored code into the offline field for every verification type, not only
        // OFFLINE.
        updateVerificationCodeInUI()
        // Any type other than "NONE" counts as enabled: "SMS" gives true, "NONE" gives false.
        viewModel.isVerificationEnabled = viewModel.verificationType != "NONE"
        binding.authenticationSmsPhoneNumberETxt.setText(recipientPrefillModel.recipientPhoneNumber)
        binding.authenticationSmsPhoneNumberTxtLayout.isErrorEnabled = false
        binding.authenticationSmsPhoneNumberTxtLayout.isFocusable = false
        // A stored country code that is null or empty falls back, through the private extension at
        // the end of the file, to the device dial code.
        binding.authenticationSmsCountryCodeETxt.setText(
            recipientPrefillModel.recipientCountryCode.getCountryCode(requireContext())
        )
        binding.authenticationSmsCountryCodeTxtLayout.isErrorEnabled = false
        binding.authenticationSmsCountryCodeTxtLayout.isFocusable = false

        // Only the ISO and dial code arguments are filled from the stored recipient; the first two
        // are empty strings.
        viewModel.countryCode = (
            CountryCode(
                "",
                "",
                getStringValue(recipientPrefillModel.recipientCountryCodeISO),
                recipientPrefillModel.recipientCountryCode.getCountryCode(requireContext())
            )
        )

        // Syncs the switch and radios from the restored view model values. Checking the switch
        // here fires its listener when its state changes.
        enableOrDisableVerificationType()
        enableOrDisableDeliveryMode()
        binding.privateMsgETxt.setText(recipientPrefillModel.privateNotes)
        binding.roleETxt.setText(recipientPrefillModel.role)
        // The stored language value is turned into display text through getLanguage; a null
        // language sets null text.
        binding.languageSpinner.setText(
            recipientPrefillModel.language?.getLanguage(requireContext())
        )
        binding.signingOrderETxt.setText(recipientPrefillModel.signingOrder.toString())
    }

    /**
     * Method to handle authentication title switch control
     */

    private fun enableOrDisableVerificationType() {
        // Mirrors isVerificationEnabled onto the switch and layout. When enabled, only the radio
        // matching verificationType is checked, and its own listener unchecks the other two. An
        // unknown type clears all three. When disabled, the radios are left as they are.
        binding.authenticationLayout.visibility =
            if (viewModel.isVerificationEnabled) View.VISIBLE else View.GONE
        binding.authenticationTitleSwitch.isChecked = viewModel.isVerificationEnabled
        if (viewModel.isVerificationEnabled) {
            when (viewModel.verificationType) {
                "EMAIL" -> {
                    binding.emailRadioBtn.isChecked = viewModel.isVerificationEnabled
                }

                "SMS" -> {
                    binding.smsRadioBtn.isChecked = viewModel.isVerificationEnabled
                }

                "OFFLINE" -> {
                    binding.authenticationOfflineRadioBtn.isChecked =
                        viewModel.isVerificationEnabled
                }

                else -> {
                    binding.authenticationOfflineRadioBtn.isChecked = false
                    binding.smsRadioBtn.isChecked = false
                    binding.emailRadioBtn.isChecked = false
                }
            }
        }
    }

    /**
     * Only "EMAIL" and "EMAIL_SMS" select a radio; any other value, including the empty string set
     * on reset, leaves both radios unchanged.
     */
    private fun enableOrDisableDeliveryMode() {
        when (viewModel.deliveryMode) {
            "EMAIL" -> {
                binding.deliveryModeEmail.isChecked = true
            }

            "EMAIL_SMS" -> {
                binding.deliveryModeEmailSms.isChecked = true
            }
        }
    }


    private fun setDefaultChecked(isChecked: Boolean) {
        // When the switch turns on, the first enabled method in the order email, SMS, offline is
        // checked, and its listener sets verificationType; with none enabled, or when unchecked,
        // nothing changes.
        if (isChecked) {
            with(binding) {
                with(signSDKPreference) {
                    if (addRecipientBottomSheetViewModel.isMailAuthenticationEnabled()) {
                        binding.emailRadioBtn.isChecked = true
                    } else if (addRecipientBottomSheetViewModel.isSmsAuthenticationEnabled()) {
                        binding.smsRadioBtn.isChecked = true
                    } else if (addRecipientBottomSheetViewModel.isOfflineAuthenticationEnabled()) {
                        binding.authenticationOfflineRadioBtn.isChecked = true
                    }
                }
            }
        }
    }

    	private fun setupCountryCodeSearchView() {
    		// The list is stored on the view model because filterCountryList reads it from there,
    		// and the adapter must be created before updateList, since the nullable call would
    		// otherwise do nothing.
    		viewModel.countryCodePicker = requireActivity().getCountryCodeList()
    		setupCountryCodeListAdapter()
    		countryCodeAdapter?.updateList(viewModel.countryCodePicker.countryCodeList)
    		// Shows a search action on the keyboard; the filtering itself runs from the text
    		// watcher on every change.
    		binding.searchETxt.imeOptions = EditorInfo.IME_ACTION_SEARCH
    		setupCountryCodeViewTextChangeListener()

    	}

    	private fun setupBottomSheetTitle(){
    		if (viewModel.isModify) {
    			binding.titleName = getString(R.string.zsign_sdk_add_recipient_bottomsheet_toolbar_edit_title_text)
    		} else {
    			binding.titleName = getString(R.string.zsign_sdk_add_recipient_bottomsheet_toolbar_add_title_text)
    		}
    	}

    	private fun setupAutoCompleteAdapter() {
    		// Starts empty; entries only appear after a search result reaches
    		// populateDataToAdapter.
    		autoCompleteAdapter =
    			SignSDKAutoCompleteTextViewAdapter(requireContext(), ArrayList())
    	}

    	/*
    	* Action Nodes adapter setup
    	* */

    	private fun setupActionListAdapter() {
    		// The fragment is the click listener, so taps come back through onActionItemClicked.
    		actionAdapter = SignSDKActionAdapter(this@SignSDKAddRecipientBottomSheet)
    		binding.actionList.adapter = (actionAdapter)
    		// viewModel.isDisableAction is passed to setIsEnabled as it stands.
    		actionAdapter?.setIsEnabled(viewModel.isDisableAction)
    		actionAdapter?.updateList(viewModel.getActionList())
    	}

    	override fun onActionItemClicked(position: Int) {
    		updateActionAdapter(position)
    	}

    	/**
    	 * position is an ActionType ordinal, as the values() lookup below shows. For any position
    	 * other than 2, the host fields are cleared and email verification is checked, whose
    	 * listener sets verificationType to "EMAIL". Position 2 instead shows the host layout,
    	 * hides the email-plus-SMS delivery option and forces email delivery. Email delivery is
    	 * made visible in every case.
    	 */
    	private fun updateActionAdapter(position: Int) {
    		if (position != 2) {
    			binding.hostEmailETxt.setText("")
    			binding.hostNameETxt.setText("")
    			binding.emailRadioBtn.isChecked = true
    		}
    		binding.deliveryModeEmail.visibility = View.VISIBLE
    		viewModel.actionType = ActionType.values()[position].type
    		binding.hostLayoutGroup.visibility = if (position == 2) View.VISIBLE else View.GONE
    		binding.deliveryModeEmailSms.visibility = if (position != 2) View.VISIBLE else View.GONE
    		if (position == 2) {
    			binding.deliveryModeEmail.isChecked = true
    		}
    		// Marks the row in the adapter; viewModel.actionType already holds the matching type
    		// string.
    		actionAdapter?.setSelectedPosition(position)
    	}

    	/*
    	* Widget Listeners
    	* */

    	private fun setupAddRecipientViewChangeListeners() {
    		// Each of these listeners writes its choice straight into the shared view model, so
    		// validation and saving read the view model rather than the widgets.
    		setupAuthenticationSwitchChangeListener()
    		setupEmailRadioButtonChangeListener()
    		setupSmsRadioButtonChangeListener()
    		setupOfflineRadioButtonChangeListener()
    		setupEmailDeliveryModeRadioButtonChangeListener()
    		setupEmailSMSDeliveryModeRadioButtonChangeListener()
    	}

    	private fun setupAuthenticationSwitchChangeListener() {
    		// Stores the flag, shows or hides the authentication layout, picks a default method
    		// when turned on, then re-syncs the radios from the view model.
    		binding.authenticationTitleSwitch.setOnCheckedChangeListener { _, isChecked ->
    			viewModel.isVerificationEnabled = isChecked
    			binding.authenticationLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
    			setDefaultChecked(viewModel.isVerificationEnabled)
    			enableOrDisableVerificationType()

    		}
    	}

    	private fun setupEmailRadioButtonChangeListener() {
    		// The three authentication radios are kept exclusive by hand: checking one unchecks
    		// the others, and only a checked event writes verificationType.
    		binding.emailRadioBtn.setOnCheckedChangeListener { _, isChecked ->
    			if (isChecked) {
    				binding.smsRadioBtn.isChecked = false
    				binding.authenticationOfflineRadioBtn.isChecked = false
    				viewModel.verificationType = "EMAIL"
    			}
    		}
    	}

    	private fun setupSmsRadioButtonChangeListener() {
    		// Choosing SMS validates the country code and phone fields at once, marking empty ones
    		// and expanding the sheet.
    		binding.smsRadioBtn.setOnCheckedChangeListener { _, isChecked ->
    			if (isChecked) {
    				binding.emailRadioBtn.isChecked = false
    				binding.authenticationOfflineRadioBtn.isChecked = false
    				viewModel.verificationType = "SMS"
    				validateAuthenticateSmsLayout()
    			}
    		}
    	}

    	private fun setupOfflineRadioButtonChangeListener() {
    		binding.authenticationOfflineRadioBtn.setOnCheckedChangeListener { _, isChecked ->
    			if (isChecked) {
    				// A code is generated only when none is stored, so switching away from offline
    				// and back keeps the same code.
    				if (viewModel.verificationCode.isNullOrEmpty()) {
    					viewModel.verificationCode = generateRandomNumber()
    				}
    				viewModel.verificationType = "OFFLINE"
    				updateVerificationCodeInUI()
    				binding.emailRadioBtn.isChecked = false
    				binding.smsRadioBtn.isChecked = false
    			}
    			// The offline code area is visible only while offline is the checked method.
    			binding.authenticationOfflineItemLayout.visibility =
    				if (!isChecked) View.GONE else View.VISIBLE
    		}
    	}

    	private fun setupEmailDeliveryModeRadioButtonChangeListener(){
    		// Checking email delivery unchecks email plus SMS and records "EMAIL".
    		binding.deliveryModeEmail.setOnCheckedChangeListener { compoundButton, ischecked ->
    			if (ischecked){
    				binding.deliveryModeEmailSms.isChecked = false
    				viewModel.deliveryMode = "EMAIL"
    			}

    		}
    	}

    	private fun setupEmailSMSDeliveryModeRadioButtonChangeListener(){
    		// Email plus SMS needs a phone number, so the SMS fields are validated as soon as it
    		// is chosen. Unchecking it re-checks email delivery, so one of the two stays selected.
    		binding.deliveryModeEmailSms.setOnCheckedChangeListener { compoundButton, ischecked ->
    			if (ischecked) {
    				binding.deliveryModeEmail.isChecked = false
    				viewModel.deliveryMode = "EMAIL_SMS"
    				validateAuthenticateSmsLayout()
    			}else{
    				binding.deliveryModeEmail.isChecked = true
    			}
    		}
    	}

    /**
     * Checks the country code before the phone number and stops at the first empty one, expanding
     * the sheet. The Boolean is used by isBasicDocumentFieldsAreValid; the radio listeners ignore
     * it.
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
        // Writing the field also runs the offline code watcher, which stores the trimmed text back
        // into verificationCode.
        binding.authenticationOfflineCodeETxt.setText(viewModel.verificationCode)
    }

    private fun setupAddRecipientViewClickListeners() {
        setupCopyCodeIconClickListener()
        setupCountryCodePickerClickListener()
    }

    private fun setupCopyCodeIconClickListener() {
        // Copies the code held in the view model, not the field text; the two match because the
        // offline code watcher syncs them after each edit.
        binding.copyImg.setOnClickListener {
            val verificationCode = viewModel.verificationCode
            val clipboardManager =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(ClipData.newPlainText("clipboard", verificationCode))
            showToast(requireActivity(), getString(R.string.zsign_sdk_common_copy_clipboard))
        }
    }

    private fun setupCountryCodePickerClickListener() {
        // The country code field works as a button that opens the country code list in the
        // flipper.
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
        // Searches users as the recipient email is typed, unless the text came from picking a
        // suggestion.
        binding.emailETxt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Ignore text set while the field is not focused
                if (start == 0 && before == 0 && !binding.emailETxt.isFocused) {
                    // A setText into an empty field, as the edit prefill does, arrives with start
                    // 0 and before 0 and stops here. Replacing non-empty text has before above 0
                    // and carries on.
                    return
                }
                sequence?.let {
                    // The cursor is moved to the end when the whole text is replaced, as by a
                    // completion.
                    if (start == 0 && count == it.length) binding.emailETxt.setSelection(it.length)
                }
                // Picking a dropdown entry sets the flag, so the text inserted by the completion
                // does not start a new search; populateDataToAdapter's click listener sets it back
                // to false afterwards.
                if (binding.emailETxt.isPerformingCompletion) {
                    viewModel.isDataSelected = true
                }
                val recipientEmail = sequence.toString().trim()
                if (recipientEmail.isNotEmpty() && !viewModel.isDataSelected) {
                    // Clears every pending message on the shared handler, including a pending host
                    // search, so only the latest text is searched; the zero delay still defers the
                    // search until after this callback returns.
                    viewModel.handler.removeCallbacksAndMessages(null)
                    viewModel.handler.postDelayed({
                        fetchRecipients(recipientEmail, binding.emailETxt, false)
                    }, 0L)
                    return
                }
                // Empty text, or text set from a selection, closes any open suggestions.
                binding.emailETxt.dismissDropDown()
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
    }

    private fun setupHostEmailTextChangeListener() {
        // Same flow as the recipient email watcher, but the search goes to the host lookup and is
        // debounced.
        binding.hostEmailETxt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(searchString: CharSequence?, start: Int, before: Int, count: Int) {
                // Ignore text set while the field is not focused
                if (start == 0 && before == 0 && !binding.hostEmailETxt.isFocused) {
                    return
                }
                searchString?.let {
                    if (start == 0 && count == it.length) binding.hostEmailETxt.setSelection(it.length)
                }
                if (binding.hostEmailETxt.isPerformingCompletion) {
                    viewModel.isDataSelected = true
                }
                val hostEmail = searchString.toString().trim()
                if (hostEmail.isNotEmpty() && !viewModel.isDataSelected) {
                    // Each keystroke cancels the previous post: typing "a" then "b" within 500 ms
                    // runs one search, for "ab", 500 ms after the second key.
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
                // Keeps the view model code equal to the trimmed field text, so manual edits are
                // what validation, copying and saving use.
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
                // On the Next action, the host name is overwritten with the text before the first
                // '@' of the host email, or the whole text if it has no '@'. The cursor is then
                // put at its end. Returning true consumes the action, so the keyboard does not
                // move focus by itself; other actions return false.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // Prefill the host name with the local part of the email
                    val hostName = binding.hostEmailETxt.text.toString().substringBefore('@')
                    binding.hostNameETxt.apply {
                        setText(hostName)
                        requestFocus()
                        setSelection(text?.length.getIntValue())
                    }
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
        // Only when the name field gains focus while empty and the email is filled; a name already
        // typed is never replaced.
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

    private fun enableDisableAuthenticationMode() {
        // Each method's radio is shown only when the sending options enable it. Offline is hidden
        // for template and quick-send flows even when enabled.
        binding.emailRadioBtn.visibility = if (addRecipientBottomSheetViewModel.isMailAuthenticationEnabled()) View.VISIBLE else View.GONE
        binding.smsRadioBtn.visibility = if (addRecipientBottomSheetViewModel.isSmsAuthenticationEnabled()) View.VISIBLE else View.GONE
        binding.authenticationOfflineLayout.visibility = if (addRecipientBottomSheetViewModel.isOfflineAuthenticationEnabled() && !viewModel.isFromTemplate && !viewModel.isFromTemplateQuickSend) View.VISIBLE else View.GONE
        // Enforced authentication starts with the switch on; checking it fires the switch
        // listener, which picks the default method.
        binding.authenticationTitleSwitch.isChecked = addRecipientBottomSheetViewModel.isEnforceAuthenticationEnabled()
        // When offline is the only enabled method in a template or quick-send flow, the offline
        // option is hidden above, and the switch is locked in the state just set.
        if (addRecipientBottomSheetViewModel.isOfflineAuthenticationEnabled()
            && !addRecipientBottomSheetViewModel.isMailAuthenticationEnabled()
            && !addRecipientBottomSheetViewModel.isSmsAuthenticationEnabled()
            && (viewModel.isFromTemplate || viewModel.isFromTemplateQuickSend)
        ) {
            binding.authenticationTitleSwitch.isEnabled = false
        }
    }

    private fun enableDisableDeliveryMode() {
        // Email delivery starts checked, and its listener records "EMAIL" as the delivery mode.
        binding.deliveryModeEmail.isChecked = true
        // The email plus SMS choice needs the option to be enabled and the current action not to
        // be in-person sign.
        binding.deliveryModeEmailSms.visibility = if (addRecipientBottomSheetViewModel.isEmailSMSDeliveryModeEnabled() && viewModel.actionType != ActionType.INPERSONSIGN.type) View.VISIBLE else View.GONE
    }


    /**
     * In quick send the role and signing order can be read but not focused or edited.
     */
    private fun setupQuickSendProperties() = with(binding) {
        roleETxt.apply {
            isFocusableInTouchMode = false
            isFocusable = false
            isCursorVisible = false
        }
        signingOrderETxt.apply {
            isFocusableInTouchMode = false
            isFocusable = false
            isCursorVisible = false
        }
    }

    private fun setupBottomSheetClickListeners() {
        setupClickEventListener()
    }

    private fun setupClickEventListener() = with(binding) {
        // Tapping the positive button runs the save path. The mandatory checks always run first.
        // The authentication checks are added only while verification is on, and
        // createRecipientAction runs only when every check that applies passes.
        titleLayout.signSdkBottomSheetPositiveButton.setOnClickListener {
            this@SignSDKAddRecipientBottomSheet.hideKeyboard()
            if (!isMandatoryFieldsAreValid()) return@setOnClickListener
            when {
                viewModel.isVerificationEnabled -> if (isSecurityFieldsAreValid()) createRecipientAction()
                else -> createRecipientAction()
            }
        }
    }

    /**
     * Puts an animated progress icon on the searched field's layout; the networkState observer
     * sets it back to END_ICON_NONE on success or failure. The cast requires the drawable from
     * getProgressBarDrawable to be Animatable.
     */
    private fun fetchRecipients(name: String, inputView: AutoCompleteTextView, isHost: Boolean) = with(binding) {
        if (isHost) {
            hostEmailTxtLayout.apply {
                endIconMode = TextInputLayout.END_ICON_CUSTOM
                endIconDrawable = requireContext().getProgressBarDrawable()
                (endIconDrawable as Animatable).start()
            }
        } else {
            emailTxtLayout.apply {
                endIconMode = TextInputLayout.END_ICON_CUSTOM
                endIconDrawable = requireContext().getProgressBarDrawable()
                (endIconDrawable as Animatable).start()
            }
        }
        getUsers(inputView, name, isHost)
    }

    private fun getUsers(inputView: AutoCompleteTextView, searchName: String, isHost: Boolean) {
        // Clears stale suggestions and opens an empty dropdown while the request runs.
        autoCompleteAdapter?.updateList(emptyList())
        inputView.setAdapter(autoCompleteAdapter)
        inputView.showDropDown()
        when {
            // The observer handles "api_sign_users" results on the host field and "api_users"
            // results on the recipient email field.
            isHost -> addRecipientBottomSheetViewModel.getSignUsers(searchName)
            else -> addRecipientBottomSheetViewModel.getUsers(searchName)
        }
    }

    private fun setupCountryCodeViewTextChangeListener() {
        setupSearchTextChangeListener()
    }

    private fun setupSearchTextChangeListener() = with(binding) {
        searchETxt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null or empty search text becomes the empty string, which restores the full
                // list.
                filterCountryList(if (s.isNullOrEmpty()) "" else s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }


    /**
     * Matches the search text, ignoring case in the default locale, against both the name and the
     * dial code: "+9" keeps every country whose dial code contains it. With no match, the list is
     * hidden behind the empty view and the adapter keeps its previous entries.
     */
    private fun filterCountryList(searchString: CharSequence) {
        val filteredList = arrayListOf<CountryCode>()
        val countryCodeList = viewModel.countryCodePicker.countryCodeList
        if (countryCodeList.isNullOrEmpty()) {
            filteredList.addAll(countryCodeList)
        } else {
            if (searchString.isEmpty()) {
                filteredList.addAll(countryCodeList)
            } else {
                for (country in countryCodeList) {
                    if (country.name.lowercase(Locale.getDefault()).contains(searchString.toString().lowercase(Locale.getDefault()))) {
                        filteredList.add(country)
                    }
                    if (country.dialCode.lowercase(Locale.getDefault()).contains(searchString.toString().lowercase(Locale.getDefault()))) {
                        filteredList.add(country)
                    }
                }
            }
        }
        if (filteredList.isEmpty()) {
            binding.countryCodeList.visibility = View.GONE
            binding.countryCodeEmptyView.root.visibility = View.VISIBLE
        } else {
            binding.countryCodeList.visibility = View.VISIBLE
            binding.countryCodeEmptyView.root.visibility = View.GONE
            countryCodeAdapter?.updateList(filteredList)
        }
    }

    private fun changeViewFlipper() {
        // The animation is set before the child changes, so leaving the form uses the forward
        // animation and returning uses the back one.
        if (viewFlipper.displayedChild == 0) {
            viewFlipper.setNextAnimation(requireContext())
        } else {
            viewFlipper.setBackAnimation(requireContext())
        }
        viewFlipper.displayedChild = if (viewFlipper.displayedChild == 0) 1 else 0
    }

    private fun createRecipientAction() {
        // An in-person action with a host email is not saved here: verifyHost runs, and the
        // networkState observer calls addRecipientEntry once the host proves valid and active.
        // Every other case saves at once.
        if (viewModel.actionType == ActionType.INPERSONSIGN.type) {
            if (binding.hostEmailETxt.text.isNullOrEmpty()) {
                addRecipientEntry()
            } else {
                addRecipientBottomSheetViewModel.verifyHost(binding.hostEmailETxt.text.toString())
            }
        } else {
            addRecipientEntry()
        }
    }

    private fun addRecipientEntry() {
        // The trimmed role is stored on the view model rather than passed to
        // constructRecipientData.
        viewModel.recipientRole = binding.roleETxt.text?.trim()?.toString()
        // Stays "en" unless the language field has text, which getLanguageCode then converts.
        var languageCode = "en"
        // Both branches pass the same values; only the order differs. For in-person sign, the host
        // email and name go first and the signer second, matching how preFillEditableDetails reads
        // them back.
        val signSDKRecipientModel = if (viewModel.actionType == ActionType.INPERSONSIGN.type) {
            val hostEmail=binding.hostEmailETxt.text.toString()
            val hostName= binding.hostNameETxt.text.toString()
            val recipientEmail= binding.emailETxt.text.toString()
            val recipientName= binding.nameETxt.text.toString()
            val scanned = binding.privateMsgETxt.text.toString()

            val smsPhoneNumber = binding.authenticationSmsPhoneNumberETxt.text.toString().getEmptyToNull()
            if (binding.languageSpinner.text.trim().isNotEmpty()) {
                val selectedLanguage = binding.languageSpinner.text.trim().toString()
                languageCode = selectedLanguage.getLanguageCode(requireContext())
            }

            // The private message text travels in scanned. An empty phone number is passed through
            // getEmptyToNull, and the signing order text is trimmed and read through getIntValue.
            viewModel.constructRecipientData(hostEmail, hostName, recipientEmail, recipientName, scanned, smsPhoneNumber, languageCode,
                binding.signingOrderETxt.text?.trim().toString().getIntValue(), viewModel.deliveryMode)

        } else {
            val recipientEmail=binding.emailETxt.text.toString()
            val recipientName=binding.nameETxt.text.toString()
            val hostEmail=binding.hostEmailETxt.text.toString()
            val hostName= binding.hostNameETxt.text.toString()
            val scanned = binding.privateMsgETxt.text.toString()
            val smsPhoneNumber = binding.authenticationSmsPhoneNumberETxt.text.toString().getEmptyToNull()
            if (binding.languageSpinner.text.trim().isNotEmpty()) {
                val selectedLanguage = binding.languageSpinner.text.trim().toString()
                languageCode = selectedLanguage.getLanguageCode(requireContext())
            }
            viewModel.constructRecipientData(recipientEmail, recipientName, hostEmail, hostName, scanned, smsPhoneNumber, languageCode,
                binding.signingOrderETxt.text?.trim().toString().getIntValue(), viewModel.deliveryMode)
        }
        // isModify decides between replacing the entry at the edit position and appending a new
        // one.
        if (viewModel.isModify){
            viewModel.updateRecipient(signSDKRecipientModel)
        }else{
            viewModel.addRecipient(signSDKRecipientModel)
        }
        // The shared view model is activity-scoped, so its selections are reset before the
        // listener refreshes the recipient list and the sheet closes.
        setDefaultValueToField()
        listener.updateRecipientManagerList()
        dismiss()

    }

    /**
     * Valid but inactive shows the revoked message, invalid shows the organisation message, and
     * both return false; only a valid, active host returns true.
     */
    private fun verifyHostDetails(domainHost: DomainHost): Boolean {
        if (domainHost.isValidHost && !domainHost.isActive) {
            showToast(requireContext(), getString(R.string.zsign_sdk_add_recipient_bottomsheet_host_email_revoked_error_message))
            return false
        }

        if (!domainHost.isValidHost) {
            showToast(requireContext(), getString(R.string.zsign_sdk_add_recipient_bottomsheet_host_email_valid_org_error_message))
        } else {
            return true
        }
        return false
    }

    /**
     * Clears the form fields and every selection the activity-scoped view model holds, so the next
     * sheet starts from defaults. The country code goes back to the device code with "+1" as
     * default.
     */
    private fun setDefaultValueToField() {
        binding.emailETxt.setText("")
        binding.nameETxt.setText("")
        binding.roleETxt.setText("")
        binding.hostEmailETxt.setText("")
        binding.hostNameETxt.setText("")
        binding.authenticationSmsCountryCodeETxt.setText(requireContext().getDeviceCountryCode("+1"))
        viewModel.actionType = ""
        viewModel.actionId = ""
        viewModel.verificationType = ""
        viewModel.deliveryMode = ""
        viewModel.isVerificationEnabled = false
        // With verification now off, the switch is unchecked and the layout hidden; the empty
        // delivery mode leaves both delivery radios unchanged.
        enableOrDisableVerificationType()
        enableOrDisableDeliveryMode()
        viewModel.verificationCode = ""
        viewModel.selectedActionPosition = 0
        binding.authenticationSmsPhoneNumberETxt.setText("")
        binding.privateMsgETxt.setText("")
    }

    private fun isSecurityFieldsAreValid(): Boolean {
        // Applies only the checks for the chosen method. SMS needs a country code and a phone
        // number, and offline needs a code of exactly six characters: "12345" fails and "123456"
        // passes. Any other method, EMAIL for example, falls through to the in-person check, which
        // requires the recipient email.
        return if (viewModel.verificationType == "SMS") {
            if (binding.authenticationSmsCountryCodeETxt.text.isNullOrEmpty()) {
                binding.authenticationSmsCountryCodeTxtLayout.error = getString(R.string
                    .zsign_sdk_add_recipient_bottomsheet_country_code_empty_text)
                expandBottomSheet()
                false
            } else if (binding.authenticationSmsPhoneNumberETxt.text.isNullOrEmpty()) {
                binding.authenticationSmsPhoneNumberTxtLayout.error = getString(R.string
                    .zsign_sdk_add_recipient_bottomsheet_phone_number_empty_text)
                expandBottomSheet()
                focusAndShowKeyboard(binding.authenticationSmsPhoneNumberETxt)
                false
            } else {
                true
            }
        } else if (viewModel.verificationType == "OFFLINE") {
            // An empty code gets its own message, separate from the length error below.
            if (binding.authenticationOfflineCodeETxt.text.isNullOrEmpty()) {
                binding.authenticationOfflineCodeTextLayout.error = getString(R.string
                    .zsign_sdk_add_recipient_bottomsheet_offline_empty_text)
                expandBottomSheet()
                focusAndShowKeyboard(binding.authenticationOfflineCodeETxt)
                false
            }  else if (binding.authenticationOfflineCodeETxt.text?.length != 6) {
                // The offline code must be exactly six characters long
                binding.authenticationOfflineCodeTextLayout.error = getString(R.string
                    .zsign_sdk_add_recipient_bottomsheet_offline_code_length_error_text)
                expandBottomSheet()
                focusAndShowKeyboard(binding.authenticationOfflineCodeETxt)
                false
            } else {
                true
            }
        } else if (viewModel.actionType == ActionType.INPERSONSIGN.type) {
            // Unlike the other branches, this one neither expands the sheet nor sets a message on
            // the phone or code fields.
            if (binding.emailETxt.text.isNullOrEmpty()) {
                binding.emailTxtLayout.error = getString(R.string.zsign_sdk_add_recipient_bottomsheet_recipient_email_empty_text)
                focusAndShowKeyboard(binding.emailETxt)
                false
            } else {
                true
            }
        } else {
            true
        }
    }

    /**
     * To validate the mandatory fields are valid or not
     *
     * @return Boolean true if all the fields are valid or else return false
     */

    private fun isMandatoryFieldsAreValid(): Boolean {
        // Templates and ordinary documents have different required fields; each path then splits
        // on whether the action is in-person sign.
        return if (viewModel.isFromTemplate) {
            isTemplateFieldsAreValid()
        } else {
            isDocumentFieldsAreValid()
        }
    }

    /**
     * To validate the document fields are valid or not
     *
     * @return Boolean true if all the fields are valid or else return false
     */

    private fun isDocumentFieldsAreValid(): Boolean {
        return if (viewModel.actionType == ActionType.INPERSONSIGN.type) {
            isInPersonDocumentFieldsAreValid()
        } else {
           isBasicDocumentFieldsAreValid()
        }
    }

    /**
     * To validate the in-person document fields are valid or not
     *
     * @return Boolean true if all the fields are valid or else return false
     */

    private fun isInPersonDocumentFieldsAreValid(): Boolean {
        // Checks the signer name, then a filled host email that matches the email pattern, then
        // the host name. Only the first failure gets an error and focus.
        return if (binding.nameETxt.text.toString().trim().isEmpty()) {
            binding.nameTxtLayout.error = getString(R.string.zsign_sdk_add_recipient_bottomsheet_signer_name_valid_error_message)
            focusAndShowKeyboard(binding.nameETxt)
            false
        } else {
            if (!binding.hostEmailETxt.text.toString().trim().isNotEmpty() || !signSDKUtil.isValidEmailPattern(binding.hostEmailETxt.text)) {
                binding.hostEmailTxtLayout.error = getString(R.string.zsign_sdk_add_recipient_bottomsheet_host_email_valid_error_message)
                focusAndShowKeyboard(binding.hostEmailETxt)
                false
            } else {
                if (binding.hostNameETxt.text.toString().trim().isEmpty()) {
                    binding.hostNameTxtLayout.error = getString(R.string.zsign_sdk_add_recipient_bottomsheet_host_name_valid_org_error_message)
                    focusAndShowKeyboard(binding.hostNameETxt)
                    false
                } else {
                    true
                }
            }
        }
    }

    /**
     * To validate the basic document fields are valid or not
     *
     * @return Boolean true if all the fields are valid or else return false
     */

    private fun isBasicDocumentFieldsAreValid(): Boolean {
        // The email must be filled and match the pattern before the name is checked. Email plus
        // SMS delivery also requires the country code and phone number, through
        // validateAuthenticateSmsLayout.
        return if (!binding.emailETxt.text.toString().trim().isNotEmpty() || !signSDKUtil.isValidEmailPattern(binding.emailETxt.text)) {
            binding.emailTxtLayout.error = getString(R.string.zsign_sdk_add_recipient_bottomsheet_signer_email_valid_error_message)
            focusAndShowKeyboard(binding.emailETxt)
            false
        } else {
            if (binding.nameETxt.text.toString().trim().isEmpty()) {
                binding.nameTxtLayout.error = getString(R.string.zsign_sdk_add_recipient_bottomsheet_signer_name_valid_error_message)
                focusAndShowKeyboard(binding.nameETxt)
                false
            } else {
                if (viewModel.deliveryMode == "EMAIL_SMS") {
                    validateAuthenticateSmsLayout()
                } else {
                    true
                }
            }
        }
    }

    /**
     * To validate the template fields are valid or not
     *
     * @return Boolean true if all the fields are valid or else return false
     */

    private fun isTemplateFieldsAreValid(): Boolean {
        return if (viewModel.actionType == ActionType.INPERSONSIGN.type) {
            isInPersonTemplateFieldsAreValid()
        } else {
            isBasicTemplateFieldsAreValid()
        }
    }

    /**
     * To validate the in-person template fields are valid or not
     *
     * @return Boolean true if all the fields are valid or else return false
     */

    private fun isInPersonTemplateFieldsAreValid(): Boolean {
        // Fails only when both role and host email are empty; either one alone passes, and the
        // error is placed on the role field.
        return if (binding.roleETxt.text.toString().trim().isEmpty() &&
            binding.hostEmailETxt.text.toString().trim().isEmpty()) {
            binding.roleTxtLayout.error = getString(R.string.zsign_sdk_add_recipient_bottomsheet_quick_send_host_valid_error_message)
            focusAndShowKeyboard(binding.roleETxt)
            false
        } else {
            true
        }
    }

    /**
     * To validate the basic template fields are valid or not
     *
     * @return Boolean true if all the fields are valid or else return false
     */

    private fun isBasicTemplateFieldsAreValid(): Boolean {
        // Passes when the role is filled or the email is filled and matches the pattern. Otherwise
        // the email error is shown: an empty role with "abc" as the email ends in the email error.
        return if (binding.roleETxt.text.toString().trim().isNotEmpty() || (binding.emailETxt.text.toString().trim().isNotEmpty() && isValidEmailPattern(binding.emailETxt.text.trim()))) {
            true
        } else {
            if (binding.emailETxt.text.toString().trim().isNotEmpty() &&  isValidEmailPattern(binding.emailETxt.text.trim())) {
                if (binding.roleETxt.text.toString().trim().isEmpty()) {
                    binding.roleTxtLayout.error = getString(R.string.zsign_sdk_add_recipient_bottomsheet_role_error_message)
                    focusAndShowKeyboard(binding.roleETxt)
                    false
                } else {
                    true
                }
            } else {
                binding.emailTxtLayout.error = getString(R.string.zsign_sdk_add_recipient_bottomsheet_signer_email_valid_error_message)
                focusAndShowKeyboard(binding.emailETxt)
                false
            }
        }
    }

    private fun setupCountryCodeListAdapter()
    {
        // The fragment is the item listener, so picks arrive in onCountryCodeItemClicked.
        countryCodeAdapter = SignSDKCountryCodeAdapter(this)
        binding.countryCodeList.adapter = countryCodeAdapter
    }

    override fun onCountryCodeItemClicked(countryCode: CountryCode) {
        // Returns the flipper to the form, stores the picked country, shows its dial code and
        // moves focus to the phone number.
        changeViewFlipper()
        viewModel.countryCode=countryCode
        binding.authenticationSmsCountryCodeETxt.setText(countryCode.dialCode)
        focusAndShowKeyboard(
            binding.authenticationSmsPhoneNumberETxt
        )
    }

    private fun subscribeToViewModel(){
        subscribeForLoadingUserSettings()
        subscribeForLoadingNetworkState()
    }

    private fun subscribeForLoadingUserSettings() {
        // Each non-null emission copies the five sending options into the fragment view model and
        // then builds the views. A null value is ignored, leaving the form unconfigured.
        addRecipientBottomSheetViewModel.loadSendingOptions().observe(viewLifecycleOwner, Observer {
            if (it!=null){
                addRecipientBottomSheetViewModel.setIsMailAuthenticationEnabled(it.isEmailAuthenticationEnabled)
                addRecipientBottomSheetViewModel.setIsSmsAuthenticationEnabled(it.isSmsAuthenticationEnabled)
                addRecipientBottomSheetViewModel.setIsOfflineAuthenticationEnabled(it.isOfflineAuthenticationEnabled)
                addRecipientBottomSheetViewModel.setIsEnforceAuthenticationEnabled(it.enforceAuthentication)
                addRecipientBottomSheetViewModel.setIsEmailSMSDeliveryModelEnabled(it.emailSms)
                initViews()
            }
        })
    }

    private fun subscribeForLoadingNetworkState() {
        // Results are told apart by apiName. "api_verify_host" drives the progress dialog and the
        // save. "api_users" and "api_sign_users" stop the field's progress icon and fill the
        // suggestions. Null states are ignored.
        addRecipientBottomSheetViewModel.networkState.observe(viewLifecycleOwner, Observer { state -> state ?: return@Observer
            when (state.status) {
                NetworkStatus.SUCCESS -> {
                    when (state.apiName) {
                        "api_verify_host" -> {
                            signSDKUtil.dismissProgressDialogFragment()
                            val host: DomainHost = state.data as DomainHost
                            // Only a valid, active host lets the save finish; otherwise
                            // verifyHostDetails has already shown a toast and the sheet stays
                            // open.
                            if (verifyHostDetails(host)) {
                                addRecipientEntry()
                            }

                        }
                        "api_users" -> {
                            binding.emailTxtLayout.endIconMode = END_ICON_NONE
                            val userContactList = state.data as MutableList<DomainUserContact>
                            // Device contacts whose names contain the typed email text are
                            // appended after the server results.
                            val finalResultList = mergeLocalContacts(userContactList,binding.emailETxt.text.toString())
                            populateDataToAdapter(
                                finalResultList,
                                binding.emailETxt,
                                binding.nameETxt,
                                binding.emailETxt
                            )

                        }
                        "api_sign_users" -> {
                            // Host suggestions come from the server only, with no device contacts
                            // merged in.
                            binding.hostEmailTxtLayout.endIconMode = END_ICON_NONE
                            val userContactList =
                                state.data as List<DomainUserContact>
                            populateDataToAdapter(
                                userContactList,
                                binding.hostEmailETxt,
                                binding.hostNameETxt,
                                binding.hostEmailETxt
                            )
                        }
                    }

                }
                NetworkStatus.LOADING -> {
                    when (state.apiName) {
                        "api_verify_host" -> {
                            // A progress dialog is shown only for host verification; searches show
                            // the field's progress icon instead.
                            childFragmentManager.let { fragmentManager ->
                                signSDKUtil.showProgressDialogFragment(
                                    fragmentManager,
                                    state.message
                                )
                            }
                        }
                    }

                }
                NetworkStatus.FAILED -> {
                    when (state.apiName) {
                        "api_verify_host" -> {
                            signSDKUtil.dismissProgressDialogFragment()
                            showErrorMessage(errorMessage = state.signSDKException.getErrorMessage())
                        }
                        "api_users" -> {
                            binding.emailTxtLayout.endIconMode = END_ICON_NONE
                            // After the failure is reported, device contacts matching the typed
                            // text are still offered as suggestions.
                            signSDKUtil.handleFailureResponse(requireContext(), state.signSDKException, fragmentManager = childFragmentManager)
                            val userContactList: MutableList<DomainUserContact> = mutableListOf()
                            val finalResultList = mergeLocalContacts(userContactList,binding.emailETxt.text.toString())
                            populateDataToAdapter(
                                finalResultList,
                                binding.emailETxt,
                                binding.nameETxt,
                                binding.emailETxt
                            )
                        }
                        "api_sign_users" -> {
                            // A failed host search reports the error and leaves the dropdown with
                            // the empty list getUsers set.
                            binding.hostEmailTxtLayout.endIconMode = END_ICON_NONE
                            signSDKUtil.handleFailureResponse(requireContext(), state.signSDKException, fragmentManager = childFragmentManager)

                        }
                    }

                }
                else -> {}
            }

        })
    }

    private fun showErrorMessage(errorMessage:String) {
        // Shows the message as a cancelable error in the hosting activity.
        signSDKUtil.showErrorMessage(requireActivity(),  message = errorMessage, cancelable = true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Puts the fragment arguments into the saved state under the key "bundle".
        outState.putBundle("bundle", arguments)
    }

    private fun expandBottomSheet() {
        // Keeps the keyboard shown with a resizing window, then expands the sheet so the field
        // just marked with an error is within the visible sheet. The dialog must be a
        // BottomSheetDialog containing design_bottom_sheet, or the cast or the !! throws.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(
            R.id.design_bottom_sheet
        )
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Empty results mean the request was cancelled, or overlapped one still open; asking again
        // from here would repeat that at once.
        if (grantResults.isEmpty()) return
        if (isAllPermissionsGranted(grantResults)) {
            when (requestCode) {
                // 52 is the request code loadContactListFromDevice uses; once granted, calling it
                // again passes the permission check and loads the contacts.
                52 -> {
                    loadContactListFromDevice()
                }
            }
        } else {
            // Any denied permission shows a toast, and contacts are not loaded.
            showToast(requireActivity(), getString(R.string.zsign_sdk_permission_denied_message))
        }
    }

    private fun loadContactListFromDevice() {
        // On API 23 and above without READ_CONTACTS, permission is requested and the method
        // returns. The contacts are then loaded from onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), 52)
            return
        } else {
            // Loads name and email details from the device into the shared view model, where
            // mergeLocalContacts searches them.
            viewModel.addAllLocalContactList(getNameEmailDetails(requireActivity()))
        }

    }

    /*Observers related methods*/

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The handler belongs to the activity-scoped view model and outlives this sheet, so
        // pending debounced searches are cancelled here.
        viewModel.handler.removeCallbacksAndMessages(null)
        // Observers on the activity-scoped view model's networkState for this view lifecycle are
        // removed on dismiss.
        viewModel.networkState.removeObservers(viewLifecycleOwner)
        hideKeyboard()
    }

    private fun populateDataToAdapter(contactList: List<DomainUserContact>, inputView: AutoCompleteTextView, recipientName: EditText, recipientEmail: AutoCompleteTextView) {
        // An empty result closes the dropdown. Otherwise the shared adapter is refilled and
        // reattached, and a click handler is installed.
        if (contactList.isNotEmpty()) {
            autoCompleteAdapter?.updateList(contactList)
            inputView.setAdapter(autoCompleteAdapter)
            inputView.showDropDown()
            inputView.setOnItemClickListener { parent, view, position, id ->
                val item = autoCompleteAdapter!!.getItem(position)
                // The flag is set around both setText calls so the email text watchers treat the
                // inserted text as a selection and do not search again. It is cleared once the two
                // fields hold the picked contact.
                viewModel.isDataSelected = true
                recipientName.setText(item.name)
                recipientEmail.setText(item.email)
                viewModel.isDataSelected = false
                val inputManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hides the keyboard, then closes the dropdown.
                inputManager.hideSoftInputFromWindow(recipientName.windowToken, 0)
                inputView.dismissDropDown()
            }
        } else {
            inputView.dismissDropDown();
        }

    }


    private fun mergeLocalContacts(mergedContactList: MutableList<DomainUserContact>, searchName: String): MutableList<DomainUserContact> {
        // Appends to the list passed in and returns that same list, so server results come first.
        // The match ignores case in the default locale: searching "ab" adds a local contact named
        // "Lab Team". A contact with a null name throws at the !!.
        viewModel.localContactList.forEach {
            if (it.name!!.lowercase(Locale.getDefault()).contains(searchName.lowercase(Locale.getDefault()))) {
                mergedContactList.add(it)
            }
        }
        return mergedContactList
    }

    fun onBackPressed(): Boolean {
        // Returns true when the flipper already shows the form. When the country code list is
        // showing, it animates back to the form and returns false.
        if (viewFlipper.displayedChild == 0) {
            return true
        } else {
            viewFlipper.setBackAnimation(requireContext())
            viewFlipper.displayedChild = 0
        }
        return false
    }
}

/**
 * Uses the stored dial code when it has text; null or empty falls back to the device dial code,
 * with "+1" passed as the default.
 */
private fun String?.getCountryCode(context : Context): String = if (this == null || isEmpty()) {
    context.getDeviceCountryCode("+1")
} else {
    this
}
