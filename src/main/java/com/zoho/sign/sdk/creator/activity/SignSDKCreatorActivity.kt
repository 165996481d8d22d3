/*
 * Runs a three-page flow in a ViewFlipper that builds a signing request or a template. Page 0
 * uploads and names documents, page 1 manages recipients, and page 2 collects type, folder, expiry
 * and reminder details before the item is created or updated and the editor activity is launched.
 * Four ViewModels hold the state: uploader flags and documents, the recipient list, sending
 * options, and folder and type choices. Network results arrive as LiveData states keyed by
 * API-name strings, and each key is routed to a progress dialog, a field error or the next step.
 * Dialogs and sheets call back through listener interfaces with integer request codes, which are
 * handled in positiveClickListener and cancelClickListener.
 */
package com.zoho.sign.sdk.creator.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.creator.adapter.SignSDKRecipientAdapter
import com.zoho.sign.sdk.creator.adapter.SignSDKUploadDocumentAdapter
import com.zoho.sign.sdk.creator.adapter.listener.DocumentUploaderListener
import com.zoho.sign.sdk.creator.adapter.listener.RecipientAddedListener
import com.zoho.sign.sdk.creator.adapter.listener.RecipientManagerListener
import com.zoho.sign.sdk.creator.adapter.listener.SignSDKOnStartDragListener
import com.zoho.sign.sdk.creator.fragment.SignSDKTypeOrFolderSpinnerBottomSheet
import com.zoho.sign.sdk.creator.fragment.TypeOrFolderClickListener
import com.zoho.sign.sdk.creator.fragment.bottomsheet.SignSDKAddRecipientBottomSheet
import com.zoho.sign.sdk.creator.viewmodel.SignSDKAdditionalDetailsViewModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorDocUploaderViewModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorRecipientManagerViewModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKTypeOrFolderSpinnerViewModel
import com.zoho.sign.sdk.databinding.ActivitySignSdkCreatorBinding
import com.zoho.sign.sdk.databinding.BottomsheetSignSdkSendDocOptionsBinding
import com.zoho.sign.sdk.databinding.BottomsheetSignSdkUploadDocumentOptionsBinding
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.fragment.SignSDKConformationAlertDialogFragment
import com.zoho.sign.sdk.fragment.SignSDKCustomProgressDialogFragment
import com.zoho.sign.sdk.fragment.SignSDKEditTextAlertDialogFragment
import com.zoho.sign.sdk.interfaces.SignSDKDialogOnClickListener
import androidx.lifecycle.Observer
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus as Status
import com.zoho.sign.sdk.settings.domainmodel.DomainSendingOptions
import java.util.Calendar
import com.zoho.sign.sdk.creator.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.creator.domainmodel.DomainRequestType
import com.zoho.sign.sdk.extension.getEmptyToNull
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.hideKeyboard
import com.google.android.material.datepicker.MaterialDatePicker
import com.zoho.sign.sdk.extension.disablePastDateConstraints
import java.text.SimpleDateFormat
import java.util.Locale
import com.zoho.sign.sdk.creator.model.SignSDKRecipientModel
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.setNextAnimation
import android.widget.LinearLayout
import com.zoho.sign.sdk.creator.adapter.SignSDKItemTouchHelperAdapter
import com.zoho.sign.sdk.creator.helpercallback.ZSSDKItemTouchHelperCallback
import com.zoho.sign.sdk.creator.interfaces.ZSSDKItemTouchHelperAdapter
import com.zoho.sign.sdk.extension.round2DecimalPoints
import com.zoho.sign.sdk.extension.setIconCircleColor
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityCompat
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.zoho.sign.sdk.editor.domainmodel.DomainUploadedDocument
import com.zoho.sign.sdk.extension.checkNetworkConnection
import com.zoho.sign.sdk.extension.getFileExtension
import com.zoho.sign.sdk.extension.getFileName
import com.zoho.sign.sdk.extension.getFileNameWithExtension
import com.zoho.sign.sdk.extension.getFileSizeInMB
import com.zoho.sign.sdk.extension.getWithoutExtension
import com.zoho.sign.sdk.extension.isAllPermissionsGranted
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.extension.showToast
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.editor.domainmodel.DomainTemplateDetails
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.creator.model.ManualSigningModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getVerificationType
import com.zoho.sign.sdk.extension.removeHtmlTags
import com.google.android.material.snackbar.Snackbar
import com.zoho.sign.sdk.extension.setBackAnimation

/**
 * The class is open, so a subclass can override showImagePicker and the four empty upload hooks
 * (scan, attachment, template and mail merge) to supply those sources. It implements every
 * listener interface itself so that adapters, bottom sheets and dialogs can all report back to the
 * activity.
 */
open class SignSDKCreatorActivity : SignSDKBaseActivity(), DocumentUploaderListener, RecipientManagerListener
        , TypeOrFolderClickListener, SignSDKDialogOnClickListener, RecipientAddedListener, SignSDKOnStartDragListener,
        PopupMenu.OnMenuItemClickListener {
    // Set in onCreate before init runs. Any access before that throws
    // UninitializedPropertyAccessException.
    lateinit var binding: ActivitySignSdkCreatorBinding
    // Created and attached to the uploaded-documents grid in setupUploadedDocumentsRecyclerView.
    // onStartDrag uses it to start manual drags.
    private lateinit var mItemTouchHelper: ItemTouchHelper
    // Fetched through ViewModelProvider(this), so it survives configuration changes while the
    // activity's fields are rebuilt.
    private lateinit var creatorDocUploaderViewModel: SignSDKCreatorDocUploaderViewModel
    private lateinit var additionalDetailsViewModel: SignSDKAdditionalDetailsViewModel
    private lateinit var creatorRecipientManagerViewModel: SignSDKCreatorRecipientManagerViewModel
    // Public, unlike the other view models. It holds the selected type and folder positions and
    // ids that createRequest, updateRequest and the template calls read.
    lateinit var typeOrFolderSpinnerViewModel: SignSDKTypeOrFolderSpinnerViewModel
    // Copied from the adapter in showMoreOptionSheet and passed to replaceDocumentOrTemplate. It
    // is reset to false only after a replacement body has been built.
    private var isNewlyAddedDocument = false
    // When true, uploadDocument parks the picked file and asks for confirmation instead of
    // uploading it as a new document. onDocumentReplace sets it and replaceDocument clears it.
    private var isReplaceDocument = false
    private lateinit var recipientManagerAdapter: SignSDKRecipientAdapter
    private lateinit var sendDocOptionBindingSheet: BottomsheetSignSdkSendDocOptionsBinding
    private lateinit var sendDocOptionsBottomSheet: BottomSheetDialog
    private lateinit var uploadDocOptionBindingSheet: BottomsheetSignSdkUploadDocumentOptionsBinding
    private lateinit var uploadDocOptionsBottomSheet: BottomSheetDialog
    private lateinit var uploadedDocumentsAdapter: SignSDKUploadDocumentAdapter
    private lateinit var viewFlipper: ViewFlipper
    // Id of the document being replaced. It is set together with isReplaceDocument and cleared
    // with it.
    private var replaceDocumentId = ""
    // Holds the id of the document whose popup menu is open, because onMenuItemClick receives only
    // the menu item. It is emptied after either menu action runs.
    private var showMoreOptionSelectedId = ""

    // Registered as a property initializer so that registration happens before the activity
    // reaches STARTED, which the Activity Result API requires. A RESULT_OK result is handed to
    // onFilePickerResult.
    private val filePickerLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onFilePickerResult(result)
            }

    // Kept as a separate launcher, but its result goes through the same path as the file picker
    // via onImagePickerResult.
    private val imagePickerLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onImagePickerResult(result)
            }

    // Any result from the editor finishes this activity (see onEditorResult).
    private val editorLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onEditorResult(result)
            }

    // Stores the uploader flags, ids and request status so that a recreated activity can rebuild
    // its state. The same keys are read back through updateValuesFromBundle, both during init and
    // in onRestoreInstanceState.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // apply makes the view model's properties readable unqualified inside the block. Each put
        // below copies one of them under its key.
        creatorDocUploaderViewModel.apply {
            outState.putBoolean("fromTemplate", isFromTemplate)
            outState.putBoolean("edit_details", isEditDetails)
            outState.putBoolean("isFromAppShortcuts", isFromAppShortcuts)
            outState.putBoolean("isFromWidgets", isFromWidgets)
            outState.putBoolean("self_sign", isForSelfSign)
            outState.putBoolean("isFromExternal", isFromExternal)
            // toString on the nullable Uri yields the text "null" when no file was shared.
            outState.putString("dataUri", uploadedFile.toString())
            outState.putString("request_status", requestStatus)
            outState.putString("request_id", requestId)
            outState.putString("template_id", templateId)
        }
    }

    // After recreation an externally shared file is not uploaded again, since it was already
    // uploaded on the fresh start.
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // On recreation the bundle is applied twice: once inside init through
        // updateValuesFromIntent, and again here, because onRestoreInstanceState runs after
        // onStart.
        creatorDocUploaderViewModel.updateValuesFromBundle(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The attach listener is registered before super.onCreate because super.onCreate
        // re-creates saved fragments. Registering first makes restored sheets and dialogs get this
        // activity as their listener again; registering later would leave them with none.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is SignSDKTypeOrFolderSpinnerBottomSheet) {
                fragment.setListener(this)
            } else if (fragment is SignSDKEditTextAlertDialogFragment) {
                fragment.setListener(this)
            } else if (fragment is SignSDKAddRecipientBottomSheet) {
                fragment.setListener(this)
            } else if (fragment is SignSDKConformationAlertDialogFragment) {
                fragment.setListener(this)
            } else if (fragment is SignSDKCustomProgressDialogFragment) {
                fragment.setListener(this)
            }
        }
        // Fragments restored here trigger the attach listener above.
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_sdk_creator)
        // Lets LiveData expressions in the bound layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        init(savedInstanceState)
    }

    // The order matters. The view models must exist before the intent or bundle is read, and those
    // values (isEditDetails, isFromTemplate, allowUploadDocumentChanges) must be set before
    // initViews reads them to configure the views.
    private fun init(savedInstanceState: Bundle?) {
        setupViewModel()
        updateValuesFromIntent(savedInstanceState)
        subscribeForDocUploaderViewModel()
        initViews()
    }

    private fun setupViewModel() {
        creatorDocUploaderViewModel = ViewModelProvider(this).get(SignSDKCreatorDocUploaderViewModel::class.java)
        creatorRecipientManagerViewModel = ViewModelProvider(this).get(SignSDKCreatorRecipientManagerViewModel::class.java)
        additionalDetailsViewModel = ViewModelProvider(this).get(SignSDKAdditionalDetailsViewModel::class.java)
        typeOrFolderSpinnerViewModel = ViewModelProvider(this).get(SignSDKTypeOrFolderSpinnerViewModel::class.java)
        // Exposes the additional-details view model to the layout's data-binding expressions.
        binding.additionalDetailsViewModel = additionalDetailsViewModel
    }

    // Only a fresh start reads the launch intent. A document shared from outside is uploaded
    // immediately through the same validation path as picked files. After recreation the saved
    // bundle is used instead, so the shared file is not uploaded a second time.
    private fun updateValuesFromIntent(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            creatorDocUploaderViewModel.updateValuesFromIntent(intent)
            if (creatorDocUploaderViewModel.isFromExternal) {
                // The upload runs only when the view model resolved a Uri. A null Uri skips the
                // upload entirely here, rather than showing the null-file error that
                // validateAndUploadDocument would show.
                creatorDocUploaderViewModel.uploadedFile?.let { uri ->
                    validateAndUploadDocument(uri)
                }
            }
        } else {
            creatorDocUploaderViewModel.updateValuesFromBundle(savedInstanceState)
        }
    }

    // In edit mode the existing request or template details are fetched first. When that fetch
    // succeeds, the network observer calls subscribeForUserSettingsAndDetails, which fills the
    // form.
    private fun initViews() {
        if (creatorDocUploaderViewModel.isEditDetails) {
            creatorDocUploaderViewModel.fetchDetails(getString(R.string.zsign_sdk_loading_message))
        }
        // Subscribing to the uploaded-document list here means an empty first emission opens the
        // upload options sheet right away.
        subscribeForLoadingUploadedDocuments()
        setupClickEventListener()
        setupViewFlipper()
        setupDocumentUploaderViews()
        setupRecipientManagerViews()
        setupAdditionalDetailsViews()
    }

    // Runs once during setup and reads requestStatus at that moment. In edit mode
    // loadSendDocDetails later overwrites requestStatus, but this method does not run again.
    private fun enableAndDisableRecipientViews() {
        val requestStatus = creatorDocUploaderViewModel.requestStatus
        // Recipients can no longer be edited once the request has left the draft state
        if (requestStatus == RequestStatus.IN_PROGRESS.status || requestStatus == RequestStatus.COMPLETED.status ||
                requestStatus == RequestStatus.DECLINED.status || requestStatus == RequestStatus.EXPIRED.status ||
                requestStatus == RequestStatus.RECALLED.status) {
            binding.sendInOrderSwitch.isEnabled = false
            // The binding field is nullable, so the group is hidden only when it exists in the
            // inflated layout.
            binding.signSdkAddRecipientBtnGroup?.visibility = View.GONE
        }
    }

    private fun setupClickEventListener() {
        // The back arrow goes through the same page-by-page onBackPressed logic as the system back
        // button.
        binding.signSdkBackBtnImg.setOnClickListener { onBackPressed() }

        // Programmatic isChecked changes in applyTemplateDocDetails and loadSendDocDetails also
        // fire this listener, because a checked-change listener fires on any change of state. That
        // recomputes the signing order on load as well.
        binding.sendInOrderSwitch.setOnCheckedChangeListener { _, isChecked ->
            creatorRecipientManagerViewModel.apply {
                isSendInOrderEnabled = isChecked
                // Called after the flag is stored so that the reordering sees the new
                // send-in-order state.
                updateSigningOrder()
            }
        }
    }

    // Recipient views are configured before any recipient exists. The list is filled later by the
    // adapter submissions in onViewFlipperChildChanged and the recipient callbacks.
    private fun setupRecipientManagerViews() {
        setupRecipientManagerRecyclerView()
        setupRecipientManagerClickListeners()
        enableAndDisableRecipientViews()
    }

    companion object {
        const val FILE = "file"
    }

    // Wires the folder and type pickers and the add-folder and add-type dialogs, then starts the
    // network subscriptions and list loads. Sending options are loaded here only for new items.
    private fun setupAdditionalDetailsViews() {
        // FOLDER and TYPE view click listeners
        binding.folderTxtSpinner.setOnClickListener {
            // The string "folder" or "type" tells the spinner sheet which list to show. The
            // sheet's choice comes back through onFolderClicked or onTypeClicked.
            showSpinnerSheet(getString(R.string.zsign_sdk_create_activity_select_folder_text), "folder")
        }
        binding.docTypeTxtSpinner.setOnClickListener {
            showSpinnerSheet(getString(R.string.zsign_sdk_create_activity_select_type_text), "type")
        }

        binding.addFolderImg.setOnClickListener {
            val title = getString(R.string.zsign_sdk_folder_title_text)
            val hint = getString(R.string.zsign_sdk_create_activity_folder_name_hint)
            // Request code 32 is matched in positiveClickListener, which passes the entered text
            // to addFolder.
            showInputAlertDialog(title, hint, 32)
        }
        binding.addTypeImg.setOnClickListener {
            val title = getString(R.string.zsign_sdk_type_title_text)
            val hint = getString(R.string.zsign_sdk_create_activity_type_name_hint)
            // Request code 33 is matched in positiveClickListener, which passes the entered text
            // to addRequestType.
            showInputAlertDialog(title, hint, 33)
        }

        binding.selectedDateTxt.setOnClickListener {
            showDatePicker()
        }

        // The two radio buttons are kept exclusive by hand. Checking custom date sets forever to
        // false; forever's listener then sets custom to true, which is already its state, so no
        // further change fires and the loop stops. When the date field is empty, today's date is
        // written first so the field holds a value even before the picker confirms one.
        binding.customDateRadioBtn.setOnCheckedChangeListener { _, isSelected ->
            binding.foreverRadioBtn.isChecked = !isSelected
            binding.selectedDateTxt.visibility = if (isSelected) View.VISIBLE else View.GONE
            if (isSelected && binding.selectedDateTxt.text.isEmpty()) {
                updateSelectDateText(Calendar.getInstance())
                showDatePicker()
            }
        }

        // Mirror of the custom-date listener. It hides the date field whenever forever is
        // selected.
        binding.foreverRadioBtn.setOnCheckedChangeListener { _, isSelected ->
            binding.customDateRadioBtn.isChecked = !isSelected
            binding.selectedDateTxt.visibility = if (isSelected) View.GONE else View.VISIBLE
        }

        // The network-state observers are attached before the lists are requested, so the add
        // calls and their failures are handled from the start.
        subscribeToTypeOrFolderNetworkState()
        subscribeToAdditionalDetailsNetworkState()
        loadFolderList()
        loadTypeList()
        // In edit mode the sending options are loaded later by subscribeForUserSettingsAndDetails,
        // once the existing details have arrived.
        if (!creatorDocUploaderViewModel.isEditDetails) {
            subscribeForLoadingUserSettings()
        }
    }

    // Each emission copies enforceAuthentication into the recipient view model, where
    // validateAndLoadAdditionalDetails uses it to demand verification codes. It then fills the
    // expiry, reminder and automatic-reminder fields with the defaults.
    private fun subscribeForLoadingUserSettings() {
        additionalDetailsViewModel.loadSendingOptions().observe(this, Observer { sendingOptions ->
            if (sendingOptions != null) {
                creatorRecipientManagerViewModel.isAuthenticationMandatory =
                    sendingOptions.enforceAuthentication
                loadUserSettingsDetails(sendingOptions)
            }
        })
    }

    // Edit-mode variant. After the defaults are applied, the template or request details are
    // loaded, and their observer writes expiry, order, type, folder and, for requests, the
    // reminder switch over those defaults. The reminder period keeps the default because the
    // detail loaders never set it.
    private fun subscribeForUserSettingsAndDetails() {
        additionalDetailsViewModel.loadSendingOptions().observe(this, Observer { sendingOptions ->
            if (sendingOptions != null) {
                creatorRecipientManagerViewModel.isAuthenticationMandatory =
                    sendingOptions.enforceAuthentication
                loadUserSettingsDetails(sendingOptions)
                if (creatorDocUploaderViewModel.isFromTemplate) {
                    loadTemplateDocDetails()
                } else {
                    loadSendDocDetails()
                }
            }
        })
    }

    // The folder list starts with a single "None" entry, while the type list below starts empty.
    // The observer receives the starting list, the activity and the LiveData it is attached to.
    private fun loadFolderList() {
        val spinnerList = arrayListOf("None")
        val foldersLiveData = typeOrFolderSpinnerViewModel.loadFolders()
        foldersLiveData.observe(this, FolderListObserver(spinnerList, this, foldersLiveData))
    }

    // Called again on each successful "fetchTypes", so the observer then works with the refreshed
    // data.
    private fun loadTypeList() {
        val spinnerList = arrayListOf<String>()
        val typesLiveData = typeOrFolderSpinnerViewModel.loadTypes()
        typesLiveData.observe(this, TypeListObserver(spinnerList, this, typesLiveData))
    }

    // Numbers are shown as plain text. For example, a timeToCompleteInDays of 15 puts "15" in the
    // expiry field.
    private fun loadUserSettingsDetails(sendingOptions: DomainSendingOptions) {
        binding.expireDaysTxt.setText(sendingOptions.timeToCompleteInDays.toString())
        binding.reminderPeriodTxt.setText(sendingOptions.automaticReminderInDays.toString())
        binding.automaticReminderSwitch.isChecked = sendingOptions.isAutomaticReminderEnabled
        enableSettingsViews()
    }

    // This is the only place in the class that enables these three inputs, so they become editable
    // only after sending options have been delivered.
    private fun enableSettingsViews() {
        binding.automaticReminderSwitch.isEnabled = true
        binding.reminderPeriodInputLayout.isEnabled = true
        binding.expireDaysInputLayout.isEnabled = true
    }

    private fun subscribeToAdditionalDetailsNetworkState() {
        // Only failures are acted on. See AdditionalDetailsNetworkObs.
        additionalDetailsViewModel.networkState.observe(this, AdditionalDetailsNetworkObs())
    }

    // Declared inner so it can pass the enclosing activity and its fragment manager to the failure
    // handler. LOADING and SUCCESS states are ignored.
    private inner class AdditionalDetailsNetworkObs : Observer<NetworkState?> {
        override fun onChanged(value: NetworkState?) {
            // A failed call is reported as the type and folder calls report theirs.
            if (value?.status == Status.FAILED) signSDKUtil.handleFailureResponse(this@SignSDKCreatorActivity, value.signSDKException, fragmentManager = supportFragmentManager)
        }
    }

    // Routes folder and type API states by apiName. Only "addFolder" opens a progress dialog on
    // LOADING, while both add calls dismiss the dialog on success or failure. Failures of the
    // fetch calls are not reported here.
    private fun subscribeToTypeOrFolderNetworkState() {
        typeOrFolderSpinnerViewModel.networkState.observe(this, Observer { state ->
            when(state.status) {
                Status.LOADING -> {
                    if (state.apiName == "addFolder") {
                        signSDKUtil.showProgressDialogFragment(supportFragmentManager, state.message)
                    }
                }
                Status.SUCCESS -> {
                    when(state.apiName) {
                        "fetchFolders" -> {
                            // A successful folder fetch reloads the folder list and then starts
                            // the type fetch, so the types are requested only after the folders
                            // arrive. loadAdditionalDetailsPage starts this chain.
                            loadFolderList()
                            typeOrFolderSpinnerViewModel.fetchRequestTypes("fetchTypes")
                        }
                        "fetchTypes" -> { loadTypeList() }
                        "addTYP" -> {
                            // After a type is created, the added-type LiveData is observed so the
                            // new type can be selected once the refreshed list arrives.
                            signSDKUtil.dismissProgressDialogFragment()
                            subscribeToAddedType()
                        }
                        "addFolder" -> {
                            // After a folder is created, the added-folder LiveData is observed in
                            // the same way.
                            signSDKUtil.dismissProgressDialogFragment()
                            subscribeToAddedFolder()
                        }
                    }
                }
                Status.FAILED -> {
                    if (state.apiName == "addFolder" || state.apiName == "addTYP") {
                        // The progress dialog is dismissed before the error is shown, so the error
                        // is not hidden behind it.
                        signSDKUtil.dismissProgressDialogFragment()
                        signSDKUtil.handleFailureResponse(this,
                            state.signSDKException,
                            fragmentManager = supportFragmentManager
                        )
                    }
                }
                else -> {}
            }
        })
    }

    private fun subscribeToAddedFolder() {
        // Each emission of a newly created folder requests a fresh folder list and hands it, along
        // with the new folder, to AddedFolderObserver.
        typeOrFolderSpinnerViewModel.addedFolder.observe(this) { addedFolder: DomainRequestFolder ->
            val folderData = typeOrFolderSpinnerViewModel.loadFolders()
            // Selects the newly added folder once the refreshed list arrives, then stops observing
            folderData.observe(this, AddedFolderObserver(arrayListOf(), this, addedFolder, folderData))
        }
    }

    private fun subscribeToAddedType(){
        // Same pattern as subscribeToAddedFolder, using the added type and the type list.
        typeOrFolderSpinnerViewModel.addedType.observe(this){ addedType: DomainRequestType ->
            val typeData = typeOrFolderSpinnerViewModel.loadTypes()
            // Selects the newly added type once the refreshed list arrives, then stops observing
            typeData.observe(this, AddedTypeObserver(arrayListOf(), this, addedType, typeData))
        }
    }

    private fun setupViewFlipper() {
        // Kept in a field because onBackPressed, loadAdditionalDetailsPage and
        // loadManageRecipientsView all switch pages through it.
        viewFlipper = binding.signSdkViewFlipper
        setupViewFlipperClickListeners()
    }

    // The Next button does a different job on each page. Page 0 checks the name and then picks a
    // branch; page 1 validates the recipients before moving to details; page 2 submits the
    // template or request.
    private fun setupViewFlipperClickListeners() {
        binding.nextBtn.setOnClickListener {
            // The keyboard is hidden first so that it does not cover the field error or the next
            // page.
            hideKeyboard(this)
            when (viewFlipper.displayedChild) {
                0 ->
                    if (binding.signSdkUploadedDocNameETxt.text.isNullOrEmpty()) {
                        if (creatorDocUploaderViewModel.isFromTemplate) {
                            binding.signSdkUploadedDocNameContainer.hint = getString(R.string.zsign_sdk_template_name_hint)
                            binding.signSdkUploadedDocNameContainer.error = getString(R.string.zsign_sdk_template_name_error_message)
                            return@setOnClickListener
                        } else{
                            binding.signSdkUploadedDocNameContainer.hint = getString(R.string.zsign_sdk_document_name_hint)
                            binding.signSdkUploadedDocNameContainer.error = getString(R.string.zsign_sdk_document_name_error_message)
                            return@setOnClickListener
                        }
                    } else if (creatorDocUploaderViewModel.isFromTemplate.not()&&
                        creatorDocUploaderViewModel.isForSelfSign.not()&&
                        creatorDocUploaderViewModel.isEditDetails.not()&&
                        creatorDocUploaderViewModel.isFromAppShortcuts.not()&&
                        creatorDocUploaderViewModel.isFromWidgets.not()) {
                        // A plain new document (not a template, self-sign, edit, shortcut or
                        // widget launch) must first choose between self-sign and
                        // send-for-signature in this sheet.
                        sendDocOptionsBottomSheet.show()
                    } else{
                        // An item already marked self-sign skips the recipient and details pages
                        // and is submitted directly. Every other case goes to the recipients page.
                        if (creatorDocUploaderViewModel.isForSelfSign) {
                            validateAndCreateOrUpdateRequest()
                        } else {
                            loadManageRecipientsView()
                        }
                    }
                1 -> {
                    // The document details container is hidden on each page after the first and
                    // shown again when onViewFlipperChildChanged returns to page 0.
                    binding.signSdkDocDetailsContainer.visibility = View.GONE
                    // Page 1 moves on only when validateAndLoadAdditionalDetails passes.
                    validateAndLoadAdditionalDetails()
                }
                2 -> {
                    binding.signSdkDocDetailsContainer.visibility = View.GONE
                    // Page 2 is the final step and submits either a template or a request.
                    if (creatorDocUploaderViewModel.isFromTemplate) {
                        validateAndCreateOrUpdateTemplate()
                    } else {
                        validateAndCreateOrUpdateRequest()
                    }
                }
            }
        }
    }

    // Edit mode updates the existing template; otherwise a new template is created. Both read the
    // same form fields.
    private fun validateAndCreateOrUpdateTemplate() {
        if (creatorDocUploaderViewModel.isEditDetails) {
            updateTemplate()
        } else {
            createTemplate()
        }
    }

    // Collects the form into one view-model call. Folder and due date are not sent for templates,
    // which matches page 2 hiding the folder and valid-till groups for templates. The API-name
    // string is the key the network observer matches on to open the editor.
    private fun updateTemplate() {
        val loadingMessage = getString(
            R.string.zsign_sdk_upload_document_activity_document_uploading_document_progress_message
        )
        // The order of this list is the adapter's current order, so drag reordering through
        // onDocumentSorted decides the document order that is sent.
        val docList = uploadedDocumentsAdapter.currentList
        val requestName = binding.signSdkUploadedDocNameETxt.text.toString().trim().getEmptyToNull()
        val expirationDay = binding.expireDaysTxt.text.toString().trim().getEmptyToNull()
        // Text fields go through getEmptyToNull after trim; the reminder period goes through
        // getIntValue instead.
        val reminderPeriod = binding.reminderPeriodTxt.text.toString().trim().getIntValue()
        val requestType = typeOrFolderSpinnerViewModel.selectedRequestTypeId
        val description =
            binding.descriptionETxt.text.toString().trim().getEmptyToNull()
        val isSendInOrder = binding.sendInOrderSwitch.isChecked
        val signersNote =
            binding.uploadRecipientNoteEditText.text.toString().trim().getEmptyToNull()
        val recipientList = creatorRecipientManagerViewModel.recipientList
        // Recipients removed with the undo snackbar are gathered in this list by
        // addDeletedRecipient and sent along with the remaining ones.
        val deletedRecipientList = creatorRecipientManagerViewModel.deletedRecipientList
        creatorDocUploaderViewModel.updateTemplate(
            loadingMessage, "updateTemplate", docList, requestName, expirationDay,
            reminderPeriod, requestType, description,
            isSendInOrder, signersNote, recipientList,
            deletedRecipientList,binding.automaticReminderSwitch.isChecked
        )
    }

    // Same fields as updateTemplate, sent under the "createTemplate" key. On success the network
    // observer opens the template editor with the returned templateId.
    private fun createTemplate() {
        val actionState = getString(R.string.zsign_sdk_upload_document_activity_document_uploading_document_progress_message)

        val uploadedDocumentList = uploadedDocumentsAdapter.currentList
        val templateName = binding.signSdkUploadedDocNameETxt.text.toString().trim().getEmptyToNull()
        val expirationPeriod = binding.expireDaysTxt.text.toString().trim().getEmptyToNull()
        val reminderPeriod = binding.reminderPeriodTxt.text.toString().trim().getIntValue()
        val typeId = typeOrFolderSpinnerViewModel.selectedRequestTypeId
        val description = binding.descriptionETxt.text.toString().trim().getEmptyToNull()
        val sendInOrder = binding.sendInOrderSwitch.isChecked
        val notes = binding.uploadRecipientNoteEditText.text.toString().trim().getEmptyToNull()
        val recipientList = creatorRecipientManagerViewModel.recipientList
        val deletedRecipientList = creatorRecipientManagerViewModel.deletedRecipientList
        val automaticReminders = binding.automaticReminderSwitch.isChecked

        creatorDocUploaderViewModel.createTemplate(
            actionState,
            "createTemplate",
            uploadedDocumentList,
            templateName,
            expirationPeriod,
            reminderPeriod,
            typeId,
            description,
            sendInOrder,
            notes,
            recipientList,
            deletedRecipientList,
            automaticReminders
        )
    }

    // Chosen by edit mode only. A self-sign item in edit mode also goes through updateRequest.
    private fun validateAndCreateOrUpdateRequest() {
        if (creatorDocUploaderViewModel.isEditDetails) {
            updateRequest()
        } else {
            createRequest()
        }
    }

    // Unlike the template calls, this one sends folderId and dueDate. The due date is the raw text
    // of the date field, in the dd/MM/yyyy form written by updateSelectDateText.
    private fun updateRequest() {
        // Update uses the draft-save message, while create uses the uploading message.
        val actionState = getString(R.string.zsign_sdk_document_editor_activity_draft_save_changes_message)

        val uploadedDocumentList = uploadedDocumentsAdapter.currentList
        val requestName = binding.signSdkUploadedDocNameETxt.text.toString().trim().getEmptyToNull()
        val expirationPeriod = binding.expireDaysTxt.text.toString().trim().getEmptyToNull()
        val reminderPeriod = binding.reminderPeriodTxt.text.toString().trim().getIntValue()
        val typeId = typeOrFolderSpinnerViewModel.selectedRequestTypeId
        val folderId = typeOrFolderSpinnerViewModel.selectedFolderId
        val dueDate = binding.selectedDateTxt.text.toString().trim().getEmptyToNull()
        val description = binding.descriptionETxt.text.toString().trim().getEmptyToNull()
        val sendInOrder = binding.sendInOrderSwitch.isChecked
        val notes = binding.uploadRecipientNoteEditText.text.toString().trim().getEmptyToNull()
        val recipientList = creatorRecipientManagerViewModel.recipientList
        val deletedRecipientList = creatorRecipientManagerViewModel.deletedRecipientList
        val automaticReminders = binding.automaticReminderSwitch.isChecked

        // "updateOthersSignRequest" shares its success branch with "createSelfSignRequest" in the
        // network observer, so an update ends in the document editor, or finishes the activity if
        // it was triggered by the save-on-back dialog.
        creatorDocUploaderViewModel.updateOthersSignRequest(
            actionState,
            "updateOthersSignRequest",
            uploadedDocumentList,
            requestName,
            expirationPeriod,
            reminderPeriod,
            typeId,
            folderId,
            dueDate,
            description,
            sendInOrder,
            notes,
            recipientList,
            deletedRecipientList,
            automaticReminders
        )
    }

    // Self-sign sends only the documents and the name. A request for others sends the full form.
    private fun createRequest() {
        if (creatorDocUploaderViewModel.isForSelfSign) {
            val actionState = getString(R.string.zsign_sdk_upload_document_activity_document_uploading_document_progress_message)

            val uploadedDocumentList = uploadedDocumentsAdapter.currentList
            val requestName = binding.signSdkUploadedDocNameETxt.text.toString().trim().getEmptyToNull()

            // On success the observer opens the editor, which receives self_sign from
            // isForSelfSign.
            creatorDocUploaderViewModel.createSelfSignRequest(
                actionState,
                "createSelfSignRequest",
                uploadedDocumentList,
                requestName
            )
        } else {
            val actionState = getString(R.string.zsign_sdk_upload_document_activity_document_uploading_document_progress_message)

            val uploadedDocumentList = uploadedDocumentsAdapter.currentList
            val requestName = binding.signSdkUploadedDocNameETxt.text.toString().trim().getEmptyToNull()
            val automaticReminders = binding.automaticReminderSwitch.isChecked
            val expirationPeriod = binding.expireDaysTxt.text.toString().trim().getEmptyToNull()
            val reminderPeriod = binding.reminderPeriodTxt.text.toString().trim().getIntValue()
            val typeId = typeOrFolderSpinnerViewModel.selectedRequestTypeId
            val folderId = typeOrFolderSpinnerViewModel.selectedFolderId
            val dueDate = binding.selectedDateTxt.text.toString().trim().getEmptyToNull()
            val description = binding.descriptionETxt.text.toString().trim().getEmptyToNull()
            val sendInOrder = binding.sendInOrderSwitch.isChecked
            val notes = binding.uploadRecipientNoteEditText.text.toString().trim().getEmptyToNull()
            val recipientList = creatorRecipientManagerViewModel.recipientList
            val deletedRecipientList = creatorRecipientManagerViewModel.deletedRecipientList

            // The parameter order differs from updateOthersSignRequest: automaticReminders comes
            // right after requestName here but last there, so check the positions when editing
            // either call.
            creatorDocUploaderViewModel.createOthersSignRequest(
                actionState,
                "createOthersSignRequest",
                uploadedDocumentList,
                requestName,
                automaticReminders,
                expirationPeriod,
                reminderPeriod,
                typeId,
                folderId,
                dueDate,
                description,
                sendInOrder,
                notes,
                recipientList,
                deletedRecipientList
            )
        }
    }

    // Opens a date picker with today preselected and past days blocked by
    // disablePastDateConstraints. It cannot be dismissed by tapping outside. The tag check keeps a
    // second picker from being shown when one is already present.
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val builder = MaterialDatePicker.Builder.datePicker()
        builder.setSelection(calendar.timeInMillis)
        builder.setCalendarConstraints(disablePastDateConstraints().build())

        val datePicker = builder.build()
        datePicker.isCancelable = false
        if (supportFragmentManager.findFragmentByTag("datePickerTag") == null) {
            datePicker.show(supportFragmentManager, "datePickerTag")
        }

        // MaterialDatePicker reports the selection as UTC milliseconds. They are copied into the
        // calendar, which is then formatted in the default time zone.
        datePicker.addOnPositiveButtonClickListener {
            calendar.timeInMillis = it
            updateSelectDateText(calendar)
        }
    }

    private fun updateSelectDateText(calendar: Calendar) {
        // Two-digit day and month with a four-digit year. For example, the 5th day of the 3rd
        // month gives "05/03/" followed by the year.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        binding.selectedDateTxt.setText(dateFormat.format(calendar.time))
    }

    // Recipient validation runs first. Because of the short-circuit in the condition, the
    // authentication check, and its toast, runs only when the recipients are valid and
    // authentication is mandatory.
    private fun validateAndLoadAdditionalDetails() {
        val recipientList = creatorRecipientManagerViewModel.recipientList
        val fromTemplate = creatorDocUploaderViewModel.isFromTemplate()
        val hasInvalidRecipient = validateRecipient(recipientList, fromTemplate, binding.sendInOrderSwitch.isChecked)
        // When authentication is mandatory, the auth code check also decides whether to stay on this page
        if (hasInvalidRecipient || (creatorRecipientManagerViewModel.isAuthenticationMandatory && checkAuthCode())) {
            return
        }
        loadAdditionalDetailsPage()
    }


    // Returns true when the list is invalid, after showing the matching error. For templates,
    // duplicate non-empty roles are rejected first; for example, roles A, B, A fail at the third.
    // Null or empty roles are never recorded, so several blank roles pass.
    private fun validateRecipient(recipientList: List<SignSDKRecipientModel>, isTemplate: Boolean, sendInOrder: Boolean): Boolean {
        if (isTemplate) {
            val roles = mutableListOf<String?>()
            for (recipient in recipientList) {
                if (roles.contains(recipient.role)) {
                    signSDKUtil.showErrorMessage(this@SignSDKCreatorActivity, message = getString(R.string.zsign_sdk_create_activity_uploading_recipient_role_duplicate_error_message))
                    return true
                } else if (!recipient.role.isNullOrEmpty()) {
                    roles.add(recipient.role)
                }
            }
        }
        // In-order branch. The Next button on page 1 is visible only when the list is non-empty
        // (see enableOrDisableRecipientListView), so the first element exists here. A first
        // recipient whose action-type string contains the VIEW action is rejected.
        if (sendInOrder) {
            if (recipientList[0].actionType.getStringValue().contains(ActionStatus.VIEW.action)) {
                signSDKUtil.showErrorMessage(this, message = getString(R.string.zsign_sdk_create_activity_uploading_recipient_sign_signer_error_message))
                return true
            } else {
                // Only neighbouring recipients are compared. Emails a, a fail, while a, b, a pass.
                // In-person signers count as an empty email and reset the comparison, so a,
                // in-person, a also passes.
                var isHasDuplicateEmail = false
                var previousEmail = ""
                for (sdkRecipient in recipientList) {
                    val email = if (sdkRecipient.actionType != ActionType.INPERSONSIGN.type) {
                        sdkRecipient.recipientEmail.getStringValue()
                    } else ""
                    if (email.isNotEmpty() && previousEmail == email) {
                        isHasDuplicateEmail = true
                        break
                    }
                    previousEmail = email
                }

                if (isHasDuplicateEmail) {
                    // previousEmail still holds the repeated address when the loop breaks, so the
                    // message names that address.
                    signSDKUtil.showErrorMessage(this, message = String.format(getString(R.string.zsign_sdk_create_activity_uploading_recipient_duplicate_error_message), previousEmail))
                    return true
                } else {
                    return false
                }
            }
        } else {
            // Unordered branch. Any repeated non-empty email among non-in-person recipients fails;
            // for example, a, b, a fails at the third entry.
            val emailList = mutableListOf<String?>()
            for (sdkRecipient in recipientList) {
                if (sdkRecipient.actionType != ActionType.INPERSONSIGN.type) {
                    if (emailList.contains(sdkRecipient.recipientEmail) && sdkRecipient.recipientEmail != "") {
                        signSDKUtil.showErrorMessage(
                            this,
                            message = String.format(
                                getString(R.string.zsign_sdk_create_activity_uploading_recipient_duplicate_error_message),
                                sdkRecipient.recipientEmail
                            )
                        )
                        return true
                    } else {
                        emailList.add(sdkRecipient.recipientEmail.getStringValue())
                    }
                }
            }

            // At least one recipient must sign, sign in person or approve. A list made only of
            // viewers, for example, is rejected.
            var signRecipientAvailable = false
            for (recipient in recipientList) {
                if (recipient.actionType == ActionType.SIGN.type || recipient.actionType == ActionType.INPERSONSIGN.type || recipient.actionType == ActionType.APPROVER.type) {
                    signRecipientAvailable = true
                }
            }
            if (!signRecipientAvailable) {
                signSDKUtil.showErrorMessage(this@SignSDKCreatorActivity, message = getString(R.string.zsign_sdk_create_activity_uploading_recipient_sign_error_message))
                return true
            } else {
                return false
            }
        }
    }


    // Returns true, which blocks the next page, as soon as one recipient's verification-type
    // string contains "NONE". The complaint is shown as a toast, not as an error dialog.
    private fun checkAuthCode(): Boolean {
        for (recipient in creatorRecipientManagerViewModel.recipientList) {
            if (recipient.verificationType.getStringValue().contains("NONE")) {
                showToast(this@SignSDKCreatorActivity, resources.getString(R.string.zsign_sdk_create_activity_auth_code_mandatory_error_message))
                return true
            }
        }
        return false
    }

    private fun loadAdditionalDetailsPage() {
        // Starts the folder fetch, and its success handler chains the type fetch. The lists are
        // therefore refreshed every time page 2 is opened.
        typeOrFolderSpinnerViewModel.fetchRequestFolders("fetchFolders")
        // Templates have no folder or validity period on this page, so both groups are hidden.
        // Requests show them again in case the same activity previously hid them.
        if (creatorDocUploaderViewModel.isFromTemplate()) {
            binding.apply {
                folderGroup.visibility = View.GONE
                validTillSectionGroup.visibility = View.GONE
            }
        } else {
            binding.apply {
                folderGroup.visibility = View.VISIBLE
                validTillSectionGroup.visibility = View.VISIBLE
            }
        }
        viewFlipper.setNextAnimation(this)
        // Setting displayedChild alone does not update the title or button, so
        // onViewFlipperChildChanged must follow every page change.
        viewFlipper.displayedChild = 2
        onViewFlipperChildChanged()
    }


    // Sets the title, button text and visibility for whichever page is shown. Page 1 submits the
    // current recipients; with no recipients it opens the add-recipient sheet at once and hides
    // Next until someone is added.
    private fun onViewFlipperChildChanged() {
        when (viewFlipper.displayedChild) {
            0 -> {
                binding.apply {
                    signSdkUploadDocTitleTxt.text = getString(R.string.zsign_sdk_upload_document_activity_toolbar_title_text)
                    signSdkDocDetailsContainer.visibility = View.VISIBLE
                    nextBtn.text = getString(R.string.zsign_sdk_next_btn_text)
                    nextBtn.visibility = View.VISIBLE
                }
            }
            1 -> {
                binding.apply {
                    signSdkUploadDocTitleTxt.text = getString(R.string.zsign_sdk_manage_recipient_title)
                    enableOrDisableRecipientListView()
                    if (creatorRecipientManagerViewModel.recipientList.isNotEmpty()) {
                        recipientManagerAdapter.submitList(creatorRecipientManagerViewModel.recipientList)
                    } else {
                        // false and -1 with null action details mean adding a new recipient rather
                        // than modifying one.
                        showAddRecipientBottomSheet(false, -1, null, null, null)
                    }
                    nextBtn.text = getString(R.string.zsign_sdk_next_btn_text)
                    nextBtn.visibility = if (creatorRecipientManagerViewModel.recipientList.isNotEmpty()) {
                        View.VISIBLE
                    } else View.GONE
                }
            }
            2 -> {
                binding.apply {
                    signSdkUploadDocTitleTxt.text = getString(R.string.zsign_sdk_create_activity_additional_details_title)
                    nextBtn.text = getString(R.string.zsign_sdk_done)
                }
            }
        }
    }

    // The name field is enabled only when document changes are allowed. Both bottom sheets are
    // built before the click listeners, because the listeners use their lateinit bindings.
    private fun setupDocumentUploaderViews() {
        binding.signSdkUploadedDocNameContainer.isEnabled = creatorDocUploaderViewModel.allowUploadDocumentChanges()
        updateDocumentUploaderTitleBar()
        setupUploadDocOptionsBottomSheet()
        setupSendDocOptionsBottomSheet()
        setupUploadedDocumentsRecyclerView()
        setupDocumentUploaderClickListeners()
    }

    private fun updateDocumentUploaderTitleBar() {
        // Counters start at zero and are replaced when the uploaded-document list first emits.
        setTotalDocumentsCount(0)
        setTotalDocumentSize(0f)
        binding.signSdkUploadDocTitleTxt.text = getString(R.string.zsign_sdk_upload_document_activity_toolbar_title_text)
        updateDocumentHint()
    }

    private fun updateDocumentHint() {

        if (creatorDocUploaderViewModel.isFromTemplate()) {
            binding.signSdkUploadedDocNameContainer.hint = getString(R.string.zsign_sdk_template_name_hint)
        } else {
            binding.signSdkUploadedDocNameContainer.hint = getString(R.string.zsign_sdk_document_name_hint)
        }
    }

    private fun setTotalDocumentsCount(totalDocumentCount: Int) {
        // Shows the count against UPLOAD_DOCUMENT_MAX_COUNT, for example 2 out of the maximum.
        binding.signSdkDocCountTxt.text =
            String.format(
                getString(R.string.zsign_sdk_document_count),
                totalDocumentCount,
                creatorDocUploaderViewModel.UPLOAD_DOCUMENT_MAX_COUNT
            )
    }

    private fun setTotalDocumentSize(totalDocumentSize: Float) {
        // The running size goes through round2DecimalPoints before formatting and is shown against
        // UPLOAD_DOCUMENT_MAX_SIZE.
        binding.signSdkDocSizeTxt.text =
            String.format(
                getString(R.string.zsign_sdk_document_size),
                totalDocumentSize.round2DecimalPoints(),
                creatorDocUploaderViewModel.UPLOAD_DOCUMENT_MAX_SIZE
            )
    }

    private fun setupUploadDocOptionsBottomSheet() {
        uploadDocOptionsBottomSheet = BottomSheetDialog(this)
        // Inflating against a throwaway LinearLayout with attachToRoot false lets the root's
        // layout parameters resolve without attaching it to that parent.
        uploadDocOptionBindingSheet = BottomsheetSignSdkUploadDocumentOptionsBinding.inflate(uploadDocOptionsBottomSheet.layoutInflater, LinearLayout(this), false)
        uploadDocOptionsBottomSheet.setContentView(uploadDocOptionBindingSheet.root)
        setIconCircleColor(uploadDocOptionBindingSheet.uploadDocOptionFileLayout)
        setIconCircleColor(uploadDocOptionBindingSheet.uploadDocOptionPhotoLayout)
        // The scan row is made visible only for the first scope name, and the attachment, template
        // and mail-merge rows only for the second. Their actions are the open hooks at the end of
        // the class.
        if (signSDKPreference.scopeName == "SignSDK.ZohoSign") {
            uploadDocOptionBindingSheet.uploadDocScanContainer.visibility = View.VISIBLE
            setIconCircleColor(uploadDocOptionBindingSheet.uploadDocOptionScanLayout)
        }

        if (signSDKPreference.scopeName == "SignSDK.CRM") {
            uploadDocOptionBindingSheet.uploadDocCrmAttachmentContainer.visibility = View.VISIBLE
            uploadDocOptionBindingSheet.uploadDocCrmTemplateContainer.visibility = View.VISIBLE
            uploadDocOptionBindingSheet.uploadDocMailMergeContainer.visibility = View.VISIBLE
            setIconCircleColor(uploadDocOptionBindingSheet.uploadDocOptionCrmAttachmentLayout)
            setIconCircleColor(uploadDocOptionBindingSheet.uploadDocOptionCrmTemplateLayout)
            setIconCircleColor(uploadDocOptionBindingSheet.uploadDocOptionMailMergeLayout)
        }

        // A peek height equal to the screen height makes the sheet open fully expanded.
        uploadDocOptionsBottomSheet.behavior.peekHeight = resources.displayMetrics.heightPixels
    }

    private fun setupSendDocOptionsBottomSheet() {
        sendDocOptionsBottomSheet = BottomSheetDialog(this)
        sendDocOptionBindingSheet = BottomsheetSignSdkSendDocOptionsBinding.inflate(sendDocOptionsBottomSheet.layoutInflater, LinearLayout(this), false)
        sendDocOptionsBottomSheet.setContentView(sendDocOptionBindingSheet.root)

        // Same full-height peek as the upload options sheet.
        sendDocOptionsBottomSheet.behavior.peekHeight = resources.displayMetrics.heightPixels
    }

    private fun setupUploadedDocumentsRecyclerView() {
        uploadedDocumentsAdapter = SignSDKUploadDocumentAdapter(this, this)
        binding.signSdkUploadedDocGridView.adapter = uploadedDocumentsAdapter

        // The callback forwards moves and swipe dismissals to the adapter. The adapter is cast to
        // SignSDKItemTouchHelperAdapter, and that cast throws if the adapter does not implement
        // it.
        val callback: ItemTouchHelper.Callback = ZSSDKItemTouchHelperCallback(object : ZSSDKItemTouchHelperAdapter {
            override fun onItemMove(fromPosition: Int, toPosition: Int) { (uploadedDocumentsAdapter as SignSDKItemTouchHelperAdapter).onItemMove(fromPosition, toPosition) }
            override fun onItemDismiss(position: Int) = (uploadedDocumentsAdapter as SignSDKItemTouchHelperAdapter).onItemDismiss(position)
        })
        mItemTouchHelper = ItemTouchHelper(callback)
        // Drags on the grid begin either from this helper's own gestures or through onStartDrag.
        mItemTouchHelper.attachToRecyclerView(binding.signSdkUploadedDocGridView)
    }

    private fun setupRecipientManagerRecyclerView() {
        recipientManagerAdapter = SignSDKRecipientAdapter(this, this)
        // Recipients can be dragged only when document changes are allowed.
        recipientManagerAdapter.setIsAllowToDrag(creatorDocUploaderViewModel.allowUploadDocumentChanges())
        binding.signSdkRecipientList.adapter = recipientManagerAdapter
    }

    private fun setupDocumentUploaderClickListeners() {
        setupUploadOptionsLauncherClickListener()
        setupUploadOptionsClickListeners()
        setupSendOptionsClickListeners()
    }

    private fun setupRecipientManagerClickListeners() {
        setupAddMeButtonClickListener()
        setupAddRecipientButtonClickListener()
    }

    private fun setupAddMeButtonClickListener() {
        binding.addMeBtn.setOnClickListener { view -> onAddMeClicked(view) }
    }

    // At the recipient limit nothing happens and no message is shown. By contrast,
    // showAddRecipientBottomSheet reports the limit with an error. The name and email come from
    // the profile observer in subscribeForDocUploaderViewModel.
    private fun onAddMeClicked(view: View) {
        if (creatorRecipientManagerViewModel.isAddRecipientAllowed()) {
            val selfRecipient =
                creatorRecipientManagerViewModel.constructAddMeRecipientData(
                    creatorDocUploaderViewModel.userName,
                    creatorDocUploaderViewModel.userEmail
                )
            creatorRecipientManagerViewModel.addRecipient(selfRecipient)
            enableOrDisableRecipientListView()
            // The list view state is refreshed before submitting, so the empty view hides and Next
            // appears after the first recipient.
            recipientManagerAdapter.submitList(creatorRecipientManagerViewModel.recipientList)
        }
    }

    private fun setupAddRecipientButtonClickListener() {
        binding.addRecipientBtn.setOnClickListener { showAddRecipientBottomSheet(false, -1, null, null, null) }
    }

    private fun setupUploadOptionsLauncherClickListener() {
        binding.signSdkPromptUploadContainer.setOnClickListener { showUploadDocumentOptionsSheet() }
    }

    // Used by the upload prompt, the adapter's add tile, an empty document list and a cancelled
    // upload. None of them opens the sheet when document changes are not allowed.
    private fun showUploadDocumentOptionsSheet() {
        if (creatorDocUploaderViewModel.allowUploadDocumentChanges()) uploadDocOptionsBottomSheet.show()
    }


    // The scan, attachment, template and mail-merge rows call hooks that are empty in this class,
    // so those rows only close the sheet unless a subclass overrides the hooks.
    private fun setupUploadOptionsClickListeners() {
        setupUploadFileOptionClickListener()
        setupUploadPhotoOptionClickListener()
        setupUploadScanOptionClickListener()
        setupUploadCrmAttachmentClickListener()
        setupUploadCrmTemplateClickListener()
        setupUploadMailMergeClickListener()
    }


    private fun setupSendOptionsClickListeners() {
        setupSelfSignClickListener()
        setupSendForSignatureClickListener()
    }

    private fun setupSelfSignClickListener() {
        sendDocOptionBindingSheet.selfSignContainer.setOnClickListener {
            sendDocOptionsBottomSheet.dismiss()
            // The flag is set before submitting so that createRequest takes its self-sign branch.
            creatorDocUploaderViewModel.setIsForSelfSign(true)
            validateAndCreateOrUpdateRequest()
        }
    }

    private fun setupSendForSignatureClickListener() {
        sendDocOptionBindingSheet.sendForSignContainer.setOnClickListener {
            sendDocOptionsBottomSheet.dismiss()
            // Moves to page 1, where an empty recipient list opens the add-recipient sheet
            // immediately.
            loadManageRecipientsView()
        }
    }

    private fun setupUploadFileOptionClickListener() {
        uploadDocOptionBindingSheet.uploadDocFileContainer.setOnClickListener {
            // Each option dismisses the sheet before starting its source, so the sheet is already
            // closed when the picker returns.
            uploadDocOptionsBottomSheet.dismiss()
            showFilePicker()
        }
    }

    private fun setupUploadPhotoOptionClickListener() {
        uploadDocOptionBindingSheet.uploadDocPhotoContainer.setOnClickListener {
            uploadDocOptionsBottomSheet.dismiss()
            showImagePicker()
        }
    }

    private fun setupUploadScanOptionClickListener() {
        uploadDocOptionBindingSheet.uploadDocScanContainer.setOnClickListener {
            uploadDocOptionsBottomSheet.dismiss()
            scanDocumentForUpload()
        }
    }

    private fun setupUploadCrmAttachmentClickListener() {
        uploadDocOptionBindingSheet.uploadDocCrmAttachmentContainer.setOnClickListener {
            uploadDocOptionsBottomSheet.dismiss()
            requireCRMAttachment()
        }
    }

    private fun setupUploadCrmTemplateClickListener() {
        uploadDocOptionBindingSheet.uploadDocCrmTemplateContainer.setOnClickListener {
            uploadDocOptionsBottomSheet.dismiss()
            requireCRMTemplate()
        }
    }

    private fun setupUploadMailMergeClickListener() {
        uploadDocOptionBindingSheet.uploadDocMailMergeContainer.setOnClickListener {
            uploadDocOptionsBottomSheet.dismiss()
            requireMailMergeTemplate()
        }
    }

    private fun showSpinnerSheet(title: String, showTypeOrFolder: String) {
        // The tag check stops a double tap from opening two sheets. The sheet's listener is
        // attached by the fragment-attach listener in onCreate.
        if (supportFragmentManager.findFragmentByTag("typeOrFolderSpinnerTag") == null) {
            SignSDKTypeOrFolderSpinnerBottomSheet.newInstance(title, showTypeOrFolder)
                .show(supportFragmentManager, "typeOrFolderSpinnerTag")
        }
    }


    private fun showInputAlertDialog(title: String, hint: String, requestCode: Int) {
        // Enforces a non-empty value and a 100-character filter. The entered text comes back in
        // positiveClickListener as value, along with the given request code.
        val editDialog = signSDKUtil.showEditTextAlertDialog(
            title = title,
            hint = hint,
            text = null,
            isEnableEmptyCheck = true,
            regexErrorMessage = getString(R.string.zsign_sdk_fields_edit_activity_name_error),
            isShowCancelButton = true,
            isMultiline = false,
            isInputFilterEnable = true,
            filterLength = 100,
            requestCode = requestCode
        )
        // This tag is shared with the document password prompt, so only one of the two input
        // dialogs can be open at a time.
        if (supportFragmentManager.findFragmentByTag("editTextAlertDialog") == null) editDialog.show(
            supportFragmentManager, "editTextAlertDialog"
        )
    }

    fun showFilePicker() {
        // On API 23 and above, a missing READ_EXTERNAL_STORAGE grant triggers a runtime request
        // with code 21, and onRequestPermissionsResult resumes the picker. Below API 23 the
        // permission is granted at install, so the picker starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 21 is the storage permission request code
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 21
            )
        } else {
            startFilePicker()
        }
    }

    private fun onFilePickerResult(result: ActivityResult) {
        // Cancelled or failed picks are ignored without a message.
        if (result.resultCode == Activity.RESULT_OK) validateSelectedImageOrFile(result.data)
    }

    private fun onImagePickerResult(result: ActivityResult) = onFilePickerResult(result)

    // Whatever the editor returns, this activity sets result 96 and finishes, so the creator flow
    // never reappears after the editor.
    private fun onEditorResult(result: ActivityResult) {
        setResult(96)
        finish()
    }

    private fun validateSelectedImageOrFile(data: Intent?) {
        if (data == null) return
        // A multi-select pick fills clipData, and each Uri goes through validation and upload on
        // its own. A single pick arrives in data instead.
        val clipData = data.clipData
        if (clipData != null) {
            for (index in 0 until clipData.itemCount) {
                validateAndUploadDocument(clipData.getItemAt(index).uri)
            }
        } else {
            validateAndUploadDocument(data.data)
        }
    }

    private fun startFilePicker() {
        // The view model builds the picker intent, including which document types may be chosen.
        val intent = creatorDocUploaderViewModel.constructFilePickerIntent()
        filePickerLauncher.launch(intent)
    }

    // Open so that a subclass can supply another image source. The permission handling matches
    // showFilePicker but uses request code 23.
    open fun showImagePicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 23 is the image picker permission request code handled in onRequestPermissionsResult
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                23
            )
        } else {
            startImagePicker()
        }
    }

    private fun startImagePicker() {
        val intent = creatorDocUploaderViewModel.constructImagePickerIntent()
        imagePickerLauncher.launch(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any denial shows the same toast whatever the request code. Only codes 21 and 23 restart
        // a picker after a grant.
        if (isAllPermissionsGranted(grantResults)) {
            when (requestCode) {
                // file picker permission request
                21 -> {
                    startFilePicker()
                }

                // image picker permission request
                23 -> {
                    startImagePicker()
                }
            }
        } else {
            showToast(this, getString(R.string.zsign_sdk_permission_denied_message))
        }
    }

    // Public entry point through which outside code can add a file. It runs the same validation as
    // picked files.
    fun appendFileToSign(file: Uri) {
        validateAndUploadDocument(file)
    }


    // Checks run in this order: null, file type, size, network. The first three show error
    // messages, while a missing network shows a toast. Only a file that passes all four reaches
    // uploadDocument.
    fun validateAndUploadDocument(file: Uri?) {
        if (file == null) {
            showErrorMessage(R.string.zsign_sdk_document_error_message)
            return
        }
        if (isValidFileType(file)) {
            if (isValidFileSize(file)) {
                if (checkNetworkConnection()) {
                    uploadDocument(file)
                } else {
                    showNoNetworkToast(this)
                }
            }
        }
    }

    private fun uploadDocument(file: Uri) {
        // In replace mode the file is only stored in the view model, and the confirmation dialog
        // (code 38) decides whether replaceDocument runs.
        if (isReplaceDocument) {
            creatorDocUploaderViewModel.setReplaceFileUri(file)
            showReplaceConfirmationDialog()
        } else {
            val fileExtension =
                getFileExtension(contentResolver, file, file.path.getStringValue())
            // The part name is "file", and the file name gets the extension detected from the
            // content resolver. A null body means the file could not be read into a request.
            val uploadRequestBody = signSDKUtil.constructMultipartBody(
                contentResolver,
                file, fileExtension,
                file.getFileName(contentResolver).getFileNameWithExtension(fileExtension),
                "file"
            )
            if (uploadRequestBody != null) {
                creatorDocUploaderViewModel.uploadDocument(
                    uploadRequestBody
                )
            } else {
                // The dialog is dismissed in case a progress dialog from an earlier LOADING state
                // is still showing.
                signSDKUtil.dismissProgressDialogFragment()
                showErrorMessage(R.string.zsign_sdk_document_error_message)
            }
        }
    }

    private fun replaceDocument(file: Uri) {
        val fileExtension =
            getFileExtension(contentResolver, file, file.path.getStringValue())
        val uploadRequestBody = signSDKUtil.constructMultipartBody(
            contentResolver,
            file, fileExtension,
            file.getFileName(contentResolver).getFileNameWithExtension(fileExtension),
            "file"
        )
        if (uploadRequestBody != null) {
            // Sends the remembered document id and whether that document was newly added.
            creatorDocUploaderViewModel.replaceDocumentOrTemplate(
                isNewlyAddedDocument,
                replaceDocumentId, uploadRequestBody
            )

            // The replace state is cleared only after a body was built. If building the body
            // fails, the state stays set, and the next picked file again goes down the replace
            // path.
            if (isReplaceDocument) {
                replaceDocumentId = ""
                isReplaceDocument = false
                isNewlyAddedDocument = false
            }
        } else {
            signSDKUtil.dismissProgressDialogFragment()
            showErrorMessage(R.string.zsign_sdk_document_error_message)
        }

    }

    private fun isValidFileType(file: Uri): Boolean {
        // The allowed-type decision is made in the view model from the Uri and the content
        // resolver.
        if (creatorDocUploaderViewModel.isAllowedFileType(
                file,
                contentResolver
            )
        ) return true
        showErrorMessage(R.string.zsign_sdk_upload_document_activity_file_type_error)
        return false
    }


    // Applies a per-file limit and a running-total limit. For example, with limits of 10 and 25
    // and 20 already uploaded, a 6 passes the first test but fails the second because 26 exceeds
    // 25. The per-file message wins when both limits are broken.
    private fun isValidFileSize(file: Uri): Boolean {
        val fileSize =
            getFileSizeInMB(contentResolver, file, file.scheme)
        fileSize.let {
            // totalFileSizeInMB is the sum that loadUploadedDocumentList last stored.
            if (fileSize <= creatorDocUploaderViewModel.UPLOAD_SINGLE_DOCUMENT_MAX_SIZE && (creatorDocUploaderViewModel.totalFileSizeInMB + fileSize) <= creatorDocUploaderViewModel.UPLOAD_DOCUMENT_MAX_SIZE) return true else {
                if (fileSize > creatorDocUploaderViewModel.UPLOAD_SINGLE_DOCUMENT_MAX_SIZE)
                    showErrorMessage(R.string.zsign_sdk_single_file_size_error)
                else if ((creatorDocUploaderViewModel.totalFileSizeInMB + fileSize) > creatorDocUploaderViewModel.UPLOAD_DOCUMENT_MAX_SIZE)
                    showErrorMessage(R.string.zsign_sdk_file_size_error)
                return false
            }
        }
    }

    private fun subscribeForLoadingUploadedDocuments() {
        creatorDocUploaderViewModel.loadUploadedDocuments()
            .observe(this) { uploadedDocuments ->
                updateUploadedDocumentList(uploadedDocuments)
            }
    }


    // A non-empty list shows the grid and closes the options sheet. An empty list shows the upload
    // prompt and reopens the sheet, which happens on a fresh start and after the last document is
    // deleted.
    private fun updateUploadedDocumentList(uploadedDocuments: List<DomainUploadedDocument>) {
        if (uploadedDocuments.isNotEmpty()) {
            loadUploadedDocumentList(uploadedDocuments)
            uploadDocOptionsBottomSheet.dismiss()
        } else {
            hideUploadedDocumentList()
            showUploadDocumentOptionsSheet()
        }
    }

    // Shows the grid, sums the document sizes and refreshes the counters. It stores the count and
    // total in the view model, where isValidFileSize and onBackPressed read them, then configures
    // the adapter's add tile and replace option.
    private fun loadUploadedDocumentList(uploadedDocuments: List<DomainUploadedDocument>) {
        binding.signSdkUploadedDocGridView.visibility = View.VISIBLE
        binding.signSdkUploadedDocNameContainer.visibility = View.VISIBLE
        binding.nextBtn.visibility = View.VISIBLE
        binding.signSdkPromptUploadContainer.visibility = View.GONE
        var totalFileSize = 0f
        // Each document's size goes through getFileSizeInMB before adding, so the total is in the
        // same unit as the size limits.
        uploadedDocuments.forEach { uploadedDoc ->
            totalFileSize += uploadedDoc.documentSize.getFileSizeInMB()
        }
        setTotalDocumentsCount(uploadedDocuments.size)
        setTotalDocumentSize(totalFileSize)
        if (!creatorDocUploaderViewModel.isEditDetails) {
            // The name is filled in automatically only for new items, only while the field is
            // empty, and only when exactly one document is uploaded; it is the document name
            // passed through getWithoutExtension.
            if (binding.signSdkUploadedDocNameETxt.text.isNullOrEmpty() && uploadedDocuments.size == 1)
                binding.signSdkUploadedDocNameETxt.setText(uploadedDocuments.first().documentName.getWithoutExtension())
        }
        creatorDocUploaderViewModel.totalFilesCount = uploadedDocuments.size
        creatorDocUploaderViewModel.totalFileSizeInMB = totalFileSize
        // The add tile appears only below UPLOAD_DOCUMENT_MAX_COUNT and when document changes are
        // allowed. For example, with a maximum of 5, four documents still show it and five hide
        // it.
        uploadedDocumentsAdapter.setHasUpload(
            uploadedDocuments.size < creatorDocUploaderViewModel.UPLOAD_DOCUMENT_MAX_COUNT && creatorDocUploaderViewModel.allowUploadDocumentChanges())
        uploadedDocumentsAdapter.setShowDocumentReplace(
            creatorDocUploaderViewModel.allowUploadDocumentChanges())
        uploadedDocumentsAdapter.submitList(uploadedDocuments)
    }

    private fun hideUploadedDocumentList() {
        binding.signSdkUploadedDocGridView.visibility = View.GONE
        binding.signSdkUploadedDocNameContainer.visibility = View.GONE
        binding.nextBtn.visibility = View.GONE
        binding.signSdkPromptUploadContainer.visibility = View.VISIBLE

        setTotalDocumentsCount(0)
        setTotalDocumentSize(0F)
    }


    private fun subscribeForDocUploaderViewModel() {
        // One observer routes every uploader network state by apiName. LOADING opens progress
        // dialogs, SUCCESS dismisses them and moves the flow on, and FAILED maps errors to fields,
        // messages, a password prompt or a silent cancel.
        creatorDocUploaderViewModel.getNetworkState().observe(this, { networkResource ->
            lateinit var progressMsg: String
            when (networkResource.status) {
                Status.SUCCESS -> {
                    when (networkResource.apiName) {
                        "send_document_details", "template_document_details " -> {
                            // Once the existing details have loaded, the settings and details
                            // subscription fills the form.
                            signSDKUtil.dismissProgressDialogFragment()
                            subscribeForUserSettingsAndDetails()
                        }
                        "api_delete_document", "api_replace_document", "api_delete_and_replace_document", "api_upload_document" -> {
                            signSDKUtil.dismissProgressDialogFragment()
                        }
                        "createSelfSignRequest", "updateOthersSignRequest" -> {
                            // The in-app review flag is set on every successful create or update.
                            // When the save was started from the back-confirmation dialog (code
                            // 36), the activity finishes with result 96 instead of opening the
                            // editor.
                            signSDKPreference.showInAppReview = true
                            signSDKUtil.dismissProgressDialogFragment()
                            if (creatorDocUploaderViewModel.isBackPressed()) {
                                setResult(96)
                                finish()
                                return@observe
                            }
                            val domainDocumentDetails =
                                networkResource.data as DomainDocumentDetails
                            // The response data is cast to DomainDocumentDetails, and its
                            // requestId opens the editor.
                            startDocumentEditorActivity(domainDocumentDetails.requestId)
                        }
                        "createOthersSignRequest" -> {
                            signSDKPreference.showInAppReview = true
                            signSDKUtil.dismissProgressDialogFragment()
                            if (creatorDocUploaderViewModel.isBackPressed()) {
                                setResult(96)
                                finish()
                                return@observe
                            }
                            signSDKUtil.dismissProgressDialogFragment()
                            val domainDocumentDetails =
                                networkResource.data as DomainDocumentDetails
                            startDocumentEditorActivity(domainDocumentDetails.requestId)
                        }
                        "updateTemplate", "createTemplate" -> {
                            // Templates skip the back-pressed check and always open the template
                            // editor with the returned templateId.
                            signSDKPreference.showInAppReview = true
                            signSDKUtil.dismissProgressDialogFragment()
                            val domainTemplateDetails =
                                networkResource.data as DomainTemplateDetails
                            startTemplateEditorActivity(domainTemplateDetails.templateId)
                        }
                        "api_delete_all_document" -> {
                            // Reached after positiveClickListener with code 26 deleted every
                            // upload. super.onBackPressed skips this class's page logic and leaves
                            // the activity.
                            super.onBackPressed()
                        }
                    }
                    // Returning here ends the callback before the LOADING handling can run.
                    return@observe
                }
                Status.FAILED -> {
                    when (networkResource.apiName) {
                        "api_delete_all_document" -> {
                            // The activity is left even when deleting all documents fails.
                            super.onBackPressed()
                        }
                        "createOthersSignRequest", "updateOthersSignRequest", "updateTemplate", "createTemplate", "send_document_details", "template_document_details " -> {
                            signSDKUtil.dismissProgressDialogFragment()
                            // Error codes 22 and 23 are shown inline on the expiry and reminder
                            // inputs. Any other code goes to the general failure handler with the
                            // uploading error text.
                            when (networkResource.signSDKException.errorCode) {
                                22 -> {
                                    binding.expireDaysInputLayout.error =
                                        networkResource.signSDKException.getErrorMessage()
                                }
                                23 -> {
                                    binding.reminderPeriodInputLayout.error =
                                        networkResource.signSDKException.getErrorMessage()

                                }
                                else -> {
                                    signSDKUtil.handleFailureResponse(
                                        this,
                                        networkResource.signSDKException,
                                        getString(R.string.zsign_sdk_upload_document_activity_document_uploading_document_error_message),
                                        fragmentManager = supportFragmentManager
                                    )
                                }
                            }
                        }
                        "createSelfSignRequest", "api_delete_document", "api_delete_and_replace_document" -> {
                            // These calls show the exception's message directly in an error
                            // message.
                            signSDKUtil.dismissProgressDialogFragment()
                            showErrorMessage(networkResource.signSDKException.getErrorMessage())
                        }
                        "api_upload_document", "api_replace_document" -> {
                            // The text matches the message of a cancelled coroutine job. A
                            // cancellation from the progress dialog (code 35) is therefore
                            // dismissed quietly, and the options sheet reopens only when no
                            // documents remain.
                            if (networkResource.signSDKException.getErrorMessage().getStringValue() == "Job was cancelled") {
                                signSDKUtil.dismissProgressDialogFragment()
                                if (uploadedDocumentsAdapter.currentList.size == 0) {
                                    showUploadDocumentOptionsSheet()
                                }
                                return@observe
                            }
                            // Other upload failures may lead to a password prompt; see
                            // handleDocumentUploadFailure.
                            handleDocumentUploadFailure(networkResource.signSDKException)
                        }
                    }
                    return@observe
                }
                Status.LOADING -> {
                    when (networkResource.apiName) {
                        "api_upload_document", "api_replace_document", "api_delete_and_replace_document" -> {
                            // Upload, replace and delete-and-replace get a cancellable progress
                            // dialog with request code 35, whose cancel reaches
                            // cancelClickListener. The tag check stops several files from stacking
                            // dialogs.
                            progressMsg = networkResource.message
                            if (supportFragmentManager.findFragmentByTag("progressDialogFragment") == null) {
                                signSDKUtil.showProgressDialogFragment(
                                    supportFragmentManager,
                                    message = progressMsg,
                                    isCancelButtonEnable = true,
                                    35
                                )
                            }
                        }
                        "createSelfSignRequest", "send_document_details", "api_delete_document", "createOthersSignRequest", "updateTemplate", "createTemplate", "updateOthersSignRequest", "template_document_details ", "api_delete_all_document" -> {
                            // These calls get a progress dialog without a cancel button.
                            progressMsg = networkResource.message
                            signSDKUtil.showProgressDialogFragment(
                                supportFragmentManager,
                                message = progressMsg
                            )
                        }
                    }
                }
                else -> {}
            }
        })
        creatorDocUploaderViewModel.loadUserProfileDetails()
            .observe(this, { domainUserProfileData ->
                run {
                    domainUserProfileData?.let {
                        val userProfile = it.userProfile
                        // A missing last name gives the first name alone; otherwise the two are
                        // joined with one space.
                        creatorDocUploaderViewModel.userName =
                            if (userProfile.lastName.isEmpty()) userProfile.firstName else "${userProfile.firstName} ${userProfile.lastName}"
                        creatorDocUploaderViewModel.userEmail = userProfile.email
                    }
                }
            })
    }


    private fun startTemplateEditorActivity(templateId: String) {
        val intent = Intent(this, ZSSDKEditorActivity::class.java)
        // The editor receives the new template id and is told it is a new item with widgets shown.
        intent.putExtra("template_id", templateId)
        intent.putExtra("isNewRequest", true)
        intent.putExtra("show_widgets", true)
        intent.putExtra("fromTemplate", true)
        editorLauncher.launch(intent)
    }


    // Widgets are always shown for new requests. In edit mode they are shown only while the
    // request is still a draft, based on the requestStatus set by loadSendDocDetails.
    private fun startDocumentEditorActivity(requestId: String?) {
        val intent = Intent(this, ZSSDKEditorActivity::class.java)
        intent.putExtra("request_id", requestId)
        intent.putExtra("isNewRequest", true)
        if (creatorDocUploaderViewModel.isEditDetails()) {
            intent.putExtra(
                "show_widgets",
                creatorDocUploaderViewModel.requestStatus == RequestStatus.DRAFT.status
            )
        } else {
            intent.putExtra("show_widgets", true)
        }
        intent.putExtra("self_sign", creatorDocUploaderViewModel.isForSelfSign())
        editorLauncher.launch(intent)
    }


    private fun loadTemplateDocDetails() {
        // Each emission of the template details refills the form.
        creatorDocUploaderViewModel.getTemplateDocumentDetails().observe(this) {
            this.applyTemplateDocDetails(it)
        }
    }

    // Copies template fields into the form; the notes pass through removeHtmlTags first.
    // Recipients are rebuilt from the actions into the view model only when the template has
    // actions; otherwise the current list is kept. Unlike the sent-request copy, deliveryMode is
    // not passed on.
    private fun applyTemplateDocDetails(domainTemplateDetails: DomainTemplateDetails?) {
        domainTemplateDetails?.let {
            binding.signSdkUploadedDocNameETxt.setText(domainTemplateDetails.templateName)
            binding.descriptionETxt.setText(domainTemplateDetails.description)
            binding.uploadRecipientNoteEditText.setText(domainTemplateDetails.notes.removeHtmlTags())
            binding.expireDaysTxt.setText(domainTemplateDetails.expirationDays.toString())
            binding.sendInOrderSwitch.isChecked = domainTemplateDetails.isSequential
            binding.docTypeTxtSpinner.setText(domainTemplateDetails.requestTypeName)
            binding.folderTxtSpinner.setText(domainTemplateDetails.folderName)
            if (domainTemplateDetails.actions.isNotEmpty()) {
                val actions = arrayListOf<SignSDKRecipientModel>()
                domainTemplateDetails.actions.forEach() {
                    actions.add(
                        SignSDKRecipientModel(
                            it.isHost, it.role, it.verifyRecipient,
                            verificationType = it.verificationType.getVerificationType(),
                            verificationCode = it.verificationCode,
                            privateNotes = it.privateNotes,
                            privateMessage = it.privateMessage,
                            isBulk = it.isBulk,
                            actionId = it.actionId,
                            requestId = it.requestId,
                            requestStatus = it.requestStatus,
                            isBlocked = it.isBlocked,
                            actionType = it.actionType,
                            recipientEmail = it.recipientEmail,
                            signingOrder = it.signingOrder,
                            recipientName = it.recipientName,
                            allowSigning = it.allowSigning,
                            actionStatus = it.actionStatus,
                            recipientPhoneNumber = it.recipientPhoneNumber,
                            recipientCountryCode = it.recipientCountryCode,
                            recipientCountryCodeISO = it.recipientCountryCodeISO,
                            inPersonName = it.inPersonName,
                            inPersonEmail = it.inPersonEmail,
                            isRevoked = it.isRevoked,
                            isResetFailedAttempted = it.isResetFailedAttempted,
                            manualSign = if (it.manualSign == null) null else ManualSigningModel(
                                approverEmail = it.manualSign.approverEmail,
                                approverName = it.manualSign.approverName,
                                uploadedBy = it.manualSign.uploadedBy,
                                signerVersionId = it.manualSign.signerVersionId
                            )
                        )
                    )
                }
                // Only the view model list changes here. The adapter receives it when page 1 is
                // shown by onViewFlipperChildChanged.
                creatorRecipientManagerViewModel.recipientList = actions
            }
        }
    }

    private fun loadSendDocDetails() {
        // requestStatus is stored first because the editor launch and the add-recipient sheet both
        // read it later.
        creatorDocUploaderViewModel.getSentDocumentDetails().observe(this) { sentDocumentDetails ->
            sentDocumentDetails?.let { signRequestModel ->
                creatorDocUploaderViewModel.requestStatus = signRequestModel.requestStatus.getStringValue()
                binding.signSdkUploadedDocNameETxt.setText(signRequestModel.requestName)
                binding.descriptionETxt.setText(signRequestModel.description)
                binding.uploadRecipientNoteEditText.setText(signRequestModel.notes.removeHtmlTags())
                binding.expireDaysTxt.setText(signRequestModel.expirationDays.toString())
                binding.sendInOrderSwitch.isChecked = signRequestModel.isSequential
                binding.docTypeTxtSpinner.setText(signRequestModel.requestTypeName)
                binding.folderTxtSpinner.setText(signRequestModel.folderName)
                // Only requests carry the reminder switch state; templates keep the default from
                // sending options.
                binding.automaticReminderSwitch.isChecked = signRequestModel.emailReminders
                // A self-sign request being edited is submitted straight from page 0 by the Next
                // button, without the recipient pages.
                creatorDocUploaderViewModel.setIsForSelfSign(signRequestModel.isSelfSign)
                if (signRequestModel.actions.isNotEmpty()) {
                    val actions = arrayListOf<SignSDKRecipientModel>()
                    signRequestModel.actions.forEach() {
                        actions.add(
                            SignSDKRecipientModel(
                                it.isHost, it.role, it.verifyRecipient,
                                verificationType = it.verificationType.getVerificationType(),
                                verificationCode = it.verificationCode,
                                privateNotes = it.privateNotes,
                                privateMessage = it.privateMessage,
                                isBulk = it.isBulk,
                                actionId = it.actionId,
                                requestId = it.requestId,
                                requestStatus = it.requestStatus,
                                isBlocked = it.isBlocked,
                                actionType = it.actionType,
                                recipientEmail = it.recipientEmail,
                                signingOrder = it.signingOrder,
                                recipientName = it.recipientName,
                                allowSigning = it.allowSigning,
                                actionStatus = it.actionStatus,
                                recipientPhoneNumber = it.recipientPhoneNumber,
                                recipientCountryCode = it.recipientCountryCode,
                                recipientCountryCodeISO = it.recipientCountryCodeISO,
                                inPersonName = it.inPersonName,
                                inPersonEmail = it.inPersonEmail,
                                isRevoked = it.isRevoked,
                                isResetFailedAttempted = it.isResetFailedAttempted,
                                manualSign = if (it.manualSign == null) null else ManualSigningModel(
                                    approverEmail = it.manualSign.approverEmail,
                                    approverName = it.manualSign.approverName,
                                    uploadedBy = it.manualSign.uploadedBy,
                                    signerVersionId = it.manualSign.signerVersionId
                                ),
                                deliveryMode = it.deliveryMode
                            )
                        )
                    }
                    // Replaces the recipient list, including deliveryMode, which the template path
                    // does not copy.
                    creatorRecipientManagerViewModel.recipientList = actions
                }
            }
        }
    }

    private fun handleDocumentUploadFailure(signSDKException: ZSSDKFailureException) {
        signSDKUtil.dismissProgressDialogFragment()
        // Error code 4018 opens the password prompt. Every other failure goes to the general
        // handler.
        if (signSDKException.errorCode == 4018) {
            // Ask for the document password
            promptUploadDocumentPasswordDialog()
        } else {
            signSDKUtil.handleFailureResponse(
                this,
                signSDKException,
                fragmentManager = supportFragmentManager
            )
        }
    }

    private fun promptUploadDocumentPasswordDialog() {
        // Shares its tag with the folder and type input dialog, so only one of them can be shown
        // at a time.
        if (supportFragmentManager.findFragmentByTag("editTextAlertDialog") == null) {
            val alertDialog = signSDKUtil.showEditTextAlertDialog(
                title = getString(R.string.zsign_sdk_upload_signed_document_fragment_uploading_document_password_title),
                hint = getString(R.string.zsign_sdk_upload_signed_document_fragment_uploading_document_password_hint),
                text = "",
                isMultiline = false
            )
            alertDialog.show(supportFragmentManager, "editTextAlertDialog")
        }
    }

    private fun loadManageRecipientsView() {
        // Moves forward to page 1 and then hides the document details that belong to page 0.
        viewFlipper.setNextAnimation(this)
        viewFlipper.displayedChild = 1
        onViewFlipperChildChanged()
        binding.signSdkDocDetailsContainer.visibility = View.GONE
    }


    private fun showErrorMessage(message: Int) {
        showErrorMessage(getString(message))
    }

    private fun showErrorMessage(message: String) {
        signSDKUtil.showErrorMessage(
            this,
            message = message
        )
    }

    // Adapter callback for the add tile. It opens the options sheet only when document changes are
    // allowed.
    override fun onAddDocumentClicked() {
        showUploadDocumentOptionsSheet()
    }


    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        // Starts a manual drag on the helper attached to the document grid.
        viewHolder?.let {
            mItemTouchHelper.startDrag(it)
        }
    }

    override fun onRemoveDocumentClicked(documentId: String) {
        // A successful delete updates the uploaded-document LiveData, which refreshes the grid and
        // counters.
        creatorDocUploaderViewModel.deleteDocument(documentId)
    }

    // The id and flag are remembered before the popup opens, because the menu callback gets only
    // the chosen item.
    override fun showMoreOptionSheet(documentId: String, isNewlyAdded: Boolean, view: View) {
        showMoreOptionSelectedId = documentId
        isNewlyAddedDocument = isNewlyAdded
        showMoreOptionPopupMenu(view)
    }

    override fun onDocumentSorted(fromPosition: Int, toPosition: Int) {
        // The adapter's currentList is read-only, so it is copied before shifting.
        val currentList = arrayListOf<DomainUploadedDocument>()
        currentList.addAll(uploadedDocumentsAdapter.currentList)
        val finalList = sortList(fromPosition, toPosition, currentList)
        uploadedDocumentsAdapter.submitList(finalList)
    }

    // Replace and delete both consume the remembered id and then clear it. Unknown items return
    // false so the menu treats them as unhandled.
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.replace_doc -> {
                onDocumentReplace(showMoreOptionSelectedId)
                showMoreOptionSelectedId = ""
            }
            R.id.delete_doc -> {
                onRemoveDocumentClicked(showMoreOptionSelectedId)
                showMoreOptionSelectedId = ""
            }
            else -> {
                return false
            }
        }
        return true
    }

    private fun showMoreOptionPopupMenu(view: View) {
        // This activity handles the popup's clicks through onMenuItemClick.
        val popupMenu = PopupMenu(this, view)
        popupMenu.setOnMenuItemClickListener(this)
        popupMenu.inflate(R.menu.sign_sdk_upload_doc_menu)
        popupMenu.show()
    }

    // The next file picked goes through validateAndUploadDocument. Because isReplaceDocument is
    // set, uploadDocument stores it and asks for confirmation instead of uploading it as new.
    private fun onDocumentReplace(documentId: String) {
        isReplaceDocument = true
        replaceDocumentId = documentId
        uploadDocOptionsBottomSheet.show()
    }

    private fun sortList(
        fromPosition: Int,
        toPosition: Int,
        currentList: ArrayList<DomainUploadedDocument>
    ): List<DomainUploadedDocument> {
        return when {
            // Moving to a later index uses shiftRight, and any other move, including equal
            // positions, uses shiftLeft. For example, dragging from 0 to 2 calls shiftRight(0, 2,
            // list).
            fromPosition < toPosition -> {
                creatorDocUploaderViewModel.shiftRight(fromPosition, toPosition, currentList)
            }
            else -> {
                creatorDocUploaderViewModel.shiftLeft(fromPosition, toPosition, currentList)
            }
        }
    }

    override fun onRecipientListUpdated(recipientList: List<SignSDKRecipientModel>) {
        // The adapter reports its reordered list, which is copied into a new mutable list in the
        // view model.
        creatorRecipientManagerViewModel.recipientList = recipientList.toMutableList()
    }

    // The recipient is removed from the view model, an undo snackbar is offered, and the
    // empty-state views and adapter are refreshed.
    override fun onRecipientRemoved(position: Int) {
        val deletedRecipient =
            creatorRecipientManagerViewModel.removeRecipient(position)

        showUndoSnackBar(position, deletedRecipient)
        enableOrDisableRecipientListView()
        recipientManagerAdapter.submitList(creatorRecipientManagerViewModel.recipientList)
    }

    private fun enableOrDisableRecipientListView() {
        if (creatorRecipientManagerViewModel.recipientList.isNullOrEmpty()) {
            binding.signSdkRecipientEmptyView.visibility = View.VISIBLE
            binding.signSdkRecipientList.visibility = View.GONE
            binding.nextBtn.visibility = View.GONE
        } else {
            binding.signSdkRecipientEmptyView.visibility = View.GONE
            binding.signSdkRecipientList.visibility = View.VISIBLE
            binding.nextBtn.visibility = View.VISIBLE
        }
    }

    private fun showUndoSnackBar(
        deletedPosition: Int,
        deletedRecipient: SignSDKRecipientModel
    ) {
        // The deleted recipient joins the deleted list immediately. Undo takes it back out and
        // reinserts it at its old index, so removing index 2 and undoing puts it back at index 2.
        val snackBar = Snackbar.make(
            binding.signSdkViewFlipper,
            getString(R.string.zsign_sdk_upload_document_activity_recipient_delete_snack_bar_message),
            Snackbar.LENGTH_LONG
        ).setAction(
            "Undo"
        ) {
            creatorRecipientManagerViewModel.removeDeletedRecipient(deletedRecipient)
            creatorRecipientManagerViewModel.addRecipient(deletedPosition, deletedRecipient)
            restoreRecipientItem(deletedPosition)
        }
        creatorRecipientManagerViewModel.addDeletedRecipient(deletedRecipient)
        snackBar.show()
    }

    // Opens the sheet in modify mode with the tapped position and that recipient's action type,
    // verification type and action id.
    override fun onRecipientItemClicked(position: Int) {
        val selectedRecipientModel =
            creatorRecipientManagerViewModel.recipientList[position]
        showAddRecipientBottomSheet(
            true,
            position,
            selectedRecipientModel.actionType.getStringValue(),
            selectedRecipientModel.verificationType,
            selectedRecipientModel.actionId.getStringValue()
        )

    }

    override fun onTypeClicked(selectedPosition: Int, value: String) {
        // Only the position is stored here; selectedRequestTypeId, which the submit methods read,
        // comes from the view model.
        typeOrFolderSpinnerViewModel.selectedTypePosition = selectedPosition
        binding.docTypeTxtSpinner.setText(value)
    }

    override fun onFolderClicked(selectedPosition: Int, value: String) {
        // Same as onTypeClicked, for the folder list.
        typeOrFolderSpinnerViewModel.selectedFolderPosition = selectedPosition
        binding.folderTxtSpinner.setText(value)
    }

    // Handles the positive button of each dialog by request code. 26 deletes every upload, but
    // only for items with neither a request id nor a template id. 36 saves the request before
    // leaving, or simply leaves for templates. 32 and 33 create a folder or type with the entered
    // name. 38 replaces the stored document.
    override fun positiveClickListener(value: Any, fieldType: String, requestCode: Int) {
        when (requestCode) {
            (26) -> {
                // When either id exists, code 26 does nothing and the activity stays open.
                val docId = creatorDocUploaderViewModel.requestId
                if (docId.isEmpty()) {
                    if (creatorDocUploaderViewModel.templateId.isEmpty()) {
                        creatorDocUploaderViewModel.deleteAllUploadedDocument()
                    }

                }
            }
            (36) -> {
                // The back-pressed flag makes the success branch of the network observer finish
                // with result 96 instead of opening the editor.
                if (!creatorDocUploaderViewModel.isFromTemplate()) {
                    if (creatorDocUploaderViewModel.isEditDetails()) {
                        creatorDocUploaderViewModel.setIsBackPressed(true)
                        updateRequest()
                    } else {
                        creatorDocUploaderViewModel.setIsBackPressed(true)
                        createRequest()
                    }
                } else {
                    super.onBackPressed()
                }
            }
            (32) -> {
                // The dialog returns the entered text as Any, so it is cast to String before use.
                val folderName = value as String
                typeOrFolderSpinnerViewModel.addFolder(
                    folderName,
                    "addFolder",
                    getString(R.string.zsign_sdk_create_activity_adding_progress_message)
                )
            }
            (33) -> {
                val templateName = value as String
                typeOrFolderSpinnerViewModel.addRequestType(
                    templateName,
                    "addTYP",
                    getString(R.string.zsign_sdk_create_activity_adding_progress_message)
                )
            }
            (38) -> {
                // Uses the Uri that uploadDocument stored when replace mode was active.
                val replaceFileUri = creatorDocUploaderViewModel.getReplaceFileUri()
                if (replaceFileUri != null) {
                    replaceDocument(replaceFileUri)
                }
            }
        }
    }

    // Code 35 cancels the running upload job, whose failure is then dismissed quietly by the
    // network observer. Code 36 ("No" on the save prompt) leaves without saving.
    override fun cancelClickListener(tag: String?, requestCode: Int) {
        when (requestCode) {
            (35) -> {
                creatorDocUploaderViewModel.cancelUploadDocumentJob()
            }
            (36) -> {
                super.onBackPressed()
            }
        }
    }

    // Empty hooks for subclasses to fill in. The attachment, template and mail-merge rows of the
    // upload sheet call them.
    open fun requireCRMTemplate() {
    }

    open fun scanDocumentForUpload() {
    }

    open fun requireCRMAttachment() {
    }

    open fun requireMailMergeTemplate() {
    }

    private fun showAddRecipientBottomSheet(
        isModify: Boolean,
        modifyPosition: Int,
        actionType: String?,
        verificationType: String?,
        actionId: String?
    ) {
        // The recipient limit is checked first, so adding to a full list shows an error and never
        // opens the sheet; an existing recipient can still be edited.
        if (!isModify && !creatorRecipientManagerViewModel.isAddRecipientAllowed()) {
            showErrorMessage(R.string.zsign_sdk_upload_document_activity_uploading_create_recipient_limit_exceed_message)
            return
        }
        // A sheet that is already showing is never doubled.
        if (supportFragmentManager.findFragmentByTag("addRecipientSheet") != null)
            return

        // The sheet is created without arguments. This method writes the add or modify context
        // into the shared recipient view model just before showing it.
        creatorRecipientManagerViewModel.isFromTemplate = creatorDocUploaderViewModel.isFromTemplate
        creatorRecipientManagerViewModel.isModify = isModify
        creatorRecipientManagerViewModel.modifyPosition = modifyPosition
        creatorRecipientManagerViewModel.actionId = actionId
        creatorRecipientManagerViewModel.actionType = actionType
        // When the send-in-order switch is disabled (the request has left draft), send-in-order is
        // forced off in the view model.
        if (binding.sendInOrderSwitch.isEnabled.not()) {
            creatorRecipientManagerViewModel.isSendInOrderEnabled = false
        }
        creatorRecipientManagerViewModel.verificationType = verificationType.getStringValue()
        // Only edit mode sets isDisableAction, which is true whenever the request is no longer a
        // draft.
        if (creatorDocUploaderViewModel.isEditDetails) {
            creatorRecipientManagerViewModel.isDisableAction = creatorDocUploaderViewModel.requestStatus != RequestStatus.DRAFT.status
        }
        SignSDKAddRecipientBottomSheet.newInstance().show(supportFragmentManager, "addRecipientSheet")
    }

    // Steps back through the flipper pages; on the first page asks for confirmation or leaves.

    override fun onBackPressed() {
        // Page 2 steps back to page 1. Page 1 steps back to page 0 for templates but asks for save
        // confirmation for requests. Page 0 with uploads asks for confirmation, using 36 in edit
        // mode and 26 otherwise. With no uploads, widget and shortcut launches finish and other
        // launches fall back to the default back behaviour.
        when (viewFlipper.displayedChild) {
            1 -> {
                if (creatorDocUploaderViewModel.isFromTemplate) {
                    viewFlipper.setBackAnimation(this)
                    viewFlipper.displayedChild = 0
                    onViewFlipperChildChanged()
                } else {
                    showBackConfirmationDialog()
                }
            }

            2 -> {
                viewFlipper.setBackAnimation(this)
                viewFlipper.displayedChild = 1
                onViewFlipperChildChanged()
            }

            else -> {
                if (creatorDocUploaderViewModel.totalFilesCount > 0) {
                    showBackConfirmationDialog(
                        if (creatorDocUploaderViewModel.isEditDetails)
                            36
                        else
                            26
                    )
                } else {
                    if (creatorDocUploaderViewModel.isFromWidgets || creatorDocUploaderViewModel.isFromAppShortcuts)
                        super.finish()
                    else
                        super.onBackPressed()
                }
            }
        }
    }


    // The dialog tag is shared with the replace confirmation, so only one confirmation can be
    // open. Code 26 gets the plain exit message, and any other code gets the save-before-exit
    // message.
    private fun showBackConfirmationDialog(requestCode: Int = 36) {
        if (supportFragmentManager.findFragmentByTag("sdkConformationAlertDialogFragment") != null)
            return

        signSDKUtil
            .showConformationAlertDialog(
                context = this,
                title = getString(R.string.zsign_sdk_upload_document_activity_document_exit_confirmation_header_text),
                text = getString(if (requestCode == 26) R.string.zsign_sdk_upload_document_activity_document_exit_confirmation_message else R.string.zsign_sdk_upload_document_activity_document_exit_to_save_confirmation_message),
                positiveBtnText = getString(R.string.zsign_sdk_yes),
                cancelBtnText = getString(R.string.zsign_sdk_no),
                requestCode = requestCode
            )
            .show(supportFragmentManager, "sdkConformationAlertDialogFragment")
    }


    // Code 38 brings the positive answer to positiveClickListener, which replaces the document
    // with the stored Uri.
    private fun showReplaceConfirmationDialog(requestCode: Int = 38) {
        if (supportFragmentManager.findFragmentByTag("sdkConformationAlertDialogFragment") != null)
            return

        signSDKUtil
            .showConformationAlertDialog(
                context = this,
                title = getString(R.string.zsign_sdk_upload_document_activity_document_exit_confirmation_header_text),
                text = getString(R.string.zsign_sdk_replacing_file_confirmation_message),
                positiveBtnText = getString(R.string.zsign_sdk_ok),
                cancelBtnText = getString(R.string.zsign_sdk_cancel),
                requestCode = requestCode
            )
            .show(supportFragmentManager, "sdkConformationAlertDialogFragment")
    }

    // Called back after the add-recipient sheet changes the list. It refreshes the empty-state
    // views and resubmits the list.
    override fun updateRecipientManagerList() {
        enableOrDisableRecipientListView()
        recipientManagerAdapter.submitList(creatorRecipientManagerViewModel.recipientList)
    }

    // After the list is submitted, the insertion is signalled and the list scrolls to the restored
    // row so it is visible.
    private fun restoreRecipientItem(insertedPosition: Int) {
        enableOrDisableRecipientListView()
        recipientManagerAdapter.submitList(creatorRecipientManagerViewModel.recipientList)
        recipientManagerAdapter.notifyItemInserted(insertedPosition)
        binding.signSdkRecipientList.scrollToPosition(insertedPosition)
    }
}
