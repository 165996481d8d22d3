package com.zoho.sign.sdk.creator

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.creator.adapter.ZSSDKRecipientClickListener
import com.zoho.sign.sdk.creator.adapter.ZSSDKRecipientListAdapter
import com.zoho.sign.sdk.creator.adapter.ZSSDKUploadDocClickListener
import com.zoho.sign.sdk.creator.adapter.ZSSDKUploadedDocumentListAdapter
import com.zoho.sign.sdk.creator.fragment.ZSSDKAddRecipientFragment
import com.zoho.sign.sdk.creator.fragment.ZSSDKAddWitnessRecipientFragment
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.creator.interfaces.ZSSDKRecyclerViewItemDragListener
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.creator.viewmodel.ZSSDKCreatorViewModel
import com.zoho.sign.sdk.databinding.ActivityCreatorBinding
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.formatDate
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.extension.parseIntOrDefault
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.unboxIntOrZero
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.network.domainmodel.asRecipientDetailsModel
import com.zoho.sign.sdk.rest.ZSSDKUploadProgressListener
import app.ui.clicklisteners.ChoiceListener
import widget.ViewActionListener
import scan.model.ImmutableScanSettings

class ZSSDKCreatorActivity : ZSSDKBaseActivity(), ZSSDKUploadProgressListener, ZSSDKUploadDocClickListener, ViewActionListener, ZSSDKRecyclerViewItemDragListener, ZSSDKRecipientClickListener, ZSSDKDatePickerBottomSheet.DatePickListener, ZSSDKAddRecipientFragment.RecipientAddListener, ZSSDKDialogOnClickListener, ZSSDKAddWitnessRecipientFragment.WitnessRecipientAddListener {

    // <editor-fold desc="Constants">
    companion object {
        private const val MAX_RECIPIENTS = 25
        private const val MAX_FILE_COUNT = 40
    }
    // </editor-fold>



    private fun onDocumentsSelected(uris: List<Uri>) {
        getPickerHelper().onPickResult()
        totalSelectedFileSize = 0f
        val size = uris.size
        // The whole batch is rejected if it would push the total past MAX_FILE_COUNT, so nothing
        // is partly added. For example, 38 uploaded plus 3 picked gives 41, and none of the 3 is
        // handled.
        if (creatorViewModel.getUploadedDocumentCount() + size > MAX_FILE_COUNT) {
            showErrorMessage(getString(R.string.zsign_sdk_maximum_file_count_error_message))
            return
        }
        // Each picked file gets the count of documents already uploaded plus its index in the
        // selection, so a batch lands after the existing documents in pick order.
        uris.forEachIndexed { index, uri ->
            handleSelectedDocument(uri, creatorViewModel.getUploadedDocumentCount() + index)
        }
    }

    private fun onDocumentCaptured(uri: Uri?) {
        getPickerHelper().onPickResult()
        totalSelectedFileSize = 0f
        // When the capture returns no uri, the picker state and size total have still been reset.
        if (uri == null) {
            return
        }
        handleSelectedDocument(uri, creatorViewModel.getUploadedDocumentCount() + 1)
    }

    private fun onDocumentReceived(uri: Uri) {
        handleSelectedDocument(uri, creatorViewModel.getUploadedDocumentCount())
    }

    private fun handleReminderToggle(buttonView: CompoundButton, isChecked: Boolean) {
        binding.reminderTxtLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        if (isChecked) {
            val reminderText = binding.reminderEditTV.text
            // An empty reminder field is seeded with the user's default reminder interval, parsed
            // through parseIntOrDefault.
            if (reminderText.isNullOrEmpty()) {
                binding.reminderEditTV.setText(parseIntOrDefault(creatorViewModel.userSendingOptions?.automaticReminderInDays).toString())
            } else {
                // The reminder field has just been made visible, so the scroll is delayed 100 ms
                // to let layout give it a real top position.
                binding.recipientScrollView?.postDelayed({
                    binding.recipientScrollView?.let { sv ->
                        sv.smoothScrollTo(0, binding.reminderTxtLayout.top)
                    }
                }, 100)
            }
        } else {
            binding.reminderEditTV.clearFocus()
            val reminderEditTV = binding.reminderEditTV
            reminderEditTV.clearFocus()
            // Once the reminder field is hidden, its soft keyboard is dismissed so it doesn't stay
            // up for a field that can't be seen.
            val inputMethodManager =
                reminderEditTV.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(reminderEditTV.windowToken, 0)
        }
    }

    private fun setCreatorViewFlipperChild(index: Int) {
        // The toolbar depends on the visible step, so it is refreshed every time the flipper child
        // changes.
        binding.creatorViewFlipper.displayedChild = index
        updateToolbarForStep()
    }

    private fun onAddSelfRecipientClicked() {
        val recipients = creatorViewModel.recipients.value
        // A null recipient list counts as zero, so the first recipient can always be added.
        if (unboxIntOrZero(recipients?.size) < MAX_RECIPIENTS) {
            creatorViewModel.addMyselfAsRecipient(binding.recipientSendInOrderSwitch.isChecked)
            return
        }
        showCustomToast(getString(R.string.zsign_sdk_maximum_recipient_error_message), 0)
    }

    private fun onAddSelfRecipientOptionClicked() {
        val recipients = creatorViewModel.recipients.value
        if (unboxIntOrZero(recipients?.size) < MAX_RECIPIENTS) {
            creatorViewModel.addMyselfAsRecipient(binding.recipientSendInOrderSwitch.isChecked)
            return
        }
        showCustomToast(getString(R.string.zsign_sdk_maximum_recipient_error_message), 0)
    }

    private fun onAddRecipientClicked() {
        val recipients = creatorViewModel.recipients.value
        if (unboxIntOrZero(recipients?.size) < MAX_RECIPIENTS) {
            ZSSDKAddRecipientFragment.show(
                supportFragmentManager,
                creatorViewModel.isRecipientEditable(),
                creatorViewModel.createNewRecipient(binding.recipientSendInOrderSwitch.isChecked),
                binding.recipientSendInOrderSwitch.isChecked
            )
            return
        }
        showCustomToast(getString(R.string.zsign_sdk_maximum_recipient_error_message), 0)
    }

    private fun onRecipientListChanged(list: List<RecipientDetails>?) {
        if (!list.isNullOrEmpty()) {
            // The add row stays hidden once the list holds exactly MAX_RECIPIENTS, or while the
            // request is in progress, when recipients cannot be added.
            binding.addRecipientGroup.visibility =
                if (list.size != MAX_RECIPIENTS && creatorViewModel.requestStatus != RequestStatus.IN_PROGRESS.status) View.VISIBLE
                else View.GONE
            recipientDetailsAdapter.submitList(ZSSDKCreatorViewModel.copyRecipients(list))
            val model = creatorViewModel
            // After the refreshed list is submitted, the row of the recipient being edited is
            // redrawn, and the editing marker is cleared so this happens only once.
            if (model.editingRecipient != null) {
                val index = recipientDetailsAdapter.currentList.indexOf(model.editingRecipient)
                recipientDetailsAdapter.notifyItemChanged(index)
                model.clearEditingRecipient()
            }
            binding.recipientEmpty.visibility = View.GONE
            binding.recipientViewContainer.visibility = View.VISIBLE
            // The next button is left alone on the first flipper child. On later steps it needs at
            // least one uploaded document as well as a recipient.
            if (binding.creatorViewFlipper.displayedChild != 0) {
                enableNextButton(uploadedDocumentsAdapter.currentList.size > 0)
            }
            // This fires whenever the list has exactly one entry, including when it shrinks back
            // to one from more.
            if (list.size == 1) {
                onFirstRecipientAdded()
            }
        } else {
            recipientDetailsAdapter.submitList(null)
            recipientDetailsAdapter.notifyDataSetChanged()
            binding.recipientEmpty.visibility = View.VISIBLE
            binding.recipientViewContainer.visibility = View.GONE
            if (binding.creatorViewFlipper.displayedChild != 0) {
                enableNextButton(false)
            }
            recipientDetailsAdapter.submitList(null)
        }
    }

    private fun handlePermissionResult() {
        if (!isDraftAllowed()) {
            permissionSnackBar?.handleChoice(3)
        }
        showUploadOptions(false)
    }

    private fun onSendRequestOptionSelected() {
        sendRequestOptionsBottomSheet.dismiss()
        creatorViewModel.setForSelfSign(true)
        submitDocumentUpload()
    }

    private fun onPickDocumentOptionSelected() {
        uploadDocumentOptionsBottomSheet.dismiss()
        launchDocumentPicker()
    }

    private fun onCaptureDocumentOptionSelected() {
        uploadDocumentOptionsBottomSheet.dismiss()
        launchDocumentCapture()
    }

    private fun updateValidityText(expiresOn: Long?) {
        // -1 marks a request that never expires and shows the "forever" option instead of a
        // dd/MM/yyyy date.
        binding.validTill.setText(
            if (expiresOn!! == -1L) getString(R.string.zsign_sdk_validity_forever_option_name) else expiresOn.formatDate("dd/MM/yyyy")
        )
    }

    private lateinit var binding: ActivityCreatorBinding
    private lateinit var uploadedDocumentsAdapter: ZSSDKUploadedDocumentListAdapter
    private lateinit var recipientDetailsAdapter: ZSSDKRecipientListAdapter
    private var permissionSnackBar: ChoiceListener? = null
    private lateinit var uploadDocumentOptionsBottomSheet: BottomSheetDialog
    private lateinit var sendRequestOptionsBottomSheet: BottomSheetDialog
    private var totalSelectedFileSize: Float = 0.toFloat()
    private val options: ImmutableScanSettings

    private fun populateFromDocumentDetails(details: DomainDocumentDetails?) {
        val document = details ?: return
        binding.uploadDocNameETxt.setText(document.requestName)
        binding.descriptionEditTV.setText(document.description)
        val notes = document.notes
        // Notes may carry markup, so tags are removed with a non-greedy match, one tag at a time.
        // For example, "<p>Sign <b>here</b></p>" becomes "Sign here". Null or empty notes are
        // passed through unchanged.
        binding.recipientNoteEditTV.setText(if (notes.isNullOrEmpty()) notes else notes.replace(Regex("\\<.*?\\>"), ""))
        // While the request is in progress, the recipient set and its signing order are locked.
        // The add row is hidden and the send-in-order switch is disabled.
        binding.addRecipientGroup.visibility =
            if (document.requestStatus == RequestStatus.IN_PROGRESS.status) View.GONE
            else View.VISIBLE
        binding.recipientSendInOrderSwitch.isEnabled =
            document.requestStatus != RequestStatus.IN_PROGRESS.status
        binding.recipientSendInOrderSwitch.isChecked = document.isSequential
        binding.automaticReminderSwitch.switchToggle.isChecked = document.isEmailReminder
        binding.expiresInDaysEditTV.setText(document.expirationDays.toString())
        binding.reminderEditTV.setText(document.reminderPeriod.toString())
        // Calling setText on the fields can raise the keyboard focus, so the keyboard is hidden
        // after all fields are filled.
        hideKeyboard()

        creatorViewModel.setForSelfSign(document.isSelfSign)
        creatorViewModel.validity.value = document.validity
        // A missing folder id clears the folder selection rather than keeping an earlier one.
        creatorViewModel.selectedFolder.value =
            document.folderId?.let { creatorViewModel.findFolderById(it) }
        creatorViewModel.selectedType.value =
            document.requestTypeId?.let { creatorViewModel.findTypeById(it) }
        creatorViewModel.setRecipients(document.actions.asRecipientDetailsModel())
    }

    private fun populateFromTemplate(details: DomainTemplateDetails?) {
        val templateDetail = details ?: return
        binding.uploadDocNameETxt.setText(templateDetail.templateName)
        binding.descriptionEditTV.setText(templateDetail.description)
        val notes = templateDetail.notes
        binding.recipientNoteEditTV.setText(if (notes.isNullOrEmpty()) notes else notes.replace(Regex("\\<.*?\\>"), ""))
        binding.recipientSendInOrderSwitch.isChecked = templateDetail.isSequential
        binding.automaticReminderSwitch.switchToggle.isChecked = templateDetail.emailReminders
        binding.expiresInDaysEditTV.setText(templateDetail.expirationDays.toString())
        binding.reminderEditTV.setText(templateDetail.reminderPeriod.toString())
        hideKeyboard()

        creatorViewModel.selectedFolder.value =
            templateDetail.folderId?.let { creatorViewModel.findFolderById(it) }
        // Unlike a document, a template's type id is looked up without a null check.
        creatorViewModel.selectedType.value =
            creatorViewModel.findTypeById(templateDetail.requestTypeId)
        creatorViewModel.setRecipients(templateDetail.actions.asRecipientDetailsModel())
    }

}
