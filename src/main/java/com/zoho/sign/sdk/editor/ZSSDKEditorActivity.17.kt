package com.zoho.sign.sdk.editor

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKLegalTermsAgreeClickListener
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKSendMailResponseListener
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropDownSpinnerClickListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorImageViewClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKOTPRequestListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKStatusSheetClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKUploadPhysicallySignedDocListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKVisibleSignFragmentListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKWebViewToAppRedirectListener
import com.zoho.sign.sdk.editor.util.DragState
import com.zoho.sign.sdk.editor.util.ZSSDKEditorActivityAccessor
import com.zoho.sign.sdk.editor.viewholder.FieldItemClickListener
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getAppFilesPath
import com.zoho.sign.sdk.extension.getCacheFolderPath
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.toPixels
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.views.ZSSDKZoomView
import fileutil.FileCopier
import popup.ZSSDKEditorPopupListener
import java.io.File

class ZSSDKEditorActivity: ZSSDKBaseActivity(),FieldItemClickListener,
    ZSSDKEditorImageViewClickListener, ZSSDKZoomView.ZoomViewListener,
    ZSSDKVisibleSignFragmentListener, ZSSDKEditorPopupMenuClickHandler,
    ZSSDKEditorPopupListener, ZSSDKDialogOnClickListener, ZSSDKLegalTermsAgreeClickListener,
    ZSSDKDatePickerBottomSheet.DatePickListener, ZSSDKDropDownSpinnerClickListener,
    ZSSDKUploadPhysicallySignedDocListener, ZSSDKStatusSheetClickListener, ZSSDKSendMailResponseListener,
    ZSSDKOTPRequestListener, ZSSDKWebViewToAppRedirectListener,
    ZSSDKEditorActivityAccessor {

    /**
     * This tracks the field view being dragged. Popup dismissal and dropdown selection act on its
     * fieldView.
     */
    private val dragState = DragState()

    private lateinit var pageChangeListener: ViewPager.OnPageChangeListener



    override fun onPopupDismissed() {
        if (dragState.fieldView != null) {
            clearDragState()
            editorViewModel.setDraftDocumentEdited(true)

            val currentFieldBinding = dragState.fieldView!!
            val viewId = currentFieldBinding.id
            // When the tag is missing, -1 stands for "not in a radio group". The same holds for
            // the checkbox group tag below.
            val radioGroupId =
                dragState.fieldView?.getTag(R.id.radioGroupId) as Int? ?: -1
            val parentCheckboxGroupId =
                dragState.fieldView?.getTag(R.id.checkboxGroupId) as Int? ?: -1

            // Grouped fields are stored under their group's id
            val field =
                editorViewModel.fieldsMap[if (radioGroupId == -1) (if (parentCheckboxGroupId != -1) parentCheckboxGroupId else viewId) else radioGroupId]

            field?.apply {
                val fieldTypeName = getFieldTypeName()
                // A plain field is marked deleted as a whole. A radio or checkbox group only loses
                // the sub-field whose id matches the dismissed view.
                if (fieldTypeName != "Radiogroup" && fieldTypeName != "Checkboxgroup") {
                    isDeleted = true
                    // Counts and the payment flag change only while placing fields for others. In
                    // signing or self-sign mode the field is just marked deleted.
                    if (!editorViewModel.hasToSign() && !editorViewModel.isSelfSign) {
                        when (getFieldTypeName()) {
                            "Dropdown" -> {
                                editorViewModel.decrementFieldCount(
                                    getFieldTypeName().getStringOrDefault("")
                                )
                            }

                            "Image" -> {
                                editorViewModel.decrementFieldCount(
                                    getFieldTypeName().getStringOrDefault("")
                                )
                            }

                            "CustomDate" -> {
                                editorViewModel.decrementFieldCount(
                                    getFieldTypeName().getStringOrDefault("")
                                )
                            }

                            "Textfield" -> {
                                editorViewModel.decrementFieldCount(
                                    getFieldTypeName().getStringOrDefault("")
                                )
                            }

                            "Checkbox" -> {
                                editorViewModel.decrementFieldCount(
                                    getFieldTypeName().getStringOrDefault("")
                                )
                            }

                            "Checkout" -> {
                                // This clears the payment flag so that another Checkout field can
                                // be added.
                                editorViewModel.setPaymentFieldAddedAlready(false)
                            }

                            else -> {}
                        }
                    }
                } else {
                    val subFields = getSubFields()
                    if (subFields.isNotEmpty()) {
                        // The loop breaks right after removing the match, so it never continues
                        // over the list it just changed. At most one sub-field is removed per
                        // dismissal.
                        for (subField in subFields) {
                            if (viewId == subField.id) {
                                subFields.remove(subField)
                                addDeletedSubField(subField)
                                break
                            }
                        }

                        // The group itself counts as deleted only once its last sub-field is gone.
                        if (subFields.isEmpty()) {
                            isDeleted = true
                        }
                        setSubFields(subFields)
                    }
                }

                // The updated field is written back to the shared map and to the selected
                // recipient under the same position id, so both stay in step.
                editorViewModel.fieldsMap[getFieldPosId()] = this
                editorViewModel.recipients[editorViewModel.selectedRecipientPosition]
                    .setField(getFieldPosId(), this)

                // Pages are tagged "Page<index>". If the current page is not found, the view is
                // not removed.
                val currentPage =
                    binding.editorViewPager.findViewWithTag<View>("Page" + binding.editorViewPager.currentItem)

                val imageContainer = currentPage?.findImageContainer()
                imageContainer?.removeView(dragState.fieldView)
                if (editorViewModel.isSelfSign) {
                    // In self-sign, finishing is allowed only while the selected recipient still
                    // has at least one field not marked deleted.
                    binding.sendOrFinishBtn.isEnabled =
                        editorViewModel.recipients[editorViewModel.selectedRecipientPosition].getFields().values.any { !(it?.isDeleted.booleanOrFalse()) }
                }
            }
        }
    }

    fun requestDocument(fromPlace: Boolean) {
        // This skips the fetch when the download already succeeded, unless the call comes from
        // placing fields.
        if (downloadViewModel.downloaderNetworkState.e()?.status != NetworkStatus.SUCCESS || fromPlace) {
            // A fetch happens when forced, when the document is kept offline, or when the cache is
            // missing any page. Otherwise the cached pages are used.
            if (fromPlace || editorViewModel.isAvailableOffline || !editorViewModel.hasAllDocumentPages(
                    getCacheFolderPath(editorViewModel.requestId.getStringOrDefault(""))
                )
            ) {
                // Branch order matters: the offline host case must come before the general host
                // case, and every signing case comes before the template, review and owner
                // downloads.
                when {
                    editorViewModel.hasToSign() && editorViewModel.isHost && editorViewModel.isAvailableOffline -> {
                        binding.apply {
                            editorProgressLayout.visibility = View.GONE
                        }

                        val util = zsSdkUtil
                        val requestId = editorViewModel.requestId.getStringOrDefault("")
                        val zuid = zsSdkUtil.userDetails.zuid
                        // This stays "failed" unless the whole copy finishes. Any exception leaves
                        // it that way and leads to a network download.
                        var copyResult = "failed"
                        try {
                            val sourceFolder = File(getAppFilesPath(zuid) + File.separator + requestId)
                            val cacheFolder = File(util.getCachedDocumentPath(requestId))
                            if (cacheFolder.exists()) {
                                cacheFolder.delete()
                            }
                            FileCopier.copyFolder(sourceFolder, cacheFolder)
                            copyResult = "success"
                        } catch (e: Exception) {
                            // Falls back to downloading the document below
                        }

                        if (copyResult == "success") {
                            // The local copy is reported with the normal download success message
                            // and the "inperson_document_download" tag, so no request is sent.
                            downloadViewModel.downloaderNetworkState.o(
                                NetworkState.success(
                                    getString(
                                        R.string.zsign_sdk_download_document_success_message
                                    ), "inperson_document_download"
                                )
                            )
                        } else {
                            downloadViewModel.initiateInPersonDocumentDownload(
                                requestId = editorViewModel.requestId.getStringOrDefault(""),
                                actionId = editorViewModel.actionId2.getStringOrDefault(""),
                                privateLink = editorViewModel.privateLink
                            )
                        }
                    }
                    editorViewModel.hasToSign() && editorViewModel.isHost -> {
                        downloadViewModel.initiateInPersonDocumentDownload(
                            requestId = editorViewModel.requestId.getStringOrDefault(""),
                            actionId = editorViewModel.actionId2.getStringOrDefault(""),
                            privateLink = editorViewModel.privateLink
                        )
                    }
                    editorViewModel.hasToSign() -> {
                        downloadViewModel.initiateGuestDocumentDownload(
                            requestId = editorViewModel.requestId.getStringOrDefault(""),
                            actionId = editorViewModel.actionId2.getStringOrDefault(""),
                            privateLink = editorViewModel.privateLink
                        )
                    }
                    editorViewModel.isFromTemplate -> {
                        downloadViewModel.initiateTemplateDocumentDownload(
                            templateId = editorViewModel.templateDetails?.templateId.getStringOrDefault(""),
                            privateLink = editorViewModel.privateLink
                        )
                    }
                    editorViewModel.isForReviewAndAccept -> {
                        downloadViewModel.initiateReviewAndAcceptDocumentDownload(
                            editorViewModel.requestId.getStringOrDefault(""),
                            editorViewModel.signerVersionId.getStringOrDefault(""),
                            editorViewModel.privateLink
                        )
                    }
                    else -> {
                        downloadViewModel.initiateOwnerPdfDocumentDownload(
                            editorViewModel.requestId.getStringOrDefault(""),
                            editorViewModel.privateLink
                        )
                    }
                }

            } else {
                // The pages are already cached, so success is reported with an empty message and
                // nothing is downloaded.
                downloadViewModel.downloaderNetworkState.m(
                    NetworkState.success("")
                )
            }
        }
    }

    override fun onFirstPageShown() {
        if (binding.editorViewPager.currentItem == 0) {
            if (!editorViewModel.isFirstPageLoaded) {
                // This calls the first-page selection by hand, because ViewPager does not call
                // onPageSelected for the item it starts on.
                pageChangeListener.onPageSelected(0)
            }

            if (editorViewModel.isViewStateChange && editorViewModel.lastLoadedPage > -1) {
                val lastLoadedPage = editorViewModel.lastLoadedPage
                // This is reset to -1 before jumping so the saved page is restored only once. The
                // jump is posted so it runs after the pager's current layout pass.
                editorViewModel.lastLoadedPage = -1
                binding.editorViewPager.post {
                    binding.editorViewPager.currentItem = lastLoadedPage
                }
            }
        }
    }

    override fun onDropDownValueClicked(value: String) {
        // The dotted enabled outline is restored and the animation stopped on the edited field.
        // Without a container, only the stored values change.
        val fieldContainer = dragState.fieldView?.findFieldContainer()
        fieldContainer?.let {
            it.background = getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
            it.clearAnimation()
        }

        editorViewModel.apply {
            updateFieldValue(viewId, value)
            fieldContainer?.let {
                updateFieldView(viewId, it, value, false)
                fieldUpdated.o(true)
            }
        }

        // The same value is stored in the received-document model so both models hold the chosen
        // option.
        receivedDocViewModel.updateFieldValue(editorViewModel.viewId, value)

    }

    fun deleteCachedFolder() {

        val requestID = editorViewModel.requestId.getStringOrDefault("")
        val folder = File(
            cacheDir.toString() + File.separator + getString(R.string.zsign_sdk_app_folder_name) + File.separator + requestID
        )
        if (folder.exists()) {
            folder.deleteRecursively()
        }
    }

    override fun onUploadFailure(exception: ZSSDKFailureException) {
        // The send flag is cleared so the user can try sending again after the failure dialog.
        editorViewModel.setSendButtonClicked(false)
        zsSdkUtil.showFailureDialog(this,
            exception, null, null, supportFragmentManager, false
        )
    }

    fun observeViewModelState() {
        receivedDocViewModel.requestViewState.i(this@ZSSDKEditorActivity) {
            when (it) {
                is ZSSDKRequestViewState -> invalidateUI()
            }
        }
    }


    /**
     * This holds minimum sizes for resizing, converted with toPixels when created, plus the touch
     * and image-centre points.
     */
    class ResizeState {
        fun getCenterOfImage(): IntArray {
            return centerOfImage;
        }

        fun getCheckBoxMinHeight(): Float {
            return checkBoxMinHeight;
        }

        fun getImageMinHeight(): Float {
            return imageMinHeight;
        }

        fun getImageMinWidth(): Float {
            return imageMinWidth;
        }

        fun getMinHeight(): Float {
            return minHeight;
        }

        fun getMinWidth(): Float {
            return minWidth;
        }

        /**
         * The backing array itself is returned, so changes made through it stay in this state.
         */
        fun getTouchPoint(): IntArray {
            return touchPoint;
        }

        fun setImageMinWidth(imageMinWidth: Float) {
            this.imageMinWidth = imageMinWidth;
        }

        fun setInitialHeight(initialHeight: Float) {
            this.initialHeight = initialHeight;
        }

        fun setInitialSp(initialSp: Float) {
            this.initialSp = initialSp;
        }

        fun setMinHeight(minHeight: Float) {
            this.minHeight = minHeight;
        }

        fun setMinWidth(minWidth: Float) {
            this.minWidth = minWidth;
        }

        private var initialHeight: Float = 0f

        private var imageMinWidth: Float = 10.toPixels()
        private var imageMinHeight: Float = 20.toPixels()
        private var minWidth: Float = 25.toPixels()
        private var minHeight: Float = 10.toPixels()
        private val checkBoxMinHeight: Float = 16.toPixels()

        private var initialSp: Float = 0f
        private val touchPoint = intArrayOf(0, 0)
        private val centerOfImage = intArrayOf(0, 0)
    }

}
