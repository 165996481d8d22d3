package com.zoho.android.documentscanner.fragments

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.ChooseFolderActivity
import com.zoho.android.documentscanner.activities.SketchActivity
import com.zoho.android.documentscanner.activities.TextOcrSearchActivity
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.DocumentActions
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.dynamic.DynamicModuleManager
import com.zoho.android.documentscanner.interfaces.DocumentDetailsBottomSheetListener
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.reminder.ReminderActivity
import com.zoho.android.documentscanner.reminder.ZReminderBottomSheetDialogFragment
import com.zoho.android.documentscanner.reminder.ZReminderBottomSheetListener
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.share.FileQualityShareSheet
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.tags.TagsInfoBottomSheet
import com.zoho.android.documentscanner.tags.TagsInfoView
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.PrinterUtils
import com.zoho.android.documentscanner.zoomable.watermark.WaterMarkGenerator
import com.zoho.zanalytics.ZAEvents
import java.io.Serializable
import java.util.Date
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

class OldPageEditFragment : BaseFragment(), View.OnClickListener,
    DocImagePagerAdapter.PagerListener, DocImageGridRecyclerAdapter.ViewHolderClickListener {

    var mDocumentId: Long = 0
    lateinit var documentImageAdapter: DocImagePagerAdapter
    lateinit var previewDocumentGridImageAdapter: DocImageGridRecyclerAdapter
    lateinit var document: Document
    var currentPage = 1
    lateinit var parentView: View
    var docReminder: Reminder? = null
    private var mDocumentDetailsBottomSheet: DocumentDetailsBottomSheet? = null
    private var mDocumentActions: DocumentActions? = null
    private var mZReminderBottomSheetDialogFragment: ZReminderBottomSheetDialogFragment? = null
    private var zReminderBottomSheetListener: ZReminderBottomSheetListener? = null
    private var hideChangeDate = false
    private var mTagsInfoListener: TagsInfoView.TagsInfoListener? = null
    var docDetailsBottomSheetListener: DocumentDetailsBottomSheetListener? = null
    private var fileQualityShareSheet: FileQualityShareSheet? = null

    companion object {
        fun newInstance(): PageEditFragment {
            val pageEditFragment = PageEditFragment()
            return pageEditFragment
        }
    }

    internal fun startReminderActivity(isUpdate: Boolean) {
        val intent = Intent(context, ReminderActivity::class.java)
        intent.putExtra("editorDatePicker", false)
        intent.putExtra("isFolderOrDocLocked", document.locked)
        intent.putExtra("isInFolder", isInFolder())
        intent.putExtra("reminderUpdate", isUpdate)
        intent.putExtra("DocumentID", document._id)
        // Started from the activity rather than the fragment, so the result for request 15 is
        // delivered to the activity.
        mActivity?.startActivityForResult(intent, 15)
        mActivity?.overridePendingTransition(-1, -1)
    }

    private fun notifyItemAdded(createdWorkFlow: WorkFlow?) {
        fileQualityShareSheet?.newWorkFlowAdded(mActivity, createdWorkFlow)
    }

    fun isImageViewModeEnabled(): Boolean {
        if (::parentView.isInitialized) {
            val height =
                parentView.findViewById<AppBarLayout>(R.id.app_bar_layout)?.height
            // a collapsed app bar means the pager is in image view mode
            return if (height!! == 0) {
                // Side effect: a zero app bar height triggers a single-tap call with position -1
                // before returning true.
                onPagerSingleTapClick(-1)
                true
            } else false
        }
        // Before parentView is initialized this always reports that image view mode is off.
        return false
    }

    private fun getZReminderBottomSheetDialogFragment(): ZReminderBottomSheetDialogFragment {
        if (mZReminderBottomSheetDialogFragment == null) {
            mZReminderBottomSheetDialogFragment = ZReminderBottomSheetDialogFragment()
            // The listener, reminder status and hideChangeDate are read only when the sheet is
            // first created; later changes to docReminder do not reach an existing instance.
            mZReminderBottomSheetDialogFragment!!.setListener(
                zReminderBottomSheetListener,
                docReminder?.status,
                hideChangeDate
            )
        }
        return mZReminderBottomSheetDialogFragment as ZReminderBottomSheetDialogFragment
    }

    private fun getDocumentDetailsBottomSheet(): DocumentDetailsBottomSheet {
        if (mDocumentDetailsBottomSheet == null) {
            mDocumentDetailsBottomSheet = DocumentDetailsBottomSheet()
            mDocumentDetailsBottomSheet!!.setListener(docDetailsBottomSheetListener)
        }
        // Unlike the listener, the actions are pushed again on every call, so the reused sheet
        // reflects the current mDocumentActions.
        mDocumentDetailsBottomSheet!!.setDocumentActions(mDocumentActions)
        return mDocumentDetailsBottomSheet as DocumentDetailsBottomSheet
    }

    private fun openMarkUp() {
        // A signed document shows the signed alert instead of opening markup.
        if (document.isSigned) {
            showDocumentSignedAlert(R.id.action_mark_up)
        } else {
            val documentImage: Page =
                documentImageAdapter.getCurrentPage(getCurrentViewPos()) as Page
            // When the preview image file is missing, nothing happens and no message is shown.
            if (FileUtils.isFileExist(documentImage.previewPath)) {
                val intent = Intent(mActivity, SketchActivity::class.java)
                intent.putExtra("isFolderOrDocLocked", document.locked)
                intent.putExtra("isInFolder", isInFolder())
                intent.putExtra("sketchImagePath", documentImage.previewPath)
                intent.putExtra("markupImagePath", documentImage.markupPath)
                intent.putExtra("PageId", documentImage._id as Serializable?)
                startActivityForResult(intent, 1000)
                mActivity?.overridePendingTransition(
                    R.anim.slide_from_bottom,
                    R.anim.stay
                )
            }
        }
    }

    private fun openTags() {
        val tagsInfoBottomSheet = TagsInfoBottomSheet()
        val bundle = Bundle()
        bundle.putLong("DocumentID", mDocumentId)
        tagsInfoBottomSheet.arguments = bundle
        // mTagsInfoListener must be set and the fragment attached before this is called, or the
        // non-null assertions throw.
        tagsInfoBottomSheet.setTagsInfoListener(mTagsInfoListener!!)
        tagsInfoBottomSheet.show(mActivity!!.supportFragmentManager, tagsInfoBottomSheet.tag)
    }


    private fun moveDocument() {
        val intent = Intent(mActivity, ChooseFolderActivity::class.java)
        val docIds: MutableList<Long> = ArrayList()
        docIds.add(document._id)
        intent.putExtra("documentIdList", docIds as Serializable)
        // Only a folder id of exactly zero is left out; a null id is still put as the FolderID
        // extra.
        if (document.folderId == null || document.folderId != 0L) {
            intent.putExtra("FolderID", document.folderId as Serializable?)
        }
        startActivityForResult(intent, 10)
    }

    private fun printSelectedPages() {
        val arrImages = ArrayList<String>()

        // Keeps only pages whose image file exists, checking the signed image when its path is
        // non-empty and the preview image otherwise.
        val selectedDocs: List<Page> =
            previewDocumentGridImageAdapter.docList.filter {
                val thumbnailPath: String = if (!TextUtils.isEmpty(it.signedPageImgPath)) {
                    it.signedPageImgPath!!
                } else {
                    it.previewPath
                }
                FileUtils.isFileExist(thumbnailPath)
            }

        for ((index, value) in selectedDocs.withIndex()) {
            if (previewDocumentGridImageAdapter.mSelectedItemsIds[index]) {
                // Falls back to the preview image when the signed image file is absent, including
                // when signedPageImgPath is null.
                val imgPath = if (FileUtils.isFileExist(value.signedPageImgPath ?: "")) {
                    value.signedPageImgPath!!
                } else {
                    value.previewPath
                }
                arrImages.add(imgPath)
            }
        }
        // With no selected page that has a file on disk, only a toast is shown and nothing is
        // printed.
        if (arrImages.size == 0) {
            Toast.makeText(mActivity, getString(R.string.no_images_to_print), Toast.LENGTH_SHORT)
                .show()
        } else {
            if (isWaterMarkFeatureEnabled()) {
                val waterMarkGenerator = getWaterMarkGenerator()
                waterMarkGenerator.fixMarkImagePath(
                    arrImages,
                    object : WaterMarkGenerator.AnnotateListener {
                        // Left empty because printing is started only from the path callback
                        // below.
                        override fun onCompletedFileObj(waterMarkedList: ArrayList<FileDetail>) {

                        }

                        // A watermark failure is only logged, so nothing is printed in that case.
                        override fun onError(error: String) {
                            Log.e("share bottom sheet", error)
                        }

                        override fun onCompletedFilePath(waterMarkedList: ArrayList<String>) {
                            launchPrintPdf(waterMarkedList)
                        }
                    })
            } else {
                launchPrintPdf(arrImages)
            }
            removeGridSelection()
        }
    }

    fun launchPrintPdf(arrImages: ArrayList<String>) {
        val pdfGenerator = getPdfGenerator()
        pdfGenerator.generatePDFfromPaths(
            arrImages,
            document.documentName,
            object : PdfGenerator.PdfConversionListener {
                override fun pdfConversionCompleted(filePath: String?, resourceName: String) {
                    // The fragment must still be attached when conversion completes, since
                    // mActivity is asserted non-null here.
                    val printUtil = PrinterUtils(mActivity!!, filePath, null)
                    printUtil.printPdf(document.documentName)
                }
            })
    }

    private fun performSignOperation() {
        // Only a signed document does anything here: it shows the signed alert.
        if (document.isSigned) {
            showDocumentSignedAlert(R.id.action_add_signature)
        }
    }

    private fun performReminderOnClick(isDeleted: Boolean) {
        // With an existing reminder the flag chooses between deleting it and opening the editor in
        // update mode; without one the editor opens in create mode.
        if (docReminder != null) {
            if (isDeleted) {
                Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_REMINDER.REMOVE_REMINDER)
                if (docReminder != null) {
                    doAsync {
                        getReminderHelper().deleteReminder(docReminder!!)
                        // Deleting a reminder counts as a change to the document, so its modified
                        // date is refreshed and saved.
                        document.modifiedDate = Date()
                        getDocumentHelper().updateDocument(document)
                        // The snackbar is shown only after the delete and the document update have
                        // run.
                        onComplete {
                            Snackbar.make(
                                parentView,
                                resources.getString(R.string.delete_reminder_message),
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            } else {
                Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_REMINDER.CHANGE_DATE)
                startReminderActivity(true)
            }
        } else {
            startReminderActivity(false)
        }
    }

    private fun performOcrSearch() {
        Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_SEARCH.SEARCH_ACTION)
        val intent = Intent(mActivity, TextOcrSearchActivity::class.java)
        intent.putExtra("isFolderOrDocLocked", document.locked)
        intent.putExtra("isInFolder", isInFolder())
        intent.putExtra("DocumentID", mDocumentId)
        startActivityForResult(intent, 1002)
    }

    private fun navigationOcrActivity() {
        // Check whether it is a handwriting document or not
        if (document.documentType == "handwriting") {
            if (isOnline()) {
                goToTextOcrServiceActiviy();
            } else {
                showOfflineAlertForZHandwriting();
            }
        } else if (getOcrLanguageUtils().isZlabsLanguage()) {
            // if network connected then allow extraction process otherwise show no networkAlertDialog
            if (isOnline()) {
                goToTextOcrServiceActiviy();
            } else {
                showOfflineAlertForZlabsOcrExtraction();
            }
        } else { // go mlkit by default
            // putLowRatingScore runs only on the ML Kit path, whether the language is already
            // present or arrives through the module install.
            if (getOcrLanguageUtils().mlKitHasLanguage()) {
                goToTextOcrServiceActiviy();
                putLowRatingScore();
            } else {
                // A language missing from ML Kit triggers an install of the ocr_detection module
                // before extraction can start.
                val dynamicModuleManager = getDynamicModuleManager()
                dynamicModuleManager.installModule(
                    "ocr_detection",
                    object : DynamicModuleManager.ModuleInstallationListener {
                        override fun onError(msg: String) {
                            // The error is dropped silently when the fragment is no longer
                            // attached.
                            if (mActivity != null) {
                                val toast = Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT)
                                toast.show()
                            }
                        }

                        override fun onComplete() {
                            goToTextOcrServiceActiviy()
                            putLowRatingScore()
                        }
                    })
            }
        }
    }

}
