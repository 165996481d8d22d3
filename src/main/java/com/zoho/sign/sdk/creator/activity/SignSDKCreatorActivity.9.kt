package com.zoho.sign.sdk.creator.activity

import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.creator.adapter.SignSDKUploadDocumentAdapter
import com.zoho.sign.sdk.creator.adapter.listener.DocumentUploaderListener
import com.zoho.sign.sdk.creator.adapter.listener.RecipientAddedListener
import com.zoho.sign.sdk.creator.adapter.listener.RecipientManagerListener
import com.zoho.sign.sdk.creator.adapter.listener.SignSDKOnStartDragListener
import com.zoho.sign.sdk.creator.fragment.TypeOrFolderClickListener
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorDocUploaderViewModel
import com.zoho.sign.sdk.databinding.ActivitySignSdkCreatorBinding
import com.zoho.sign.sdk.editor.activity.SignSDKDocumentEditorActivity
import com.zoho.sign.sdk.editor.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.editor.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.interfaces.SignSDKDialogOnClickListener
import com.zoho.sign.sdk.network.Status

class SignSDKCreatorActivity : SignSDKBaseActivity(), DocumentUploaderListener, RecipientManagerListener,
    TypeOrFolderClickListener, SignSDKDialogOnClickListener, RecipientAddedListener,
    SignSDKOnStartDragListener, PopupMenu.OnMenuItemClickListener {

    lateinit var binding: ActivitySignSdkCreatorBinding

    private lateinit var creatorDocUploaderViewModel: SignSDKCreatorDocUploaderViewModel

    private lateinit var uploadedDocumentsAdapter: SignSDKUploadDocumentAdapter

    /**
     * Resets the counters to zero along with hiding the list, so the header shows no stale totals
     * once the last document is gone.
     */
    private fun hideUploadedDocumentList() {
        binding.signSdkUploadedDocGridView.visibility = View.GONE
        binding.signSdkUploadedDocNameContainer.visibility = View.GONE
        binding.nextBtn.visibility = View.GONE
        binding.signSdkPromptUploadContainer.visibility = View.VISIBLE

        setTotalDocumentsCount(0)
        setTotalDocumentSize(0F)
    }


    /**
     * Dispatches on status and then on apiName. The keys are compared exactly, so each one must be
     * spelled the same in the SUCCESS, FAILED and LOADING branches.
     */
    private fun subscribeForDocUploaderViewModel() {
        creatorDocUploaderViewModel.networkState.observe(this, { networkResource ->
            lateinit var progressMsg: String
            when (networkResource.status) {
                Status.SUCCESS -> {
                    when (networkResource.apiName) {
                        "send_document_details", "template_document_details " -> {
                            getSignSDKUtil().dismissProgressDialogFragment()
                            subscribeForUserSettingsAndDetails()
                        }
                        "api_delete_document", "api_replace_document", "api_delete_and_replace_document", "api_upload_document" -> {
                            getSignSDKUtil().dismissProgressDialogFragment()
                        }
                        "createSelfSignRequest", "updateOthersSignRequest" -> {
                            getSignSDKPreference().setShowInAppReview(true)
                            getSignSDKUtil().dismissProgressDialogFragment()
                            // If back was pressed while the request was being saved, this screen
                            // returns result 96 and closes instead of opening the editor.
                            if (creatorDocUploaderViewModel.isBackPressed()) {
                                setResult(96)
                                finish()
                                return@observe
                            }
                            val domainDocumentDetails =
                                networkResource.data as DomainDocumentDetails
                            startDocumentEditorActivity(domainDocumentDetails.requestId)
                        }
                        "createOthersSignRequest" -> {
                            getSignSDKPreference().setShowInAppReview(true)
                            getSignSDKUtil().dismissProgressDialogFragment()
                            if (creatorDocUploaderViewModel.isBackPressed()) {
                                setResult(96)
                                finish()
                                return@observe
                            }
                            getSignSDKUtil().dismissProgressDialogFragment()
                            val domainDocumentDetails =
                                networkResource.data as DomainDocumentDetails
                            startDocumentEditorActivity(domainDocumentDetails.requestId)
                        }
                        "updateTemplate", "createTemplate" -> {
                            getSignSDKPreference().setShowInAppReview(true)
                            getSignSDKUtil().dismissProgressDialogFragment()
                            val domainTemplateDetails =
                                networkResource.data as DomainTemplateDetails
                            startTemplateEditorActivity(domainTemplateDetails.templateId)
                        }
                        "api_delete_all_document" -> {
                            // Delete-all leads back on both success and failure, so leaving the
                            // screen never depends on the outcome.
                            super.onBackPressed()
                        }
                    }
                    return@observe
                }
                Status.FAILED -> {
                    when (networkResource.apiName) {
                        "api_delete_all_document" -> {
                            super.onBackPressed()
                        }
                        "createOthersSignRequest", "updateOthersSignRequest", "updateTemplate", "createTemplate", "send_document_details", "template_document_details " -> {
                            getSignSDKUtil().dismissProgressDialogFragment()
                            // Errors 22 and 23 are shown inline on the expiry-days and
                            // reminder-period fields. Any other code goes to the generic failure
                            // handler.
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
                                    getSignSDKUtil().handleFailureResponse(
                                        this,
                                        networkResource.signSDKException,
                                        getString(R.string.zsign_sdk_upload_document_activity_document_uploading_document_error_message),
                                        fragmentManager = supportFragmentManager
                                    )
                                }
                            }
                        }
                        "createSelfSignRequest", "api_delete_document", "api_delete_and_replace_document" -> {
                            getSignSDKUtil().dismissProgressDialogFragment()
                            showErrorMessage(networkResource.signSDKException.getErrorMessage())
                        }
                        "api_upload_document", "api_replace_document" -> {
                            // A cancelled upload job is not reported as an error. If no document
                            // is left, the upload options sheet opens again so the screen is not
                            // left empty.
                            if (networkResource.signSDKException.getErrorMessage().getStringValue() == "Job was cancelled") {
                                getSignSDKUtil().dismissProgressDialogFragment()
                                if (uploadedDocumentsAdapter.currentList.size == 0) {
                                    showUploadDocumentOptionsSheet()
                                }
                                return@observe
                            }
                            handleDocumentUploadFailure(networkResource.signSDKException)
                        }
                    }
                    return@observe
                }
                Status.LOADING -> {
                    when (networkResource.apiName) {
                        "api_upload_document", "api_replace_document", "api_delete_and_replace_document" -> {
                            progressMsg = networkResource.message
                            // Upload progress can report loading many times. The dialog is looked
                            // up by tag first, so these repeats update nothing and never stack
                            // dialogs. The other calls below show a dialog on every loading event.
                            if (supportFragmentManager.findFragmentByTag("progressDialogFragment") == null) {
                                getSignSDKUtil().showProgressDialogFragment(
                                    supportFragmentManager,
                                    message = progressMsg,
                                    hideMsg = true,
                                    35
                                )
                            }
                        }
                        "createSelfSignRequest", "send_document_details", "api_delete_document", "createOthersSignRequest", "updateTemplate", "createTemplate", "updateOthersSignRequest", "template_document_details ", "api_delete_all_document" -> {
                            progressMsg = networkResource.message
                            getSignSDKUtil().showProgressDialogFragment(
                                supportFragmentManager,
                                message = progressMsg
                            )
                        }
                    }
                }
            }
        })
        // The display name drops the blank when there is no last name: "Ann" and "" give "Ann",
        // while "Ann" and "Lee" give "Ann Lee". A null profile leaves the name and email
        // unchanged.
        creatorDocUploaderViewModel.loadUserProfileDetails()
            .observe(this, { domainUserProfileData ->
                run {
                    domainUserProfileData?.let {
                        val userProfile = it.userProfile
                        creatorDocUploaderViewModel.userName =
                            if (userProfile.lastName.isEmpty()) userProfile.firstName else "${userProfile.firstName} ${userProfile.lastName}"
                        creatorDocUploaderViewModel.userEmail = userProfile.email
                    }
                }
            })
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. Whatever the editor returns, including a cancel, this screen
     * reports 96 and closes.
     */
    private val editorLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            setResult(96)
            finish()
        }

    /**
     * The template editor is always opened with widgets shown and marked as coming from a
     * template.
     */
    private fun startTemplateEditorActivity(templateId: String) {
        val intent = Intent(this, SignSDKDocumentEditorActivity::class.java)
        intent.putExtra("template_id", templateId)
        intent.putExtra("isNewRequest", true)
        intent.putExtra("show_widgets", true)
        intent.putExtra("fromTemplate", true)
        editorLauncher.launch(intent)
    }

    /**
     * For a new request widgets are always shown. When editing details they are shown only for a
     * draft request.
     */
    private fun startDocumentEditorActivity(requestId: String) {
        val intent = Intent(this, SignSDKDocumentEditorActivity::class.java)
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

    /**
     * Each emission of the template document details is passed to handleTemplateDocDetails while
     * this activity is at least started.
     */
    private fun loadTemplateDocDetails() {
        creatorDocUploaderViewModel.templateDocumentDetails.observe(this) {
            this.handleTemplateDocDetails(it)
        }
    }
}
