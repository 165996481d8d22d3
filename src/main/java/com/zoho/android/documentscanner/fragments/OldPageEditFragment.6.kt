package com.zoho.android.documentscanner.fragments

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.receiver.AutoUploadWorkManger
import com.zoho.android.documentscanner.services.share.FileQualityShareSheet
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.PrinterUtils
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.zanalytics.ZAEvents
import java.util.ArrayList
import java.util.Date
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.doAsyncResult
import org.jetbrains.anko.onComplete

class OldPageEditFragment : BaseFragment(), View.OnClickListener, DocImagePagerAdapter.PagerListener, DocImageGridRecyclerAdapter.ViewHolderClickListener {

    private var fileQualityShareSheet: FileQualityShareSheet? = null

    lateinit var arrPages: List<Page>

    lateinit var docImageList: ArrayList<Page>

    lateinit var documentImageAdapter: DocImagePagerAdapter

    private var isInSelectionMode:Boolean = false

    lateinit var document: Document

    var toolBar_title: CustomEditText? = null
    var toolBar_title_textView: CustomTextView? = null

    var currentPage = 1
    private val deletePage = 0
    private var sharePage = 0
    private val printPage = 0

    private fun saveNewDocument(saveImageInGallery: Boolean) {
        // Only trailing whitespace is trimmed; a title that is empty after trimming keeps the
        // existing document name.
        val docName: String = toolBar_title?.text?.trimEnd().toString()

        if (docName.isNotEmpty()) {
                document.documentName = docName
        }

        doAsync {

            // Pages are renumbered from 1 in list order, so the second page of "Invoice" becomes
            // "Invoice_page(2)".
            arrPages.forEachIndexed { index, page ->
                page.orderIndex = index + 1
                page.page_name = document.documentName + "_page(" + page.orderIndex + ")"

                page.uploadPageLocalVer = Date()
                page.updateOriginalImage = true
                page.updatePreviewImage = true
                page.modifiedDate = Date()
                page.noNeedToDriveSync = false
                // This overwrites the stamp set above, so the page's upload version equals its
                // modified date exactly.
                page.uploadPageLocalVer = page.modifiedDate
                pageHelper.updatePage(page)

                if (saveImageInGallery) {
                    // The gallery copy is named from the new page name, for example
                    // "Invoice_page(1).jpg".
                    storageUtils.copyFileToGallery(page.previewPath, page.page_name + ".jpg")
                }
            }

            document.uploadDocLocalVer = Date()
            document.noNeedToDriveSync = false
            document.modifiedDate = Date()
            // The upload version is set to the same instant as the modified date.
            document.uploadDocLocalVer = document.modifiedDate
            // get() blocks this background thread until the languages are loaded; a null or empty
            // result leaves languageCode unchanged.
            val languageList = doAsyncResult {
                loadOcrLanguages()
            }
            // The first OCR language becomes the document's language
            if (languageList.get() != null && languageList.get()!!.size > 0) {
                val firstLanguage = languageList.get()!![0]
                document.languageCode = firstLanguage.languageCode
            }

            // This epoch-millisecond stamp is set only when auto upload is on, and
            // launchAutoUpload sends it as DOCUMENT_LOCAL_VERSION.
            if (prefs!!.autoUploadStatus) {
                document.autoUploadPdfLocalVersion = Date().getTime()
            }

            // The document is stored after all its pages have been updated.
            documentHelper.updateDocument(document)

            checkForReorderedList()
            // The callback reaches the activity only if it implements
            // AdapterOptionsSelectListener.
            onComplete {
                (mActivity as? AdapterOptionsSelectListener)?.saveNewDocumentComplete(this@OldPageEditFragment)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    internal fun launchAutoUpload() {
        // The upload is queued only when the subscription exposes the auto upload feature and it
        // is enabled.
        if (SubscriptionManager.getInstance(mActivity!!).autoUploadFeature != null && SubscriptionManager.getInstance(mActivity!!).autoUploadFeature!!.featureEnabled) {

            // These keys are the input the AutoUploadWorkManger worker receives; FROM_RECEIVER is
            // false for uploads started here.
            val uploadInputData = Data.Builder()
                    .putLong("DOCUMENT_ID", document._id)
                    .putString("DOCUMENT_NAME", document.documentName)
                    .putLong("DOCUMENT_LOCAL_VERSION", document.autoUploadPdfLocalVersion)
                    .putBoolean("FROM_RECEIVER", false)
                    .build()
            val uploadAutoWorkReq = OneTimeWorkRequest.Builder(AutoUploadWorkManger::class.java)
                    .setInputData(uploadInputData)
                    .build()
            val workManager = WorkManager.getInstance(mActivity!!)
            workManager.enqueue(uploadAutoWorkReq)

        }
    }

    private fun showDeletePageAlert() {

        val builder = AlertDialog.Builder( ContextThemeWrapper(mActivity, R.style.AlertDialogTheme))
        // The dialog is not cancelable, so the user must pick Delete or Cancel. Delete is the
        // negative button and Cancel is the positive one.
        builder.setMessage(resources.getString(R.string.delete_page_alert))
                .setCancelable(false)
                .setNegativeButton(resources.getString(R.string.delete)) { dialog, _ ->
                    dialog.cancel()
                    Analytics.logEvent(ZAEvents.DOCUMENT_PAGE_DELETE.DELETE_ACTION_PROCEED)
                    deleteImage()
                }
                .setPositiveButton(resources.getString(R.string.cancel)) { dialog, _ ->
                    Analytics.logEvent(ZAEvents.DOCUMENT_PAGE_DELETE.DELETE_ACTION_CANCEL)
                    dialog.cancel()
                }
        val alert = builder.create()
        alert.show()
    }


    private fun showSelectedPagesDeleteAlert() {
        val builder = AlertDialog.Builder( ContextThemeWrapper(mActivity, R.style.AlertDialogTheme))
        builder.setMessage(resources.getString(R.string.delete_selected_page_alert))
                .setCancelable(false)
                .setNegativeButton(resources.getString(R.string.delete)) { dialog, _ ->
                    dialog.cancel()
                    Analytics.logEvent(ZAEvents.DOCUMENT_PAGE_DELETE.DELETE_ACTION_PROCEED)
                    deleteSelectedPages()
                }
                .setPositiveButton(resources.getString(R.string.cancel)) { dialog, _ ->
                    Analytics.logEvent(ZAEvents.DOCUMENT_PAGE_DELETE.DELETE_ACTION_CANCEL)
                    dialog.cancel()
                }
        val alert = builder.create()
        alert.show()
    }


    override fun onPagerLongClick(pos: Int) {
        // Page lookup uses the pager adapter's list, not docImageList.
        val page = documentImageAdapter.docList[pos] as Page
        val fileExist: Boolean = FileUtils.isFileExist(page.previewPath)
        val builder = AlertDialog.Builder( ContextThemeWrapper(mActivity, R.style.AlertDialogTheme))
        builder.setItems(R.array.page_options) { _, which ->
            fileQualityShareSheet  =FileQualityShareSheet()
            // The chosen index is compared in the order share, print, delete, and only the first
            // matching branch runs.
            if (which == sharePage) {
                if (fileExist) {
                    val shareFilesList = ArrayList<FileDetail>()
                    val fileDetail1 = FileDetail()
                    // A null signed path becomes "", which fails the existence check, so the
                    // preview image is used instead.
                    val isSignedFileExist= FileUtils.isFileExist(page.signedPageImgPath ?: "")
                    val filePath:String = if(isSignedFileExist) page.signedPageImgPath!!  else page.previewPath

                    // fileID keeps the 0-based position while the file name uses a 1-based number,
                    // so pos 0 gives "<title>_page(1).jpg".
                    val index = pos + 1
                    fileDetail1.filepath = filePath
                    fileDetail1.fileID = pos.toString()
                    val title = toolBar_title?.text?.trim()
                    fileDetail1.fileName = "${title}_page($index).jpg"
                    fileDetail1.fileType = "image/jpg"
                    shareFilesList.add(fileDetail1)
                    val bundle = Bundle().apply {
                        putParcelableArrayList("IMAGE_LIST",shareFilesList)
                        putString(DocScannerConstants.KEY_TITLE, "${title}_page($index)")
                    }
                    fileQualityShareSheet!!.arguments = bundle
                    showDialogFragment(fileQualityShareSheet as Fragment, "ShareBottomSheet")
                }
                // The rating score is recorded even when the file is missing and nothing is
                // shared.
                putLowRatingScore()
            } else if (which == printPage) {
                if (fileExist) {
                    val isSignedFileExist=FileUtils.isFileExist(page.signedPageImgPath ?: "")
                    val filePath:String = if(isSignedFileExist) page.signedPageImgPath!!  else page.previewPath
                    // When the watermark feature is on, a watermarked copy is printed instead of
                    // the stored image.
                    val mFilePath= if(isWaterMarkFeatureEnabled()) getWaterMarkGenerator().drawWaterMark(filePath,currentPage) else filePath
                    val printer = PrinterUtils(
                            mActivity!!,
                            mFilePath,
                            null)
                    printer.printImage(document.documentName)
                }
                putLowRatingScore()
            } else if (which == deletePage) {
                showDeletePageAlert()
                putLowRatingScore()
            }
        }
        val dialog = builder.create()
        dialog.show()
    }

    override fun onItemSingleTapClick(pos: Int) {
        Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_GRID.PAGE_SELECT_ACTION)
        // In selection mode a tap toggles the page's selection instead of opening it.
        if (isInSelectionMode) {
            val selectedItem:Page = docImageList[pos]
            toggleItemSelection(selectedItem, pos)
        } else {
            enterIntoPagerItem(pos,true)
        }
    }

    override fun onItemLongPress(pos: Int) {
        // A long press switches on selection mode, and that press's page is toggled right away.
        isInSelectionMode = true
        Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_GRID.PAGE_LONG_PRESS_SELECT)
        val selectedItem:Page = docImageList[pos]
        toggleItemSelection(selectedItem, pos)
    }

    override fun toggleSelectionMode(selectedListSize: Int) {
        // For example, 3 selected pages show "3 " followed by the selected string.
        val selectedItemCount: String = selectedListSize.toString() + " " + resources.getString(R.string.selected)
        toolBar_title_textView?.text = selectedItemCount
        // The options menu is rebuilt so it matches the new selection.
        mActivity?.invalidateOptionsMenu()
        putLowRatingScore()
    }

    companion object {
        fun newInstance(): PageEditFragment {
            return PageEditFragment()
        }

        fun getTAG(): String {
            return TAG
        }
    }
    interface AdapterOptionsSelectListener {
        fun onGallerySaveClick()
        fun addFile()
        fun saveNewDocumentComplete(fragment: BaseFragment)

        fun enterIntoPage()
        fun updateToolBarColor(color: Int, status: Boolean)

        // Multiple selection
        fun showDeleteAlert()
        fun showLoader()
        fun unlockRotation()

    }

}
