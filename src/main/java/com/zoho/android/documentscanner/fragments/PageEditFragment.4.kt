package com.zoho.android.documentscanner.fragments

import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.TabFragmentListener
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.DocumentActions
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import com.zoho.android.documentscanner.databinding.FragmentPageEditBinding
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.sign.SignSDKClient
import com.zoho.android.documentscanner.sync.SyncExecutor
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.viewmodels.AIViewModel
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("TooManyFunctions", "UnusedPrivateProperty")
class PageEditFragment : BaseFragment(), View.OnClickListener, DocImagePagerAdapter.PagerListener,
    DocImageGridRecyclerAdapter.ViewHolderClickListener {

    private lateinit var mBinding: FragmentPageEditBinding
    private var folder: Folder? = null
    private lateinit var document: Document
    private var signDocFileName: String? = null
    /**
     * A Void? property can only ever hold null.
     */
    private var signDocPassword: Void? = null
    private var signDocPath: String? = null
    private var signDocUri: Uri? = null
    private var signDocId: String? = null
    private var isExistingPageSave = false
    private var isFromCamera = false
    private var mFolderId: Long = 0
    private var mDocumentId: Long = 0
    private var title: String = ""
    private var arrPages: List<Page>? = null
    private var tabFragmentListener: TabFragmentListener? = null
    private var viewPager2: ViewPager2? = null
    /**
     * Both counters start at 1. currentPage is a 1-based position into the adapter's pages.
     */
    private var totalPage = 1
    private var currentPage = 1
    private lateinit var documentImageAdapter: DocImagePagerAdapter
    private var signSdkClient: SignSDKClient? = null
    private var folderName: String? = null
    private var docReminder: Reminder? = null
    private val aiViewModel: AIViewModel by viewModels()
    /**
     * The lazy initializer calls requireContext(), so the first access must happen while the
     * fragment is attached. Otherwise it throws IllegalStateException.
     */
    private val syncExecutor: SyncExecutor by lazy {
        SyncExecutor(requireContext())
    }
    /**
     * Same rule as syncExecutor: the first access needs an attached fragment.
     */
    private val ocrLanguageHelper: OcrLanguageHelper by lazy {
        OcrLanguageHelper.getInstance(requireContext())
    }
    private var mDocumentActions = DocumentActions()

    /**
     * Create sign request for the uploaded document
     */
    private suspend fun createSignRequestForDoc(
        uploadModel: DomainUploadDocumentModel?,
        userId: String
    ) {
        // A null model returns before signDocId is touched, so any id from an earlier upload stays
        // in place.
        if (uploadModel == null) return
        signDocId = uploadModel.documentId
        // This suspend function may be called off the main thread, so the progress view is updated
        // on Dispatchers.Main.
        withContext(Dispatchers.Main) {
            showProgress(false, R.string.progress_mark_for_sign)
        }

        // Throws if signSdkClient was never set. If getSdk() returns null, no sign request is made
        // and the callback below never runs.
        val zsSDK = signSdkClient!!.getSdk()
        if (zsSDK != null) {
            // The SDK takes a list, so the single upload is wrapped as a one-element list.
            val uploadDocList = listOf(uploadModel)
            zsSDK.createSelfSignRequest(uploadDocList, userId) {
                showProgress(false, R.string.progress_mark_for_sign)
            }
        }
    }

    private fun createSignedDocumentPdfFromPaths(list: ArrayList<String>) {
        // Returns silently when the fragment is not attached to a context.
        val context = getContext() ?: return
        // The PDF is named after the document's uniqueName with a "_signed" suffix, so "scan01"
        // becomes "scan01_signed". Throws if document has not been assigned yet.
        PdfGenerator(context).generatePDF(list, "${document.uniqueName}_signed", {
            showProgress(false, R.string.progress_mark_for_sign)
        }, true)
    }

    companion object {
        private val TAG = PageEditFragment::class.java.simpleName

        /**
         * Handle OCR page type selection change
         *
         * @param currentSelection Current position (for comparison)
         * @param fragment PageEditFragment instance
         * @param dialog DialogInterface from the alert dialog
         * @param which Selected position
         */
        @JvmStatic
        fun handleOcrTypeSelection(currentSelection: Int, fragment: PageEditFragment, dialog: DialogInterface, which: Int) {
            // Dismiss dialog first
            dialog.dismiss()

            // Early return if no change
            if (which == currentSelection) return

            // Get current page
            val page = fragment.documentImageAdapter.pages[fragment.currentPage - 1]

            // Handle selection based on position
            when (which) {
                // The positions 0 to 7 must follow the order of the dialog's list. Each one sets
                // the stored ocrPageType key, the on-screen label and a toast. Any other position
                // leaves the page unchanged, but it is still written to the database below.
                0 -> {
                    page.ocrPageType = "document"
                    fragment.mBinding.type.text = fragment.getString(R.string.ocr_pagetype_document)
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.ocr_pagetype_document_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                1 -> {
                    page.ocrPageType = "table"
                    fragment.mBinding.type.text = fragment.getString(R.string.ocr_pagetype_table)
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.ocr_pagetype_table_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                2 -> {
                    page.ocrPageType = "handwriting"
                    fragment.mBinding.type.text = fragment.getString(R.string.ocr_pagetype_handwriting)
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.ocr_pagetype_handwriting_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                3 -> {
                    page.ocrPageType = "receipt"
                    fragment.mBinding.type.text = fragment.getString(R.string.ocr_pagetype_receipt)
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.ocr_pagetype_receipt_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                4 -> {
                    page.ocrPageType = "business_card"
                    fragment.mBinding.type.text = fragment.getString(R.string.ocr_pagetype_business_card)
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.ocr_pagetype_business_card_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                5 -> {
                    page.ocrPageType = "form"
                    fragment.mBinding.type.text = fragment.getString(R.string.ocr_pagetype_form)
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.ocr_pagetype_form_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                6 -> {
                    page.ocrPageType = "id_card"
                    fragment.mBinding.type.text = fragment.getString(R.string.ocr_pagetype_id_card)
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.ocr_pagetype_id_card_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                7 -> {
                    page.ocrPageType = "other"
                    fragment.mBinding.type.text = fragment.getString(R.string.ocr_pagetype_other)
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.ocr_pagetype_other_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Update page in database
            CoroutineScope(Dispatchers.IO).launch {
                // The database write runs on the IO dispatcher after the label and toast have
                // already changed on the calling thread.
                fragment.updatePage(page)
            }
        }

        /**
         * Handle confirmation of the page delete dialog
         */
        @JvmStatic
        fun handleDeleteImageConfirm(dialog: DialogInterface, fragment: PageEditFragment) {
            dialog.cancel()
            // The event is logged before branching, so a whole-document delete and a single-page
            // delete are both counted.
            val event = ZAEvents.DOCUMENT_PAGE_DELETE.eventName()
            Analytics.addEvent(event)
            // Removing the last page removes the whole document
            if (fragment.getDocImageList().size == 1) {
                fragment.deleteDocument()
                return
            }
            // currentPage is 1-based, so page 1 is index 0.
            val page: Page = fragment.getDocImageList()[fragment.currentPage - 1]
            // A non-zero id takes the persisted path and deletes the page on the IO dispatcher. A
            // zero id takes the in-memory path and only removes the page from the adapter.
            if (fragment.mDocumentId != 0L) {
                if (fragment.getDocImageList().size > 0) {
                    CoroutineScope(Dispatchers.IO).launch {
                        fragment.deletePage(page)
                    }
                }
                return
            }
            fragment.documentImageAdapter.removePage(page)
            // totalPage is recounted from the adapter so it stays in step after the removal.
            fragment.totalPage = fragment.documentImageAdapter.itemCount
        }

        private suspend fun fetchUserSettings(fragment: PageEditFragment, userModel: DomainUser, filePath: String?, password: Void?, fileUri: Uri?, signIAMUserId: String?) {
            // Throws if signSdkClient is null. Nothing is fetched when getSdk() returns null.
            val zsSDK = fragment.signSdkClient!!.getSdk()

            if (zsSDK != null) {
                zsSDK.getUserSettings {
                    fragment.showProgress(false, R.string.progress_mark_for_sign)
                }
            }
        }

        // Static accessors for the fragment's state.
        @JvmStatic fun getTAG() = TAG

        @JvmStatic fun getTabFragmentListener(fragment: PageEditFragment) = fragment.tabFragmentListener

        @JvmStatic fun setFolder(fragment: PageEditFragment, v: Folder?) { fragment.folder = v }

        @JvmStatic fun getFolder(fragment: PageEditFragment) = fragment.folder

        @JvmStatic fun getSignDocFileName(fragment: PageEditFragment) = fragment.signDocFileName

        @JvmStatic fun getSignDocPassword(fragment: PageEditFragment) = fragment.signDocPassword

        @JvmStatic fun getSignDocPath(fragment: PageEditFragment) = fragment.signDocPath

        @JvmStatic fun getSignDocUri(fragment: PageEditFragment) = fragment.signDocUri

        @JvmStatic fun isExistingPageSave(fragment: PageEditFragment) = fragment.isExistingPageSave

        @JvmStatic fun getMFolderId(fragment: PageEditFragment) = fragment.mFolderId

        @JvmStatic fun getMDocumentId(fragment: PageEditFragment) = fragment.mDocumentId

        @JvmStatic fun isFromCamera(fragment: PageEditFragment) = fragment.isFromCamera

        @JvmStatic fun getSignSdkClient(fragment: PageEditFragment) = fragment.signSdkClient

        @JvmStatic fun getArrPages(fragment: PageEditFragment) = fragment.arrPages

        @JvmStatic fun setArrPages(fragment: PageEditFragment, v: List<Page>?) { fragment.arrPages = v }

        /**
         * Unlike the other setters, the value comes first here and the fragment second.
         */
        @JvmStatic fun setCurrentPage(v: Int, fragment: PageEditFragment) { fragment.currentPage = v }

        @JvmStatic fun getDocumentImageAdapter(fragment: PageEditFragment) = fragment.documentImageAdapter

        @JvmStatic fun getDocument(fragment: PageEditFragment) = fragment.document

        @JvmStatic fun setDocument(fragment: PageEditFragment, v: Document) { fragment.document = v }

        @JvmStatic fun setFolderName(fragment: PageEditFragment, v: String?) { fragment.folderName = v }

        @JvmStatic fun getMBinding(fragment: PageEditFragment) = fragment.mBinding

        @JvmStatic fun getDocReminder(fragment: PageEditFragment) = fragment.docReminder

        @JvmStatic fun getViewPager2(fragment: PageEditFragment) = fragment.viewPager2

        @JvmStatic fun getMDocumentActions(fragment: PageEditFragment) = fragment.mDocumentActions

        @JvmStatic fun setDocReminder(fragment: PageEditFragment, v: Reminder?) { fragment.docReminder = v }

        @JvmStatic fun getPageTitle(fragment: PageEditFragment) = fragment.title

        @JvmStatic fun getAiViewModel(fragment: PageEditFragment) = fragment.aiViewModel

        @JvmStatic fun getOcrLanguageHelper(fragment: PageEditFragment) = fragment.ocrLanguageHelper

        @JvmStatic fun getSyncExecutor(fragment: PageEditFragment) = fragment.syncExecutor

    }
}
