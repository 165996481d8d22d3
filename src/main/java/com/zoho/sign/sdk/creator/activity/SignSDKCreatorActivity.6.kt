package com.zoho.sign.sdk.creator.activity

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.creator.adapter.SignSDKItemTouchHelperAdapter
import com.zoho.sign.sdk.creator.adapter.SignSDKRecipientAdapter
import com.zoho.sign.sdk.creator.adapter.SignSDKUploadDocumentAdapter
import com.zoho.sign.sdk.creator.adapter.listener.DocumentUploaderListener
import com.zoho.sign.sdk.creator.adapter.listener.RecipientAddedListener
import com.zoho.sign.sdk.creator.adapter.listener.RecipientManagerListener
import com.zoho.sign.sdk.creator.adapter.listener.SignSDKItemTouchHelperCallback
import com.zoho.sign.sdk.creator.adapter.listener.SignSDKOnStartDragListener
import com.zoho.sign.sdk.creator.fragment.TypeOrFolderClickListener
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorDocUploaderViewModel
import com.zoho.sign.sdk.databinding.ActivitySignSdkCreatorBinding
import com.zoho.sign.sdk.databinding.BottomsheetSignSdkSendDocOptionsBinding
import com.zoho.sign.sdk.databinding.BottomsheetSignSdkUploadDocumentOptionsBinding
import com.zoho.sign.sdk.extension.round2DecimalPoints
import com.zoho.sign.sdk.extension.setIconCircleColor
import com.zoho.sign.sdk.interfaces.SignSDKDialogOnClickListener

/**
 * Creator screen that serves as the listener for its own adapters, bottom sheets, dialogs and
 * popup menu, so all their callbacks land here.
 */
internal open class SignSDKCreatorActivity : SignSDKBaseActivity(), DocumentUploaderListener,
    RecipientManagerListener, TypeOrFolderClickListener, SignSDKDialogOnClickListener,
    RecipientAddedListener, SignSDKOnStartDragListener, PopupMenu.OnMenuItemClickListener {

    // Bottom and pop menu sheet
    private lateinit var uploadDocOptionsBottomSheet: BottomSheetDialog
    private lateinit var uploadDocOptionBindingSheet: BottomsheetSignSdkUploadDocumentOptionsBinding

    private lateinit var sendDocOptionsBottomSheet: BottomSheetDialog
    private lateinit var sendDocOptionBindingSheet: BottomsheetSignSdkSendDocOptionsBinding

    // Recycle view adapters

    private lateinit var uploadedDocumentsAdapter: SignSDKUploadDocumentAdapter
    private lateinit var recipientManagerAdapter: SignSDKRecipientAdapter


    private lateinit var mItemTouchHelper: ItemTouchHelper

    /**
     * This must be assigned before any setup method runs, because every one reads it. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySignSdkCreatorBinding

    private lateinit var creatorDocUploaderViewModel: SignSDKCreatorDocUploaderViewModel

    private fun updateDocumentHint() {

        // Template flows label the name field as a template name, all others as a document name.
        if (creatorDocUploaderViewModel.isFromTemplate()) {
            binding.signSdkUploadedDocNameContainer.hint = getString(R.string.zsign_sdk_template_name_hint)
        } else {
            binding.signSdkUploadedDocNameContainer.hint = getString(R.string.zsign_sdk_document_name_hint)
        }
    }


    private fun setTotalDocumentsCount(totalDocumentCount: Int) {
        // Shows the current count next to the view model's upload limit.
        binding.signSdkDocCountTxt.text =
            String.format(
                getString(R.string.zsign_sdk_document_count),
                totalDocumentCount,
                creatorDocUploaderViewModel.UPLOAD_DOCUMENT_MAX_COUNT
            )
    }

    private fun setTotalDocumentSize(totalDocumentSize: Float) {
        binding.signSdkDocSizeTxt.text =
            String.format(
                getString(R.string.zsign_sdk_document_size),
                totalDocumentSize.round2DecimalPoints(),
                creatorDocUploaderViewModel.UPLOAD_DOCUMENT_MAX_SIZE
            )
    }


    private fun setupUploadDocOptionsBottomSheet() {
        uploadDocOptionsBottomSheet = BottomSheetDialog(this)
        // The LinearLayout only supplies layout params for inflation. With attachToRoot false,
        // setContentView attaches the view to the dialog instead.
        uploadDocOptionBindingSheet = BottomsheetSignSdkUploadDocumentOptionsBinding.inflate(uploadDocOptionsBottomSheet.layoutInflater, LinearLayout(this), false)
        uploadDocOptionsBottomSheet.setContentView(uploadDocOptionBindingSheet.root)
        setIconCircleColor(uploadDocOptionBindingSheet.uploadDocOptionFileLayout)
        setIconCircleColor(uploadDocOptionBindingSheet.uploadDocOptionPhotoLayout)
        // The scan option is shown only under the "SignSDK.ZohoSign" scope, and the three CRM
        // options only under "SignSDK.CRM". A scope matches at most one of the two checks, so the
        // sheets never show both sets.
        if (getSignSDKPreference().getScopeName() == "SignSDK.ZohoSign") {
            uploadDocOptionBindingSheet.uploadDocScanContainer.visibility = View.VISIBLE
            setIconCircleColor(uploadDocOptionBindingSheet.uploadDocOptionScanLayout)
        }

        if (getSignSDKPreference().getScopeName() == "SignSDK.CRM") {
            uploadDocOptionBindingSheet.uploadDocCrmAttachmentContainer.visibility = View.VISIBLE
            uploadDocOptionBindingSheet.uploadDocCrmTemplateContainer.visibility = View.VISIBLE
            uploadDocOptionBindingSheet.uploadDocMailMergeContainer.visibility = View.VISIBLE
            setIconCircleColor(uploadDocOptionBindingSheet.uploadDocOptionCrmAttachmentLayout)
            setIconCircleColor(uploadDocOptionBindingSheet.uploadDocOptionCrmTemplateLayout)
            setIconCircleColor(uploadDocOptionBindingSheet.uploadDocOptionMailMergeLayout)
        }

        // Setting the peek height to the full screen height makes the sheet open fully instead of
        // partly collapsed.
        uploadDocOptionsBottomSheet.behavior.peekHeight = resources.displayMetrics.heightPixels
    }

    private fun setupSendDocOptionsBottomSheet() {
        sendDocOptionsBottomSheet = BottomSheetDialog(this)
        sendDocOptionBindingSheet = BottomsheetSignSdkSendDocOptionsBinding.inflate(sendDocOptionsBottomSheet.layoutInflater, LinearLayout(this), false)
        sendDocOptionsBottomSheet.setContentView(sendDocOptionBindingSheet.root)

        // Full screen height as the peek height, so the send options open fully, as the upload
        // sheet does.
        sendDocOptionsBottomSheet.behavior.peekHeight = resources.displayMetrics.heightPixels
    }

    private fun setupUploadedDocumentsRecyclerView() {
        uploadedDocumentsAdapter = SignSDKUploadDocumentAdapter(this, this)
        binding.signSdkUploadedDocGridView.adapter = uploadedDocumentsAdapter

        // The adapter must implement SignSDKItemTouchHelperAdapter, or this cast throws
        // ClassCastException.
        val callback: ItemTouchHelper.Callback = SignSDKItemTouchHelperCallback(uploadedDocumentsAdapter as SignSDKItemTouchHelperAdapter)
        mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper.attachToRecyclerView(binding.signSdkUploadedDocGridView)
    }

    private fun setupRecipientManagerRecyclerView() {
        recipientManagerAdapter = SignSDKRecipientAdapter(this, this)
        // Recipients can be reordered by dragging only when the view model allows document
        // changes.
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
        binding.addMeBtn.setOnClickListener { view -> onAddMeButtonClicked(view) }
    }
}
