package com.zoho.android.documentscanner.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.applock.AppLockActivity
import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.share.FileQualityShareSheet
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.zanalytics.ZAEvents
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.doAsyncResult
import org.jetbrains.anko.onComplete

class OldPageEditFragment : BaseFragment(), View.OnClickListener,
    DocImagePagerAdapter.PagerListener, DocImageGridRecyclerAdapter.ViewHolderClickListener {

    private var toolBar_title: CustomEditText? = null
    private lateinit var document: Document

    private lateinit var docImageList: ArrayList<Page>
    private lateinit var parentView: View
    private lateinit var previewDocumentGridImageAdapter: DocImageGridRecyclerAdapter
    private lateinit var documentImageAdapter: DocImagePagerAdapter
    var fileQualityShareSheet: FileQualityShareSheet? = null

    private var totalNumOfImagesPerDoc = -1

    private var saveButtonPressingThreshold = false

    private fun performOnItemClick(itemId: Int, menuItem: MenuItem?) {
        when (itemId) {
            R.id.action_search_inside_doc -> {
                // OCR search needs the subscription feature to be present and enabled. Otherwise
                // the subscription screen opens.
                if (SubscriptionManager.getInstance(mActivity!!).searchThroughDocFeature != null && SubscriptionManager.getInstance(mActivity!!).searchThroughDocFeature!!.featureEnabled
                ) {
                        performOcrSearch()
                } else {
                    openSubscriptionActivity(1, "action_ocr_search")
                }
            }

            R.id.action_more -> {
                Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.MORE_ACTION)
                getDocumentDetailsBottomSheet().show((mActivity as BaseActivity).supportFragmentManager, getDocumentDetailsBottomSheet().tag)
            }

            R.id.action_add_new_doc -> {
                Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_ADD.PAGE_ADD)
                // A negative limit (the initial -1) means no page cap. With a limit of 20, adding
                // to a 20-page document shows the toast and stops.
                if (totalNumOfImagesPerDoc >= 0 && docImageList.size >= totalNumOfImagesPerDoc) {
                    Toast.makeText(
                        requireContext(),
                        String.format(resources.getString(R.string.pages_per_doc_limit), totalNumOfImagesPerDoc.toString()),
                        Toast.LENGTH_SHORT
                    ).apply { show() }.show()
                    return
                }
                // Signed documents get an alert instead of a new capture, so adding a page goes
                // through the signed-document flow.
                if (document.isSigned) {
                    showDocumentSignedAlert(R.id.action_add_new_doc)
                } else {
                    captureDocument()
                }
            }

            R.id.action_save -> {
                // Debounce: further taps are ignored until 300 ms after a save starts.
                if (saveButtonPressingThreshold) {
                    saveButtonPressingThreshold = false
                    savePageAndDocument()
                    Handler().postDelayed({
                        saveButtonPressingThreshold = true
                    }, 300)
                }
            }

            R.id.action_edit_document -> {
                // Editing is refused for signed documents for the same reason.
                if (document.isSigned) {
                    showDocumentSignedAlert(R.id.action_edit_document)
                    return
                }
                editImage()
            }
            R.id.action_share_doc -> {
                Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_SHARE.SHARE_ACTION)
                fileQualityShareSheet = FileQualityShareSheet()
                val imageList = ArrayList<FileDetail>()
                // Pages whose image file is missing are dropped before numbering, so names stay
                // contiguous. If page 2's file is gone, the third page is shared as
                // "_page(2).jpg". The filter prefers a non-empty signed path, then the preview
                // path.
                documentImageAdapter.docList.filter { FileUtils.isFileExist(
                    if (!TextUtils.isEmpty(
                            it.signedPageImgPath
                        )
                    ) it.signedPageImgPath!! else it.previewPath
                ) }.forEachIndexed { index, page ->
                    val imageData = FileDetail()
                    // Falls back to the preview path when the signed image file does not exist on
                    // disk.
                    imageData.filepath = if (FileUtils.isFileExist(page.signedPageImgPath ?: "")) page.signedPageImgPath!! else page.previewPath
                    imageData.fileID = (index + 1).toString()
                    imageData.fileName = (document.documentName + "_page(" + (index + 1) + ").jpg").trimEnd()
                    imageData.fileType = "image/jpg"
                    imageList.add(imageData)
                }

                val data = Bundle()
                data.putParcelableArrayList("IMAGE_LIST", imageList)
                // get() waits for the background lookup, so FILE_SIZE is in the arguments before
                // the sheet is shown. It is null when no document matches the id.
                data.putString("FILE_SIZE", doAsyncResult {
                    documentHelper.getDocumentForId(document._id)?.sizeOfFiles
                }.get())
                data.putString(DocScannerConstants.KEY_TITLE, toolBar_title?.text?.trimEnd().toString())
                fileQualityShareSheet?.arguments = data
                showDialogFragment(fileQualityShareSheet!!, "ShareBottomSheet")
            }
            R.id.action_grid_select -> {
                // The menu title text decides the mode: "select all" switches the item to
                // "deselect all", and any other title clears the selection.
                if (menuItem?.title == resources.getString(R.string.select_all)) {
                    Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_GRID.PAGE_SELECT_ALL)
                    menuItem.title = resources.getString(R.string.deselect_all)
                    // Clearing first means each index is toggled from the same empty starting set.
                    previewDocumentGridImageAdapter.mSelectedItemsIds.clear()
                    docImageList.forEachIndexed { i, page ->
                        docImageList[i].isSelected = true
                        previewDocumentGridImageAdapter.toggleSelection(i)
                    }
                    if (mActivity == null) return
                    mActivity!!.invalidateOptionsMenu()
                } else {
                    Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_GRID.PAGE_DESELECT_ALL)
                    menuItem?.title = resources.getString(R.string.select_all)
                    removeGridSelection(true)
                }
            }
            R.id.action_grid_delete -> {
                Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_GRID.SELECTED_PAGE_DELETE_ACTION)
                // If every page is selected, the whole-document delete alert is shown instead of
                // the per-page one.
                if (previewDocumentGridImageAdapter.mSelectedItemsIds.size == docImageList.size) {
                    showDeleteAlert()
                } else {
                    showSelectedPagesDeleteAlert()
                }
            }
            R.id.action_grid_share -> {
                Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_GRID.SELECTED_PAGE_SHARE_ACTION)
                shareSelectedGridPages()
            }
            R.id.action_grid_print -> {
                Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_GRID.SELECTED_PAGE_PRINT_ACTION)
                printSelectedPages()
            }

        }
    }

    private fun showDialogFragment(dialogFrag: Fragment, tag: String) {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // commitAllowingStateLoss lets the sheet be added even after the activity has saved its
        // state. The dialog may then not be restored.
        transaction.add(dialogFrag, tag)
        transaction.commitAllowingStateLoss()
    }

    private fun animateView(view: View) {
        // Posted so the transition starts after the view has been laid out.
        view.post {
            val transitionsContainer = parentView.findViewById<CoordinatorLayout>(R.id.transitions_container) as ViewGroup
            // 80 is Gravity.BOTTOM, so only the thumbnail list slides in from the bottom edge.
            val slide = Slide(80)
            slide.duration = 300
            slide.addTarget(R.id.thumbnail_rv)

            // Start recording changes to the layout in a TransitionManager.beginDelayedTransition() call.
            TransitionManager.beginDelayedTransition(transitionsContainer, slide)
            view.visibility = View.VISIBLE
        }
    }

    private fun isPassCodeEnabled(): Boolean = AppLockPreferences.getInstance(mActivity!!).isPassCodeLockEnable

    private fun setSelectedDocumentsToPermanentLock(enableLock: Boolean) {
        if (enableLock) Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_LOCK.LOCK_ACTION) else Analytics.logEvent(
            ZAEvents.DOCUMENT_PREVIEW_LOCK.UNLOCK_ACTION
        )
        // With no passcode set up, the lock screen opens in setup mode first (request 1006).
        if (!isPassCodeEnabled()) {
            val intent = Intent(mActivity, AppLockActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.putExtra(AppLockConstants.KEY_COME_FROM_SETTING, true)
            intent.putExtra("isCalledFromDocEditActivity", true)
            startActivityForResult(intent, 1006)
        } else {
            // Locking only needs a passcode to exist and goes straight to the database. Unlocking
            // asks for the passcode (request 1008).
            if (enableLock) {
                setDocFolderLockDb(enableLock)
            } else {
                val intent = Intent(mActivity, AppLockActivity::class.java)
                intent.putExtra(AppLockConstants.FOLDER_OR_DOCUMENT_LOCKED, true)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                intent.putExtra(AppLockConstants.KEY_IS_PASSCODE_LOCK, isPassCodeEnabled())
                startActivityForResult(intent, 1008)
            }
        }

    }

    private fun setDocFolderLockDb(needLock: Boolean) {
        // The lock flag is written off the main thread. docFolderLockComplete runs once the write
        // has finished.
        doAsync {
            documentHelper.setDocumentToLock(document._id, needLock)
            onComplete {
                docFolderLockComplete(needLock)
            }
        }
    }



    companion object {
        fun newInstance() = PageEditFragment()

        fun getTAG(): String {
            return TAG
        }
    }
}
