package com.zoho.sign.sdk.editor

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.view.View
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKLegalTermsAgreeClickListener
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKSendMailResponseListener
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.downloadworker.ZSSDKDownloadWorker
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropDownSpinnerClickListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorImagePagerAdapter
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorImageViewClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKOTPRequestListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKStatusSheetClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKUploadPhysicallySignedDocListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKVisibleSignFragmentListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKWebViewToAppRedirectListener
import com.zoho.sign.sdk.editor.model.DomainFieldModel
import com.zoho.sign.sdk.editor.model.toDomainField
import com.zoho.sign.sdk.editor.util.DragState
import com.zoho.sign.sdk.editor.util.ZSSDKEditorActivityAccessor
import com.zoho.sign.sdk.editor.util.ZSSDKEditorMenuHolder
import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import com.zoho.sign.sdk.editor.viewholder.FieldItemClickListener
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorSigningViewModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.clearCacheFolder
import com.zoho.sign.sdk.extension.decodeBase64Bitmap
import com.zoho.sign.sdk.extension.getCacheFolderPath
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.requestPermissionWithRationale
import com.zoho.sign.sdk.extension.rotateImageByExif
import com.zoho.sign.sdk.extension.scaleBitmapToMax
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.toPixels
import com.zoho.sign.sdk.extension.unboxIntOrZero
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.util.ZSSDKDocumentPrintAdapter
import com.zoho.sign.sdk.util.ZSSDKUtil
import com.zoho.sign.sdk.views.ZSSDKZoomView
import d4.p_2
import e4.s_2
import h.c_2
import q.B0_2
import u8.a_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ZSSDKEditorActivity : ZSSDKBaseActivity(), FieldItemClickListener, ZSSDKEditorImageViewClickListener,
    ZSSDKZoomView.ZoomViewListener, ZSSDKVisibleSignFragmentListener, ZSSDKEditorPopupMenuClickHandler,
    B0_2, ZSSDKDialogOnClickListener, ZSSDKLegalTermsAgreeClickListener,
    ZSSDKDatePickerBottomSheet.DatePickListener, ZSSDKDropDownSpinnerClickListener,
    ZSSDKUploadPhysicallySignedDocListener, ZSSDKStatusSheetClickListener, ZSSDKSendMailResponseListener,
    ZSSDKOTPRequestListener, ZSSDKWebViewToAppRedirectListener, ZSSDKEditorActivityAccessor {

    private val dragState: DragState
    private val menuHolder: ZSSDKEditorMenuHolder
    private lateinit var _fieldsBadgeDrawable: a_2
    private val writePermissionRequestLauncher: c_2<String>
    private var imagePagerAdapter: ZSSDKEditorImagePagerAdapter? = null

    /**
     * Reading this before _fieldsBadgeDrawable is assigned throws
     * UninitializedPropertyAccessException.
     */
    override fun getFieldController(): a_2 {
        return _fieldsBadgeDrawable
    }

    override fun showImage(path: String, skipImageSize: Boolean) {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val imageWidth = options.outWidth
        val imageHeight = options.outHeight
        var imageHeight1 = 0
        var imageWidth1 = 0
        val editorModel = editorViewModel
        val viewPagerHeight = editorModel.imageViewPagerHeight
        val viewPagerWidth = editorModel.imageViewPagerWidth
        // Both ratios are height over width. A taller image fits to the pager height, and a wider
        // one fits to its width. Example: a 1000x2000 image (2.0) in a 500x800 pager (1.6) becomes
        // 400x800.
        val imageRatio = imageHeight / imageWidth.toFloat()
        val viewPagerRatio = viewPagerHeight / viewPagerWidth.toFloat()
        if (imageRatio > viewPagerRatio) {
            imageWidth1 = imageWidth * viewPagerHeight / imageHeight
            imageHeight1 = viewPagerHeight
        } else if (imageRatio < viewPagerRatio) {
            imageHeight1 = imageHeight * viewPagerWidth / imageWidth
            imageWidth1 = viewPagerWidth
        }
        if (!skipImageSize) {
            editorModel.imageHeight = imageHeight1
            editorModel.imageWidth = imageWidth1
        }
        imagePagerAdapter?.setImageSize(imageWidth1, imageHeight1)
        // These use the stored model size, not the local one, so with skipImageSize the gaps come
        // from the previous image size. In the example, the gaps are 100 and 0, and the usable
        // pager area shrinks to 400x800.
        editorModel.actualDiffWidth = (viewPagerWidth - editorModel.imageWidth)
        editorModel.actualDiffHeight = (viewPagerHeight - editorModel.imageHeight)
        editorModel.viewPagerWidth = (viewPagerWidth - editorModel.actualDiffWidth)
        editorModel.viewPagerHeight = (viewPagerHeight - editorModel.actualDiffHeight)
    }

    fun placeRecipientImage(recipientFieldInfo: DomainField, currentView: View) {
        // An image file on disk wins. The base64 field value is used only when there is no path.
        val bitmap: Bitmap? = if (recipientFieldInfo.imagePath.isEmpty() && recipientFieldInfo.fieldValue?.isNotEmpty() == true) {
            recipientFieldInfo.fieldValue?.decodeBase64Bitmap()
        } else {
            if (recipientFieldInfo.imagePath.isNotEmpty()) {
                val imageFile = File(recipientFieldInfo.imagePath)
                val rotatedFile = rotateImageByExif(this, imageFile)
                val rotatedPath = rotatedFile.absolutePath
                // If the EXIF-rotated copy can't be decoded, the original file is tried.
                BitmapFactory.decodeFile(rotatedPath)
                    ?: BitmapFactory.decodeFile(imageFile.absolutePath)
            } else {
                null
            }
        }
        // The longer side is capped at 1999 before placing.
        val resizedBitmap = bitmap?.scaleBitmapToMax(1999)
        // The target view and id are recorded even when no bitmap was produced.
        dragState.fieldView = currentView
        editorViewModel.viewId = currentView.id
        if (resizedBitmap != null)
            placeSignatureBitmapWithDefaults(this, recipientFieldInfo.fieldPosId, resizedBitmap, 44)
    }

    override fun onUploadSuccess(message: String) {
        // Editor state is reset before the completion sheet so no field or recipient data remains
        // after the upload.
        fieldManager.reset()
        binding.editorStartSignBtn.visibility = View.GONE
        with(editorViewModel){
            sendButtonClicked = true
            recipients = ArrayList()
            visitedPositionList = ArrayList()
            pagePositionModelList = ArrayList()

            // Cached page images for this request are removed. A missing request id becomes an
            // empty string.
            clearCacheFolder(this@ZSSDKEditorActivity, requestId.getStringOrDefault(""))
            // The document is marked SIGNED while the completion sheet reports MANUALLY_SIGNED.
            documentDetails?.requestStatus = RequestStatus.SIGNED.status
        }
        menuHolder.printAndPhysicallySign?.let { it.isVisible = false }
        menuHolder.autoFill?.let { it.isVisible = false }
        menuHolder.witnessDetails?.let { it.isVisible = false }
        hideSendOrFinishButton()

        showSignCompletionStatus(
            this,
            message,
            RequestStatus.MANUALLY_SIGNED.status,
            false,
            message,
            20
        )
    }

    override fun onFailure(signSDKException: ZSSDKFailureException) {
        ZSSDKUtil.showFailureDialog(
            this@ZSSDKEditorActivity.zsSdkUtil,
            this,
            signSDKException,
            null,
            null,
            this.supportFragmentManager,
            false,
            92
        )
    }

    fun downloadDocument() {
        // From API 30 (R) the write-storage permission is not requested at all. Below that, the
        // download waits on the rationale or permission result.
        val isPermissionGranted =
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    || requestPermissionWithRationale(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                getString(AppResources.string.zsign_sdk_permission_needed_title),
                getString(AppResources.string.zsign_sdk_permission_storage_write),
                writePermissionRequestLauncher
            ))
        if (!isPermissionGranted)
            return
        logEvent(EventsName.DocumentEditor.DOWNLOAD)
        if (editorViewModel.isSelfSign) {
            startDocumentDownload(3, this)
        } else if (editorViewModel.isHost) {
            startDocumentDownload(1, this)
        } else if (editorViewModel.hasToSign) {
            // Review-and-accept downloads go through a background worker and need a network. The
            // other roles download directly with a mode of 3 for self-sign and the fallback, 1 for
            // host and 2 for signer.
            if (editorViewModel.isForReviewAndAccept) {
                if (isNetworkAvailable()) {
                    with(editorViewModel) {
                        val workManager = s_2.e(this@ZSSDKEditorActivity)

                        val workRequest = ZSSDKDownloadWorker.buildWorkRequest(
                            documentDetails?.requestName.getStringOrDefault(""),
                            documentDetails?.requestId.getStringOrDefault(""),
                            documentDetails?.actionId.getStringOrDefault(""),
                            false,
                            false,
                            false,
                            signerVersionId.getStringOrDefault(""),
                            null,
                            1912
                        )
                        workManager.c(
                            "sign_sdk_download_worker",
                            p_2.KEEP, workRequest
                        )
                        showCustomToast(
                            this@ZSSDKEditorActivity,
                            getString(AppResources.string.zsign_sdk_download_document_info_message),
                            0
                        )
                    }
                } else
                   showNoNetworkMessage()
            } else
                startDocumentDownload(2, this)
        } else
            startDocumentDownload(3, this)
    }

    override fun onFieldItemClick(field: DomainFieldModel) {
        // Only one payment field is allowed per document. The return comes before any editor state
        // changes.
        if ((field.fieldTypeName == "Checkout")
            && editorViewModel.isPaymentFieldAddedAlready
        ) {
            showCustomToast(
                this,
                getString(AppResources.string.zsign_sdk_document_editor_activity_payment_field_restrict_message_message),
                0
            )
            return
        }
        with(editorViewModel) {
            fieldManager.updateState(0)
            selectedWidgetPosition = field.fieldTypePosition ?: -1
            // Self-sign and editable-first-recipient flows hand the field on, while the others
            // build and place it here.
            when {
                isSelfSign -> handleFieldClick(field, false)
                isShowingWidgets -> when {
                    isFirstRecipientEditable -> handleFieldClick(field, true)
                    else -> {
                        // Type 12 is made optional, and types 1 to 4 are made resizable, before
                        // the field is built.
                        when (field.fieldTypePosition) {
                            12 -> field.mandatory = false
                            1, 2, 3, 4 -> field.resizable =
                                true
                        }
                        val fieldName = field.buildFieldNameForType() ?: return
                        indexIncrementer ++
                        val index = ((selectedRecipientPosition + 1) * 1000) + indexIncrementer
                        val fieldPositionId = (binding.editorViewPager.currentItem + 1) * index
                        val domainField = field.toDomainField().apply {
                            fieldPosId = fieldPositionId
                            this.fieldName = fieldName
                            fieldLabel = fieldName
                        }
                        when (field.fieldTypeName) {
                            "Radiogroup" -> {
                                addRadioButtonField(
                                    field,
                                    fieldPositionId,
                                    fieldName
                                )
                            }

                            "Checkboxgroup" -> {
                                addCheckboxField(
                                    field,
                                    fieldPositionId,
                                    fieldName
                                )
                            }

                            else -> addFieldView(
                                this@ZSSDKEditorActivity,
                                (viewPagerWidth / 2).toFloat(),
                                (viewPagerHeight / 2).toFloat(),
                                0F,
                                0F,
                                domainField,
                                field.fieldTypePosition.unboxIntOrZero(),
                                null,
                                isFirstRecipientEditable,
                                396
                            )
                        }
                        // This marks the draft as changed so it is treated as edited later.
                        draftDocumentEdited = true
                    }
                }
            }
        }
    }

    fun addFieldWithValue(fieldValue: String, field: DomainFieldModel, dateFormat: String?) {
        with(editorViewModel) {
            if (isShowingWidgets) {
                if (field.fieldTypePosition == 12) {
                    field.mandatory = false
                }
                // this side for adding the matrix bitmap horizontal and vertical ratio
                // get the size according to it
                var horizontalRatio = 0F
                var verticalRatio = 0F
                // Only signature (1), initial (2) and stamp (3) fields get a size. Stamps start
                // from 72dp and the others from 30dp. The size applies only once the matching
                // image exists, and otherwise both ratios stay 0.
                if (field.fieldTypePosition == 1
                    || field.fieldTypePosition == 2
                    || field.fieldTypePosition == 3) {
                    val defaultWidthHeightSize = if (field.fieldTypePosition == 3) {
                        72.toPixels()
                    } else {
                        30.toPixels()
                    }
                    val size = when {
                        field.fieldTypePosition == 1 && signatureImageBitmap != null -> {
                            fitPageSize(
                                defaultWidthHeightSize,
                                signatureAspectRatio
                            )
                        }

                        field.fieldTypePosition == 2 && initialImageBitmap != null -> {
                            fitPageSize(
                                defaultWidthHeightSize,
                                initialAspectRatio
                            )
                        }

                        field.fieldTypePosition == 3 && stampImageBitmap != null -> {
                            fitPageSize(
                                defaultWidthHeightSize,
                                stampAspectRatio
                            )
                        }

                        else -> {
                            null
                        }
                    }
                    // The pair's first value is horizontal and its second is vertical.
                    verticalRatio = size?.second ?: 0F
                    horizontalRatio = size?.first ?: 0F
                }
                // A null name returns before the counter moves, so no position id is used up.
                val fieldName = field.buildFieldNameForType() ?: return
                indexIncrementer ++
                val index = ((selectedRecipientPosition + 1) * 1000) + indexIncrementer
                val fieldPositionId = (binding.editorViewPager.currentItem + 1) * index
                val domainField = field.toDomainField().apply {
                    fieldPosId = fieldPositionId
                    this.fieldName = fieldName
                    fieldLabel = fieldName
                    this.dateFormat = dateFormat
                    this.fieldValue = fieldValue
                }
                when (field.fieldTypeName) {
                    "Radiogroup" -> {
                        addRadioButtonField(
                            field,
                            fieldPositionId,
                            fieldName
                        )
                    }

                    "Checkboxgroup" -> {
                        addCheckboxField(
                            field,
                            fieldPositionId,
                            fieldName
                        )
                    }

                    else -> {
                        addFieldView(
                            this@ZSSDKEditorActivity,
                            (viewPagerWidth / 2).toFloat(),
                            (viewPagerHeight / 2).toFloat(),
                            horizontalRatio,
                            verticalRatio,
                            domainField,
                            field.fieldTypePosition.unboxIntOrZero(),
                            null,
                            isFirstRecipientEditable,
                            384
                        )
                    }
                }
                draftDocumentEdited = true
            }
        }
    }

    fun placeSignatureBitmap(
        fieldPosId: Int,
        resizedBitmap: Bitmap,
        signType: Boolean,
        signStamp: Boolean,
        isInitial: Boolean,
        updateShouldCalled: Boolean
    ) {
        with(editorViewModel) {
            // Hosts and guests skip the ratio bookkeeping and the automatic field, but still get
            // the image applied below.
            if (!isHost && !isGuest) {
                // signType without isInitial recomputes both ratios from the stored signature and
                // initial bitmaps, not from resizedBitmap. signType with isInitial sets only the
                // signature ratio from resizedBitmap.
                if (signType && !isInitial) {
                    if (updateShouldCalled) {
                        ZSSDKEditorSigningViewModel.updateUserProfile(signingViewModel, 19)
                    }
                    signatureImageBitmap?.let { signatureAspectRatio = it.width.toFloat() / it.height }
                    initialImageBitmap?.let { initialAspectRatio = it.width.toFloat() / it.height }
                } else if (signType) {
                    if (updateShouldCalled) {
                        ZSSDKEditorSigningViewModel.updateUserProfile(signingViewModel, 27)
                    }

                    signatureAspectRatio = resizedBitmap.width / resizedBitmap.height.toFloat()
                } else if (signStamp) {
                    // Unlike the other branches, the stamp branch updates the profile whatever
                    // updateShouldCalled is.
                    ZSSDKEditorSigningViewModel.updateUserProfile(signingViewModel, 15)
                    stampAspectRatio = resizedBitmap.width / resizedBitmap.height.toFloat()
                } else if (!isInitial) {
                    if (updateShouldCalled) {
                        ZSSDKEditorSigningViewModel.updateUserProfile(signingViewModel, 23)
                    }

                    initialAspectRatio = resizedBitmap.width / resizedBitmap.height.toFloat()
                }
                // no field view is selected yet, so a new field is added for the chosen widget
                if ((isSelfSign || isFirstRecipientEditable) && viewId == -1) {
                    addFieldWithValue("",
                        ZSSDKEditorUtil.createFieldModel(
                            selectedWidgetPosition,
                            fieldTypeList.value
                        ), null)
                }
            }
            // Any failure here, such as a recipient index out of range, is printed and the image
            // is not applied.
            try {
                val recipientInfo = recipients[selectedRecipientPosition]
                val field = recipientInfo.recipientFields[fieldPosId]
                with(dragState.fieldView) {
                    if (this != null && field != null) {
                        val container = getTextViewContainer(this)
                        applyImageToField(this, container, field, resizedBitmap)
                    }
                }
            } catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    fun loadPageBitmaps(fileByteArray: ByteArray?, signedDocsDownloaded: Boolean): java.util.ArrayList<Bitmap> {
        val bitmaps = java.util.ArrayList<Bitmap>()
        val baseFile =
            if (editorViewModel.isForReviewAndAccept)
                getCacheFolderPath(this, editorViewModel.requestId.getStringOrDefault("")) + File.separator + editorViewModel.signerVersionId.getStringOrDefault("") + File.separator
            else
                getCacheFolderPath(this, editorViewModel.requestId.getStringOrDefault("")) + File.separator
        // Pages come from the cache folder as documentId/pageNumber.jpg. Under review-and-accept
        // they sit one level deeper, under the signer version id. Rendered signed pages are
        // appended after these, so page order stays first.
        for (position in 0..< editorViewModel.totalPageCount) {
            val pagePositionModel = editorViewModel.pagePositionModelList[position]
            val bitmap = BitmapFactory.decodeFile(baseFile + pagePositionModel.documentId + File.separator + pagePositionModel.pageNumber + ".jpg")
            bitmaps.add(bitmap!!)
        }
        if (signedDocsDownloaded && fileByteArray != null) {
            val tempBitmaps = arrayListOf<Bitmap>()
            try {
                // zip archive signature
                if (fileByteArray.size >= 4 && fileByteArray[0] == 'P'.code.toByte() && fileByteArray[1] == 'K'.code.toByte() && fileByteArray[2] == 3.toByte() && fileByteArray[3] == 4.toByte()) {
                    tempBitmaps.addAll(ZSSDKDocumentPrintAdapter.renderZipPdfPages(this, fileByteArray))
                } else {
                    val fileFullPath = File(cacheDir, "temp.pdf")
                    fileFullPath.deleteOnExit()
                    FileOutputStream(fileFullPath).use { it.write(fileByteArray, 0, fileByteArray.size) }
                    tempBitmaps.addAll(ZSSDKDocumentPrintAdapter.renderPdfPages(fileFullPath))
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (tempBitmaps.isNotEmpty()) {
                bitmaps.addAll(tempBitmaps)
            }
        }
        return bitmaps
    }
}
