/*
 * Turns the NetworkState updates from the editor's API calls into UI reactions. Each handle…State
 * method switches on the state's status and then on its apiName string. Depending on the call, it
 * shows or dismisses progress, updates menus and views, stores results on the editor view model,
 * or finishes the activity with a result code. All screen and view-model access goes through the
 * activity accessor, while field, menu and signing work goes to three nullable collaborators set
 * by the setters. Until a setter has run, and after release(), the matching delegated steps do
 * nothing. Failures mostly end in the shared handleFailureResponse, with closeActivityAction
 * passed when a load the screen depends on fails.
 */
package com.zoho.sign.sdk.editor.util

import com.zoho.sign.sdk.util.ZSSDKUtil
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.findFieldContainer
import com.zoho.sign.sdk.editor.fragment.ZSSDKOTPReaderDialogFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKPaymentWebViewBottomSheet
import com.zoho.sign.sdk.editor.model.SaveFieldStatus
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.decodeBase64Bitmap
import com.zoho.sign.sdk.extension.clearCacheFolder
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.toPixels
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProviderSettings
import com.zoho.sign.sdk.network.domainmodel.DomainConstructField
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainEmudhraData
import com.zoho.sign.sdk.network.domainmodel.DomainInitiatePayment
import com.zoho.sign.sdk.network.domainmodel.DomainSignerData
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.network.domainmodel.DomainUanatacaOrInfocertOTP
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper
import org.json.JSONObject
import com.zoho.sign.sdk.network.domainmodel.DomainFieldType

/**
 * Handles all network state processing for the editor.
 */
internal class ZSSDKEditorNetworkHandler(accessor: ZSSDKEditorActivity) {

    /**
     * The activity from the constructor, kept only through its accessor interface. Every handler
     * reads bindings, view models, the menu holder and the fragment manager through it rather than
     * touching the activity type directly.
     */
    private val accessor: ZSSDKEditorActivityAccessor = accessor

    /**
     * The three collaborators start null and are filled only by the setters below. Every use is a
     * safe call, so a state that arrives before wiring, or after release(), skips that step
     * without failing.
     */
    private var menuController: ZSSDKEditorMenuController? = null
    /**
     * Used by handleSigningState to open the e-sign web view, launch the NDI app and pass on
     * cloud-provider settings. Used by handleFieldState to continue signing after sub-action
     * details are saved.
     */
    private var signingHandler: ZSSDKEditorSigningHandler? = null
    /**
     * Receives the page-level field work: clearing and rebinding page fields, placing bitmaps,
     * clearing values and refreshing the document or editor view after loads.
     */
    private var fieldManager: ZSSDKEditorFieldManager? = null

    /**
     * Setters replace any earlier reference. A state update handled before this runs skips its
     * menu refreshes for that event.
     */
    fun setMenuController(controller: ZSSDKEditorMenuController) {
        this.menuController = controller
    }

    fun setSigningHandler(handler: ZSSDKEditorSigningHandler) {
        this.signingHandler = handler
    }

    fun setFieldManager(manager: ZSSDKEditorFieldManager) {
        this.fieldManager = manager
    }

    // ========================================================================
    // Domain state handlers
    // ========================================================================

    fun handleTemplateState(state: NetworkState) {
        // Covers saving a template and loading its document details. Only save_template uses the
        // blocking progress dialog, which LOADING shows and both SUCCESS and FAILED dismiss.
        when (state.status) {
            NetworkStatus.SUCCESS -> {
                val activity = accessor.getActivity()
                when (state.apiName) {
                    "save_template" -> {
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                        val message = state.message
                        // A safe cast: a payload of any other type gives a null templateId instead
                        // of throwing, and the activity still finishes with TEMPLATE_SAVED.
                        val documentFields = state.data as? DomainTemplateDetails
                        activity.finishWithMessage(
                            message,
                            templateId = documentFields?.templateId,
                            resultCode = ZSSDKEditorResultCode.TEMPLATE_SAVED.code
                        )
                        // finishWithMessage prepares the result and message, and finish() then
                        // closes the screen. Every branch in this class that ends the editor makes
                        // these two calls in this order.
                        accessor.finish()
                    }

                    "template_document_details " -> {
                        val binding = accessor.getBinding()
                        // A successful details load resets the percentage label to 0 through the
                        // formatted progress string.
                        binding.editorProgressBarPercentageText.text =
                            accessor.getString(R.string.zsign_sdk_document_editor_activity_progress_percentage, 0)
                    }
                }
            }

            // Only the save call had a dialog open, so only it dismisses one before the shared
            // failure handling runs for every template call.
            NetworkStatus.FAILED -> {
                when (state.apiName) {
                    "save_template" -> {
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                    }
                }
                // closeActivityAction is passed as the action only when the details load fails. A
                // failed save reports its error with a null action, so the editor stays in its
                // current state.
                accessor.getZsSdkUtil().handleFailureResponse(
                    accessor.getActivity(),
                    state.signSDKException,
                    action = if (state.apiName == "template_document_details ") accessor.getActivity().closeActivityAction else null,
                    fragmentManager = accessor.getSupportFragmentManager()
                )
            }

            // The details load uses the inline progress bar in the layout, while the save blocks
            // the screen with a dialog showing the state's message.
            NetworkStatus.LOADING -> {
                when (state.apiName) {
                    "template_document_details " -> {
                        val binding = accessor.getBinding()
                        binding.editorProgressBar.visibility = View.VISIBLE
                    }

                    "save_template" -> {
                        accessor.getZsSdkUtil().showProgressDialog(accessor.getSupportFragmentManager(), state.message)
                    }
                }
            }

            // NONE and any other status are ignored. NO_INTERNET goes to the common helper shared
            // by all five handlers.
            NetworkStatus.NONE -> {}
            NetworkStatus.NO_INTERNET -> showNoNetworkError(state)
            else -> {}
        }
    }

    /**
     * Handles every signing call: in-person, guest, self and print signing, review and approve,
     * OTP requests, e-sign providers, payment and cloud-provider settings. SUCCESS either finishes
     * the activity or resets the editor into its signed state. FAILED dismisses progress and, for
     * send-like calls, clears isSendButtonClicked. LOADING shows the progress dialog for every
     * call except the two OTP fetches.
     */
    fun handleSigningState(state: NetworkState) {
        when (state.status) {
            NetworkStatus.SUCCESS -> {
                val activity = accessor.getActivity()
                when (state.apiName) {
                    "in_person_signing_document" -> {
                        // The event is recorded and signCallback notified before the progress
                        // dialog is dismissed and the editor is reset.
                        accessor.registerEventMediator(EventsName.DocumentEditor.IN_PERSON_SIGNING)
                        accessor.getZsSdkUtil().signCallback?.onComplete()
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                        val message = state.message
                        val editorViewModel = accessor.getEditorViewModel()
                        // Offline-signed sessions keep their fields and rebind the current page.
                        // Online sessions clear the page fields, collect attachments, reset send
                        // state and delete the cache folder kept for the request id.
                        if (editorViewModel.isOfflineSigned) {
                            fieldManager?.bindCurrentPageFields()
                        } else {
                            fieldManager?.clearCurrentPageFields()
                            // Attachments are collected before resetAfterSend, which runs before
                            // the cache is cleared. onSigningCompleted uses the same order.
                            editorViewModel.collectAttachmentsFromFields()
                            editorViewModel.resetAfterSend()
                            activity.clearCacheFolder(editorViewModel.requestId.getStringOrDefault(""))
                        }
                        // Runs for both the offline and online cases, after the view model reset.
                        menuController?.updateStartSignState()

                        menuController?.showAttachmentMenu()
                        fieldManager?.clearEditor()

                        // The view type and the offline flag are both passed, so the status shown
                        // depends on both.
                        activity.showStatusMessage(
                            message,
                            editorViewModel.viewType,
                            editorViewModel.isOfflineSigned
                        )
                        // Default values are applied last. If this moved above clearEditor, the
                        // clear would run after the defaults were set.
                        fieldManager?.applyDefaultValue()
                    }

                    "approve_print_and_sign" -> {
                        // Print signing finishes the activity with result code 96 and the request
                        // id. The start-sign button hidden here is made visible again by the
                        // FAILED branch for this call.
                        val message = state.message
                        val editorViewModel = accessor.getEditorViewModel()
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                        accessor.getZsSdkUtil().signCallback?.onComplete()

                        val binding = accessor.getBinding()
                        binding.editorStartSignBtn.visibility = View.GONE
                        menuController?.updateStartSignState()
                        activity.finishWithMessage(
                            message,
                            editorViewModel.requestId,
                            resultCode = 96
                        )
                        accessor.finish()
                    }

                    "review_and_approve" -> {
                        // Resets the page fields and send state and clears the request cache. It
                        // then hides the send button, field list and divider, makes the mail and
                        // download items visible, and shows the status as a SIGN action.
                        // self_sign_document does the same steps.
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                        val message = state.message
                        val editorViewModel = accessor.getEditorViewModel()

                        fieldManager?.clearCurrentPageFields()
                        editorViewModel.resetAfterSend()
                        activity.clearCacheFolder(editorViewModel.requestId.getStringOrDefault(""))
                        val binding = accessor.getBinding()
                        binding.sendOrFinishBtn.visibility = View.GONE
                        binding.fieldsRecyclerView.visibility = View.GONE
                        binding.editorImageFrameDividerLine.visibility = View.GONE

                        fieldManager?.clearEditor()
                        // Menu items in the holder are nullable; the safe calls skip any item that
                        // is null.
                        accessor.getMenuHolder().mail?.isVisible = true
                        accessor.getMenuHolder().download?.isVisible = true
                        activity.showStatusMessage(
                            message,
                            ActionType.SIGN.type
                        )
                    }

                    "guest_signing_document" -> {
                        accessor.getZsSdkUtil().signCallback?.onComplete()
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                        // The dialog is gone and the callback notified before the shared
                        // completion path clears fields, resets state and rebuilds the menus.
                        onSigningCompleted(state.message)
                    }

                    "api_get_infocert_otp" -> {
                        val data = state.data as? DomainUanatacaOrInfocertOTP
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                        // The transaction id from DomainUanatacaOrInfocertOTP is handed to the OTP
                        // reader. A missing or differently typed payload still opens the reader,
                        // with the default string.
                        val uid = data?.transactionId.getStringOrDefault("")
                        // The tag check keeps a second reader from being shown when one tagged
                        // otpReader is already attached, for example after a repeated success
                        // emission.
                        if (activity.supportFragmentManager.findFragmentByTag("otpReader") == null) {
                            ZSSDKOTPReaderDialogFragment
                                .newInstance(50, uid)
                                .show(activity.supportFragmentManager, "otpReader")
                        }
                    }

                    "api_get_uanataca_otp" -> {
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                        // No transaction id is read from the state here, unlike the Infocert
                        // branch. Only the first argument and this id differ between the two
                        // readers.
                        val uid = ""
                        if (activity.supportFragmentManager.findFragmentByTag("otpReader") == null) {
                            ZSSDKOTPReaderDialogFragment
                                .newInstance(40, uid)
                                .show(activity.supportFragmentManager, "otpReader")
                        }
                    }

                    "aadhaar_signing", "emudhra_signing" -> {
                        // Both providers return DomainEmudhraData and open the same e-sign web
                        // view. A null or differently typed payload does nothing after the dialog
                        // closes.
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                        val data = state.data as? DomainEmudhraData
                        data?.let { signingHandler?.showEsignWebView(it) }
                    }

                    "sing_pass_signing" -> {
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                        // Takes the same DomainEmudhraData payload as the e-sign branch, but
                        // launches the NDI app instead of a web view.
                        val data = state.data as? DomainEmudhraData
                        data?.let { signingHandler?.launchNdiApp(it) }
                    }

                    "api_initiate_payment" -> {
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                        val data = state.data as? DomainInitiatePayment
                        // The sheet opens only for a DomainInitiatePayment payload. Any other data
                        // just leaves the dismissed dialog behind.
                        data?.let {
                            if (!isNetworkAvailable()) {
                                activity.clearSelection()
                                // let is inline, so this return leaves handleSigningState itself.
                                // When offline, the selection is cleared and isSessionStarted is
                                // not set.
                                return
                            }
                            // Set before the tag check, so it becomes true even when a payment
                            // sheet is already showing.
                            accessor.getEditorViewModel().isSessionStarted = true
                            // The tag guard stops a second payment sheet from stacking on one that
                            // is already attached.
                            if (activity.supportFragmentManager.findFragmentByTag("sign_sdk_payment_web_view") == null) {
                                val redirectUrl = data.paymentUrl.getStringOrDefault("")
                                val bottomSheet = ZSSDKPaymentWebViewBottomSheet()
                                // The payment URL reaches the sheet only as the redirect_url
                                // argument.
                                bottomSheet.arguments = Bundle().apply {
                                    putString("redirect_url", redirectUrl)
                                }
                                // A non-cancelable DialogFragment ignores back presses and outside
                                // touches, so the sheet closes only from its own code.
                                bottomSheet.isCancelable = false
                                // show(FragmentTransaction, tag) adds the sheet and commits the
                                // transaction itself, so no separate commit is needed.
                                bottomSheet.show(activity.supportFragmentManager.beginTransaction(), "sign_sdk_payment_web_view")
                            }
                        }
                    }

                    "self_sign_document" -> {
                        // The same steps as review_and_approve. A change to one branch likely
                        // belongs in the other as well.
                        val message = state.message
                        val editorViewModel = accessor.getEditorViewModel()
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())

                        fieldManager?.clearCurrentPageFields()
                        editorViewModel.resetAfterSend()
                        activity.clearCacheFolder(editorViewModel.requestId.getStringOrDefault(""))
                        val binding = accessor.getBinding()
                        binding.sendOrFinishBtn.visibility = View.GONE
                        binding.fieldsRecyclerView.visibility = View.GONE
                        binding.editorImageFrameDividerLine.visibility = View.GONE

                        fieldManager?.clearEditor()
                        accessor.getMenuHolder().mail?.isVisible = true
                        accessor.getMenuHolder().download?.isVisible = true
                        activity.showStatusMessage(
                            message,
                            ActionType.SIGN.type
                        )
                    }

                    "api_cloud_provider_otp" -> {
                        // Settings may be null when the payload has another type, and both
                        // handlers receive it as it is. isSelfSign picks between the self-sign and
                        // guest paths.
                        val settings = state.data as? DomainCloudProviderSettings
                        if (accessor.getEditorViewModel().isSelfSign) {
                            signingHandler?.handleSelfCloudSettings(settings)
                        } else {
                            signingHandler?.handleGuestCloudSettings(settings)
                        }
                    }
                }
            }

            // First a per-call cleanup, then error reporting chosen by errorCode for every signing
            // call.
            NetworkStatus.FAILED -> {
                val activity = accessor.getActivity()
                when (state.apiName) {
                    "review_and_approve", "guest_signing_document", "sing_pass_signing",
                    "api_get_infocert_otp", "aadhaar_signing",
                    "in_person_signing_document", "emudhra_signing",
                    "self_sign_document", "api_get_uanataca_otp",
                    "api_initiate_payment" -> {
                        // Clearing isSendButtonClicked lets the send action be triggered again
                        // after the error.
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                        accessor.getEditorViewModel().isSendButtonClicked = false
                    }
                    "approve_print_and_sign" -> {
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                        val binding = accessor.getBinding()
                        // Shows again the start-sign button that the success branch for this call
                        // hides.
                        binding.editorStartSignBtn.visibility = View.VISIBLE
                    }
                    "api_cloud_provider_otp" -> {
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                    }
                }
                val errorCode = state.errorCode
                // Codes 13 and 18 get a plain alert with the exception's message instead of the
                // shared handler. They repeat the dismiss and the flag reset, so these also apply
                // to calls not listed above. For example, api_cloud_provider_otp failing with 18
                // also clears isSendButtonClicked.
                if (errorCode == 13 || errorCode == 18) {
                    ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                    accessor.getEditorViewModel().isSendButtonClicked = false
                    ZSSDKAlertDialogHelper.showAlertDialog(
                        message = state.signSDKException.getErrorMessage(),
                        fragmentManager = activity.supportFragmentManager
                    )
                } else {
                    // Any other code goes to the shared handler with no action, including codes
                    // from calls with no branch above.
                    accessor.getZsSdkUtil().handleFailureResponse(
                        activity, state.signSDKException,
                        fragmentManager = accessor.getSupportFragmentManager()
                    )
                }
            }

            NetworkStatus.LOADING -> {
                // One dialog serves every listed call. A call missing from this list gets no
                // progress indicator, although its success branch still calls dismiss.
                when (state.apiName) {
                    "review_and_approve", "approve_print_and_sign", "guest_signing_document",
                    "sing_pass_signing", "aadhaar_signing", "in_person_signing_document",
                    "emudhra_signing", "api_initiate_payment", "self_sign_document",
                    "api_cloud_provider_otp" -> accessor.getZsSdkUtil().showProgressDialog(
                        accessor.getSupportFragmentManager(),
                        state.message.getStringOrDefault("")
                    )
                }
            }

            NetworkStatus.NONE -> {}
            NetworkStatus.NO_INTERNET -> showNoNetworkError(state)
            else -> {}
        }
    }

    /**
     * Tracks the document download for the editor and does not look at apiName. LOADING swaps the
     * pager for a progress layout with a determinate bar, and SUCCESS swaps them back. FAILED
     * shows an alert whose callback tears the screen down.
     */
    fun handleDocumentState(state: NetworkState) {
        when (state.status) {
            NetworkStatus.SUCCESS -> {
                val binding = accessor.getBinding()
                binding.editorViewPager.visibility = View.VISIBLE
                binding.editorProgressLayout.visibility = View.GONE

                // Document changes are sent only after the pager is visible again and the progress
                // layout is hidden.
                fieldManager?.sendDocumentChanges()
            }

            NetworkStatus.FAILED -> {
                // Acknowledging the alert runs cleanUpAndFinish. That closes the error and
                // progress dialogs and then the activity, so a failed download always ends the
                // editor.
                ZSSDKAlertDialogHelper.showAlertDialog(
                    message = state.signSDKException.getErrorMessage(),
                    callback = {
                        cleanUpAndFinish(accessor)
                    },
                    fragmentManager = accessor.getSupportFragmentManager()
                )
            }

            NetworkStatus.LOADING -> {
                val binding = accessor.getBinding()
                binding.editorViewPager.visibility = View.GONE
                binding.editorProgressLayout.visibility = View.VISIBLE
                binding.editorProgressBar.apply {
                    // The bar height of 4 is converted with toPixels. Setting isIndeterminate to
                    // false makes the bar draw its progress value instead of an endless animation.
                    minHeight = 4.toPixels().toInt()
                    isIndeterminate = false
                }
                // With more than one document the message is formatted with the literal "1" and
                // the total. For example, 3 documents fills the placeholders with "1" and "3", and
                // a single document uses the plain downloading message.
                binding.editorProgressMessage.text = if (accessor.getEditorViewModel().documents.size > 1) {
                    accessor.getString(R.string.zsign_sdk_document_editor_activity_downloading_more_document_progress_message,
                        "1", accessor.getEditorViewModel().documents.size.toString())
                } else accessor.getString(R.string.zsign_sdk_document_editor_activity_downloading_progress_message)
                // The start-sign button is hidden while downloading; nothing in this handler shows
                // it again.
                binding.editorStartSignBtn.visibility = View.GONE
            }

            NetworkStatus.NONE -> {}
            NetworkStatus.NO_INTERNET -> showNoNetworkError(state)
            else -> {}
        }
    }

    /**
     * Handles saving and sending a request and mailing the document. It also handles the
     * field-type, cloud-provider, checkout-form and offline-data loads, whose outcomes only
     * trigger field-manager steps.
     */
    fun handleRequestState(state: NetworkState) {
        val activity = accessor.getActivity()
        when (state.status) {
            NetworkStatus.SUCCESS -> {
                when (state.apiName) {
                    "save_request" -> {
                        val editorViewModel = accessor.getEditorViewModel()
                        // The request-changed callback fires before the dialog is dismissed, even
                        // when the payload turns out to have another type.
                        accessor.getZsSdkUtil().signCallback?.onRequestChanged()
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                        val documentFields = state.data as? DomainDocumentDetails
                        // Without a DomainDocumentDetails payload, the cache is not cleared and
                        // the activity is not finished.
                        documentFields?.let { data ->
                            val message = state.message
                            // The cache folder uses the response's request id, while the activity
                            // result reports the view model's request id.
                            activity.clearCacheFolder(data.requestId.getStringOrDefault(""))
                            activity.finishWithMessage(
                                message,
                                requestId = editorViewModel.requestId,
                                resultCode = if (data.requestStatus.getStringOrDefault("").equals(RequestStatus.CORRECTION.status)) {
                                    47
                                } else {
                                    ZSSDKEditorResultCode.REQUEST_SAVED.code
                                }
                            )
                            accessor.finish()
                        }
                    }

                    "send_request" -> {
                        val editorViewModel = accessor.getEditorViewModel()
                        accessor.getZsSdkUtil().signCallback?.onRequestChanged()
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                        val documentFields = state.data as? DomainDocumentDetails
                        documentFields?.let { data ->
                            var message = state.message
                            activity.clearCacheFolder(data.requestId.getStringOrDefault(""))
                            // With owner sign enabled, isHost is set when the first action is
                            // INPERSONSIGN. The activity then moves to the document status view
                            // instead of finishing, and the return leaves the whole handler.
                            if (editorViewModel.isOwnerSignEnabled) {
                                data.isHost = data.actions.firstOrNull()?.actionType == ActionType.INPERSONSIGN.type
                                activity.onDocumentStatusClicked(data, true, message)
                                return
                            } else if (!editorViewModel.scheduledTime.isNullOrEmpty()) {
                                message = accessor.getString(
                                    R.string.zsign_sdk_editor_schedule_and_send_success_message,
                                    editorViewModel.scheduledTime!!,
                                    editorViewModel.scheduledTimeZone!!
                                )

                            }
                            activity.finishWithMessage(
                                message,
                                requestId = editorViewModel.requestId,
                                resultCode = ZSSDKEditorResultCode.SUCCESSFULLY_REQUEST_SEND_TO_OTHERS.code
                            )
                            accessor.finish()
                        }
                    }

                    "mail_host_document", "mail_guest_document" -> {
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                        // Mail calls only dismiss progress and show the server message as a short
                        // toast.
                        activity.showCustomToast(state.message.getStringOrDefault(""), Toast.LENGTH_SHORT)
                    }

                    "get_field_types" -> {
                        // The field-type load continues with saveDocumentChanges on both success
                        // and failure, so the editor proceeds either way.
                        fieldManager?.saveDocumentChanges()
                    }

                    "api_get_allowed_cloud_providers" -> {
                        // The cloud-provider and checkout-form loads only hide the toolbar on
                        // success. The checkout load also hides it on failure, after pruning the
                        // list.
                        fieldManager?.hideToolbar()
                    }

                    "get_check_out_form_field" -> {
                        fieldManager?.hideToolbar()
                    }

                    "fetch_offline_signed_data" -> {
                        // Offline signed data, once fetched, is drawn by rebinding the fields of
                        // the current page.
                        fieldManager?.bindCurrentPageFields()
                    }
                }
            }

            NetworkStatus.FAILED -> {
                val editorViewModel = accessor.getEditorViewModel()
                when (state.apiName) {
                    "get_check_out_form_field" -> {
                        // The elvis return leaves handleRequestState entirely when no field-type
                        // list is loaded yet, so the toolbar stays as it is.
                        val fieldsList: List<DomainFieldType> = editorViewModel.fieldTypeList.value ?: return
                        // With checkout disabled, a copy of the list drops every type whose
                        // category contains "checkout" in any case, and the copy is assigned back
                        // as the new value. For example, categories Signature and Checkout Form
                        // leave only Signature.
                        if (!editorViewModel.isFormCheckOutEnabled) {
                            if (fieldsList.isNotEmpty()) {
                                val tempList = ArrayList(fieldsList)
                                tempList.removeIf { it.fieldCategory.contains("checkout", ignoreCase = true) }
                                editorViewModel.fieldTypeList.value = tempList
                            }
                        }
                        fieldManager?.hideToolbar()
                    }

                    "get_field_types" -> {
                        fieldManager?.saveDocumentChanges()
                    }

                    "mail_host_document", "mail_guest_document", "save_request", "send_request" -> {
                        // Failed mail, save or send calls close the dialog, re-allow the send
                        // action and report through the shared handler with no action. Other
                        // failing calls here show no error.
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                        editorViewModel.isSendButtonClicked = false
                        accessor.getZsSdkUtil().handleFailureResponse(
                            activity, state.signSDKException,
                            fragmentManager = accessor.getSupportFragmentManager()
                        )
                    }
                }
            }

            NetworkStatus.LOADING -> {
                // Only these four calls show the blocking dialog, with the message defaulted when
                // null.
                when (state.apiName) {
                    "mail_host_document", "mail_guest_document", "save_request", "send_request" ->
                        accessor.getZsSdkUtil().showProgressDialog(accessor.getSupportFragmentManager(), state.message.getStringOrDefault(""))
                }
            }

            NetworkStatus.NONE -> {}
            NetworkStatus.NO_INTERNET -> showNoNetworkError(state)
            else -> {}
        }
    }

    /**
     * Applies a constructed signature or initial image to the field the view model points at, and
     * finishes the editor after a print-sign rejection. Every failure here passes
     * closeActivityAction. LOADING for a call not listed shows the inline progress bar.
     */
    fun handleConstructFieldState(state: NetworkState) {
        val activity = accessor.getActivity()
        when (state.status) {
            NetworkStatus.SUCCESS -> {
                when (state.apiName) {
                    "api_construct_field" -> {
                        // Closes the loading view opened in LOADING before the payload is checked.
                        activity.dismissLoading()
                        val constructField = state.data as? DomainConstructField
                        constructField?.let { field ->
                            val viewModel = accessor.getEditorViewModel()
                            // Each stored image is replaced only when decoding returns a bitmap.
                            // Otherwise the earlier signature or initial bitmap stays in the view
                            // model.
                            field.signature.decodeBase64Bitmap()?.let { viewModel.signatureImageBitmap = it }
                            field.initial.decodeBase64Bitmap()?.let { viewModel.initialImageBitmap = it }
                            val category = viewModel.category
                            // A category containing "signature" in any case takes the signature
                            // image; every other category takes the initial image.
                            val bitmap = if (category.contains("signature", ignoreCase = true)) {
                                viewModel.signatureImageBitmap
                            } else {
                                viewModel.initialImageBitmap
                            }
                            // When visible sign reasons are allowed, both flags are true.
                            // Otherwise the category decides: "initial" gives isDrawnFrom false
                            // and isTyped true, so false is passed for both booleans. "signature"
                            // gives isDrawnFrom true and isTyped false, so both are true.
                            val isDrawnFrom = viewModel.isVisibleSignReasonAllowed || category.contains("signature", ignoreCase = true)
                            val isTyped = viewModel.isVisibleSignReasonAllowed || category.contains("initial", ignoreCase = true)
                            bitmap?.let { safeBitmap ->
                                fieldManager?.setPageBitmap(viewModel.viewId, safeBitmap, isDrawnFrom, !isTyped,
                                    viewModel.isUpdateProfile)
                                // isUpdateProfile is used once. It goes into setPageBitmap and is
                                // then cleared, but only when a bitmap was available, so it
                                // survives a missing image.
                                viewModel.isUpdateProfile = false
                            }
                            // With visible sign reasons, once any field holds a signed value, the
                            // pager's current page is re-run through onPageChanged.
                            if (viewModel.isVisibleSignReasonAllowed) {
                                if (viewModel.hasSignedFieldValues()) {
                                    val currentIndex = accessor.getBinding().editorViewPager.currentItem
                                    fieldManager?.onPageChanged(currentIndex)
                                }
                            }
                        }
                    }

                    "reject_print_sign" -> {
                        val message = state.message
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                        // A rejected print sign finishes with result code 96 and the request id,
                        // the same code used for print signing.
                        activity.finishWithMessage(
                            message,
                            requestId = accessor.getEditorViewModel().requestId,
                            resultCode = 96
                        )
                        accessor.finish()
                    }
                }
            }

            NetworkStatus.FAILED -> {
                when (state.apiName) {
                    "api_construct_field" -> {
                        activity.dismissLoading()
                    }

                    "reject_print_sign" -> {
                        // Restores the checkout and attachment menu items after the rejection
                        // fails.
                        accessor.getMenuHolder().checkOutMenuItem?.isVisible = true
                        accessor.getMenuHolder().attachment?.isVisible = true

                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                    }

                    "send_document_details" -> {
                        val binding = accessor.getBinding()
                        // Hides the inline bar that the LOADING fallback shows for this call.
                        binding.editorProgressBar.visibility = View.GONE
                    }
                }
                // Applies to every failing call here. Codes 17 and 18 show an alert with
                // state.message and closeActivityAction as its callback, while other codes go to
                // the shared handler with the same action.
                when (state.errorCode) {
                    17, 18 -> {
                        val message = state.message
                        val retryStep = activity.closeActivityAction
                        ZSSDKAlertDialogHelper.showAlertDialog(
                            message = message,
                            callback = retryStep,
                            fragmentManager = activity.supportFragmentManager
                        )
                    }
                    else -> {
                        accessor.getZsSdkUtil().handleFailureResponse(
                            activity, state.signSDKException, action = activity.closeActivityAction,
                            fragmentManager = accessor.getSupportFragmentManager()
                        )
                    }
                }

            }
            NetworkStatus.LOADING -> {
                when (state.apiName) {
                    "api_construct_field" -> {
                        activity.showLoading(state.message.getStringOrDefault(""))
                    }

                    "reject_print_sign" -> {
                        accessor.getZsSdkUtil().showProgressDialog(accessor.getSupportFragmentManager(), state.message)
                    }
                    else -> {
                        // Any other apiName, such as send_document_details, shows the inline
                        // progress bar.
                        val binding = accessor.getBinding()
                        binding.editorProgressBar.visibility = View.VISIBLE
                    }
                }
            }
            NetworkStatus.NONE -> {}
            NetworkStatus.NO_INTERNET -> showNoNetworkError(state)
            else -> {}
        }
    }

    /**
     * Handles recipient actions (decline, forward), field uploads (image, visible sign,
     * save_fields), sub-action details and detail reloads. Upload failures only update field state
     * and the loading UI, then return before the shared error dialog. Failed detail loads pass
     * closeActivityAction.
     */
    fun handleFieldState(state: NetworkState) {
        val activity = accessor.getActivity()
        when (state.status) {
            NetworkStatus.SUCCESS -> {
                when (state.apiName) {
                    "reject_guest_signing" -> {
                        // Records the decline event and shows the REJECTED status. It then opens
                        // the decline URL if redirection is allowed and a URL exists, or finishes
                        // the activity otherwise. The callback is notified last, after either
                        // path.
                        accessor.registerEventMediator(EventsName.DocumentEditor.DECLINE_REQUEST)
                        val message = state.message
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                        activity.showStatusMessage(
                            message,
                            ActionStatus.REJECTED.action
                        )
                        val editorViewModel = accessor.getEditorViewModel()
                        if (editorViewModel.isRedirectionAllowed && !editorViewModel.signDeclineUrl.isNullOrEmpty()) {
                            activity.openUrlInCustomTab(editorViewModel.signDeclineUrl.getStringOrDefault(""))
                        } else accessor.finish()
                        accessor.getZsSdkUtil().signCallback?.onComplete()
                    }

                    "save_image_field" -> {
                        accessor.registerEventMediator(EventsName.DocumentEditor.IMAGEFIELD_UPLOADED)

                        activity.dismissLoading()
                        // Autofill was hidden in LOADING and is restored from
                        // isAutoFillAndSignAllowed.
                        accessor.getMenuHolder().autoFill?.isVisible = accessor.getEditorViewModel().isAutoFillAndSignAllowed
                        val pageIndex = state.data as? Int
                        pageIndex?.let {
                            // The field under the index carried in state.data is marked
                            // UPLOAD_SUCCESS, written back under the same key and its value
                            // cleared.
                            val field = accessor.getEditorViewModel().fieldsMap[pageIndex]
                            field?.uploadStatus = SaveFieldStatus.UPLOAD_SUCCESS.status
                            accessor.getEditorViewModel().fieldsMap[pageIndex] = field
                            fieldManager?.clearFieldValue(pageIndex)
                        }
                    }

                    "api_save_visible_sign_fields" -> {
                        activity.dismissLoading()
                        // Clears the in-progress flag that LOADING sets only for this call.
                        accessor.getEditorViewModel().isVisibleSignFieldInProgress = false
                        accessor.getMenuHolder().autoFill?.isVisible = accessor.getEditorViewModel().isAutoFillAndSignAllowed
                        // state.data must be a Pair of an Int index and DomainSignerData. Anything
                        // else is ignored once the loading view has closed and autofill is
                        // restored.
                        val signed = state.data as? Pair<*, *>
                        signed?.let {
                            val (pageIndex, signerData) = it
                            if (pageIndex is Int && signerData is DomainSignerData) {
                                with(accessor.getEditorViewModel()) {
                                    // As in the construct-field branch, each stored image changes
                                    // only when decoding returns a bitmap.
                                    signerData.signature.decodeBase64Bitmap()?.let {
                                        signatureImageBitmap = it
                                    }
                                    signerData.initial.decodeBase64Bitmap()?.let {
                                        initialImageBitmap = it
                                    }
                                    // The matching field gets the current visibleSignReason and
                                    // UPLOAD_SUCCESS before its image is placed.
                                    fieldsMap[pageIndex]?.let {
                                        val fieldTypeName = it.fieldTypeName
                                        val reason = visibleSignReason
                                        it.reason = reason
                                        it.uploadStatus = SaveFieldStatus.UPLOAD_SUCCESS.status
                                        // The image is picked by an exact fieldTypeName of
                                        // "Signature"; any other name takes the initial image.
                                        val bitmap = if (fieldTypeName == "Signature") {
                                            signatureImageBitmap
                                        } else {
                                            initialImageBitmap
                                        }
                                        // The flags follow the construct-field rule, using
                                        // fieldTypeName instead of category.
                                        val isDrawnFrom = isVisibleSignReasonAllowed || fieldTypeName.contains("signature", ignoreCase = true)
                                        val isTyped = isVisibleSignReasonAllowed || fieldTypeName.contains("initial", ignoreCase = true)
                                        bitmap?.let { safeBitmap ->
                                            fieldManager?.setPageBitmap(
                                                pageIndex,
                                                safeBitmap,
                                                isDrawnFrom,
                                                !isTyped,
                                                isUpdateProfile
                                            )
                                            isUpdateProfile = false
                                        }
                                        // Clears the value of the field identified by the view
                                        // model's viewId.
                                        fieldManager?.clearFieldValue(viewId)
                                        if (hasSignedFieldValues()) {
                                            val currentIndex = accessor.getBinding().editorViewPager.currentItem
                                            fieldManager?.onPageChanged(currentIndex)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    "api_complete_manager_session" -> {
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                        // Completing the manager session uses the same completion path as guest
                        // signing.
                        onSigningCompleted(state.message)
                    }

                    "save_fields" -> {
                        val journey = accessor.receivedDocViewModel
                        // The start-sign text is refreshed only once no field save is in
                        // progress. The FAILED branch does the same.
                        if (!journey.isSaveFieldInProgress()) {
                            menuController?.updateStartSignButtonText()
                        }
                    }
                    
                    "forward_guest_signing" -> {
                        accessor.registerEventMediator(EventsName.DocumentEditor.FORWARD_REQUEST)
                        val message = state.message
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                        // Finishes with result code 96 and no request id; the callback is notified
                        // after finish().
                        activity.finishWithMessage(
                            message,
                            resultCode = 96
                        )
                        accessor.finish()
                        accessor.getZsSdkUtil().signCallback?.onComplete()
                    }
                    
                    "received_document_details" -> {
                        // Pushes the freshly loaded details into the activity through the static
                        // updateDocumentDetails. Nothing happens when the details are null.
                        accessor.editorViewModel.documentDetails?.let { ZSSDKEditorActivity.updateDocumentDetails(activity, it) }
                    }
                    
                    "api_submit_sub_action_details" -> {
                        // The first action's type decides the path. A MANAGE action refetches the
                        // request details. Any other type dismisses the dialog, shows the
                        // confirmation toast and may continue signing.
                        val currentActionType = accessor.getEditorViewModel().documentDetails?.actions?.firstOrNull()?.actionType
                        val isSubActionManager = currentActionType == ActionType.MANAGE.type
                        
                        if (isSubActionManager) {
                            accessor.receivedDocViewModel.fetchRequestDetails()
                        } else {
                            ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                            activity.showCustomToast(accessor.getString(R.string.zsign_sdk_submitted_witness_details_message), Toast.LENGTH_SHORT)
                            // A one-shot flag: when set, handleSignAction runs and the flag is
                            // cleared. The FAILED branch clears it too, so a later save does not
                            // continue signing.
                            if (accessor.getEditorViewModel().isFinishOnSubActionDetailsSaved) {
                                signingHandler?.handleSignAction()
                                accessor.getEditorViewModel().isFinishOnSubActionDetailsSaved = false
                            }
                        }
                    }

                    "host_document_details" -> {
                        fieldManager?.refreshDocumentView()
                    }

                    "fetch_allowed_cloud_providers" -> {
                        fieldManager?.refreshEditorView()
                    }
                }
            }

            NetworkStatus.LOADING -> {
                when (state.apiName) {
                    "forward_guest_signing" -> {
                        accessor.getZsSdkUtil().showProgressDialog(accessor.getSupportFragmentManager(), state.message)
                    }
                    
                    "reject_guest_signing" -> {
                        accessor.getZsSdkUtil().showProgressDialog(accessor.getSupportFragmentManager(), state.message)
                    }
                    "save_fields" -> {
                        // Lets the menu controller react when a field save starts. Its SUCCESS and
                        // FAILED branches refresh the button text only when no save is in
                        // progress.
                        menuController?.onSaveFieldsStarted()
                    }
                    
                    "api_save_visible_sign_fields", "save_image_field" -> {
                        // Only the visible-sign call sets the in-progress flag. Both calls hide
                        // autofill and show the loading view, and their SUCCESS and FAILED
                        // branches undo both.
                        if (state.apiName == "api_save_visible_sign_fields") {
                            accessor.getEditorViewModel().isVisibleSignFieldInProgress = true
                        }
                        accessor.getMenuHolder().autoFill?.isVisible = false
                        activity.showLoading(state.message)
                    }
                    
                    "api_submit_sub_action_details" -> {
                        accessor.getZsSdkUtil().showProgressDialog(accessor.getSupportFragmentManager(), state.message)
                    }
                }
            }

            NetworkStatus.FAILED -> {
                // A local helper used only by the cloud-provider branch below.
                fun hideProgressBar() {
                    val binding = accessor.getBinding()
                    binding.editorProgressBar.visibility = View.GONE
                }

                val activity = accessor.getActivity()
                // These upload calls handle their own failure UI and return before the shared
                // error dialog.
                val uploadErrorFields = setOf("save_image_field", "api_save_visible_sign_fields", "save_fields")
                when (state.apiName) {
                    "api_save_visible_sign_fields" -> {
                        accessor.getEditorViewModel().isVisibleSignFieldInProgress = false
                        activity.dismissLoading()
                        accessor.getMenuHolder().autoFill?.isVisible = accessor.getEditorViewModel().isAutoFillAndSignAllowed
                        // The index in state.data marks its field as UPLOAD_FAILURE.
                        val pageIndex = state.data as? Int
                        pageIndex?.let {
                            val field = accessor.getEditorViewModel().fieldsMap[pageIndex]
                            field?.uploadStatus = SaveFieldStatus.UPLOAD_FAILURE.status
                            accessor.getEditorViewModel().fieldsMap[pageIndex] = field
                            // When the drag state holds a field view, its container becomes
                            // clickable again so the field can be tapped to retry.
                            accessor.getDragState().fieldView?.findFieldContainer()?.apply {
                                isClickable = true
                            }
                        }
                    }
                    "save_image_field" -> {
                        activity.dismissLoading()
                        accessor.getMenuHolder().autoFill?.isVisible = accessor.getEditorViewModel().isAutoFillAndSignAllowed
                        val pageIndex = state.data as? Int
                        pageIndex?.let {
                            val field = accessor.getEditorViewModel().fieldsMap[pageIndex]
                            field?.uploadStatus = SaveFieldStatus.UPLOAD_FAILURE.status
                            accessor.getEditorViewModel().fieldsMap[pageIndex] = field
                        }
                    }

                    "reject_guest_signing" -> {
                        // Re-enables the reject entry for the recipient, since the decline did not
                        // go through.
                        menuController?.updateRejectMenuForRecipient(true)
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                    }

                    "save_fields" -> {
                        val journey = accessor.receivedDocViewModel
                        if (!journey.isSaveFieldInProgress()) {
                            menuController?.updateStartSignButtonText()
                        }
                    }

                    "forward_guest_signing" -> {
                        // Forward is restored only when forwarding is not disabled for this
                        // request.
                        menuController?.updateForwardMenuForRecipient(!accessor.getEditorViewModel().isForwardDisabled)
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                    }
                    
                    "api_submit_sub_action_details", "api_complete_manager_session" -> {
                        ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
                        // Both calls close the dialog and drop the continue-signing flag.
                        accessor.getEditorViewModel().isFinishOnSubActionDetailsSaved = false
                    }

                    "fetch_allowed_cloud_providers" -> {
                        // With no allowed cloud providers, the progress bar is hidden. Otherwise
                        // the editor view refreshes as on success. In both cases the error is then
                        // reported with closeActivityAction.
                        if (accessor.getEditorViewModel().allowedCloudProviders.isEmpty()) {
                            hideProgressBar()
                        } else {
                            fieldManager?.refreshEditorView()
                        }
                    }
                }
                // The upload calls end here; every other failure falls through to the shared
                // handler below.
                if (uploadErrorFields.contains(state.apiName)) {
                    return
                }

                // Only the detail loads and the cloud-provider fetch pass closeActivityAction; all
                // other failures pass a null action.
                val retryStep = if (setOf("received_document_details", "host_document_details", "fetch_allowed_cloud_providers")
                        .contains(state.apiName)
                ) {
                    accessor.getActivity().closeActivityAction
                } else null
                accessor.getZsSdkUtil().handleFailureResponse(
                    activity, state.signSDKException,
                    action = retryStep,
                    fragmentManager = accessor.getSupportFragmentManager()
                )
            }

            NetworkStatus.NONE -> {}
            NetworkStatus.NO_INTERNET -> showNoNetworkError(state)
            else -> {}
        }
    }

    // ========================================================================
    // Signing completion
    // ========================================================================

    fun onSigningCompleted(message: String) {
        // The shared end of guest signing and manager sessions. It clears the page fields,
        // collects attachments, resets send state and deletes the request cache, then rebuilds the
        // menus for a signed document. Last it clears the editor, shows the status for the view
        // type and applies default values.
        val activity = accessor.getActivity()
        fieldManager?.clearCurrentPageFields()
        val editorViewModel = accessor.getEditorViewModel()
        editorViewModel.collectAttachmentsFromFields()
        editorViewModel.resetAfterSend()
        activity.clearCacheFolder(editorViewModel.requestId.getStringOrDefault(""))

        // Mail and download follow their disabled flags. Forward, reject, autofill and save are
        // hidden because the document is already signed.
        accessor.getMenuHolder().mail?.isVisible = !editorViewModel.isSendMailDisabled
        accessor.getMenuHolder().download?.isVisible = !editorViewModel.isDownloadPdfDisabled
        accessor.getMenuHolder().forward?.isVisible = false
        accessor.getMenuHolder().reject?.isVisible = false
        accessor.getMenuHolder().reject?.isVisible = false
        accessor.getMenuHolder().autoFill?.isVisible = false
        accessor.getMenuHolder().saveMenuItem?.isVisible = false
        // The approval menu is hidden and the attachment menu shown, so attachments collected
        // above stay reachable.
        menuController?.hideApprovalMenu()
        menuController?.showAttachmentMenu()
        val binding = accessor.getBinding()
        // The send or finish button is hidden, since no further sending is possible.
        binding.sendOrFinishBtn.visibility = View.GONE

        fieldManager?.clearEditor()
        activity.showStatusMessage(message, editorViewModel.viewType)
        fieldManager?.applyDefaultValue()
    }

    // ========================================================================
    // Cleanup
    // ========================================================================

    fun release() {
        // Drops the collaborator references. Handlers called after this still run their own UI
        // steps but skip every delegated field, menu and signing call.
        menuController = null
        signingHandler = null
        fieldManager = null
    }

    // ========================================================================
    // Helpers
    // ========================================================================

    fun showNoNetworkError(state: NetworkState) {
        // Every NO_INTERNET state reports the state's exception through the shared handler with
        // closeActivityAction, whatever call it came from.
        accessor.getZsSdkUtil().handleFailureResponse(
            accessor.getActivity(),
            state.signSDKException,
            action = accessor.getActivity().closeActivityAction,
            fragmentManager = accessor.getSupportFragmentManager()
        )
    }

   companion object {
        /**
         * Takes the accessor explicitly because it lives in the companion. It closes the error
         * dialog, then the progress dialog, then the activity. Only the document-download failure
         * alert uses it.
         */
        private fun cleanUpAndFinish(accessor: ZSSDKEditorActivityAccessor) {
            accessor.getZsSdkUtil().dismissErrorDialog()
            ZSSDKUtil.dismissProgressDialog(accessor.getSupportFragmentManager())
            accessor.finish()
        }
    }
}
