package com.zoho.sign.sdk.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.google.android.material.snackbar.Snackbar
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKLegalTermsAgreeClickListener
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKSendMailResponseListener
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.downloadworker.ZSSDKDownloadWorker
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropDownSpinnerClickListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorImageViewClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKOTPRequestListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKSignedDocumentStatusBottomSheet
import com.zoho.sign.sdk.editor.fragment.ZSSDKStatusSheetClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKUploadPhysicallySignedDocListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKVisibleSignFragmentListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKWebViewToAppRedirectListener
import com.zoho.sign.sdk.editor.util.DragState
import com.zoho.sign.sdk.editor.util.ZSSDKEditorActivityAccessor
import com.zoho.sign.sdk.editor.util.ZSSDKEditorMenuHolder
import com.zoho.sign.sdk.editor.util.ZSSDKIntentResultData
import com.zoho.sign.sdk.editor.util.getFirstNonEmptyValue
import com.zoho.sign.sdk.editor.viewholder.FieldItemClickListener
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorSigningViewModel
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.ZSSDKFontStyle
import com.zoho.sign.sdk.extension.convertUnits
import com.zoho.sign.sdk.extension.getCacheFolderPath
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.network.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.views.ZSSDKZoomView
import java.io.File
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL
import java.util.ArrayList
import kotlin.Lazy
import q.B0_2

class ZSSDKEditorActivity: ZSSDKBaseActivity(), FieldItemClickListener, ZSSDKEditorImageViewClickListener, ZSSDKZoomView.ZoomViewListener, ZSSDKVisibleSignFragmentListener, ZSSDKEditorPopupMenuClickHandler, B0_2, ZSSDKDialogOnClickListener, ZSSDKLegalTermsAgreeClickListener, ZSSDKDatePickerBottomSheet.DatePickListener, ZSSDKDropDownSpinnerClickListener, ZSSDKUploadPhysicallySignedDocListener, ZSSDKStatusSheetClickListener, ZSSDKSendMailResponseListener, ZSSDKOTPRequestListener, ZSSDKWebViewToAppRedirectListener,
    ZSSDKEditorActivityAccessor {


    private var editorPopup: PopupWindow? = null

    private lateinit var menuHolder: ZSSDKEditorMenuHolder
    /**
     * Held as Lazy, so the view model is only created on first access of value.
     */
    private lateinit var signingViewModel: Lazy<ZSSDKEditorSigningViewModel>
    private lateinit var dragState: DragState
    private var uploadingSnackBar: Snackbar? = null

    fun updateDisabledFieldBackground(disabledLayout: ConstraintLayout, fieldView: TextView, fieldTypeName: String?) {
        // Radio groups stay enabled; every other disabled field type is disabled here.
        if(fieldTypeName!="Radiogroup"){
            disabledLayout.isEnabled=false
        }
        disabledLayout.background= getDrawable(R.drawable.sign_sdk_rect_disabled_dotted_box)
        // Unchecked check box and radio images are applied only when the user has to sign.
        if(getEditorViewModel().hasToSign()){
            when(fieldTypeName){
                "Checkboxgroup","Checkbox"-> {
                fieldView.setBackgroundResource(R.drawable.sign_sdk_ic_uncheckbox_editor)
                }
                "Radiogroup"->{
                    fieldView.setBackgroundResource(R.drawable.sign_sdk_ic_radio_button_unselected)
                }
            }
        }
    }




    fun observeReceivedDocState() {
        getReceivedDocViewModel().getDocumentState().observe(this) { state ->
            setSignatureButtonLoadingState(isLoading = state is ZSSDKEditorState.Loading)

            // Once a success state arrives the sign button stays disabled until some other state
            // enables it again, blocking a second submit.
            binding.signDocumentButton.isEnabled = state !is ZSSDKEditorState.Success

            when (state) {
                is ZSSDKEditorState.Error -> {
                    state.handleErrorState(
                        context = this,
                        onClick = { data, dialog ->
                            if (isNetworkAvailable()) {
                                getEditorViewModel().markWebViewSignActionAsCompleted()
                            } else {
                                showToastSomethingWentWrong(getString(R.string.sign_sdk_document_sign_failure))
                            }
                            dialog.dismiss()
                        },
                        allowDebugLog =  true
                    )
                }
                is ZSSDKEditorState.Success -> {
                    showRedirectionSuccessAlert(receivedDocPageFrame)
                    // The signing view model is released and the selection cleared once
                    // redirection success is shown.
                    signingViewModel.value.released()
                    clearSelection()
                }
                else -> Unit
            }

        }
    }


    override fun onDocumentStatusClicked(
        documentDetails:DomainDocumentDetails,
        isOwnerSigning:Boolean,
        message:String) {
        // Result 98 carries the next document and owner-signing flag beside result_data, then
        // closes the editor.
        val zsSDKIntentResultData = ZSSDKIntentResultData(message, 98)
        val resultIntent = Intent()
        resultIntent.putExtra("result_data", getZsSdkUtil().getJsonFactory().toJson(zsSDKIntentResultData))
        resultIntent.putExtra("next_document_data", getZsSdkUtil().getJsonFactory().toJson(documentDetails))
        resultIntent.putExtra("is_owner_signing", isOwnerSigning)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    fun dismissEditorPopup() {
        // Dismiss only when the popup exists and is showing.
        if(editorPopup?.isShowing==true)editorPopup?.dismiss()
    }

    fun showImageForField(currentPage: Int, url: String?) {
        if (url == null) return
        val editorViewModel = getEditorViewModel()
        // Template flows key the cache folder by templateId, other flows by requestId; a null id
        // becomes "".
        val requestId = getStringOrDefault(editorViewModel.run{
            if(isFromTemplate) templateId else requestId
        }, "")
        val rootDirectory = getCacheFolderPath(
            this, requestId
        ) + File.separator
        val imageFile =editorViewModel.buildPagePath(currentPage, rootDirectory, url)
        // An empty path from buildPagePath means there is no page image, so the document is
        // requested instead of shown.
        if (imageFile == "") {
            requestDocument(false)
        } else {
            // Current frame and pager sizes are stored in the view model before showImage so the
            // image uses this layout's measurements.
            with(binding) {
                editorViewModel.setSignButtonHeight(editorBottomFrame.height)
                editorViewModel.setRecipientLayoutHeight(recipientDropDownContainer.height)
                editorViewModel.setImageViewPagerWidth(editorViewPager.width)
                editorViewModel.setImageViewPagerHeight(editorViewPager.height)

            }
            showImage(imageFile, false)
        }
    }

    /**
     *  @see ZSSDKEditorActivityAccessor#getMenuHolder()
     */
    override fun getMenuHolder(): ZSSDKEditorMenuHolder {
        return menuHolder
    }
    /**
     *  @see ZSSDKEditorActivityAccessor#getSigningViewModel()
     */
    override fun getSigningViewModel(): ZSSDKEditorSigningViewModel {
        return signingViewModel.value
    }

    fun dismissUploadingSnackBar(){
        // Does nothing when no uploading snackbar has been shown.
        uploadingSnackBar?.dismiss()

    }

    fun updateFieldTextView(fieldIndex: Int, currentFieldBinding: View, text: String?, adjustLayoutSize: Boolean) {
        val model = getEditorViewModel()
        // The field may be null; its text properties fall back to textFieldPropertyMap by fieldId,
        // and without any the styling block is skipped.
        val field = model.fieldList[fieldIndex]
        var textFieldProperty: DomainTextFieldProperty? = field?.textFieldProperty
        if (field != null) {
            val fieldId = field.fieldId
            if (textFieldProperty == null) {
                textFieldProperty = model.textFieldPropertyMap[fieldId]
            }
        }
        if (textFieldProperty != null) {
            val bold = textFieldProperty.isBold
            val italic = textFieldProperty.isItalic
            val fontColor = textFieldProperty.fontColor
            val fontSize = textFieldProperty.fontSize
            val font = textFieldProperty.font
            val fontFamilyOptions = resources.getStringArray(R.array.signSdkFontFamilyOptions)
            val optionIndex = fontFamilyOptions.indexOf(font)
            // Fall back to the first font style when the font is not one of the known options
            val fontIndex = if (optionIndex < 0 || optionIndex >= 7) 0 else optionIndex
            val typeface = ZSSDKFontStyle.entries[fontIndex].getTypeface(this, bold, italic)
            val textView = findFieldTextBox(currentFieldBinding)
            textView.typeface = typeface
            textView.text = if (field != null) getFirstNonEmptyValue(field, text) else null
            if (!fontColor.isNullOrEmpty()) {
                // fontColor is stored without a leading '#', so "FF0000" becomes "#FF0000";
                // Color.parseColor throws IllegalArgumentException on text it cannot parse.
                val parsedColor = Color.parseColor("#$fontColor")
                findFieldTextBox(currentFieldBinding).setTextColor(parsedColor)
            }
            if (!model.hasToSign()) {
                val fieldTypeName = field?.fieldTypeName
                if (fieldTypeName != "Signature" && fieldTypeName != "Initial" && fieldTypeName != "Stamp"
                    && fieldTypeName != "Attachment" && fieldTypeName != "Image") {
                    // A font size of -1.0f selects auto-sizing from 8 sp up to model.maxFontSize
                    // in 2 sp steps; the final 2 is the sp unit.
                    if (fontSize == -1.0f) {
                        findFieldTextBox(currentFieldBinding)
                            .setAutoSizeTextTypeUniformWithConfiguration(8, model.maxFontSize, 2, 2)
                    } else {
                        // Mode 0 turns auto-sizing off first; while auto-sizing is on, TextView
                        // ignores a fixed textSize.
                        findFieldTextBox(currentFieldBinding).setAutoSizeTextTypeWithDefaults(0)
                        val convertedSize = convertUnits(resources, fontSize, model.zoomScale, model.pageScaleFactor)
                        findFieldTextBox(currentFieldBinding).textSize = convertedSize
                    }
                } else {
                    // Signature, initial, stamp, attachment and image fields always auto-size
                    // between 8 and 16 sp.
                    findFieldTextBox(currentFieldBinding)
                        .setAutoSizeTextTypeUniformWithConfiguration(8, 16, 2, 2)
                }
            }
        }
        findFieldTextBox(currentFieldBinding).text = text
        findFieldTextBox(currentFieldBinding).invalidate()
        if (adjustLayoutSize) {
            val fieldTypeName = field?.fieldTypeName
            if (fieldTypeName != "Stamp" && fieldTypeName != "Image" && fieldTypeName != "Signature" && fieldTypeName != "Initial") {
                val layoutParams = findFieldContainer(currentFieldBinding).layoutParams
                val paddedSize = getFieldViewSize(currentFieldBinding, 4)
                val minimumSize = getFieldViewSize(currentFieldBinding, 0)
                // A container only grows, and only in a dimension below the unpadded size; it then
                // takes the padded size, so wider or taller user layouts are kept.
                if (layoutParams.width < minimumSize.first) {
                    layoutParams.width = paddedSize.first
                }
                if (layoutParams.height < minimumSize.second) {
                    layoutParams.height = paddedSize.second
                }
                findFieldContainer(currentFieldBinding).layoutParams = layoutParams
            }
            if (field != null) {
                val draggedView = dragState.draggedView
                // Bounds are only written back while a drag state holds a dragged view.
                if (draggedView != null) {
                    getEditorViewModel().updateFieldBounds(field, draggedView, findFieldContainer(draggedView), fieldIndex)
                }
            }
        }
    }

    companion object {
        fun showSignedDocumentStatus(context: ZSSDKEditorActivity, successMessage: String, status: String?, isPhysicallySignedDocumentAccpeted: Boolean =false, message: String = "") {
            // Any status outside this list sets result 96 and finishes the activity, but execution
            // continues below.
            if(status!=ActionType.SIGN.type && status!=ActionType.INPERSONSIGN.type &&  status!=ActionType.APPROVER.type && status!=ActionType.WITNESSSIGN.type && status!=ActionType.WITNESS.type  && status!=ActionType.MANAGE.type && status!=RequestStatus.MANUALLY_SIGNED.status && status!=RequestStatus.COMPLETED.status){
                context.setResultData(message = successMessage, resultCode = 96)
                context.finish()
            }

            val viewModel = context.getEditorViewModel()
            // The tag check keeps a second status sheet from stacking on one already shown.
            if(context.supportFragmentManager.findFragmentByTag("signedDocumentStatusSheet")==null){
                ZSSDKSignedDocumentStatusBottomSheet().apply {
                    arguments = Bundle().apply {
                        putString("status", status)
                        putString("responseMessage", message)
                        putBoolean("isPhysicallySignedDocumentAccpeted", false)
                        putString("viewType", viewModel.viewType)
                        putString("request_id", viewModel.requestId)
                        putBoolean("isDisableSendMail", viewModel.isSendMailDisabled)
                        putBoolean("isDisableDownloadPdf", viewModel.isDownloadPdfDisabled)
                        putBoolean("Guest", viewModel.isGuest)

                    }
                }.show(
                    context.supportFragmentManager,
                    "signedDocumentStatusSheet"
                )
            }

            // This result replaces any set above, so 97 or 96 is the one returned.
            if(isPhysicallySignedDocumentAccpeted){
                context.setResultData(resultCode = 97)
            }else{
                context.setResultData(resultCode = 96)
            }

        }
        fun addFieldViewDefault(
            context: ZSSDKEditorActivity,
            width: Float,
            height: Float,
            left: Float = 0f,
            top: Float = 0f,
            domainField: DomainField,
            currentPage: Int,
            subfield: DomainSubField? = null,
            isPhysical: Boolean,
        ){
            context.addFieldView(width,height,left,top,domainField,currentPage, true, false,subfield,isPhysical,true,true)

        }

        fun ZSSDKEditorActivity.setResultData(
            message: String = "",
            extraInfo: String? = null,
            extraDetail: String? = null,
            resultCode: Int,
        ) {
            val zsSDKIntentResultData = ZSSDKIntentResultData(message, resultCode, extraDetail, extraInfo)

            val resultIntent = Intent().apply {
                putExtra("result_data", getZsSdkUtil().getJsonFactory().toJson(zsSDKIntentResultData))
            }
            setResult(Activity.RESULT_OK, resultIntent)
        }

        // Helper function to build a URL with a query parameter
        @Throws(MalformedURLException::class, URISyntaxException::class)
        fun buildUrlWithParam(url: String, paramName: String, paramValue: String?): String {
            // URL() throws MalformedURLException, and toURI() throws URISyntaxException for text
            // outside RFC 2396.
            val parsedUrl = URL(url)
            val query = parsedUrl.toURI().query
            val hasQuery = query?.isNotEmpty() ?: false
            // With no query, "name" and "v" give "...?name=v"; with an existing query "a=1" they
            // give "...?a=1&name=v". paramValue is appended as given, without encoding.
            val separator = if (hasQuery) "&" else "?"
            return parsedUrl.toString() + separator + paramName + "=" + paramValue
        }

        fun launchAttachmentActivity(
            context:ZSSDKEditorActivity,
            attachmentList:ArrayList<Any>,
            fieldId:String?=null,
            isSigned:Boolean=false){
            val intent = Intent(context, ZSSDKAttachmentActivity::class.java)
            intent.putExtra("request_id", context.getEditorViewModel().requestId)
            intent.putExtra("action_id",context.getEditorViewModel().actionId2)
            intent.putExtra("field_id",fieldId)
            intent.putExtra("is_host",context.getEditorViewModel().isHost)
            intent.putExtra("is_signed",isSigned)
            intent.putExtra("is_owner",context.getEditorViewModel().isOwner)
            // The count is taken from the list before it is handed to insertAttachments.
            intent.putExtra("uploaded_attachment_count",attachmentList.size)

            // The attachment screen starts only from insertAttachments' callback, after the list
            // has been handed over.
            context.getEditorViewModel().insertAttachments(attachmentList) {
                context.startActivity(intent)
            }

        }

        fun removeSubFieldViews(domainFieldSubFieldList: ArrayList<DomainSubField>, currentRadioButtonGroup: ConstraintLayout?) {
            if(domainFieldSubFieldList.isNotEmpty()){
                for (subfield in domainFieldSubFieldList){
                    // Each subfield's id is its view id inside the group; ids with no view in the
                    // group are skipped.
                    val currentRadioBtn = currentRadioButtonGroup?.findViewById<View>(subfield.id)
                    if (currentRadioBtn!=null) currentRadioButtonGroup?.removeView(currentRadioBtn)
                }
            }
        }
        fun removeSubFieldViewsFromLayout(domainFieldSubFieldList: ArrayList<DomainSubField>, currentRadioButtonGroup: ConstraintLayout?) {
            if(domainFieldSubFieldList.isNotEmpty()){
                for (subfield in domainFieldSubFieldList){
                    val currentRadioBtn = currentRadioButtonGroup?.findViewById<View>(subfield.id)
                    if (currentRadioBtn!=null) currentRadioButtonGroup?.removeView(currentRadioBtn)
                }
            }
        }

        fun startDocumentDownload(context: ZSSDKEditorActivity, includeAttachments: Boolean = false, includeFields: Boolean = false) {
            if(isNetworkAvailable()){
                val editorViewModel = context.getEditorViewModel()
                // Nothing is downloaded without at least one action; only the first action's id is
                // sent.
                if(!editorViewModel.documentDetails?.actions.isNullOrEmpty()){
                    val workManager = WorkManager.getInstance(context)
                    val requestBuilder = ZSSDKDownloadWorker.buildWorkRequest(
                        requestName = getStringOrDefault(editorViewModel.documentDetails?.requestName, ""),
                        requestId = getStringOrDefault(editorViewModel.documentDetails?.requestId, ""),
                        actionId = getStringOrDefault(editorViewModel.documentDetails?.actions?.firstOrNull()?.actionId, ""),
                        isMultipleDocs = editorViewModel.documentsList.size>1,
                        isAttachmentAvailable = includeAttachments,
                        isFieldDataAvailable = includeFields
                    )

                    // With KEEP, an unfinished download under this unique name keeps running and
                    // the new request is dropped.
                    workManager.enqueueUniqueWork("sign_sdk_download_worker",ExistingWorkPolicy.KEEP, requestBuilder)

                    val infoMessage = context.getString(R.string.zsign_sdk_download_document_info_message)
                    context.showCustomToast(infoMessage, 0)

                }
            }else{
               // Offline, no work is queued and the current selection is cleared.
               context.clearSelection()
            }
        }
    }

}
