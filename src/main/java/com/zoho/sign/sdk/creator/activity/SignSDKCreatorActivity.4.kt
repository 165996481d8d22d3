package com.zoho.sign.sdk.creator.activity

import androidx.appcompat.widget.PopupMenu
import com.google.android.material.datepicker.MaterialDatePicker
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.creator.adapter.SignSDKUploadDocumentAdapter
import com.zoho.sign.sdk.creator.adapter.listener.DocumentUploaderListener
import com.zoho.sign.sdk.creator.adapter.listener.RecipientAddedListener
import com.zoho.sign.sdk.creator.adapter.listener.RecipientManagerListener
import com.zoho.sign.sdk.creator.adapter.listener.SignSDKOnStartDragListener
import com.zoho.sign.sdk.creator.fragment.TypeOrFolderClickListener
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorDocUploaderViewModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorRecipientManagerViewModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKTypeOrFolderSpinnerViewModel
import com.zoho.sign.sdk.databinding.ActivitySignSdkCreatorBinding
import com.zoho.sign.sdk.extension.getEmptyToNull
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.disablePastDateConstraints
import com.zoho.sign.sdk.interfaces.SignSDKDialogOnClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Screen that gathers the document and recipient form and hands each action to the view models.
 */
class SignSDKCreatorActivity : SignSDKBaseActivity(),
    DocumentUploaderListener,
    RecipientManagerListener,
    TypeOrFolderClickListener,
    SignSDKDialogOnClickListener,
    RecipientAddedListener,
    SignSDKOnStartDragListener,
    PopupMenu.OnMenuItemClickListener {

    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ActivitySignSdkCreatorBinding

    private lateinit var creatorDocUploaderViewModel: SignSDKCreatorDocUploaderViewModel
    private lateinit var creatorRecipientManagerViewModel: SignSDKCreatorRecipientManagerViewModel
    internal lateinit var typeOrFolderSpinnerViewModel: SignSDKTypeOrFolderSpinnerViewModel
    private lateinit var uploadedDocumentsAdapter: SignSDKUploadDocumentAdapter

    /**
     * Builds a template from the form. Unlike the request calls, it sends no folder id and no due
     * date.
     */
    private fun createTemplate() {
        val actionState = getString(R.string.zsign_sdk_upload_document_activity_document_uploading_document_progress_message)

        val uploadedDocumentList = uploadedDocumentsAdapter.currentList
        val templateName = binding.signSdkUploadedDocNameETxt.text.toString().trim().getEmptyToNull()
        val expirationPeriod = binding.expireDaysTxt.text.toString().trim().getEmptyToNull()
        // The reminder period is the only field turned into an int. The other text fields stay
        // strings, and a blank value becomes null through getEmptyToNull.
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

    private fun validateAndCreateOrUpdateRequest() {
        // Edit mode always updates the existing request. Otherwise createRequest decides between a
        // self-sign and an others-sign request.
        if (creatorDocUploaderViewModel.isEditDetails) {
            updateRequest()
        } else {
            createRequest()
        }
    }

    private fun updateRequest() {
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

    private fun createRequest() {
        // A self-sign request sends only the documents and the name. Expiry, reminders, recipients
        // and the other form fields are ignored.
        if (creatorDocUploaderViewModel.isForSelfSign) {
            val actionState = getString(R.string.zsign_sdk_upload_document_activity_document_uploading_document_progress_message)

            val uploadedDocumentList = uploadedDocumentsAdapter.currentList
            val requestName = binding.signSdkUploadedDocNameETxt.text.toString().trim().getEmptyToNull()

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

            // The argument order differs from the update and template calls. automaticReminders
            // comes right after requestName here, while they pass it last.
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

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val builder = MaterialDatePicker.Builder.datePicker()
        // The first selection is the current moment, and the range rules come from
        // disablePastDateConstraints.
        builder.setSelection(calendar.timeInMillis)
        builder.setCalendarConstraints(disablePastDateConstraints().build())

        val datePicker = builder.build()
        // With cancel turned off, back press and outside taps do not close the picker, so it
        // closes only through its own buttons.
        datePicker.isCancelable = false
        // The picker is shown only when the fragment manager finds no fragment under the tag
        // looked up here.
        if (supportFragmentManager.findFragmentByTag(builder.toString()) == null) {
            datePicker.show(supportFragmentManager, datePicker.toString())
        }

        datePicker.addOnPositiveButtonClickListener {
            // The picker returns the chosen day as epoch milliseconds. This reuses the calendar
            // made above instead of creating a new one.
            calendar.timeInMillis = it
            updateSelectDateText(calendar)
        }
    }

    private fun updateSelectDateText(calendar: Calendar) {
        // The output is day first with two-digit day and month and a four-digit year. Update and
        // create read this same text back as the due date.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        binding.selectedDateTxt.setText(dateFormat.format(calendar.time))
    }

}
