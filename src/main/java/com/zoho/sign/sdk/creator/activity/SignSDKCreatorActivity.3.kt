package com.zoho.sign.sdk.creator.activity

import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.creator.adapter.SignSDKUploadDocumentAdapter
import com.zoho.sign.sdk.creator.adapter.listener.DocumentUploaderListener
import com.zoho.sign.sdk.creator.adapter.listener.RecipientAddedListener
import com.zoho.sign.sdk.creator.adapter.listener.RecipientManagerListener
import com.zoho.sign.sdk.creator.adapter.listener.SignSDKOnStartDragListener
import com.zoho.sign.sdk.creator.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.creator.domainmodel.DomainRequestType
import com.zoho.sign.sdk.creator.fragment.TypeOrFolderClickListener
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorDocUploaderViewModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorRecipientManagerViewModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKTypeOrFolderSpinnerViewModel
import com.zoho.sign.sdk.databinding.ActivitySignSdkCreatorBinding
import com.zoho.sign.sdk.extension.getEmptyToNull
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.interfaces.SignSDKDialogOnClickListener
import com.zoho.sign.sdk.network.ZSResponse

class SignSDKCreatorActivity : SignSDKBaseActivity(), SignSDKOnStartDragListener,
    PopupMenu.OnMenuItemClickListener,
    SignSDKDialogOnClickListener, RecipientAddedListener,
    TypeOrFolderClickListener, DocumentUploaderListener, RecipientManagerListener {
    internal lateinit var binding: ActivitySignSdkCreatorBinding
    internal lateinit var typeOrFolderSpinnerViewModel: SignSDKTypeOrFolderSpinnerViewModel
    private lateinit var creatorDocUploaderViewModel: SignSDKCreatorDocUploaderViewModel
    private lateinit var creatorRecipientManagerViewModel: SignSDKCreatorRecipientManagerViewModel
    private lateinit var uploadedDocumentsAdapter: SignSDKUploadDocumentAdapter
    private lateinit var viewFlipper: ViewFlipper
    private lateinit var sendDocOptionsBottomSheet: BottomSheetDialog

    private fun subscribeToAddedFolder() {
        typeOrFolderSpinnerViewModel.addedFolder.observe(this) { addedFolder: DomainRequestFolder ->
            val folderList = arrayListOf<Any>()
            // Each added folder triggers a fresh load and a new one-shot observer. The list is
            // rebuilt per emission, so earlier results never mix in.
            val folderData = typeOrFolderSpinnerViewModel.loadFolders()
            // Selects the newly added folder once the refreshed list arrives, then stops observing
            folderData.observe(this, object : Observer<ZSResponse<List<DomainRequestFolder>>> {
                override fun onChanged(value: ZSResponse<List<DomainRequestFolder>>) {
                    if (value is ZSResponse.Success) {
                        folderList.addAll(value.data)
                        // Matching relies on DomainRequestFolder equality. If the added folder is
                        // absent (-1), nothing is selected, but the observer is still removed.
                        val index = folderList.indexOf(addedFolder)
                        if (index != -1) {
                            typeOrFolderSpinnerViewModel.handleTypeOrFolderClick(
                                addedFolder, index, R.id.spinnerFolderLayout
                            )
                        }
                        // Removal happens only on Success, so loading or error emissions keep the
                        // observer attached until a list arrives. `this` here is the anonymous
                        // Observer, which is why an object expression is used instead of a lambda.
                        folderData.removeObserver(this)
                    }
                }
            })
        }
    }
    private fun subscribeToAddedType(){
        typeOrFolderSpinnerViewModel.addedType.observe(this){ addedType: DomainRequestType ->
            val typeList = arrayListOf<Any>()
            val typeData = typeOrFolderSpinnerViewModel.loadTypes()
            // Selects the newly added type once the refreshed list arrives, then stops observing
            typeData.observe(this, object : Observer<ZSResponse<List<DomainRequestType>>> {
                override fun onChanged(value: ZSResponse<List<DomainRequestType>>) {
                    if (value is ZSResponse.Success) {
                        typeList.addAll(value.data)
                        // A -1 index leaves the current type selection unchanged.
                        val index = typeList.indexOf(addedType)
                        if (index != -1) {
                            typeOrFolderSpinnerViewModel.handleTypeOrFolderClick(
                                addedType, index, R.id.spinnerTypeLayout
                            )
                        }
                        // Same one-shot rule as for folders: detach only after a Success, even
                        // when the added type is not found in the list.
                        typeData.removeObserver(this)
                    }
                }
            })
        }
    }

    private fun setupViewFlipper() {
        viewFlipper = binding.signSdkViewFlipper
        setupViewFlipperClickListeners()
    }

    private fun setupViewFlipperClickListeners() {
        binding.nextBtn.setOnClickListener {
            // The keyboard is closed before validation so error messages and the next page are not
            // covered.
            hideKeyboard(this)
            // Child 0 holds document details, child 1 goes on to additional details, and child 2
            // submits the template or request.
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
                        sendDocOptionsBottomSheet.show()
                    } else{
                        // Self-sign skips recipient management and submits straight from the first
                        // page.
                        if (creatorDocUploaderViewModel.isForSelfSign) {
                            validateAndCreateOrUpdateRequest()
                        } else {
                            loadManageRecipientsView()
                        }
                    }
                1 -> {
                    // The details container is hidden before moving past the recipients page.
                    binding.signSdkDocDetailsContainer.visibility = View.GONE
                    validateAndLoadAdditionalDetails()
                }
                2 -> {
                    binding.signSdkDocDetailsContainer.visibility = View.GONE
                    if (creatorDocUploaderViewModel.isFromTemplate) {
                        validateAndCreateOrUpdateTemplate()
                    } else {
                        validateAndCreateOrUpdateRequest()
                    }
                }
            }
        }
    }

    private fun validateAndCreateOrUpdateTemplate() {
        // In edit mode the existing template is updated; otherwise a new one is created.
        if (creatorDocUploaderViewModel.isEditDetails) {
            updateTemplate()
        } else {
            createTemplate()
        }
    }


    private fun updateTemplate() {
        val loadingMessage = getString(
            R.string.zsign_sdk_upload_document_activity_document_uploading_document_progress_message
        )
        val docList = uploadedDocumentsAdapter.currentList
        // Blank name, expiry and description go through getEmptyToNull, so an unfilled field
        // reaches the view model through that conversion rather than as raw text.
        val requestName = binding.signSdkUploadedDocNameETxt.text.toString().trim().getEmptyToNull()
        val expirationDay = binding.expireDaysTxt.text.toString().trim().getEmptyToNull()
        val reminderPeriod = binding.reminderPeriodTxt.text.toString().trim().getIntValue()
        val requestType = typeOrFolderSpinnerViewModel.selectedRequestTypeId
        val description =
            binding.descriptionETxt.text.toString().trim().getEmptyToNull()
        val isSendInOrder = binding.sendInOrderSwitch.isChecked
        val signersNote =
            binding.uploadRecipientNoteEditText.text.toString().trim().getEmptyToNull()
        val recipientList = creatorRecipientManagerViewModel.recipientList
        val deletedRecipientList = creatorRecipientManagerViewModel.deletedRecipientList
        // Deleted recipients are passed alongside the current list so removals are part of the
        // update.
        creatorDocUploaderViewModel.updateTemplate(
            loadingMessage, "updateTemplate", docList, requestName, expirationDay,
            reminderPeriod, requestType, description,
            isSendInOrder, signersNote, recipientList,
            deletedRecipientList,binding.automaticReminderSwitch.isChecked
        )
    }

    }
