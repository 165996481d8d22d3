package com.zoho.android.documentscanner.fragments

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.inAppPurchase.Feature
import com.zoho.android.documentscanner.ml_kit.GMlKitOcrDetection
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.utils.ZHandwritingUtils
import com.zoho.android.documentscanner.utils.ZlabsOcrUtils
import com.zoho.android.documentscanner.widgets.CustomEditText
import java.util.Date
import java.util.concurrent.Future
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.doAsyncResult
import org.jetbrains.anko.onComplete

@Suppress("DEPRECATION")
class OldPageEditFragment : BaseFragment(), View.OnClickListener,
    DocImagePagerAdapter.PagerListener, DocImageGridRecyclerAdapter.ViewHolderClickListener {

    lateinit var document: Document
    private var mDocumentId: Long = 0L
    var mFolderId: Long = 0L
    lateinit var folder: Folder
    var toolBar_title: CustomEditText? = null
    var currentPage = 1

    private var isFromMerge: Boolean = false
    private lateinit var docImageList: ArrayList<Page>
    private lateinit var arrPages: MutableList<Page>
    lateinit var documentImageAdapter: DocImagePagerAdapter

    private fun addPagesToExistingDocument() {
        doAsync {
            val pageForDocumentId = PageHelper().getPageForDocumentId(mDocumentId)
            // Storage permission is requested only when saving to the gallery is turned on.
            if (getPreferences().getSaveToGalleryPref()) {
                checkStoragePermission(AddPagesPermissionListener(this@OldPageEditFragment))
            }
            // Anko posts this to the main thread and drops it if the fragment is no longer
            // referenced.
            onComplete(AddPagesCompletion(this@OldPageEditFragment, pageForDocumentId))
        }
    }


    fun startOcrServiceFromExistingDocument() {
        val asyncTaskResult: Future<List<Page?>?> = doAsyncResult {
            pageHelper.getOcrPageForDocumentId(document.get_id())
        }
        // get() blocks the calling thread until the page query finishes.
        val documentImagePathList: List<Page?>? = asyncTaskResult.get()
        val ocrPreviewList = ArrayList<FileDetail>()
        if (documentImagePathList != null) {
            for (page in documentImagePathList) {
                val detail = FileDetail()
                // A null entry in the page list throws here.
                detail.setFileID(page!!.getUnique_name())
                detail.setFilepath(page.getPreviewPath())
                ocrPreviewList.add(detail)
            }
        }
        if (ocrPreviewList.isNotEmpty()) {

            // OCR runs only when OCR export or search through documents is enabled
            val ocrExportFeature: Feature? = subscriptionManager.getOcrExportFeature()
            // OCR goes ahead if either feature is enabled. A null feature counts as disabled.
            if (ocrExportFeature?.getFeatureEnabled() != true) {
                val searchThroughDocFeature: Feature? = subscriptionManager.getSearchThroughDocFeature()
                if (searchThroughDocFeature?.getFeatureEnabled() != true) return
            }

            val languageCode = document.getLanguageCode()
            // A null language code or any non-zero code takes the per-document branch; only a code
            // of exactly 0 falls back to the app-level language checks below.
            if (languageCode == null || languageCode != 0) {
                if (document.getDocumentType()
                    == "handwriting"
                ) {
                    if (isOnline()) {
                        ZHandwritingUtils(mActivity!!)
                            .extractTextForPages(ocrPreviewList)
                    }
                } else {
                    if (ocrLanguageUtils.isMlKitLanguage(document.getLanguageCode() ?: 0) && isOnline()) {
                        GMlKitOcrDetection(requireActivity(), ocrPreviewList).startRecognize()
                    } else {
                        if (ocrLanguageUtils.isZlabsLanguage(document.getLanguageCode() ?: 0)) {
                            if (isOnline()) {
                                val zlabsOcrUtils = ZlabsOcrUtils(mActivity!!)
                                zlabsOcrUtils.extractTextForPages(
                                    ocrPreviewList,
                                    null,
                                    document.getLanguageCode()
                                )
                            }
                        } else {
                            // The OCR service class is started by name and only when the
                            // "ocr_detection" dynamic module is installed. Otherwise no OCR runs
                            // for these pages.
                            if (dynamicModuleManager.isModuleAlreadyInstalled("ocr_detection")) {
                                val ocrServiceIntent = Intent()
                                ocrServiceIntent.setClassName(
                                    mActivity?.packageName!!,
                                    "com.zoho.android.documentscanner.ocr.OcrDetection"
                                )
                                ocrServiceIntent.putParcelableArrayListExtra(
                                    "ocrPreviewList",
                                    ocrPreviewList
                                )
                                mActivity?.startService(ocrServiceIntent)
                            }
                        }
                    }
                }
            } else {
                if (document.getDocumentType() == "handwriting") {
                    if (isOnline()) {
                        ZHandwritingUtils(mActivity!!).extractTextForPages(ocrPreviewList)
                    }
                } else {
                    // This branch goes to ML Kit without an online check, unlike the per-document
                    // branch.
                    if (ocrLanguageUtils.mlKitHasLanguage()) {
                        GMlKitOcrDetection(
                            requireActivity().applicationContext,
                            ocrPreviewList
                        ).startRecognize()
                    } else {
                        if (ocrLanguageUtils.isZlabsLanguage()) {
                            if (isOnline()) {
                                ZlabsOcrUtils(mActivity!!).extractTextForPages(ocrPreviewList)
                            }
                        } else {
                            if (dynamicModuleManager.isModuleAlreadyInstalled("ocr_detection")) {
                                val ocrServiceIntent = Intent()
                                ocrServiceIntent.setClassName(
                                    mActivity?.packageName!!,
                                    "com.zoho.android.documentscanner.ocr.OcrDetection"
                                )
                                ocrServiceIntent.putParcelableArrayListExtra(
                                    "ocrPreviewList",
                                    ocrPreviewList
                                )
                                mActivity?.startService(ocrServiceIntent)
                            }
                        }
                    }
                }
            }
        }
    }

    // Reloads the document's pages from the database and marks the document as modified
    private fun resetAllPages() {
        doAsync {
            val pageForDocumentId = PageHelper().getPageForDocumentId(mDocumentId)
            docImageList.clear()
            // The cast assumes the helper returns an ArrayList.
            docImageList = pageForDocumentId as ArrayList<Page>
            // first() needs at least one page. An empty document throws NoSuchElementException.
            setReorderedChangedItem(docImageList.first().getSignedPageImgPath())
            setDocumentModified(true)
            putLowRatingScore()
            onComplete(ResetAllPagesCompletion(this@OldPageEditFragment))
        }
    }

    /**
     * The new order is docImageList, matched to arrPages by preview path, ignoring case, and
     * numbered from 1. With docImageList [B, A] and arrPages [A, B], A gets order index 2 and
     * moves to slot 1, and B gets 1 and moves to slot 0, giving [B, A].
     */
    private fun updatePage(docImageList: ArrayList<Page>) {
        val tempArrayList = ArrayList<Page>()
        tempArrayList.addAll(arrPages)

        for (i in arrPages.indices) {
            val size = docImageList.size
            for (j in 0 until size) {
                val index = j + 1
                if (arrPages[i].getPreviewPath().equals(docImageList[j].getPreviewPath(), ignoreCase = true)) {
                    arrPages[i].setOrderIndex(index)
                    arrPages[i].setPage_name(document.getDocumentName() + "_page(" + arrPages[j].getOrderIndex() + ")")
                    // Replacing slot j in a copy of arrPages requires docImageList to be no longer
                    // than arrPages.
                    tempArrayList.removeAt(j)
                    tempArrayList.add(j, arrPages[i])
                    arrPages[i].setModifiedDate(Date())
                    // The upload local version is set to the new modified date, so the changed
                    // page counts as a newer local version.
                    arrPages[i].setUploadPageLocalVer(arrPages[i].getModifiedDate())
                    pageHelper.updatePage(arrPages[i])
                }
            }
        }
        arrPages.clear()
        // arrPages now refers to a new list, not the one cleared above.
        arrPages = tempArrayList.toMutableList()
    }

    private fun initializeData() {
        arguments?.let {

            // A missing ID reads as 0L, which skips the document and folder lookups below.
            mDocumentId = it.getLong("DocumentID", 0L)
            mFolderId = it.getLong("FolderID", 0L)
            isFromMerge = it.getBoolean("isFromDocumentMerge")
            if (it.getSerializable("DocumentImagePathList") != null) {
                // Earlier entries are cleared so the argument list replaces them instead of being
                // appended.
                if (docImageList.size > 0) {
                    docImageList.clear()
                }
                val page = it
                    .getSerializable("DocumentImagePathList") as ArrayList<*>
                for (i in page) {
                    // Any element that is not a Page throws ClassCastException.
                    docImageList.add(i as Page)
                }
            }
            val clickImgPosition =
                it.getInt("clickImgPosition")
            if (mDocumentId != 0L) {
                getDocument(mDocumentId, "", clickImgPosition)
            } else {
                updateUI("", clickImgPosition)
            }
            if (mFolderId != 0L) {
                getFolderName()
            }
        }
    }

    private fun getFolderName() {
        doAsync {
            // An ID with no matching folder throws here.
            folder = folderHelper.getFolderForId(mFolderId)!!
            onComplete(GetFolderNameCompletion(this@OldPageEditFragment))
        }
    }

    private fun getCurrentPositionPath(): Page {
        // currentPage is 1-based, so page 1 maps to docList[0].
        return documentImageAdapter.docList[currentPage - 1]
    }


    private fun unDetectOcr() {
        val imageList = documentImageAdapter.docList
        imageList.indexOf(getCurrentPositionPath())
    }


    private fun closeKeyboard() {
        // A null activity makes this cast throw.
        val imm = mActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(toolBar_title?.windowToken, 0)
    }
}
