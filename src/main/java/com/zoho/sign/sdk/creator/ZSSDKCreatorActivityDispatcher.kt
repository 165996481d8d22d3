/*
 * Passes a value from a single-argument callback to the creator activity, with the handling chosen
 * by the caseIndex fixed at construction. Each case casts the incoming value to the type it
 * expects and then calls the matching activity or view model member. Case 0 handles upload
 * failures by error code, cases 8 and 9 react to dialog button clicks, and an index outside 0 to
 * 11 applies a selected request type.
 */
package com.zoho.sign.sdk.creator

import android.content.IntentSender
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity.Companion.onFolderSelected
import com.zoho.sign.sdk.creator.viewmodel.ZSSDKCreatorViewModel
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.util.DialogListener
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper

class ZSSDKCreatorActivityDispatcher(val activity: ZSSDKCreatorActivity, val caseIndex: Int): (Any?) -> Unit {

    // The view model is not used; this form always toggles the create-template button.
    constructor(activity: ZSSDKCreatorActivity, viewModel: ZSSDKCreatorViewModel) : this(activity, 4)

    /**
     * Every matched branch returns, so the applySelectedType call after the when runs only for
     * indexes that have no branch, such as 12 or -1.
     */
    override operator fun invoke(t:Any?){
        when(caseIndex){
            0 ->{
                // In the upload state, SUCCESS and LOADING do nothing, NETWORK_ERROR shows the
                // no-network toast, and ERROR is split by the exception's error code.
                val networkState = t as NetworkState
                when(networkState.status){
                    NetworkStatus.SUCCESS -> {}
                    NetworkStatus.ERROR -> {
                        val signSDKException = networkState.signSDKException
                        // The data is cast as nullable, so a missing upload model is passed on as
                        // null to each error handler below.
                        val domainUploadDocumentModel = networkState.data as DomainUploadDocumentModel?

                        when(signSDKException.errorCode){
                            4018 -> {
                                activity.onDocumentPasswordRemove(domainUploadDocumentModel)
                            }
                            // Asks before replacing the already uploaded file
                            8040 -> {
                                val headerText = activity.getString(R.string.zsign_sdk_upload_document_activity_document_exit_confirmation_header_text)
                                val message = activity.getString(R.string.zsign_sdk_replacing_file_confirmation_message)

                                ZSSDKAlertDialogHelper.showConfirmationDialogWithDefaults(headerText, message,activity.getString(R.string.zsign_sdk_cancel), activity.getString(
                                    R.string.zsign_sdk_ok),false, activity.supportFragmentManager, DocumentUploadCallback(domainUploadDocumentModel,activity,1))
                            }
                            // Error code 99 shows an alert with the exception's error message, and
                            // its listener receives the upload model with case 1.
                            99 -> {
                                val  errorMessage = signSDKException.getErrorMessage()
                                val alertDialogListener = DocumentUploadCallback2(domainUploadDocumentModel,activity,1)
                                ZSSDKAlertDialogHelper.showAlertDialog(
                                    activity.getString(R.string.zsign_sdk_error),
                                    errorMessage,
                                    activity.getString(R.string.zsign_sdk_ok),false,
                                    alertDialogListener,
                                    activity.supportFragmentManager)
                            }
                            else ->{
                                // The exception's own message is used first; getErrorMessage is
                                // used only when message is null.
                                val errorMessage = signSDKException.message ?: signSDKException.getErrorMessage()
                                activity.showCustomToast(errorMessage, 0)
                                // After the toast, the failure also goes to handleFailureResponse
                                // together with the generic upload error text.
                                activity.getZsSdkUtil().handleFailureResponse(activity,
                                    signSDKException, activity.getString(R.string.zsign_sdk_upload_document_activity_document_uploading_document_error_message), fragmentManager = activity.supportFragmentManager)
                            }
                        }
                    }
                    NetworkStatus.NETWORK_ERROR -> {activity.showNoNetworkToast()}
                    NetworkStatus.LOADING -> {}
                    else -> {}
                }
                return
            }
            1 ->{
                activity.populateFromDocumentDetails(t as DomainDocumentDetails)
                return
            }
            2 ->{
                activity.populateFromTemplate(t as DomainTemplateDetails)
                return
            }
            3 ->{
                activity.updateTotalRecipient(t as Int)
                return
            }
            4 ->{
                // Because of type erasure, this cast only checks that t is a List; a wrong element
                // type fails later, where an element is used.
                activity.toggleCreateTemplateButton(t as List<DomainDocumentDetails>)
                return
            }
            5 -> {
                activity.toggleSignSendButton(t as List<DomainDocumentDetails>)
                return
            }
            6-> {
                activity.handleNetworkState(t as NetworkState)
                return
            }
            7-> {
                activity.launchScanner(t as IntentSender)
                return
            }
            8->{
                val dialogListener = t as DialogListener
                // Both answers continue to the next step; a positive click first marks the request
                // for document correction, so the flag is already set when goToNextStep runs.
                if(dialogListener.isPositiveClicked){
                    activity.viewModel.isForDocumentCorrection = true
                    activity.goToNextStep()
                }
                else{
                    activity.goToNextStep()
                }
                return
            }
            9-> {
                val dialogListener = t as DialogListener
                // Only request codes 26 and 36 are handled; any other code is ignored.
                val requestCode = dialogListener.requestCode
                when(requestCode){
                    // Confirmation to remove the uploaded documents
                    26 ->{
                        // Uploads are removed only on a positive click while neither a request id
                        // nor a template id is set; if either is set, nothing happens.
                        if(dialogListener.isPositiveClicked && activity.viewModel.requestId.isEmpty() && activity.viewModel.templateId.isEmpty()){

                            // An upload still in the LOADING state is cancelled before the
                            // documents are removed; a null job is skipped.
                            if(activity.viewModel.uploadDocumentState.getValue() == NetworkState.LOADING){
                                val job = activity.viewModel.uploadDocumentJob
                                job?.cancel()
                            }
                            activity.viewModel.removeAllUploadedDocuments()
                        }

                    }
                    // Prompt to save the changes before leaving
                    36 -> {
                        // A positive click saves through validateAndSubmit(true), whether or not
                        // the request comes from a template.
                        if(dialogListener.isPositiveClicked){
                            if(activity.viewModel.isFromTemplate){
                                activity.validateAndSubmit(true)
                            }
                            else{
                                activity.validateAndSubmit(true)
                            }
                        }
                        else{
                            // On a negative click in correction status, the result code is set
                            // before finish so that it is delivered to the caller; in any other
                            // status, the activity finishes without setting a result.
                            if(activity.viewModel.requestStatus == RequestStatus.CORRECTION.status){
                                // Result code of the correction flow
                                activity.setResult(47)
                            }
                            activity.finish()
                        }
                    }
                }
                return
            }
            10->{
                activity.onFolderIdChanged(t as Long)
                return
            }
            11-> {
                activity.onFolderSelected(t as DomainRequestFolder)
                return
            }

        }
        // This is the fallback for indexes without a branch, and t must be a non-null
        // DomainRequestType.
        activity.applySelectedType(t as DomainRequestType)
        return
    }
}
