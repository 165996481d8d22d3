package com.zoho.sign.sdk.creator

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import callback.ViewDragCallbacks
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.creator.adapter.ZSSDKRecipientClickListener
import com.zoho.sign.sdk.creator.adapter.ZSSDKRecipientListAdapter
import com.zoho.sign.sdk.creator.adapter.ZSSDKUploadDocClickListener
import com.zoho.sign.sdk.creator.adapter.ZSSDKUploadedDocumentListAdapter
import com.zoho.sign.sdk.creator.fragment.ZSSDKAddRecipientFragment
import com.zoho.sign.sdk.creator.fragment.ZSSDKAddWitnessRecipientFragment
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.creator.helpercallback.ZSSDKItemTouchHelperCallback
import com.zoho.sign.sdk.creator.interfaces.ZSSDKRecyclerViewItemDragListener
import com.zoho.sign.sdk.databinding.ActivityCreatorBinding
import com.zoho.sign.sdk.databinding.BottomSheetZsSdkSendRequestOptionsBinding
import com.zoho.sign.sdk.databinding.BottomSheetZsSdkUploadDocumentOptionsBinding
import com.zoho.sign.sdk.extension.applySystemBarInsets
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.parseIntOrDefault
import com.zoho.sign.sdk.extension.resolveThemeColor
import com.zoho.sign.sdk.extension.setCounterWithMaxLength
import com.zoho.sign.sdk.extension.setMaxLength
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.rest.ZSSDKUploadProgressListener
import com.zoho.sign.sdk.util.ZSAdaptiveSpacingItemDecoration
import com.zoho.sign.sdk.util.ZSAutoFitGridLayoutManager
import com.zoho.sign.sdk.util.ZSSDKLandscapeCustomWidthBottomSheetDialog
import com.zoho.sign.sdk.util.ZSSDKUtil
import scan.model.ImmutableScanSettings

class ZSSDKCreatorActivity : ZSSDKBaseActivity()
        , ZSSDKUploadProgressListener, ZSSDKUploadDocClickListener
        , ViewDragCallbacks, ZSSDKRecyclerViewItemDragListener , ZSSDKRecipientClickListener
        , ZSSDKDatePickerBottomSheet.DatePickListener, ZSSDKAddRecipientFragment.RecipientAddListener
        , ZSSDKDialogOnClickListener
        , ZSSDKAddWitnessRecipientFragment.WitnessRecipientAddListener {

    private lateinit var binding: ActivityCreatorBinding
    private lateinit var options: ImmutableScanSettings
    private lateinit var uploadedDocumentsAdapter: ZSSDKUploadedDocumentListAdapter
    private lateinit var recipientDetailsAdapter: ZSSDKRecipientListAdapter
    private var mItemTouchHelper: ItemTouchHelper? = null
    private var permissionSnackBar: Snackbar? = null
    private lateinit var uploadDocumentOptionsBottomSheet: BottomSheetDialog
    private lateinit var uploadDocOptionsSheetBinding: BottomSheetZsSdkUploadDocumentOptionsBinding
    private lateinit var sendRequestOptionsBottomSheet: BottomSheetDialog
    private lateinit var sendRequestOptionsSheetBinding: BottomSheetZsSdkSendRequestOptionsBinding
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered right after super.onCreate and before anything below adds a fragment, so each
        // fragment attached from here on passes through this listener.
        supportFragmentManager.addFragmentOnAttachListener(CreatorFragmentAttachListener(this))
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_creator, null, false)
        setContentView(binding.root)
        applySystemBarInsets(binding.root, window)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        creatorViewModel.readIntentExtras(intent);
        updateDocumentNameHint()
        creatorViewModel.requestDetails.observe(this, ::onRequestDetailsReceived)
        creatorViewModel.templateDetails.observe(this, ::onTemplateDetailsReceived)
        creatorViewModel.userProfileState.observe(this, ::onUserProfileState)
        creatorViewModel.uploadDocumentState.observe(this, ::onUploadDocumentState)
        creatorViewModel.zssdkNetworkStateLiveData.observe(this, ::onNetworkState)
        // Starts the counters at zero documents and zero size until uploads report real values.
        showDocumentCount(0)
        showDocumentSize(0f)
        binding.toolBar.setTitle(getString(R.string.zsign_sdk_upload_document_activity_toolbar_title_text))
        updateDocumentNameHint()
        // Tablets get a custom-width sheet; phones get the standard bottom sheet.
        uploadDocumentOptionsBottomSheet = if(ZSSDKUtil.getInstance().isTablet()) {
            ZSSDKLandscapeCustomWidthBottomSheetDialog(this,R.style.SignSdkTheme_ZSSDKModalBottomSheetDialog)
        } else {
            BottomSheetDialog(this,R.style.SignSdkTheme_ZSSDKModalBottomSheetDialog)
        }
        uploadDocOptionsSheetBinding = BottomSheetZsSdkUploadDocumentOptionsBinding.inflate(
            uploadDocumentOptionsBottomSheet.layoutInflater, LinearLayout(this), false
        )
        uploadDocumentOptionsBottomSheet.setContentView(uploadDocOptionsSheetBinding.root)

        // The scan option is shown only for this product name; otherwise it keeps the layout's own
        // visibility.
        if (ZSSDK.getInstance().getZSSDKRepository().getProductName() == "SignSDK.ZohoSign") {
            uploadDocOptionsSheetBinding.uploadDocScanContainer.visibility = View.VISIBLE
        }

        // A peek height equal to the screen height makes the sheet open fully rather than partly
        // collapsed.
        uploadDocumentOptionsBottomSheet.behavior.peekHeight =
            resources.displayMetrics.heightPixels;

        sendRequestOptionsBottomSheet = if(ZSSDKUtil.getInstance().isTablet()) {
            ZSSDKLandscapeCustomWidthBottomSheetDialog(this,R.style.SignSdkTheme_ZSSDKModalBottomSheetDialog)
        } else {
            BottomSheetDialog(this,R.style.SignSdkTheme_ZSSDKModalBottomSheetDialog)
        }
        sendRequestOptionsSheetBinding = BottomSheetZsSdkSendRequestOptionsBinding.inflate(
            sendRequestOptionsBottomSheet.layoutInflater, LinearLayout(this), false
        )

        sendRequestOptionsBottomSheet.setContentView(sendRequestOptionsSheetBinding.root)
        sendRequestOptionsBottomSheet.behavior.peekHeight =
            resources.displayMetrics.heightPixels;

        uploadedDocumentsAdapter = ZSSDKUploadedDocumentListAdapter().apply {
            setUploadDocClickListener(this@ZSSDKCreatorActivity)
            setDragListener(this@ZSSDKCreatorActivity)
        }
        binding.uploadDocRecyclerView.let { recyclerView ->
            recyclerView.setHasFixedSize(true)
            val cardSize = recyclerView.resources.getDimensionPixelSize(R.dimen.zs_sdk_upload_card_size)
            val cardSpace = recyclerView.resources.getDimensionPixelSize(R.dimen.zs_sdk_upload_card_in_between_space)
            val adaptiveLayoutManager = ZSAutoFitGridLayoutManager(cardSize, cardSpace)
            recyclerView.layoutManager = adaptiveLayoutManager
            recyclerView.addItemDecoration(ZSAdaptiveSpacingItemDecoration(recyclerView.resources.getDimensionPixelSize(R.dimen.zs_sdk_upload_card_in_between_space)))
            // With no item animator, moves and updates in the document grid are applied without
            // animation.
            recyclerView.itemAnimator = null
            recyclerView.adapter = uploadedDocumentsAdapter
            // Called after the adapter is attached, so the column count is recomputed whenever the
            // list's size changes.
            adaptiveLayoutManager.refreshLayoutOnSizeChange(recyclerView)
        }
        // Dragging documents to reorder them is handled by a callback bound to the same adapter
        // the list shows.
        val itemTouchHelper = ItemTouchHelper(ZSSDKItemTouchHelperCallback(uploadedDocumentsAdapter))
        mItemTouchHelper = itemTouchHelper
        itemTouchHelper.attachToRecyclerView(binding.uploadDocRecyclerView)
        binding.uploadDocBtn.setOnClickListener { showUploadOptions(false) }
        uploadDocOptionsSheetBinding.uploadDocFileImageContainer.setOnClickListener { onFileClick() }
        uploadDocOptionsSheetBinding.uploadDocPhotoImageContainer.setOnClickListener { onImageClick() }
        uploadDocOptionsSheetBinding.uploadDocScanImageContainer.setOnClickListener { onScanClick() }

        sendRequestOptionsSheetBinding.selfSignBtn.setOnClickListener { onSelfSignClick() }
        sendRequestOptionsSheetBinding.sendForSignature.setOnClickListener { onSendForSignatureClick() }

        recipientDetailsAdapter = ZSSDKRecipientListAdapter(this).apply {
            setListener(this@ZSSDKCreatorActivity)
            // Recipients can be dragged only while the request is editable.
            setAllowToDrag(creatorViewModel.isRequestEditable)
            setFromTemplate(creatorViewModel.isFromTemplate)
        }

        binding.recipientRecyclerView.apply {
            adapter = recipientDetailsAdapter
        }

        binding.addMeBtn.setOnClickListener(::onAddMeClick)
        binding.recipientAddMeBtn.setOnClickListener(::onAddMeClick)
        binding.addRecipientBtn.setOnClickListener(::onAddRecipientClick)
        binding.recipientAddRecipientBtn.setOnClickListener(::onAddRecipientClick)
        creatorViewModel.recipientDetailsListLiveData.observe(this, ::onRecipientDetailsChanged)
        // Template sends use a different folder caption.
        binding.folder.titleText = if (creatorViewModel.isFromTemplate) {getString(R.string.zsign_sdk_quick_send_folder_to_add_documents_to_text)}else{getString(R.string.zsign_sdk_folder_title_text)}
        // The description is capped at 1024 characters.
        binding.descriptionEditTV.setMaxLength(1024,binding.descriptionTxtLayout,false)
        binding.automaticReminderSwitch.switchToggle.setOnCheckedChangeListener(::onCheckedChanged)
        // When no validity is set yet, -1 is passed to the picker.
        binding.validTill.bindDropDownClick{ showDatePicker(creatorViewModel.validityLiveData.value ?: -1)}
        binding.folder.bindDropDownClick(::onFolderClick)
        binding.documentType.bindDropDownClick(::onDocumentTypeClick)
        creatorViewModel.validityLiveData.observe(this, ::onValidityChanged)
        creatorViewModel.folderLiveData.observe(this, ::onFolderChanged)
        creatorViewModel.documentTypeLiveData.observe(this, ::onDocumentTypeChanged)
        // Sending defaults are prefilled only for a new request. Missing flags fall back to false
        // through booleanOrFalse.
        if(!creatorViewModel.isEditDetails){
            binding.recipientSendInOrderSwitch.isChecked = creatorViewModel.userSendingOptions?.isSequential.booleanOrFalse()
            binding.expiresInDaysEditTV.setText(creatorViewModel.userSendingOptions?.timeToCompleteInDays.parseIntOrDefault().toString())
            binding.automaticReminderSwitch.switchToggle.isChecked = creatorViewModel.userSendingOptions?.isAutomaticReminderEnabled.booleanOrFalse()
            binding.reminderEditTV.setText(creatorViewModel.userSendingOptions?.automaticReminderInDays.parseIntOrDefault().toString())
        }
        // finish() closes the screen directly, without going through the back-press callback
        // registered above.
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }
        binding.creatorNextBtn.setOnClickListener(::onNextClick)
        binding.uploadDocPageContainer.setOnDragListener(::onDrag)
        creatorViewModel.currentViewFlipperChild.observe(this, ::showViewAtIndex)
        // The recipient note is capped at 5120 characters, with a visible counter.
        setCounterWithMaxLength(5120,binding.recipientNoteEditTV,binding.recipientNotesTxtLayout,false)
        // The document name is capped at 200 characters.
        binding.uploadDocNameETxt.setMaxLength(200,binding.uploadDocNameContainer,false)

        // The document name is required, so its hint ends with a coloured star.
        val documentNameHint = getString(if (creatorViewModel.isFromTemplate) R.string.zsign_sdk_template_name_hint else R.string.zsign_sdk_hint_document_name)
        val hintBuilder = SpannableStringBuilder()
        hintBuilder.append(documentNameHint)
        val starColorSpan = ForegroundColorSpan(resolveThemeColor(2130968875))
        // The star span starts where the hint text ends. For a 13-character hint, the span covers
        // indices 13 to 15, the space and the star.
        val starStart = hintBuilder.length
        hintBuilder.append(" *")
        // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the span takes the colour, but
        // text appended after the star does not.
        hintBuilder.setSpan(starColorSpan, starStart, hintBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Stores an immutable copy, so later changes to the builder do not affect the hint.
        binding.uploadDocNameContainer.hint = SpannedString(hintBuilder)

        // Runs only on a fresh start. After recreation, the first-launch actions are not repeated:
        // loading details, adding the external file, opening the upload sheet and the permission
        // snackbar.
        if (savedInstanceState == null){
            // Only one of these branches runs, with editing taking precedence over an external
            // file and drafts.
            if (creatorViewModel.isEditDetails) {
                creatorViewModel.load()
            } else if (creatorViewModel.isFromExternalFile) {
                addUploadedUri(this, creatorViewModel.externalFileUri)
            } else if (isDraftAllowed()) {
                showUploadOptions(false)
            }
            // Self-sign and template flows never show the permission message.
            if (!creatorViewModel.isForSelfSign && !creatorViewModel.isFromTemplate) {
                if (!isDraftAllowed() && !creatorViewModel.isEditDetails) {
                    val root = binding.root
                    val snackBar = Snackbar.make(
                        root,
                        getString(R.string.zsign_sdk_profile_send_for_sign_permission_denied_message),
                        Snackbar.LENGTH_INDEFINITE
                    )
                    snackBar.setAction(
                        root.resources.getString(R.string.zsign_sdk_ok)
                    ) { snackBar.dismiss() }
                    // Lets the long permission message wrap to five lines instead of being cut
                    // short.
                    snackBar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).setMaxLines(
                        5
                    )
                    permissionSnackBar = snackBar
                }
                // permissionSnackBar stays null unless it was built just above, so this is a no-op
                // otherwise.
                permissionSnackBar?.show()
            }
        }
    }
}
