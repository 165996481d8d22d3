package com.zoho.sign.sdk.creator

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKFolderFilterBottomSheet
import com.zoho.sign.sdk.creator.adapter.ZSSDKRecipientClickListener
import com.zoho.sign.sdk.creator.adapter.ZSSDKUploadDocClickListener
import com.zoho.sign.sdk.creator.fragment.ZSSDKAddRecipientFragment
import com.zoho.sign.sdk.creator.fragment.ZSSDKAddWitnessRecipientFragment
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.creator.interfaces.ZSSDKRecyclerViewItemDragListener
import com.zoho.sign.sdk.databinding.ActivityCreatorBinding
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.gson
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.rest.ZSSDKUploadProgressListener
import h.c_2
import h.j_2
import java.io.File
import q.B0_2

class ZSSDKCreatorActivity : ZSSDKBaseActivity(), ZSSDKUploadProgressListener, ZSSDKUploadDocClickListener, B0_2,
    ZSSDKRecyclerViewItemDragListener, ZSSDKRecipientClickListener, ZSSDKDatePickerBottomSheet.DatePickListener,
    ZSSDKAddRecipientFragment.RecipientAddListener, ZSSDKDialogOnClickListener,
    ZSSDKAddWitnessRecipientFragment.WitnessRecipientAddListener {

    private lateinit var binding: ActivityCreatorBinding
    private var selectedFolderId = "-1"
    /**
     * This starts as "-1" and is replaced only when a non-null type is applied.
     */
    private var selectedTypeId = "-1"
    /**
     * A null result intent or a missing "selected_type" extra leaves the current type unchanged,
     * because applySelectedType ignores null.
     */
    private val scannerLauncher: c_2 = ZSSDKScannerResultContract().register(this) { sender ->
        applySelectedType(sender?.getParcelableExtra<DomainRequestType>("selected_type"))
    }
    /**
     * Whatever result the editor returns, this screen ends with result code 96.
     */
    private val editorLauncher: c_2 = ZSSDKEditorResultContract().register(this) {
        setResult(96)
        finish()
    }

    private fun showFolderFilterSheet() {
        val fm = supportFragmentManager

        // Avoid stacking multiple sheets
        if (fm.findFragmentByTag("folder_filter_bottom_sheet") != null) return

        // This placeholder folder is serialized to JSON as the sheet's default. "-1" is passed as
        // the selected position.
        val selectedFolder = DomainRequestFolder("None","none")
        val sheet = ZSSDKFolderFilterBottomSheet().apply {
            arguments = Bundle().apply {
                putString("default_folder", gson.toJson(selectedFolder))
                putBoolean("show_new_add_folder",true)
                putBoolean("show_clear_button", false)
                putInt("extra_selected_position_item", -1)
                putString("extra_selected_folder_id",selectedFolderId)
                putBoolean("extra_selected_is_from_template", creatorViewModel.isFromTemplate())
            }
        }

        sheet.show(fm, "folder_filter_bottom_sheet")
    }

    private fun applySelectedType(selectedType : DomainRequestType?) {
        selectedType?.apply {
            binding.documentType.setText(typeName)
            selectedTypeId = typeId
        }
    }

    private fun launchScanner(sender : IntentSender?) {
        // The sender must not be null; the non-null assertion throws otherwise.
        scannerLauncher.a(j_2(sender!!, null, 0, 0), null)
    }

    private fun handleNetworkState(networkState: NetworkState) {
        when (networkState.status) {
            NetworkStatus.NONE -> {}

            NetworkStatus.SUCCESS -> {
                when (networkState.apiName) {
                    "send_document_details",
                    "template_document_details ",
                    "api_remove_uploaded_document"-> {
                        zsSdkUtil.dismissProgressDialog(supportFragmentManager)
                    }

                    "api_delete_all_document" -> {
                        zsSdkUtil.dismissProgressDialog(supportFragmentManager)
                        // The document count is reset to 0 before navigating back.
                        creatorViewModel.setDocumentCount(0)
                        onBackPressedDispatcher.onBackPressed()
                    }

                    "createSelfSignRequest",
                    "createOthersSignRequest",
                    "updateOthersSignRequest",
                    "sendCorrectionRequest" -> {
                        // In correction mode an update is not the last step. The returned details
                        // are stored and the correction request is sent, with the progress dialog
                        // left up. That request's own success then lands in the else branch and
                        // always finishes, since its apiName is "sendCorrectionRequest".
                        if (networkState.apiName == "updateOthersSignRequest" && creatorViewModel.isForDocumentCorrection()) {
                            creatorViewModel.setSavedDocumentDetails(networkState.data as DomainDocumentDetails)
                            creatorViewModel.sendCorrectionRequest()
                        } else {
                            zsSdkUtil.signCallback?.onRequestChanged()
                            zsSdkUtil.dismissProgressDialog(supportFragmentManager)
                            // The screen closes when the user pressed back or a correction was
                            // sent. Otherwise the saved request stays open and the editor is
                            // launched with it.
                            if (
                                creatorViewModel.isBackPressed()
                                || networkState.apiName == "sendCorrectionRequest"
                            ) {
                                when (networkState.apiName) {
                                    "createSelfSignRequest" -> showCustomToast(getString(R.string.zsign_sdk_draft_document_saved_message), 0)
                                    "createOthersSignRequest" -> showCustomToast(getString(R.string.zsign_sdk_draft_document_saved_message), 0)
                                    "sendCorrectionRequest" -> showCustomToast(networkState.message, 0)
                                    else -> {}
                                }
                                val intent = Intent()
                                intent.putExtra(
                                    "request_id", (networkState.data as DomainDocumentDetails).requestId
                                )
                                // Result code 47 is returned only for an update while the request
                                // status is CORRECTION. Every other finish here returns 96.
                                setResult(
                                    if (networkState.apiName == "updateOthersSignRequest" && creatorViewModel.requestStatus == RequestStatus.CORRECTION.status) {
                                        47
                                    } else {
                                        96
                                    }, intent
                                )
                                finish()
                            } else {
                                val details = (networkState.data as DomainDocumentDetails)
                                openEditor(
                                    details,
                                    networkState.apiName != "updateOthersSignRequest"
                                )
                            }
                        }
                    }

                    "createTemplate", "save_template" -> {
                        zsSdkUtil.signCallback?.onRequestChanged()
                        zsSdkUtil.dismissProgressDialog(supportFragmentManager)
                        if (creatorViewModel.isBackPressed()) {
                            // Only a newly created template shows the saved toast. "save_template"
                            // finishes without one.
                            if (networkState.apiName == "createTemplate")
                                showCustomToast(getString(R.string.zsign_sdk_template_saved_message), 0)
                            val intent = Intent()
                            intent.putExtra(
                                "template_id",
                                (networkState.data as DomainTemplateDetails).templateId
                            )
                            setResult(96, intent)
                            finish()
                        } else {
                            val templateId = (networkState.data as DomainTemplateDetails).templateId
                            // This is true only for "createTemplate"; a saved template opens the
                            // editor with it false.
                            val isRequestCreated = networkState.apiName == "createTemplate"
                            editorLauncher.a(
                                Intent(this, ZSSDKEditorActivity::class.java).apply {
                                    putExtra("template_id", templateId)
                                    putExtra("isNewRequest", true)
                                    putExtra("isRequestCreated", isRequestCreated)
                                    putExtra("show_widgets", true)
                                    putExtra("fromTemplate", true)
                                },
                                null
                            )
                        }
                    }

                    "addFolder" -> {
                        zsSdkUtil.dismissProgressDialog(supportFragmentManager)
                        // A folder created here becomes the selected folder.
                        creatorViewModel.selectedFolder.value = networkState.data as DomainRequestFolder
                    }
                    "addTYP" -> {
                        zsSdkUtil.dismissProgressDialog(supportFragmentManager)
                        // A type created here becomes the selected type.
                        creatorViewModel.selectedType.value = networkState.data as DomainRequestType
                    }
                }
            }

            NetworkStatus.LOADING -> {
                // Only these APIs show a progress dialog, with the state's message as text. Every
                // success or failure branch for them dismisses it.
                when (networkState.apiName) {
                    "createSelfSignRequest",
                    "send_document_details",
                    "addTYP",
                    "save_template",
                    "createOthersSignRequest",
                    "createTemplate",
                    "addFolder",
                    "updateOthersSignRequest",
                    "sendCorrectionRequest",
                    "template_document_details ",
                    "api_delete_all_document",
                    "api_remove_uploaded_document"->{
                        zsSdkUtil.showProgressDialog(
                            supportFragmentManager,
                            networkState.message
                        )
                    }
                }
            }

            NetworkStatus.FAILED -> {
                // The back-press flag is cleared on any failure. A later success then takes the
                // editor path instead of finishing.
                creatorViewModel.setBackPressed(false)
                when (networkState.apiName) {
                    "api_remove_uploaded_document"-> {
                        zsSdkUtil.dismissProgressDialog(supportFragmentManager)
                    }

                    "addFolder",
                    "addTYP" -> {
                        zsSdkUtil.dismissProgressDialog(supportFragmentManager)
                        showCustomToast(networkState.signSDKException.getErrorMessage(), 0)
                    }
                    "api_delete_all_document" -> {
                        zsSdkUtil.dismissProgressDialog(supportFragmentManager)
                        // Deleting all documents navigates back on failure as well as on success.
                        onBackPressedDispatcher.onBackPressed()
                    }
                    "createSelfSignRequest",
                    "send_document_details",
                    "save_template",
                    "createOthersSignRequest",
                    "createTemplate",
                    "updateOthersSignRequest",
                    "sendCorrectionRequest",
                    "template_document_details " -> {
                        zsSdkUtil.dismissProgressDialog(supportFragmentManager)
                        when (networkState.signSDKException.errorCode) {
                            // For 9101 the dialog, with finish as its action, appears only when
                            // document details were already saved. Without them the progress
                            // dialog is just dismissed and the screen stays open.
                            9101 -> {
                                if (creatorViewModel.savedDocumentDetails != null) {
                                    zsSdkUtil.showFailureDialog(
                                        this,
                                        networkState.signSDKException,
                                        action = { finish() },
                                        fragmentManager = supportFragmentManager
                                    )
                                }
                            }

                            4013 -> {
                                zsSdkUtil.showFailureDialog(
                                    this,
                                    networkState.signSDKException,
                                    fragmentManager = supportFragmentManager,
                                    action = { finish() }
                                )
                            }

                            25 -> {
                                zsSdkUtil.showFailureDialog(
                                    this,
                                    networkState.signSDKException,
                                    fragmentManager = supportFragmentManager,
                                    action = { finish() }
                                )
                            }

                            // Errors 23 and 22 are shown inline on the reminder and expiry fields.
                            // No dialog is shown, so the user can correct the value and retry.
                            23 -> {
                                binding.reminderTxtLayout.error =
                                    networkState.signSDKException.getErrorMessage()
                            }

                            22 -> {
                                binding.expiresInDaysTxtLayout.error =
                                    networkState.signSDKException.getErrorMessage()
                            }

                            else -> {
                                // This is the generic failure dialog with no finish action, so the
                                // activity stays open after it.
                                zsSdkUtil.showFailureDialog(
                                    this,
                                    networkState.signSDKException, getString(
                                        R.string.zsign_sdk_upload_document_activity_document_uploading_document_error_message
                                    ),
                                    fragmentManager = supportFragmentManager
                                )
                            }
                        }
                    }
                }
            }

            NetworkStatus.NO_INTERNET -> showNoNetworkToast()
        }
    }
    
    override fun onProgress(file: File?, figure: Int, apiName: String?) {
    }

    override fun onDowned(file: File, apiName: String?) {
    }

    override fun invalidMimeType() {
        showCustomToast(getString(R.string.zsign_sdk_upload_document_activity_invalid_mime_type))
    }

    companion object {
        const val TAG = "ZSSDKCreatorActivity"
    }
}
