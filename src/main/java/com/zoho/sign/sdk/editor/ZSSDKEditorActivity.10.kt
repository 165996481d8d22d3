package com.zoho.sign.sdk.editor

import android.view.View
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKLegalTermsAgreeClickListener
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKSendMailResponseListener
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropDownSpinnerClickListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorImagePagerAdapter
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorImageViewClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKOTPRequestListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKStatusSheetClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKUploadPhysicallySignedDocListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKVisibleSignFragmentListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKWebViewToAppRedirectListener
import com.zoho.sign.sdk.editor.util.ZSSDKEditorActivityAccessor
import com.zoho.sign.sdk.editor.util.ZSSDKEditorMenuHolder
import com.zoho.sign.sdk.editor.viewholder.FieldItemClickListener
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionStatus.AWAITING_FOR_SUBACTION
import com.zoho.sign.sdk.extension.ActionStatus.SIGNING_INITIATED
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.RequestStatus.COMPLETED
import com.zoho.sign.sdk.extension.RequestStatus.CORRECTION
import com.zoho.sign.sdk.extension.RequestStatus.DECLINED
import com.zoho.sign.sdk.extension.RequestStatus.DRAFT
import com.zoho.sign.sdk.extension.RequestStatus.EXPIRED
import com.zoho.sign.sdk.extension.RequestStatus.FORWARDED
import com.zoho.sign.sdk.extension.RequestStatus.HOSTED
import com.zoho.sign.sdk.extension.RequestStatus.IN_PROGRESS
import com.zoho.sign.sdk.extension.RequestStatus.MAILED
import com.zoho.sign.sdk.extension.RequestStatus.MANUALLY_SIGNED
import com.zoho.sign.sdk.extension.RequestStatus.MANUALLY_SIGNING_CORRECTION
import com.zoho.sign.sdk.extension.RequestStatus.MANUAL_SIGNING_WAITING_FOR_APPROVAL
import com.zoho.sign.sdk.extension.RequestStatus.MY_PENDING
import com.zoho.sign.sdk.extension.RequestStatus.RECALLED
import com.zoho.sign.sdk.extension.RequestStatus.REJECTED
import com.zoho.sign.sdk.extension.RequestStatus.SIGNED
import com.zoho.sign.sdk.extension.RequestStatus.VIEWED
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getCacheFolderPath
import com.zoho.sign.sdk.extension.getDimensions
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.jsonToPagePointSizeMap
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.domainmodel.isTemplateEditAllowed
import com.zoho.sign.sdk.views.ZSSDKZoomView
import q.B0_2
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Editor screen for a document or template: lays out pages, fields, the sign buttons and the menus
 * according to the request status, the viewer's role and the view type.
 */
class ZSSDKEditorActivity : ZSSDKBaseActivity(),FieldItemClickListener, ZSSDKEditorImageViewClickListener, ZSSDKZoomView.ZoomViewListener, ZSSDKVisibleSignFragmentListener, ZSSDKEditorPopupMenuClickHandler, B0_2, ZSSDKDialogOnClickListener, ZSSDKLegalTermsAgreeClickListener, ZSSDKDatePickerBottomSheet.DatePickListener, ZSSDKDropDownSpinnerClickListener, ZSSDKUploadPhysicallySignedDocListener, ZSSDKStatusSheetClickListener, ZSSDKSendMailResponseListener, ZSSDKOTPRequestListener, ZSSDKWebViewToAppRedirectListener,
    ZSSDKEditorActivityAccessor {

    private var imagePagerAdapter: ZSSDKEditorImagePagerAdapter? = null
    private val menuHolder = ZSSDKEditorMenuHolder()

    /**
     * The order matters: the required-field map and page sizes are built before the pager and
     * menus, and anything that needs the bottom frame's size waits for its layout at the end.
     */
    fun loadDownloadContent(){
        when {
            (editorViewModel.hasToSign() || editorViewModel.isHost() || editorViewModel.isGuest()) -> {
                // For a signer, host or guest, these finished statuses are judged by the request
                // status. Any other status is judged by the first action's own status.
                if (((editorViewModel.documentDetails?.requestStatus == SIGNED.status
                    || (editorViewModel.documentDetails?.requestStatus == MANUALLY_SIGNED.status)
                    || (editorViewModel.documentDetails?.requestStatus == FORWARDED.status) ||
                    (editorViewModel.documentDetails?.requestStatus == MANUAL_SIGNING_WAITING_FOR_APPROVAL.status))
                ))
                    updateBottomFrameVisibility(editorViewModel.documentDetails?.requestStatus)
                else
                    updateBottomFrameVisibility(editorViewModel.documentDetails?.actions?.firstOrNull()?.actionStatus)
            }
            else -> {
                updateBottomFrameVisibility(editorViewModel.documentDetails?.requestStatus)
            }
        }

        editorViewModel.takeIf { it.hasToSign() }?.let { viewModel ->
            when (viewModel.viewType) {
                ActionType.APPROVER.type -> {
                    binding.editorStartSignBtn.text =
                        getString(R.string.zsign_sdk_document_editor_activity_approve_btn_text)
                }
                else -> {
                    if (!(viewModel.documentDetails?.myStatus == COMPLETED.status || viewModel.documentDetails?.myStatus == MANUALLY_SIGNED.status))
                        binding.editorStartSignBtn.text =
                            getString(R.string.zsign_sdk_document_editor_activity_start_sign_text)
                }
            }
        }
        editorViewModel.apply {
            // The required-field scan runs only for signing-type views, or for a manage view whose
            // first action is not waiting on a sub-action.
            if (hasToSign()&&(viewType in setOf(ActionStatus.SIGN.action,ActionStatus.IN_PERSON_SIGN.action,ActionStatus.APPROVER.action,ActionStatus.WITNESSSIGN.action,ActionStatus.WITNESS.action)
                ||(viewType == ActionStatus.MANAGE.action&&documentDetails?.actions?.firstOrNull()?.actionStatus!=AWAITING_FOR_SUBACTION.action))){

                // The start button is shown only while the request is in progress or pending for
                // the viewer, and never once the document was signed offline.
                binding.editorStartSignBtn.visibility =
                    if (documentDetails?.requestStatus == IN_PROGRESS.status || documentDetails?.requestStatus == MY_PENDING.status) {
                        if(isOfflineSigned())
                            View.GONE
                        else
                            View.VISIBLE
                    } else
                        View.GONE

                // Builds idsMap as page number to a JSON object of field id to "filled".
                // Read-only, optional and "Checkout" fields are left out, so only required fields
                // can block signing.
                recipients.forEach {
                    it.fields.forEach {
                        it.value?.apply {
                            when {
                                isReadOnly -> {}
                                !isMandatory -> {} //For mandatroy filter
                                fieldTypeName == "Checkout" -> {}
                                else -> {
                                    val pageNumber = pageNumber
                                    val fieldValue = fieldValue

                                    try {
                                        // The page's object is created when it is missing and
                                        // stored back below, so the first field on a page adds the
                                        // page entry.
                                        val idsPageMap = idsMap[pageNumber] as JSONObject?
                                        val objectsMap = idsPageMap?: JSONObject()

                                        // An attachment counts as filled when it has at least one
                                        // item. Other fields are filled when the value or default
                                        // is non-empty and not "false", so an unticked checkbox
                                        // stored as "false" counts as empty.
                                        val value = when {
                                            fieldTypeName == "Attachment" -> {
                                                attachmentList.isNotEmpty()
                                            }
                                            !fieldValue.isNullOrEmpty() && fieldValue != "false" -> {
                                                true
                                            }
                                            !defaultValue.isNullOrEmpty() && defaultValue != "false" -> {
                                                true
                                            }
                                            else -> {
                                                false
                                            }
                                        }
                                        objectsMap.put(fieldId, value)
                                        idsMap[pageNumber] = objectsMap

                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    }
                }
                // firstKey throws on an empty map, hence the guard. The scope starts at the first
                // page key in the map's order.
                if (idsMap.isNotEmpty())
                    setNextScopePage(idsMap.firstKey())

                refreshViews()
                val isReviewAndMangeAction =
                    documentDetails?.actions?.firstOrNull()?.actionType == ActionType.MANAGE.type
                // An agreed, offline-available or review-and-manage action resumes as already
                // updated. When it was signed offline, the updated flag is left untouched.
                if(booleanOrFalse(documentDetails?.actions?.firstOrNull()?.isAgreed) || (isAvailableOffline()) || isReviewAndMangeAction) {
                    if(!isOfflineSigned()) {
                        setDocumentUpdated(true)
                        binding.editorStartSignBtn.text = if(isReviewAndMangeAction) getString(R.string.zsign_sdk_document_editor_activity_review_recipients_sign_button_text) else getString(R.string.zsign_sdk_document_editor_activity_continue_signing_text)
                    }
                }else
                    setDocumentUpdated(false)

                if(isSignButtonClicked()) {
                    updateSignButtonAndMenu()
                }
            }
        }

        with(zsSdkUtil){
            editorViewModel.apply {
                // Reads the cached page point sizes of the document
                val cacheFolderPath = getCacheFolderPath(this@ZSSDKEditorActivity,(if(isFromTemplate()) templateId else requestId).getStringOrDefault(""))
                var br: BufferedReader? = null
                val jsonFile = File("$cacheFolderPath${File.separator}documentPagePointSize.txt")
                val output = StringBuilder()

                try {
                    // A missing or unreadable file is logged and leaves the output empty. Lines
                    // are joined without separators, which suits a single JSON document.
                    br = BufferedReader(FileReader(jsonFile))
                    var line: String? = br.readLine()
                    while (line != null) {
                        output.append(line)
                        line = br.readLine()
                    }
                }catch ( e :IOException)
                {
                    e.printStackTrace()
                } finally {
                    br?.close()
                }
                val jsonString = output.toString()
               val hashMap:HashMap<Int,Any>? = jsonString.jsonToPagePointSizeMap()
                if(!hashMap.isNullOrEmpty())
                    // The existing sizes are replaced only by a non-empty parsed map, yet
                    // positions are recomputed either way.
                    pagePointSizeModelMap =  hashMap
                computePagePositionModels()

                binding.recipientDropDownContainer.visibility = if(isRecipientDropDownVisible()) View.VISIBLE else View.GONE
                if(isSelfSign())
                {
                    updateRecipientState(null)
                    // Self-sign shows "finish" when no cloud providers are allowed, otherwise the
                    // sign-via label.
                    binding.sendOrFinishBtn.text = if (allowedCloudProviders.isEmpty()) getString(R.string.zsign_sdk_document_editor_activity_finish_sign_button_text) else getString(R.string.zsign_sdk_document_editor_sign_via_bottomsheet_title)
                }
            }

        }

        imagePagerAdapter = ZSSDKEditorImagePagerAdapter().apply {
            setListener(this@ZSSDKEditorActivity)
        }

        binding.editorViewPager.apply {
            // Keeps one page on each side of the current page alive.
            offscreenPageLimit = 1
            adapter = imagePagerAdapter
        }
        // Menus stay unset until the request or template details are loaded. Each early return
        // skips only the menu setup.
        run loadMenus@{
            if(editorViewModel.documentDetails == null && sentDocViewModel.sentDocumentDetails.value == null && !editorViewModel.isFromTemplate())
                return@loadMenus
            if(editorViewModel.isFromTemplate() && editorViewModel.templateDetails == null)
                return@loadMenus

            if(editorViewModel.hasToSign()){
                val requestStatus = editorViewModel.documentDetails?.requestStatus?:""
                when{
                    // Pending statuses: the menus are enabled except for view-only and in-person
                    // views. Forwarding is offered only when it is not disabled, the action is not
                    // a witness one and the action is not a signing group.
                    requestStatus == IN_PROGRESS.status || requestStatus == MY_PENDING.status || requestStatus == MAILED.status || requestStatus == VIEWED.status -> {
                        if (editorViewModel.viewType != ActionStatus.VIEW.action && editorViewModel.viewType != ActionStatus.IN_PERSON_SIGN.action){
                            val action = editorViewModel.documentDetails?.actions?.firstOrNull()
                            updateMenuFlags(true)
                            updateMenuRights(!editorViewModel.isForwardDisabled()&& action?.actionType!=ActionType.WITNESS.type && !booleanOrFalse(action?.isSigningGroup))
                            // Witness menu only for a witness-sign action that has at least one
                            // witness to choose.
                            menuHolder.witnessMenuItem?.isVisible = action?.actionType==ActionType.WITNESSSIGN.type&&receivedDocViewModel.witnessList.isNotEmpty()
                        }
                        else {
                            updateMenuFlags(false)
                            updateMenuRights(false)
                        }
                    }
                    else -> {
                        menuHolder.sendCopyMenuItem?.isVisible = !editorViewModel.isSendMailDisabled()
                        menuHolder.downloadPdfMenuItem?.isVisible = !editorViewModel.isDownloadPdfDisabled()
                        menuHolder.downloadAllMenuItem?.isVisible = !editorViewModel.isDownloadPdfDisabled()

                    }
                }

                // For a signer, download, complete and decline are shown whatever the status.
                showDownloadMenuItem()
                menuHolder.completeSigningMenuItem?.isVisible = true
                menuHolder.declineMenuItem?.isVisible = true
            }
            else{
                // For non-signers, a finished or hosted request offers send-copy and both
                // downloads.
                if (editorViewModel.documentDetails?.requestStatus in setOf(
                        REJECTED.status,
                        DECLINED.status,
                        EXPIRED.status,
                        COMPLETED.status,
                        RECALLED.status,
                        HOSTED.status
                        )
                    ) {
                        menuHolder.sendCopyMenuItem?.isVisible = true
                        menuHolder.downloadPdfMenuItem?.isVisible = true
                        menuHolder.downloadAllMenuItem?.isVisible = true
                    }
                run reviewAndAccept@{
                    // An uncompleted review-and-accept turns the start button into "accept" and
                    // returns before the download item is shown.
                    if (editorViewModel.isForReviewAndAccept()) {
                        editorViewModel.apply {
                            val status = documentDetails?.requestStatus?:""

                            when(status){
                                COMPLETED.status -> { }
                                else -> {
                                    menuHolder.completeSigningMenuItem?.isVisible = true
                                    menuHolder.reviewAndAcceptMenuItem?.isVisible = true
                                    binding.editorStartSignBtn.apply {
                                        visibility = View.VISIBLE
                                        isClickable = true
                                        text = getString(R.string.zsign_sdk_document_editor_activity_accept_document_text)
                                    }
                                    return@reviewAndAccept
                                }
                            }
                        }
                    }

                    if(!editorViewModel.isSelfSign())
                        showDownloadMenuItem()
                }

            }
            editorViewModel.apply {
                val requestStatus = documentDetails?.requestStatus?:""
                // Drafts, corrections, and a self-sign still in progress whose first recipient has
                // started signing keep the send/finish button. It is hidden only for a deleted
                // document.
                val isDraftAndCorrectionAllowHiddenIfInvisible = if(requestStatus in setOf(DRAFT.status,CORRECTION.status,
                        MANUALLY_SIGNING_CORRECTION.status)
                    || (isSelfSign() && requestStatus==IN_PROGRESS.status && (recipients.firstOrNull()?.status==SIGNING_INITIATED.action)))
                {
                    true
                }
                else {
                    false
                }
                if (isDraftAndCorrectionAllowHiddenIfInvisible) {
                    binding.sendOrFinishBtn.apply {
                        visibility = if (booleanOrFalse(documentDetails?.isDeleted))
                            View.GONE
                        else
                            View.VISIBLE
                        if(requestStatus==CORRECTION.status)
                            text = getString(R.string.zsign_sdk_correction_document_correct_and_save_text)
                    }
                    // Leaves the apply block, so the template visibility rule below never
                    // overrides this.
                    return@apply
                }

                if(this.isFromTemplate()) {
                    // For a template, the button is shown only when the user may edit it and it is
                    // not deleted. A null user hides it.
                    binding.sendOrFinishBtn.visibility = if(booleanOrFalse(userDetail?.let { isTemplateEditAllowed(it, templateDetails?.ownerId.getStringOrDefault("")) }) && !booleanOrFalse(templateDetails?.isDeleted)) View.VISIBLE else View.GONE
                }
            }
        }

        // Waits until the bottom frame is laid out so that its width and height are known.
        binding.editorBottomFrame.getDimensions {
            // From here, layout-dependent calls may run because the bottom frame has a size.
            editorViewModel.isReadyToCall = true
            if(editorViewModel.fragment_added_to_activity)
                // The default fragment is loaded only once it has been attached to the activity.
                loadDefaultFragment(!ZSSDKDocumentModel.isSigningMode)

            // An already-updated document opens full screen once per refresh. It is skipped
            // entirely, including the menu update, while an enforced checkbox is unticked.
            if(editorViewModel.fragment_added_to_activity && editorViewModel.isDocumentUpdated() && !editorViewModel.isRefreshedDocument){
                if(isCheckboxEnforcedNotSelected())
                    return@getDimensions
                // Dispatchers.Main posts the block, so updateSignButtonAndMenu below runs before
                // the full-screen switch. The refreshed flag is set only after the switch.
                view_model.viewModelScope.launch (Dispatchers.Main){
                    workTypeSwitcher(WorkType.FULL_SCREEN)
                    editorViewModel.isRefreshedDocument = true
                }

                updateSignButtonAndMenu()
            }


        }
    }
}
