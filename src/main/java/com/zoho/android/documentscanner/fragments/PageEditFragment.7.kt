package com.zoho.android.documentscanner.fragments

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.databinding.FragmentPageEditBinding
import com.zoho.android.documentscanner.helpers.PendingSyncStatus
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.SignDocumentDialog
import com.zoho.sign.sdk.extension.h0
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject

class PageEditFragment : BaseFragment(), View.OnClickListener,
    DocImagePagerAdapter.PagerListener, DocImageGridRecyclerAdapter.ViewHolderClickListener {

    private lateinit var appPreferences: AppPreferences
    private lateinit var mBinding: FragmentPageEditBinding
    private lateinit var document: Document
    private var docReminder: Reminder? = null
    private lateinit var documentImageAdapter: DocImagePagerAdapter
    private lateinit var arrPages: MutableList<Page>
    private var currentPage = 1
    private var pageModified = false
    var isEdited = false
    var isCalculateSize = false
    var isDocumentLocked = false
    private var viewPager2: ViewPager2? = null
    private var notAvailableImageList: ArrayList<String>? = null
    private var lastSelectedPositionForOCR = 0
    var reorderedChangedItem: String? = null
    private var docLanguageCode: Int = 0
    private var isInSelectionMode = false
    var isTagChanges = false
    var isReminderChanges = false
    var isDocumentMoved = false
    private var documentDeletedItemId: Long? = null
    var isDocumentModified = false
    var savedTitle: String? = null
    private var isIncompleteImageAlertShown = false
    var isDeMerged = false
    var translationLanguageCode: String = ""
    var translationLanguage: String = ""
    private var signDocId: String? = null
    private var signRequestId: String? = null
    private val pdfGenerator: PdfGenerator by inject()
    companion object {
        private lateinit var TAG: String
    }

    override fun onPagerSingleTapClick(pos: Int, previewPath: String) {
        android.util.Log.d("PageEditFragment", "onPagerSingleTapClick called with pos: $pos")

        val newDocumentEditActivity = activity as? NewDocumentEditActivity
        newDocumentEditActivity?.showDocumentZoom(pos, getDocImageList())
    }

    fun getSubscriptionManager(): SubscriptionManager {
        return SubscriptionManager.getInstance(mActivity!!)
    }
    override fun pageNotExists(pos: Int, imageType: String) {
        val page = getDocImageList()[pos]
        if (notAvailableImageList==null) {
            notAvailableImageList = ArrayList()
        }
        // unique_name is recorded so the sync record is created or retried only once per page;
        // later calls for the same page only re-check the stored status.
        if (!notAvailableImageList!!.contains(page.unique_name)) {
            val pageNamePath = page.unique_name
            // Pages with an empty unique_name are never recorded and never start a sync.
            if(pageNamePath.isNotEmpty()) {
                notAvailableImageList!!.add(page.unique_name)
                val pageId = page._id
                pageId?.let {
                    val dbSyncRecord: Sync? =
                        runBlocking(Dispatchers.IO) {
                            pageNotExistsRecord(pageId.toLong())
                        }
                    val isOriginal = imageType == "ORIGINAL"
                    // No record means a new one is created. A negative status means a retry runs
                    // in the background. Any other status shows the incomplete-image alert, at
                    // most once.
                    if (dbSyncRecord == null) {
                        DocScanApplication.syncHandler?.createOrUpdatePageImageSyncRecord(
                            pageId.toLong(), 1009, imageType, false, false, 45
                        )
                    } else if (dbSyncRecord.status < 0) {
                        CoroutineScope(Dispatchers.IO).launch {
                            pageNotExistsSyncRetry(dbSyncRecord)
                        }
                    } else {
                        dismissProgressDialog()
                        if (!isIncompleteImageAlertShown) {
                            showIncompleteImageAlert()
                        }
                    }
                    // A sync is queued only when none is pending, so repeated missing-page
                    // callbacks do not queue extra runs.
                    if (DocScanApplication.getInstance().syncStatusObserver.pendingSyncStatus
                            .value == PendingSyncStatus.NONE
                    ) {
                        DocScanApplication.syncHandler?.queueSyncWithDefaults(true)
                    }
                }
            }
        } else {
            val dbSyncRecord: Sync? =
                runBlocking(Dispatchers.IO) {
                    pageNotExistsRecord(page)
                }
            // For a page already recorded, the alert shows only for a positive status. Zero or
            // negative leaves the screen as is.
            if (dbSyncRecord != null && dbSyncRecord.status > 0) {
                dismissProgressDialog()
                if (!isIncompleteImageAlertShown) {
                    showIncompleteImageAlert()
                }
            }
        }
    }

    override fun onItemLongClick(pos: Int) {
        isInSelectionMode = true
        Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_GRID.pageLongPressSelect)
        val page = getDocImageList()[pos]
        toggleSelectedPage(pos, page)
    }

    val isWatermarkEnabled: Boolean
        get() = SubscriptionManager.getInstance(mActivity!!).watermarkFeature?.featureEnabled
            ?: true
    fun launchPrintPdf(arrImages: ArrayList<Page>) {
        pdfGenerator.generatePDF(
            arrImages,
            document.documentName,
            launchPrintPdfListener(this),
            false
        )
    }
    fun performSignOperation() {
        // Already-signed documents go straight to the dialog; the limit check below applies only
        // to new sign requests.
        if(document.isSigned){
            SignDocumentDialog.showSignDialog(requireContext(), getDocImageList(), signDocumentProvider(this))
            return
        }
        // The counter is compared against 10. It is raised only after a successful sign result
        // (request 9).
        if (appPreferences.getSignedDocumentsCount() >= 10) {
            val alertDialogBuilder = k.l(requireContext(), R.style.ZDS_AlertDialog)
            alertDialogBuilder.setMessage("You have reached the maximum limit of signatures for this month. Please wait for the next renewal to sign more documents")
                .setCancelable(false)
                .setPositiveButton(
                    resources.getString(R.string.txt_ok)
                ) { dialog, _ -> dialog.dismiss() }
            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            requestDocumentSign()
        }
    }

    fun enableCalculateSize() {
        isCalculateSize = true
    }

    fun setDocFolderLockDb(isPinLocked: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            setDocFolderLockDbTask(isPinLocked)
        }
    }

    fun setDocumentDeletedItemId(documentDeletedItemId: Long?) {
        this.documentDeletedItemId = documentDeletedItemId
    }
    fun markDocumentModified() {
        isDocumentModified = true
    }

    fun setLastSelectedPositionForOCR(lastSelectedPositionForOCR: Int) {
        this.lastSelectedPositionForOCR = lastSelectedPositionForOCR
    }

    fun markPageModified() {
        pageModified = true
    }
    fun markReminderChanged() {
        isReminderChanges = true
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Edited pages come back with their OCR and version changes
            14 -> {
                // The list is rebuilt only from "unSavedList". If the extra is missing, empty or
                // not a list, the pager is left empty.
                getDocImageList().clear()
                // Falls back to 0 when no intent or extra is returned.
                docLanguageCode = data?.getIntExtra("document_language_code", 0) ?: 0
                val listObjects = data?.extras?.getSerializable("unSavedList")
                if (listObjects is ArrayList<*>) {
                    val values = listObjects
                    if (!values.isEmpty()) {
                        // Each returned page is appended. Its OCR fields and local version are
                        // copied onto the arrPages entry with the same unique_name, so both lists
                        // agree.
                        for (value in values) {
                            getDocImageList().add((value as Page))
                            var index = 0
                            for (page in arrPages) {
                                if (page.unique_name.equals(value.unique_name)) {
                                    page.textOcr = value.textOcr
                                    page.isOcrProcessed = value.isOcrProcessed
                                    page.isOcrEdited = value.isOcrEdited
                                    page.modifiedDate = value.modifiedDate
                                    page.uploadPageLocalVer = value.uploadPageLocalVer
                                }
                                index++
                            }
                        }
                    }
                }
                documentImageAdapter.notifyDataSetChanged()
            }

            5 -> {
                // Both lists are emptied before the background reload fills them again.
                getDocImageList().clear()
                arrPages.clear()
                CoroutineScope(Dispatchers.IO).launch {
                    onActivityResultReload()
                }
            }

            9 -> {
                if (data != null) {
                    val signResponseData = h0(data)
                    signResponseData?.let { result ->
                        if (result.resultCode==96) {
                            if (signRequestId != null) {
                                if (signDocId != null) {
                                    // Both ids must be non-null before any field is written, so a
                                    // partial result never marks the document signed.
                                    document.signedRequestId = signRequestId
                                    document.signedDocumentId = signDocId
                                    document.isSigned = true
                                    W_2.w(document)
                                    document.uploadDocLocalVer = document.modifiedDate
                                    mBinding.eSignIcon?.imageTintList = ColorStateList.valueOf(
                                        requireContext().getColor(
                                            R.color.color_normal
                                        )
                                    )
                                    // The save completes before the INTEGRATION sync record is
                                    // created and the download starts.
                                    runBlocking(Dispatchers.IO) {
                                        onActivityResultSave()
                                    }
                                    DocScanApplication.syncHandler?.createOrUpdateSyncRecord("INTEGRATION", document._id, 1000)

                                    // The count goes up only here, after the document is stored as
                                    // signed.
                                    appPreferences.setSignedDocumentsCount(appPreferences.getSignedDocumentsCount() + 1)
                                    // Download the Signed Document
                                    Log.logDebug(TAG, "Downloading Sign Document started")
                                    val message = resources.getString(R.string.signedDocumentDownloading)
                                    showProgressDialog(message)
                                    // The !! cannot fail here; both fields were just assigned from
                                    // the checked non-null ids.
                                    downloadSignDocument(document.signedRequestId!!, document.signedDocumentId!!)
                                } else {
                                    Log.logDebug(TAG, "Sign Document ID is null")
                                }
                            } else {
                                Log.logDebug(TAG, "Sign Request ID is null")
                            }

                        }
                    }
                }
            }
            1002 -> {
                // clickImgPosition is 1-based and defaults to 1 when no extras come back.
                var imgPosition = 1
                if (data != null && data.extras != null) {
                    imgPosition = data.extras!!.getInt("clickImgPosition")
                }
                currentPage = imgPosition
                // ViewPager2 is 0-based: a returned position of 3 selects item 2.
                viewPager2?.currentItem = imgPosition - 1
            }

            402 -> {
                if (resultCode == Activity.RESULT_OK) {
                    CoroutineScope(Dispatchers.IO).launch {
                        onActivityResultDownload()
                    }
                }
            }

            15 -> {
                if (data?.extras != null) {
                    val selectedDate = data.extras?.get("selectedDate")
                    // The document is marked modified even when no date is returned.
                    isDocumentModified = true
                    isReminderChanges = true
                    // With an existing reminder, only its in-memory time changes and the menu is
                    // refreshed. Otherwise the reminder is loaded by id.
                    if (docReminder != null) {
                        if (selectedDate != null) {
                            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_REMINDER.updateReminder)
                            docReminder?.reminder_time = (selectedDate as Date)
                        }
                        mActivity?.invalidateOptionsMenu()
                        Toast.makeText(mActivity, getString(R.string.saving_reminder), Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        // getLong defaults to 0, so a missing id counts as no reminder and nothing
                        // is loaded.
                        val docReminderId = data.extras?.getLong("reminderId", 0L)
                        if (docReminderId != null && docReminderId > 0) {
                            CoroutineScope(Dispatchers.IO).launch {
                                reminderResultTask(docReminderId)
                            }
                        }
                    }
                }
            }

            1006 -> {
                // 1006 locks and 1008 unlocks, each only on RESULT_OK; a cancelled result leaves
                // the lock state as it was.
                if (resultCode == Activity.RESULT_OK) {
                    setDocFolderLockDb(true)
                }
            }

            1008 -> {
                if (resultCode == Activity.RESULT_OK) {
                    setDocFolderLockDb(false)
                }
            }
        }
        // super runs after every request code, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

}
