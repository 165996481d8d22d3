package com.zoho.sign.sdk.creator

import android.content.ClipData
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.net.toUri
import androidx.recyclerview.widget.ItemTouchHelper
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.creator.adapter.ZSSDKRecipientClickListener
import com.zoho.sign.sdk.creator.adapter.ZSSDKUploadDocClickListener
import com.zoho.sign.sdk.creator.adapter.ZSSDKUploadedDocumentListAdapter
import com.zoho.sign.sdk.creator.fragment.ZSSDKAddRecipientFragment
import com.zoho.sign.sdk.creator.fragment.ZSSDKAddWitnessRecipientFragment
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.creator.interfaces.ZSSDKRecyclerViewItemDragListener
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.creator.viewholder.ZSSDKUploadedDocumentViewHolder
import com.zoho.sign.sdk.databinding.ActivityCreatorBinding
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.RecipientActionType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.showEditTextDialog
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.extension.showSnackbar
import com.zoho.sign.sdk.extension.unboxIntOrZero
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.network.domainmodel.asDatabaseModel
import com.zoho.sign.sdk.network.domainmodel.isDocumentDraftAllowed
import com.zoho.sign.sdk.network.getGson
import com.zoho.sign.sdk.rest.ZSSDKUploadProgressListener
import com.zoho.sign.sdk.util.ZSSDKFileUtil

internal class ZSSDKCreatorActivity: ZSSDKBaseActivity(), ZSSDKUploadProgressListener,
    ZSSDKUploadDocClickListener, PopupMenu.OnMenuItemClickListener,
    ZSSDKRecyclerViewItemDragListener, ZSSDKRecipientClickListener,
    ZSSDKDatePickerBottomSheet.DatePickListener, ZSSDKAddRecipientFragment.RecipientAddListener,
    ZSSDKDialogOnClickListener, ZSSDKAddWitnessRecipientFragment.WitnessRecipientAddListener  {

    private lateinit var binding: ActivityCreatorBinding
    private lateinit var mItemTouchHelper: ItemTouchHelper

    private val editorLauncher =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        creatorActivityResult(result)
    }
    private lateinit var sendRequestOptionsBottomSheet: com.google.android.material.bottomsheet.m
    private lateinit var uploadedDocumentsAdapter: ZSSDKUploadedDocumentListAdapter

    override fun onAddDocumentClicked() {
        showUploadOptions(false)
    }

    /**
     * Rejects the whole selection when it would push the total above 40 files; nothing is added.
     * For example, 38 existing files plus 3 picked makes 41, so an error is shown, while 38 plus 2
     * makes 40 and all are added.
     */
    fun addClipDataDocuments(data: ClipData, isFromPdfProvider: Boolean) {
        val totalNewFiles = data.itemCount
        if (creatorViewModel.totalFilesCount + totalNewFiles > 40) {
            val errorMessage: String = getString(R.string.zsign_sdk_maximum_file_count_error_message)
            showErrorDialog(errorMessage)
        } else {
            for (i in 0 until data.itemCount) {
                var uri = data.getItemAt(i).uri
                // Items from the PDF provider are first copied to the cache, and the cached file's
                // URI is used instead. If the copy returns null, the URI passed on is null.
                if(isFromPdfProvider) {
                    val file = ZSSDKFileUtil.copyUriToCache(this,uri)
                    uri = if (file != null) { file.toUri() }
                    else null
                }
                // Each new file gets the next index after the existing ones. With 5 files already
                // present, three new items get 5, 6 and 7.
                handleSelectedDocument(uri, creatorViewModel.totalFilesCount + i)
            }
        }
    }

    fun updateToolbarForStep() {
        when (binding.creatorViewFlipper.displayedChild) {
            // Document upload step
            0 -> {
                // Only UPLOADED and NEWLY_UPLOADED documents count as done. Next is enabled only
                // when every document is in one of those states. With no documents, both counts
                // are 0, so the two are equal.
                val count = creatorViewModel.userProfileFlow.value?.filter { it.status == DocumentUploadStatus.UPLOADED.status || it.status == DocumentUploadStatus.NEWLY_UPLOADED.status }?.size
                val uploadedDocCount = count.unboxIntOrZero()
                val totalDocCount = creatorViewModel.userProfileFlow.value?.size.unboxIntOrZero()
                setNextButtonEnabled(uploadedDocCount == totalDocCount)
                // In correction state, this snackbar is shown each time the upload step's toolbar
                // is refreshed.
                if(creatorViewModel.requestStatus == RequestStatus.CORRECTION.status) {
                    showSnackbar(10, binding.creatorViewFlipper,getString(R.string.zsign_sdk_document_in_correction_state_note),true)
                }
                binding.toolBar.title =
                    getString(R.string.zsign_sdk_upload_document_activity_toolbar_title_text)
                binding.uploadDocPageContainer.visibility = View.VISIBLE
                binding.creatorNextBtn.text = getString(R.string.zsign_sdk_next_btn_text)
                binding.creatorNextBtn.visibility = View.VISIBLE
            }
            // Recipient step
            1 -> {
                // Done is enabled only when at least one recipient exists.
                setNextButtonEnabled(!creatorViewModel.recipientDetailsListLiveData.value.isNullOrEmpty())
                binding.creatorNextBtn.text = getString(R.string.zsign_sdk_done)
                binding.toolBar.title =
                    getString(R.string.zsign_sdk_manage_recipient_title)
            }
        }
    }

    fun goToNextStep() {
        // Template-based requests hide the valid-till section.
        binding.validTill.container.visibility = if (!creatorViewModel.isFromTemplate()) {
            View.VISIBLE
        }
        else { View.GONE }
        val flipper = binding.creatorViewFlipper
        val slideInRight: Animation =
            AnimationUtils.loadAnimation(this, R.anim.sign_sdk_slide_in_right)
        val slideOutLeft: Animation =
            AnimationUtils.loadAnimation(this, R.anim.sign_sdk_slide_out_left)
        // These slide animations stay on the flipper for later transitions until they are
        // reassigned.
        flipper.inAnimation = slideInRight
        flipper.outAnimation = slideOutLeft
        creatorViewModel.currentViewFlipperChild.value = 1
        resetScrollPositions()
    }

    override fun showDocumentOptions(uploadDocumentModel: DomainUploadDocumentModel, view: View) {
        creatorViewModel.setSelectedUploadedData(uploadDocumentModel)
        val popupMenu = PopupMenu(
            ContextThemeWrapper(this, R.style.SignSdkTheme_ZSSDKPopupMenuStyle),
            view
        )
        popupMenu.setOnMenuItemClickListener(this)
        popupMenu.inflate(R.menu.zs_sdk_upload_doc_menu)
        popupMenu.setForceShowIcon(true)
        popupMenu.show()
    }

    override fun onDocumentsReordered(currentList: ArrayList<DomainUploadDocumentModel>) {
        // The reordered list is saved through insertDocuments, so the new order replaces the
        // stored one.
        creatorViewModel.insertDocuments(currentList.asDatabaseModel())
    }

    override fun onStartDrag(viewHolder: ZSSDKUploadedDocumentViewHolder?) {
        // Dragging is also blocked while an upload is in progress.
        if (viewHolder != null && creatorViewModel.uploadDocumentState.value?.status != NetworkStatus.LOADING) {
            // Dragging is allowed only once every document has been uploaded
            val filteredList =
                uploadedDocumentsAdapter.currentList.filter { it.status == DocumentUploadStatus.NEWLY_UPLOADED.status || it.status == DocumentUploadStatus.UPLOADED.status }
            if (filteredList.size == uploadedDocumentsAdapter.currentList.size)
                mItemTouchHelper.t(viewHolder)
        }
    }

    override fun onRecipientsReordered(recipientDetailsList: ArrayList<RecipientDetails>, startPosition: Int, endPosition: Int) {
        // The reordered list is built first and then set as the current recipients.
        val reorderedList = creatorViewModel.reorderRecipients(recipientDetailsList, startPosition, endPosition)
        creatorViewModel.setRecipients(reorderedList)
    }

    override fun onRecipientRemove(recipientDetails: RecipientDetails) {
        val witnessRecipientOrSignRecipient = creatorViewModel.createWitnessOrSignRecipient(recipientDetails)
        // A removal opens the recipient dialog with isAdd set to false.
        showAddRecipient(witnessRecipientOrSignRecipient, false)
    }

    override fun onDialogButtonClick(requestCode: Int, value: String, fieldType: String) {
        // Request code 45 adds a folder and 46 adds a type. Without a network, only a toast is
        // shown and the entered value is dropped.
        when(requestCode) {
            45 -> if (isNetworkAvailable()) {
                creatorViewModel.addFolder(value)
            } else {
                showNoNetworkToast(this)
            }
            46 -> if (isNetworkAvailable()) {
                creatorViewModel.addType(value)
            } else {
                showNoNetworkToast(this)
            }
        }
    }

    fun openEditor(selectedDocument: DomainDocumentDetails, isRequestCreated: Boolean) {
        val intent = Intent(this, ZSSDKEditorActivity::class.java)
        intent.putExtra("request_id", selectedDocument.requestId)
        intent.putExtra("isNewRequest", true)
        intent.putExtra("isRequestCreated", isRequestCreated)
        // When editing, widgets are shown only for draft or correction requests. New requests
        // always show them.
        if (creatorViewModel.isEditDetails()) {
            val showWidget =
                selectedDocument.requestStatus == RequestStatus.DRAFT.status || selectedDocument.requestStatus == RequestStatus.CORRECTION.status
            intent.putExtra("show_widgets", showWidget)
        }
        else {
            intent.putExtra("show_widgets", true)
        }
        intent.putExtra("self_sign",creatorViewModel.isForSelfSign())
        editorLauncher.launch(intent)
    }

    fun showAddRecipient(recipientDetails: RecipientDetails, isAdd: Boolean) {

        if (recipientDetails.actionType == RecipientActionType.WITNESS) {
            val fragmentManager = supportFragmentManager
            val isFromTemplate = creatorViewModel.isFromTemplate()
            val isEdit = creatorViewModel.requestDetails.value?.requestStatus == RequestStatus.IN_PROGRESS.status
            // The witness fragment's flag is the opposite of isAdd.
            val isForAddWitness = !isAdd
            val isSequential = binding.recipientSendInOrderSwitch.isChecked
            // Skip if the witness dialog is already shown
            if (fragmentManager.findFragmentByTag("addWitnessRecipientFragment") != null) {
                return
            }
            val fragment = ZSSDKAddWitnessRecipientFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_from_template", isFromTemplate)
            bundle.putBoolean("is_edit", isEdit)
            bundle.putString("recipient_details", getGson().toJson(recipientDetails))
            bundle.putBoolean("signing_order", isSequential)
            bundle.putBoolean("is_for_add_witness", isForAddWitness)
            fragment.arguments = bundle
            fragment.show(fragmentManager, "addWitnessRecipientFragment")
        } else {
            // Non-witness recipients open the regular dialog with position 1 when adding and -1
            // otherwise. isEdit is always true here.
            openAddRecipientFragment(recipientDetails, if (isAdd) 1 else -1, true)
        }
    }

    fun openAddRecipientFragment(
        recipientDetails: RecipientDetails,
        position: Int,
        isEdit: Boolean
    ){
        val fragmentManager = supportFragmentManager
        val isFromTemplate = creatorViewModel.isFromTemplate()
        val isInProgress = (creatorViewModel.requestDetails.value?.requestStatus == RequestStatus.IN_PROGRESS.status)
        val isSequential = binding.recipientSendInOrderSwitch.isChecked
        ZSSDKAddRecipientFragment.showRecipientDialog(
            fragmentManager,
            isFromTemplate,
            recipientDetails,
            isInProgress,
            position,
            isSequential,
            isEdit
        )
    }

    fun handleSendRequestClick() {
        creatorViewModel.run {
            // With no request yet, the draft check uses the user's own id; otherwise it passes an
            // empty string. A null profile counts as not allowed.
            val canDraft = userProfileDetails?.let { isDocumentDraftAllowed(it, if (requestDetails.value == null) userProfileDetails?.userId.getStringOrDefault("") else "") }
            if (canDraft.booleanOrFalse()) {
                // The bottom sheet is dismissed on both paths before moving on or showing the
                // error.
                sendRequestOptionsBottomSheet.dismiss()
                goToNextStep()
            } else {
                sendRequestOptionsBottomSheet.dismiss()
                showSnackbar(12, binding.creatorViewFlipper,getString(R.string.zsign_sdk_profile_permission_denied_message), false)
            }
        }
    }

    /**
     * When editing, the check uses the request owner's id; otherwise it uses the current user's
     * id. A null profile gives false.
     */
    fun isDraftAllowed() =
        creatorViewModel.userProfileDetails?.let { it ->
            isDocumentDraftAllowed(
                it,
                if (creatorViewModel.isEditDetails()) creatorViewModel.requestDetails.value?.ownerId.getStringOrDefault("") else creatorViewModel.userProfileDetails?.userId.getStringOrDefault("")
            )
        }.booleanOrFalse()

    fun onDocumentPasswordRemove(documentModel: DomainUploadDocumentModel?) {
        // The event is recorded before the password dialog appears.
        registerEventMediator(EventsName.CreateRequest.REQUIRED_PASSWORD_PROMPT_SHOWN)
        showEditTextDialog(this, documentModel?.documentName.getStringOrDefault(""),
            R.string.zsign_sdk_upload_signed_document_fragment_uploading_document_password_hint,
            { password ->
                if (creatorViewModel.userProfileFlow.value?.get(
                        0
                    )?.isEncrypted == true
                )
                    documentModel?.let { uploadEncryptedFile(it, password) }
                else
                    showErrorDialog(getString(R.string.zsign_sdk_uploading_error_document_not_encrypted))
            })
        { cancelTextInputEvent() }
    }

}
