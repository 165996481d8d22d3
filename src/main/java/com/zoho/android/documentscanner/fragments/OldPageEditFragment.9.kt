package com.zoho.android.documentscanner.fragments

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.tasks.Task
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.adapters.ItemTouchHelperAdapter
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.helpers.DragAndDropHelper
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackListeners.CatalystFunctionListener
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CatalystSyncManager
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.FCM.RegisterClient
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.widgets.CustomEditText
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.Serializable
import java.util.Date
import java.util.zip.ZipInputStream
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

class OldPageEditFragment() : BaseFragment(), View.OnClickListener, DocImagePagerAdapter.PagerListener, DocImageGridRecyclerAdapter.ViewHolderClickListener {

    private var mScrollItem = 0
    private lateinit var arrPages: (List<Page>)
    private var docReminder: Reminder? = null

    private lateinit var document:Document

    private lateinit var documentImageAdapter: DocImagePagerAdapter
    private lateinit var previewDocumentGridImageAdapter: DocImageGridRecyclerAdapter
    private var toolBar_title : CustomEditText? = null
    private var viewPager2: ViewPager2? = null

    private lateinit var docImageList: ArrayList<Page>
    private var previewGridRecyclerView: RecyclerView? = null
    private var totalPage = 1
    private var currentPage: Int = 1

    private var mDocumentId:Long = 0
    private var mFolderId:Long = 0

    // Registers the Firebase token with Catalyst once the token task finishes
    private fun onFirebaseTokenComplete(task: Task<String>) {
        // A failed token task is only logged, and no client is registered with Catalyst.
        if (!task.isSuccessful) {
            Log.w("Firebase", "getInstanceId failed", task.exception!!)
            return
        }
        val token = task.result
        val registerClient = RegisterClient().getRegisterClient(token!!)
        val listener = object : CatalystFunctionListener {
        }
        CatalystSyncManager(mActivity!!).registerClientToCatalyst(registerClient, listener)
        Toast.makeText(mActivity!!.baseContext, "Token : $token", Toast.LENGTH_SHORT).show()
    }

    private fun unzip(body: ResponseBody): String? {
        return try {
            val s = StringBuilder()
            val inputStream = ZipInputStream(body.byteStream())
            BufferedReader(InputStreamReader(inputStream)).use { reader ->
                val content = StringBuilder()
                // Every line gets a trailing "\n", so the result ends with a newline whenever any
                // line was read.
                var line = reader.readLine()
                while (line != null) {
                    content.append(line)
                    content.append("\n")
                    line = reader.readLine()
                }
                s.append(content.toString())
            }
            s.toString()
        } catch (e: IOException) {
            null
        }
    }

    private fun downloadPdfFromResponse(body: ResponseBody, destFile: File) {
        try {
            body.contentLength()
            val inputStream = body.source()
            val outputStream = destFile.sink().buffer()
            val bufferedSink = outputStream.buffer
            // The copy runs in chunks of up to 8192 bytes. read returns -1 at end of stream, which
            // ends the loop.
            var end = inputStream.read(bufferedSink,8192)
            while (end != -1L) {
                // Each chunk is emitted straight to the file, so the buffer never holds more than
                // about one chunk.
                outputStream.emit()
                end = inputStream.read(bufferedSink,8192)
            }
            outputStream.flush()
            outputStream.close()
            inputStream.close()
        } catch (e: Exception) {
            Log.e("pdf write error", "pdf write error $e")
            e.printStackTrace()
        }
    }

    private fun getDocument(id: Long?, scrollPosItem: String?, clickImgPosition: Int?) {

            doAsync {
                var needToDownloadFiles = false
                document = getDocumentHelper().getDocumentForId(id!!)!!
                setDocumentLocked(document.locked)
                docReminder = getReminderHelper().getReminderForDocumentId(document._id)
                arrPages = getPageHelper().getPageForDocumentId(id)!!
                // The list is filled only while it is empty, so calling this again does not add
                // pages twice.
                if (docImageList!!.isEmpty()) {
                    for (pageIndex in 0 until arrPages!!.size) {
                        // For signed documents, the loop stops at the first page whose signed
                        // image path is empty or whose file is missing. Pages before that page are
                        // already in the list.
                        if (document.isSigned) {
                            if (TextUtils.isEmpty(arrPages!!.get(pageIndex).signedPageImgPath)) {
                                needToDownloadFiles = true
                                break
                            } else {
                                needToDownloadFiles =
                                    !File(arrPages!!.get(pageIndex).signedPageImgPath!!).exists()
                                if (needToDownloadFiles) {
                                    break
                                }
                            }
                        }
                        docImageList!!.add(arrPages!!.get(pageIndex))
                    }

                }
                onComplete {
                    // When a signed image is missing, the UI is left unchanged.
                    if (needToDownloadFiles.not()) {
                        updateUI(scrollPosItem, clickImgPosition)
                    }
                }
            }
    }

    private fun updateUI(scrollPosItem: String?, clickImgPosition: Int?) {
        documentImageAdapter.setImageList(docImageList, document.documentName)
        previewDocumentGridImageAdapter.setImageList(docImageList)
        totalPage = docImageList!!.size

        // An explicit tap position wins. Otherwise the pager goes to the index of scrollPosItem.
        if (clickImgPosition!! >= 0) {
            viewPager2?.setCurrentItem(clickImgPosition)
            // currentPage is 1-based. Tapping position 2 shows page 3.
            currentPage = clickImgPosition + 1
        } else {
            mScrollItem = documentImageAdapter.getIndexOf(scrollPosItem)!!
            // A negative index falls back to the first page. For example, -1 becomes 0.
            if (mScrollItem <= 0) {
                mScrollItem = 0
            }
            viewPager2?.setCurrentItem(mScrollItem)
            currentPage = mScrollItem + 1
        }
        // Drag-to-reorder is attached only when there are at least two pages to swap.
        if (docImageList!!.size > 1) {
            val callback = DragAndDropHelper(previewDocumentGridImageAdapter as ItemTouchHelperAdapter)
            val helper = ItemTouchHelper(callback)
            helper.attachToRecyclerView(previewGridRecyclerView)
        }
        setPageDisplayView()
    }


    override fun onStop() {
        super.onStop()
    }

    fun updatePageAndDocument() {
        // Trailing spaces are dropped. A blank title keeps the existing document name.
        var docTitle :String = toolBar_title?.text.toString().trimEnd().toString()
        if (docTitle.isNotEmpty()){
            document.documentName = docTitle
        }
        doAsync {
            val pageHelper = getPageHelper()
            var updatedPages = pageHelper.getPageForDocumentId(document._id)
            for (updatedPageIndex in 0 until updatedPages?.size!!) {
                // Pages are renumbered 1..n in their stored order. For example, three pages get 1,
                // 2 and 3.
                updatedPages[updatedPageIndex].orderIndex = updatedPageIndex + 1
                updatedPages[updatedPageIndex].page_name = document.documentName + "_page(" + arrPages!![updatedPageIndex].orderIndex + ")"
                updatedPages[updatedPageIndex].modifiedDate = Date()
                updatedPages[updatedPageIndex].uploadPageLocalVer = arrPages!![updatedPageIndex].modifiedDate

                PageHelper().updatePage(updatedPages[updatedPageIndex])
            }

            document.modifiedDate = Date()
            // The upload version is the same timestamp as the new modified date.
            document.uploadDocLocalVer = document.modifiedDate
            // Clearing this flag marks the edited document for Drive sync again.
            if (document.noNeedToDriveSync) document.noNeedToDriveSync = false
            getDocumentHelper().updateDocument(document)
          onComplete {
          }
        }
    }

    fun backToCamera() {
        val intent = Intent()
        // Hands the page list and the document and folder ids back to the calling activity with
        // RESULT_OK.
        intent.putExtra("DocumentImagePathList", docImageList as Serializable)
        intent.putExtra("DocumentID", mDocumentId)
        intent.putExtra("FolderID", mFolderId)
        mActivity?.setResult(Activity.RESULT_OK, intent)
        mActivity?.finish()
    }


    companion object {

        fun newInstance(): PageEditFragment {
            val fragment = PageEditFragment()
            return fragment
        }

        val TAG = "PageEditFragment"
    }

    init {
        // The list is assigned at construction, so docImageList is always initialised before
        // getDocument reads it.
        docImageList = ArrayList()
    }


}
