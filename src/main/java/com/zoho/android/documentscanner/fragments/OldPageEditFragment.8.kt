package com.zoho.android.documentscanner.fragments

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import com.google.firebase.installations.FirebaseInstallations
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.CameraViewActivity
import com.zoho.android.documentscanner.activities.DocumentEditActivity
import com.zoho.android.documentscanner.activities.TagsActivity
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.widgets.ProgressDialog
import java.util.Date
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

class OldPageEditFragment : BaseFragment(), View.OnClickListener, DocImagePagerAdapter.PagerListener, DocImageGridRecyclerAdapter.ViewHolderClickListener {

    var currentPage = 1
    var totalPage = 1
    private val deletePage = 0

    lateinit var arrPages: List<Page>
    lateinit var documentImageAdapter: DocImagePagerAdapter
    lateinit var previewDocumentGridImageAdapter: DocImageGridRecyclerAdapter
    lateinit var docImageList: ArrayList<Page>
    var mDocumentId : Long = 0
    var mFolderId : Long = 0
    private var isNewDocument : Boolean = false
    private var isExistingNewDocument : Boolean = false
    lateinit var document : Document
    private var isDocumentModified = false
    private var reorderedChangedItem: String? = null
    var isFromCamera: Boolean = false
    private var mProgressDialog : ProgressDialog? = null

    private fun showDocumentSignedAlert(itemId:Int){
        val builder = AlertDialog.Builder(ContextThemeWrapper(mActivity, R.style.AlertDialogTheme))
        builder.setMessage(resources.getString(R.string.document_signed_alert_message))
                .setCancelable(false)
                .setPositiveButton(resources.getString(R.string.yes)) { dialog, _ ->
                    dialog.cancel()
                    document.signed = false
                    document.signedRequestId = ""
                    document.signedDocumentId = ""
                    document.signedDocPdfPath = ""
                    document.modifiedDate = Date()
                    document.uploadDocLocalVer = document.modifiedDate
                    with(docImageList){
                        clear()
                        // Every page loses its signed image path, so the pages revert to their
                        // unsigned images once the document is no longer signed.
                        for (i in 0 until arrPages.size) {
                            arrPages[i].signedPageImgPath = ""
                            add(arrPages[i])
                        }
                        // arrPages must not be empty here, because first() throws on an empty
                        // list.
                        reorderedChangedItem = first().previewPath
                    }
                    isDocumentModified = true
                    putMediumRatingScore()
                    doAsync {
                        documentHelper.updateDocument(document)
                        updatePage(docImageList)
                        onComplete {
                            // A delete that triggered this alert runs only after the unsigned
                            // state has been written, so it works on the updated records.
                            if (itemId == deletePage) {
                                deleteImage()
                            }
                        }
                    }
                }
                .setNegativeButton(resources.getString(R.string.no)) { dialog, _ -> dialog.cancel() }
        builder.create().show()
    }

    private fun deleteImage() {

        // Removing the last remaining page removes the whole document instead of leaving it empty.
        if (docImageList.size == 1) {
            deleteDocument()
        } else {

            // currentPage is 1-based, so page N sits at list index N - 1.
            val page = docImageList[currentPage - 1]
            // A document id of 0 means nothing is stored yet, so the page is only removed from the
            // adapters.
            if (mDocumentId != 0L) {
                if (docImageList.size > 0) {
                    doAsync {
                        val selectedImageRecord = pageHelper.getPageWithPath(page.originalPath, page.previewPath)!!
                        // A page with no remote version has never been uploaded and is deleted
                        // outright. An uploaded page is only flagged as removed, so the removal
                        // can be synced.
                        if (selectedImageRecord.uploadPageRemoteVer == null) {
                            pageHelper.deletePage(selectedImageRecord.unique_name)
                        } else {
                            selectedImageRecord.removed = true
                            selectedImageRecord.modifiedDate = Date()
                            selectedImageRecord.uploadPageLocalVer = selectedImageRecord.modifiedDate
                            pageHelper.updatePage(selectedImageRecord)
                        }
                        setCalculateSize(true)
                        setDocumentModified(true)
                        putLowRatingScore()
                        setPageModified(true)
                        arrPages =  pageHelper.getPageForDocumentId(mDocumentId)!!
                        // Adapter and counter updates wait for the database work and run in
                        // onComplete rather than on the background thread.
                        onComplete {
                            documentImageAdapter.removeImageView(page)
                            previewDocumentGridImageAdapter.notifyDataSetChanged()
                            totalPage = documentImageAdapter.itemCount
                            currentPage = getCurrentViewPos() + 1
                            setPageDisplayView()
                        }
                    }
                }
            }else {
                documentImageAdapter.removeImageView(page)
                previewDocumentGridImageAdapter.notifyDataSetChanged()
                totalPage = documentImageAdapter.itemCount
                // Wait for the pager to settle before reading the current position
                Handler().postDelayed({
                    currentPage = getCurrentViewPos() + 1
                    setPageDisplayView()
                }, 500)
            }
        }
    }

    private fun deleteSelectedPages(){
        if(previewDocumentGridImageAdapter.mSelectedItemsIds.size() > 0){
            val pageList = arrayListOf<Page>()
            // Selected keys are walked from the highest index down so each removal leaves lower
            // indices in place. With keys {1, 3}, index 3 goes first; removing index 1 first would
            // shift that page to index 2.
            for(i in previewDocumentGridImageAdapter.mSelectedItemsIds.size() - 1 downTo 0){
                val key = previewDocumentGridImageAdapter.mSelectedItemsIds.keyAt(i)
                pageList.add(docImageList[key])
                docImageList.remove(docImageList[key])
            }
            doAsync {
                for (page in pageList) {
                    val selectedImageRecord = pageHelper.getPageWithPath(page.originalPath, page.previewPath)!!
                    // A page with no remote version has never been uploaded and is deleted
                    // outright. An uploaded page is only flagged as removed, with its local
                    // version bumped, so the removal can be synced.
                    if (selectedImageRecord.uploadPageRemoteVer == null) {
                        pageHelper.deletePage(selectedImageRecord.unique_name)
                    } else {
                        selectedImageRecord.removed = true
                        selectedImageRecord.modifiedDate = Date()
                        selectedImageRecord.uploadPageLocalVer = selectedImageRecord.modifiedDate
                        pageHelper.updatePage(selectedImageRecord)
                    }
                }
                setCalculateSize(true)
                setDocumentModified(true)
                setPageModified(true)
                arrPages = pageHelper.getPageForDocumentId(mDocumentId)!!
                onComplete {
                    documentImageAdapter.notifyDataSetChanged()
                    previewDocumentGridImageAdapter.notifyDataSetChanged()
                    totalPage = documentImageAdapter.itemCount
                    currentPage = getCurrentViewPos() + 1
                    setPageDisplayView()
                }
            }
        }
    }

    private fun deleteDocument() {
        if (mDocumentId != 0L) {
            document.trashed = true
            document.modifiedDate = Date()
            document.uploadDocLocalVer = document.modifiedDate
            doAsync {
                // A camera-created document with a single page is deleted outright; any other
                // document is only marked as trashed.
                if (isFromCamera && docImageList.size == 1) {
                    documentHelper.deleteDocument(document)
                }else {
                    documentHelper.updateDocument(document)
                }
                setDocumentDeletedItemId(mDocumentId)
                setDocumentModified(true)
                putLowRatingScore()
                onComplete {
                    mActivity?.setResult(Activity.RESULT_OK)
                    mActivity?.finish()
                }
            }
        } else {
            // An unsaved document has no record to trash, so the screen just closes with
            // RESULT_OK.
            mActivity?.setResult(Activity.RESULT_OK)
            mActivity?.finish()
        }
    }

    private fun captureDocument() {
        val isNewDocumentSavingProgress = false
        // The result is isNewDocument || isExistingNewDocument: it is true whenever either flag is
        // set.
        val isExistingNewDocumentSavingProgress = if (!isNewDocument){
            isExistingNewDocument
        }else{
            isNewDocument
        }
        val intentCamera = Intent(mActivity, CameraViewActivity::class.java)
        with(intentCamera){
            putExtra("DocumentID", mDocumentId)
            putExtra("FolderID",mFolderId)
            //send in folder or not
            putExtra("isCalledFromFolder", isInFolder())
            putExtra("isCalledFromWidget", isFromWidget())
            //send new document or not
            putExtra("isNewDocumentSavingProgress", isNewDocumentSavingProgress)
            putExtra("isExistingNewDocumentSavingProgress", isExistingNewDocumentSavingProgress)
            //send camera mode param
            val doc = document
            // The camera mode is sent only when the document has a type.
            if(doc.documentType != null){
                putExtra("cameraModeForSavingDocument", doc.documentType)
            }
            putExtra("PreviewImageListSize", docImageList.size)
            putExtra("AddNewPageToExisting",true)
        }
        val invisibleView = view!!.findViewById<View>(R.id.invisible_view)
        val invisibleLayout = view!!.findViewById<LinearLayout>(R.id.invisible_layout)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity!!,invisibleView,
                "transition")
        // The reveal centre is the middle of the invisible view. X comes from the view's own x,
        // while Y comes from the invisible layout's y plus half the view's height.
        val centerX = (invisibleView.x + invisibleView.width / 2).toInt()
        val centerY = (invisibleLayout.y + invisibleView.height / 2).toInt()
        intentCamera.putExtra("extraCircularRevealX", centerX)
        intentCamera.putExtra("extraCircularRevealY", centerY)
        ActivityCompat.startActivity(mActivity!!, intentCamera, options.toBundle())
    }

    private fun isInFolder() : Boolean{
        return (mActivity as DocumentEditActivity).isCalledFromFolder()
    }

    private fun isFromWidget() : Boolean{
        return (mActivity as DocumentEditActivity).isFromWidget()
    }

    private fun tagDocument() {
        val tagIntent = Intent(mActivity, TagsActivity::class.java)
        tagIntent.putExtra("DocumentID", mDocumentId)
        tagIntent.putExtra("isInFolder",isInFolder())
        tagIntent.putExtra("isFolderOrDocLocked",document.locked)
        // The result of the tags screen comes back under request code 13.
        startActivityForResult(tagIntent, 13)
    }

    fun dismissProgressDialog(){
        if (mProgressDialog != null && mProgressDialog!!.isShowing) {
            mProgressDialog!!.dismiss()
        }
    }

    fun showProgressDialog(progressText:String){
        // A single dialog is created once and reused; later calls only change its text.
        if(mProgressDialog == null){
            mProgressDialog = ProgressDialog(mActivity!!, progressText, R.style.AppProgressDialogTheme)
        }else{
            mProgressDialog!!.setProgressText(progressText)
        }
        mProgressDialog!!.show()
    }

    private fun initiateFirebase() {
        // The IAT details are sent only when the installation id was fetched successfully, and
        // that id is passed as the last argument.
        FirebaseInstallations.getInstance().id
            .addOnCompleteListener { task ->
                if(task.isSuccessful) {
                    appDPU.sendIATCountDetailsToServer(
                        mActivity,
                        cdhsHandler,
                        appPrefs!!.getString("DAILY_IAT_DETAILS_LIST", "")!!,
                        true,
                        task.getResult()
                    )
                }
            }
    }
}
