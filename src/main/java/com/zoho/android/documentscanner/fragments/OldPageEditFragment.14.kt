package com.zoho.android.documentscanner.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.View
import androidx.annotation.DimenRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.TextOcrServiceActivity
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.share.FileQualityShareSheet
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.size.FileSizeCalculationManager
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.android.documentscanner.zoomable.watermark.WaterMarkGenerator
import org.jetbrains.anko.doAsyncResult
import java.io.Serializable

class OldPageEditFragment : BaseFragment(), View.OnClickListener,
    DocImagePagerAdapter.PagerListener,
    DocImageGridRecyclerAdapter.ViewHolderClickListener {

    /**
     * Created on first use, so the generator is only built once a PDF check or build actually
     * runs.
     */
    private val pdfGenerator by lazy {
        PdfGenerator()
    }

    /* TextView to display Selected count of documents*/
    @JvmField
    var toolBar_title_textView: CustomTextView? = null

    /* EditText holding the document title*/
    @JvmField
    var toolBar_title: CustomEditText? = null

    /* ID of the current document*/
    @JvmField
    var mDocumentId: Long = 0

    /* Grid view Adapter for Page Edit*/
    lateinit var previewDocumentGridImageAdapter: DocImageGridRecyclerAdapter

    /* ViewPager Adapter for the document pages*/
    lateinit var documentImageAdapter: DocImagePagerAdapter

    private var pageModified = false
    lateinit var document: Document
    lateinit var docImageList: ArrayList<Page>
    private var isInSelectionMode = false
    private var isDocumentModified = false

    @JvmField
    var isFromCamera = false

    private var savedTitle: String? = null

    @JvmField
    var currentPage = 1
    private var ocrPaidPopup = false
    private var ocrPageText: String? = null
    private var translationLanguage: String? = null
    private var translationLanguageCode: String? = null


    private var isCalculateSize = false


    /* Share sheet for the selected pages */
    private var fileQualityShareSheet: FileQualityShareSheet? = null

    /**
     * Opened from the camera, the unsaved page list goes along as a Serializable and the result is
     * awaited under request code 14. Otherwise the screen loads the saved document by its ID and
     * no result is expected.
     */
    private fun goToTextOcrServiceActiviy() {
        val intent = Intent(mActivity, TextOcrServiceActivity::class.java)
        intent.putExtra("isFolderOrDocLocked", document.locked)
        intent.putExtra("isInFolder", isInFolder())

        intent.putExtra("DocumentID", document._id)
        intent.putExtra("document_language_code", document.languageCode)
        intent.putExtra("isHandwriting", document.documentType == "handwriting")
        intent.putExtra("TranslatePagePosition", currentPage)
        intent.putExtra("DocumentName", document.documentName)
        if (isFromCamera) {
            intent.putExtra("unSavedList", docImageList as Serializable)
            // The earlier OCR text and translation choices are passed on only after the paid OCR
            // popup.
            if (ocrPaidPopup) {
                intent.putExtra("ocrPageText", ocrPageText)
                intent.putExtra("translationLanguage", translationLanguage)
                intent.putExtra("translationLanguageCode", translationLanguageCode)
            }
            startActivityForResult(intent, 14)
        } else {
            startActivity(intent)
        }
    }

    /**
     * Defaults to enabled when the subscription has no watermark feature entry.
     */
    private fun isWaterMarkFeatureEnabled(): Boolean {

        var isWaterMarkFeatEnabled = true
        if (SubscriptionManager.getInstance(mActivity!!).watermarkFeature != null) {
            isWaterMarkFeatEnabled =
                SubscriptionManager.getInstance(mActivity!!).watermarkFeature!!.featureEnabled

        }
        return isWaterMarkFeatEnabled
    }


    /*Function to remove selected images when exiting from selection mode*/
    fun removeGridSelection(selectionMode: Boolean = false) {
        // With the default of false this leaves selection mode. The toolbar then shows savedTitle
        // again instead of the "N selected" count.
        isInSelectionMode = selectionMode
        for (i in docImageList.indices) {
            docImageList[i].isSelected = false
        }
        previewDocumentGridImageAdapter.removeSelection()
        if (toolBar_title_textView != null) toolBar_title_textView!!.text =
            if (selectionMode) previewDocumentGridImageAdapter.mSelectedItemsIds.size().toString() + " " + resources.getString(
                R.string.selected
            ) else savedTitle
        mActivity?.invalidateOptionsMenu()
    }

    private fun shareSelectedGridPages() {
        fileQualityShareSheet = FileQualityShareSheet()
        val selectedGridImages = ArrayList<FileDetail>()
        // Pages whose image file is missing are dropped, and a signed image is used in place of
        // the preview when its path is set.
        val previewListWithFilePath = previewDocumentGridImageAdapter.docList
            .filter {
                val tmpFile = if (!TextUtils.isEmpty(it.signedPageImgPath)) {
                    it.signedPageImgPath!!
                } else {
                    it.previewPath
                }
                FileUtils.isFileExist(tmpFile)
            }
        // The page number is the 1-based position in the filtered list, so a missing file shifts
        // later numbers down. For document "Invoice", the second existing page is shared as
        // "Invoice_page(2).jpg".
        previewListWithFilePath.forEachIndexed { i, page ->
            val pageIndex = i + 1
            /*Grid Selected Pages */
            if (previewDocumentGridImageAdapter.mSelectedItemsIds.get(i)) {
                val fileDetail = FileDetail()
                fileDetail.filepath =
                    if (FileUtils.isFileExist(page.signedPageImgPath ?: "")) page.signedPageImgPath!! else page.previewPath
                fileDetail.fileID = "$pageIndex"
                fileDetail.fileName =
                    (document.documentName + "_page(" + pageIndex + ")" + ".jpg").trimEnd()
                fileDetail.fileType = "image/jpg"
                selectedGridImages.add(fileDetail)
            }
        }
        val bundle = Bundle()
        bundle.putParcelableArrayList("IMAGE_LIST", selectedGridImages)
        bundle.putString(
            DocScannerConstants.KEY_TITLE,
            toolBar_title?.text?.trimEnd().toString()
        )
        fileQualityShareSheet?.arguments = bundle
        showDialogFragment(
            fileQualityShareSheet!!,
            "ShareBottomSheet"
        )
        // The selection is cleared once the sheet is shown, so the grid leaves selection mode even
        // if sharing is cancelled.
        removeGridSelection()
    }

    private fun needPdfCreation(): Boolean {
        // A PDF is needed when pages or the document changed, or when no PDF exists yet for the
        // saved title. savedTitle must be set before this is called.
        return pageModified || isDocumentModified || pdfGenerator.isPdfFileNotExist(savedTitle!!)
    }

    /* Regenerates the pdf when the pages or the document were modified*/
    fun generateModifiedPdf() {
        // The size calculation is queued whether or not a PDF is rebuilt.
        if (isCalculateSize) {
            getFileSize()
        }
        if (pageModified || isDocumentModified) {
            val pageList = ArrayList<FileDetail>()
            val previewListWithFilePath = documentImageAdapter.docList.filter {
                val tmpFile = if (!TextUtils.isEmpty(it.signedPageImgPath)) {
                    it.signedPageImgPath!!
                } else {
                    it.previewPath
                }
                FileUtils.isFileExist(tmpFile)
            }
            previewListWithFilePath.forEachIndexed { i, page ->
                val pageIndex = i + 1
                val fileDetail = FileDetail()
                fileDetail.filepath =
                    if (FileUtils.isFileExist(page.signedPageImgPath ?: "")) page.signedPageImgPath!! else page.previewPath
                fileDetail.fileID = "$pageIndex"
                fileDetail.fileName =
                    (document.documentName + "_page(" + pageIndex + ")" + ".jpg").trimEnd()
                fileDetail.fileType = "image/jpg"
                pageList.add(fileDetail)
            }
            // If no page has an existing file, no PDF is generated.
            if (pageList.isNotEmpty()) {
                if (isWaterMarkFeatureEnabled()) {
                    getWaterMarkGenerator().fixMark(
                        pageList,
                        object : WaterMarkGenerator.AnnotateListener {
                            override fun onError(errorString: String) {

                            }

                            // With watermarking on, the PDF is built only from this callback.
                            // onError produces no PDF.
                            override fun onCompletedFileObj(filedetailList: ArrayList<FileDetail>) {
                                pdfGenerator.generatePdfFileBackgroundProcess(
                                    getSavedTitle()!!,
                                    pageList
                                )
                            }

                            override fun onCompletedFilePath(filePathList: ArrayList<String>) {

                            }
                        })
                } else {
                    pdfGenerator.generatePdfFileBackgroundProcess(
                        savedTitle!!,
                        pageList
                    )
                }
            }
        }
    }

    fun updateChanges() {
        // The adapter is lateinit and may not be set up yet when this is called.
        if (this::documentImageAdapter.isInitialized) {
            documentImageAdapter.notifyDataSetChanged()
        }
    }

    private fun getFileSize() {
        // An ID of 0 means there is no document to measure, so no work is queued.
        if (mDocumentId != 0L) {
            val builder = OneTimeWorkRequest.Builder(FileSizeCalculationManager::class.java)
            val data = Data.Builder()
            data.putLong("documentID", mDocumentId)
            val calculationWork = builder.setInputData(data.build()).build()
            val workManager = WorkManager.getInstance(requireContext().applicationContext)
            workManager.enqueue(calculationWork)
            // The observer is bound to the activity's lifecycle. isFinished covers succeeded,
            // failed and cancelled, so the log line does not mean success.
            workManager.getWorkInfoByIdLiveData(calculationWork.id)
                .observe(
                    requireActivity()
                ) { workInfo: WorkInfo ->
                    if (workInfo.state.isFinished) {
                        Log.d("FileSize", "Document file size calculated")
                    }
                }
        }
    }


    private fun showOfflineAlertForZlabsOcrExtraction() {
        // get() blocks the calling thread until the OCR languages have loaded. Only the first
        // language's name goes into the message.
        val ocrLang = doAsyncResult { loadOcrLanguages() }.get()
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                mActivity,
                R.style.AlertDialogTheme
            )
        )
        builder.setMessage(
            resources.getString(
                R.string.zlabs_offline_ocr_alert_msg,
                ocrLang?.get(0)?.languageName
            )
        )
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                if (isOnline) {
                    goToTextOcrServiceActiviy()
                }
                dialog.cancel()
            }
        builder.create().show()
    }

    private fun showOfflineAlertForZHandwriting() {
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                mActivity!!,
                R.style.AlertDialogTheme
            )
        )
        builder.setMessage(resources.getString(R.string.zhandwriting_offline_alert_msg))
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                if (isOnline) {
                    goToTextOcrServiceActiviy()
                }
                dialog.cancel()
            }
        builder.create().show()
    }

    companion object {
        val TAG: String = OldPageEditFragment::class.java.simpleName
        fun newInstance(): PageEditFragment {
            return PageEditFragment()
        }
    }

    /**
     * Every item gets the margin both above and below, so two neighbouring items are separated by
     * twice the value.
     */
    class VerticalMarginItemDecoration(context: Context, @DimenRes verticalMarginInDp: Int) :
        RecyclerView.ItemDecoration() {

        /**
         * getDimension already converts the resource to pixels, and toInt truncates. For example,
         * 8dp at density 2.0 gives 16px above and below.
         */
        private val verticalMarginInPx: Int =
            context.resources.getDimension(verticalMarginInDp).toInt()

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            outRect.top = verticalMarginInPx
            outRect.bottom = verticalMarginInPx
        }
    }

    override fun onClick(view: View) {

    }
}
