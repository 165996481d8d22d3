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

/**
 * Hosts the document creation flow. It serves as the listener for its own dialogs and bottom
 * sheets, which are reattached to it on every fragment attach.
 */
open class SignSDKCreatorActivity : SignSDKBaseActivity(), DocumentUploaderListener, RecipientManagerListener
        , TypeOrFolderClickListener, SignSDKDialogOnClickListener, RecipientAddedListener, SignSDKOnStartDragListener,
        PopupMenu.OnMenuItemClickListener {
    lateinit var binding: ActivitySignSdkCreatorBinding
    private var mItemTouchHelper: ItemTouchHelper? = null
    private lateinit var creatorDocUploaderViewModel: SignSDKCreatorDocUploaderViewModel
    private lateinit var additionalDetailsViewModel: SignSDKAdditionalDetailsViewModel
    private lateinit var creatorRecipientManagerViewModel: SignSDKCreatorRecipientManagerViewModel
    lateinit var typeOrFolderSpinnerViewModel: SignSDKTypeOrFolderSpinnerViewModel
    private var isNewlyAddedDocument = false
    private var isReplaceDocument = false
    private lateinit var recipientManagerAdapter: SignSDKRecipientAdapter
    private lateinit var sendDocOptionBindingSheet: BottomsheetSignSdkSendDocOptionsBinding
    private lateinit var sendDocOptionsBottomSheet: BottomSheetDialog
    private lateinit var uploadDocOptionBindingSheet: BottomsheetSignSdkUploadDocumentOptionsBinding
    private lateinit var uploadDocOptionsBottomSheet: BottomSheetDialog
    private lateinit var uploadedDocumentsAdapter: SignSDKUploadDocumentAdapter
    private lateinit var viewFlipper: ViewFlipper
    private var replaceDocumentId = ""
    private var showMoreOptionSelectedId = ""

    // Launchers are registered as property initializers so registration happens before the
    // activity reaches STARTED, which the Activity Result API requires.
    private val filePickerLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onFilePickerResult(result)
            }

    private val imagePickerLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onImagePickerResult(result)
            }

    private val editorLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onEditorResult(result)
            }

    // These values come back through updateValuesFromBundle in both onCreate and
    // onRestoreInstanceState.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        creatorDocUploaderViewModel.apply {
            outState.putBoolean("fromTemplate", isFromTemplate)
            outState.putBoolean("edit_details", isEditDetails)
            outState.putBoolean("isFromAppShortcuts", isFromAppShortcuts)
            outState.putBoolean("isFromWidgets", isFromWidgets)
            outState.putBoolean("self_sign", isForSelfSign)
            outState.putBoolean("isFromExternal", isFromExternal)
            // When uploadedFile is null, toString() stores the string "null" rather than leaving
            // the key absent.
            outState.putString("dataUri", uploadedFile.toString())
            outState.putString("request_status", requestStatus)
            outState.putString("request_id", requestId)
            outState.putString("template_id", templateId)
        }
    }

    // After recreation an externally shared file goes through validation and upload again, since
    // onCreate skips that step when a bundle exists.
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        creatorDocUploaderViewModel.updateValuesFromBundle(savedInstanceState)
        if (creatorDocUploaderViewModel.isFromExternal) {
            creatorDocUploaderViewModel.uploadedFile?.let {
                validateAndUploadDocument(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate because fragments restored by the fragment manager
        // attach during that call. Registering afterwards would leave restored dialogs and bottom
        // sheets without a listener.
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
        super.onCreate(savedInstanceState)
        // The binding must exist before init, because setupViewModel writes the view model into
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_sdk_creator)
        // Lets LiveData bound in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        init(savedInstanceState)
    }

    private fun init(savedInstanceState: Bundle?) {
        // View models come first since every later step reads them. Values are loaded before
        // initViews because it checks isEditDetails.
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
        binding.additionalDetailsViewModel = additionalDetailsViewModel
    }

    private fun updateValuesFromIntent(savedInstanceState: Bundle?) {
        // The intent is read, and an external file uploaded, only on a fresh start. On recreation
        // the saved bundle is the source instead.
        if (savedInstanceState == null) {
            creatorDocUploaderViewModel.updateValuesFromIntent(intent)
            if (creatorDocUploaderViewModel.isFromExternal) {
                creatorDocUploaderViewModel.uploadedFile?.let { uri ->
                    validateAndUploadDocument(uri)
                }
            }
        } else {
            creatorDocUploaderViewModel.updateValuesFromBundle(savedInstanceState)
        }
    }

    private fun initViews() {
        // Details are fetched only when editing an existing request. New requests start empty.
        if (creatorDocUploaderViewModel.isEditDetails) {
            creatorDocUploaderViewModel.fetchDetails(getString(R.string.zsign_sdk_loading_message))
        }
        subscribeForLoadingUploadedDocuments()
        setupClickEventListener()
        setupViewFlipper()
        setupDocumentUploaderViews()
        setupRecipientManagerViews()
        setupAdditionalDetailsViews()
    }

    private fun enableAndDisableRecipientViews() {
        val requestStatus = creatorDocUploaderViewModel.requestStatus
        // Recipients can no longer be edited once the request has left the draft state
        if (requestStatus == RequestStatus.IN_PROGRESS.status || requestStatus == RequestStatus.COMPLETED.status ||
                requestStatus == RequestStatus.DECLINED.status || requestStatus == RequestStatus.EXPIRED.status ||
                requestStatus == RequestStatus.RECALLED.status) {
            binding.sendInOrderSwitch.isEnabled = false
            // The safe call is needed because this group exists only in some layout
            // configurations, so its binding field is nullable. Any status not listed keeps the
            // views enabled.
            binding.signSdkAddRecipientBtnGroup?.visibility = View.GONE
        }
    }

    private fun setupClickEventListener() {
        // Routed through onBackPressed so that subclasses overriding back handling also get the
        // toolbar button.
        binding.signSdkBackBtnImg.setOnClickListener { onBackPressed() }

        // The flag is set before the signing order is recomputed, so the new order reflects the
        // toggle.
        binding.sendInOrderSwitch.setOnCheckedChangeListener { _, isChecked ->
            creatorRecipientManagerViewModel.apply {
                setSendInOrderEnabled(isChecked)
                updateSigningOrder()
            }
        }
    }

    private fun setupRecipientManagerViews() {
        setupRecipientManagerRecyclerView()
        setupRecipientManagerClickListeners()
        // Runs after the list and click listeners are set up, so the disabled state is applied
        // last and is not overridden.
        enableAndDisableRecipientViews()
    }

    companion object {
        const val FILE = "file"
    }
}
