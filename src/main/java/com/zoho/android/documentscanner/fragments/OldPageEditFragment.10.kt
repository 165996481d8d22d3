package com.zoho.android.documentscanner.fragments

import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.gson.reflect.TypeToken
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.DocumentEditActivity
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.activities.FolderContentActivity
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.database.model.CropPoints
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.scanner.edgev2.detector.EdgeDetector
import com.zoho.zanalytics.ZAEvents
import georegression.struct.point.Point2D_F64
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

class OldPageEditFragment : BaseFragment(), View.OnClickListener, DocImagePagerAdapter.PagerListener,
    DocImageGridRecyclerAdapter.ViewHolderClickListener {
    private var mFolderId: Long = 0
    private lateinit var folderName: String
    private lateinit var folder: Folder
    private lateinit var previewDocumentGridImageAdapter: DocImageGridRecyclerAdapter
    private lateinit var documentImageAdapter: DocImagePagerAdapter
    private lateinit var arrPages: MutableList<Page>
    private lateinit var arrPagesFilters: List<Page>
    private lateinit var docImageList: ArrayList<Page>
    private var mDocumentId: Long = 0
    private var isExistingPageSave: Boolean = false
    private var isFromCamera: Boolean = false
    private var isFromShortcut: Boolean = false
    private var isPageJointed: Boolean = false
    private lateinit var document: Document
    private var isCalculateSize = false
    private var isDocumentModified = false
    private var isEdited = false
    private var currentPage: Int = 1

    fun goToDocList() {
        startOcrServiceFromExistingDocument()
        // A folder id of 0 means the document is not in a folder, so the flow returns to the main
        // document list instead.
        if (mFolderId != 0.toLong()){
            val intent = Intent(mActivity, FolderContentActivity::class.java)
            intent.putExtra("FolderName", folderName)
            intent.putExtra("FolderID", mFolderId)
            intent.putExtra("isFolderAloneLocked", folder.locked)
            // The document is only passed back once it has a non-zero id.
            if (mDocumentId != 0.toLong()) {
                intent.putExtra("newlyCreatedDocumentInFolder", document)
            }
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            mActivity?.finish()
        } else {
            launchAutoUpload()
            val intent = Intent(mActivity, DocumentListActivity::class.java)
            if (mDocumentId != 0.toLong()) {
                intent.putExtra("newlyCreatedDocumentInFolder", document)
            }
            intent.putExtra("isFromShortcut", isFromShortcut)
            DocumentListFragment.NEED_TO_LAUNCH_CAMERA_VIEW = false
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)

            // A scan started from a shortcut closes every activity in this task, not just the
            // editor.
            if ((mActivity as DocumentEditActivity).isScanFromShortcut) {
                mActivity?.finishAffinity()
            } else {
                mActivity?.finish()
            }
        }
    }
    fun goToPageEditFragment() {
        isFromCamera = false
        isExistingPageSave = false
        isPageJointed = true
        (mActivity as DocumentEditActivity).fromCamera = false
        (mActivity as DocumentEditActivity).existingPageSave = false
        // Pages are read off the main thread; the shared list and the fragment swap happen only in
        // onComplete.
        doAsync {
            val pageList = PageHelper().getPageForDocumentId(mDocumentId)

            onComplete {
                croppedPageList.clear()
                croppedPageList.addAll(pageList)
                (mActivity as DocumentEditActivity).replacePageEditFragment(
                    pageList, mDocumentId, document)
            }
        }
    }

    private fun applyFilteronAllPage(page: Page) {
        showProgressDialog("")
        val imageFilter = page.imageFilterType
        // One detector instance is shared by every page cropped in this loop.
        val edgeDetector = EdgeDetector()

        // Only the final page in this list receives its own id as lastId; every other page passes
        // 0, so ManualCropCallback can tell which crop finished the batch.
        val otherPages = arrPagesFilters.filter { it._id != page._id }
        otherPages.forEach {
            if (it._id != page._id) {
                var lastId = 0L
                if (otherPages.last() == it) {
                    lastId = it._id!!
                }

                var ptsList: ArrayList<Point2D_F64>? = null

                // With no stored crop JSON, or an empty list, ptsList stays null and that null is
                // what startManualCropFromPath receives.
                if (it.cropPointsJsonString != null) {
                    val type = object : TypeToken<ArrayList<CropPoints>>() {}.type
                    val cropPointsList: ArrayList<CropPoints> = cropPointGson.fromJson(it.cropPointsJsonString, type)

                    if (cropPointsList.size > 0) {
                        ptsList = ArrayList()
                        for (points in cropPointsList) {
                            val p = Point2D_F64()
                            // Every stored crop point must have both coordinates; a null one
                            // throws here.
                            p.x = points.xFloatCoordinate!!.toDouble()
                            p.y = points.yFloatCoordinate!!.toDouble()
                            ptsList.add(p)
                        }
                    }
                }
                edgeDetector.startManualCropFromPath(
                    mActivity, imageFilter,
                    it.originalPath, it.previewPath, it.rotateDegrees, ptsList,
                    ManualCropCallback(it, this, imageFilter, lastId, page)
                )
            }
        }
    }

    private fun popSaveMulImageDialog(newcroppedPage : Page) {

        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                mActivity,
                R.style.AlertDialogTheme
            )
        )

        builder.setMessage(R.string.apply_filter_on_multiple_page_dialog_title)
        .setCancelable(false)
        .setPositiveButton(resources.getString(R.string.yes)) { dialog, which ->
            dialog?.dismiss()
            applyFilteronAllPage(newcroppedPage)
            Analytics.logEvent(ZAEvents.APPLY_FILTER.SET_FILTER_ON_MULTIPLE_PAGE)
        }
        .setNegativeButton(resources.getString(R.string.no)) { dialog, which ->
            dialog?.dismiss()
            Analytics.logEvent(ZAEvents.APPLY_FILTER.SET_FILTER_ON_SINGLE_PAGE)
        }

        builder.create().show()
    }

    fun refreshImagesLayout(newCroppedPage: Page) {
        // With no document id (0) the edit is ignored and nothing is marked modified.
        if (mDocumentId != 0.toLong()) {
            isCalculateSize = true
            // This copy is taken before the current page is replaced, so it still holds the
            // pre-edit entry for that page.
            arrPagesFilters = arrPages.toMutableList()
            // currentPage is 1-based, so page 1 maps to index 0.
            arrPages[currentPage - 1] = newCroppedPage
            docImageList[currentPage - 1] = newCroppedPage
            documentImageAdapter.setImageList(docImageList, document.documentName)

            previewDocumentGridImageAdapter.notifyDataSetChanged()

            isDocumentModified = true
            putLowRatingScore()
            isEdited = true
        }
    }

}
