/*
 * Loads a stored document into the page-edit fragment: its name, lock state, reminder and unsynced
 * pages. When no local pages exist, it posts a download runnable on the UI thread and updates or
 * creates an ALL_PAGE sync record so the pages get fetched. On the main dispatcher it then either
 * recovers missing signed images or calls updateUI with a starting page.
 */
package com.zoho.android.documentscanner.fragments

import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.utils.SyncHelper
import com.zoho.android.documentscanner.helpers.PendingSyncStatus
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun PageEditFragment.loadDocument(id: Long?, scrollPosItem: String?, clickImgPosition: Int?) {
    var isSignedDocumentDeleted = false
    // Both the id and the lookup result are force-unwrapped, so a null id or an unknown document
    // throws before any fragment state changes.
    document = documentHelper.getDocumentById(id!!)!!

    setSavedTitle(document.documentName)
    isDocumentLocked = document.locked
    docReminder = reminderHelper.getReminderById(document._id)
    arrPages = pageHelper.getUnsyncedPages(id)!!.filterNotNull()
    if (arrPages.isEmpty()) {
        requireActivity().runOnUiThread(PageEditDownloadRunnable(2, this))
        val syncHelper = SyncHelper
        val pageSync = syncHelper.findSyncByRemoteIdAndModel(document.remoteDocFileId.toString(), "ALL_PAGE")
        if (pageSync != null) {
            val syncHelper1 = SyncHelper
            pageSync.waitForParent = false
            pageSync.priority = 45
            pageSync.status = -1
            syncHelper1.updateSync(pageSync)
        } else {
            DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecordWithoutSyncInit(
                "ALL_PAGE", document._id, 1009, priority = 45
            )
        }
        // A new sync run is queued only when the observed sync status is NONE.
        if (DocScanApplication.getDocScanApplication().syncStatusObserver.getSyncStatus().value == PendingSyncStatus.NONE) {
            DocScanApplication.getSyncHandler()?.queueSyncWithDefaults(true, 1)
        }
    }
    // Skipped when docImageList already has entries, so a repeated load does not append the pages
    // twice.
    if (docImageList.isEmpty()) {
        for (i in arrPages.indices) {
            if (document.isSigned) {
                // Stops at the first page whose signed image path is empty or whose file is gone;
                // earlier pages stay in docImageList.
                if (TextUtils.isEmpty(arrPages[i].signedPageImgPath) || !File(arrPages[i].signedPageImgPath!!).exists()) {
                    isSignedDocumentDeleted = true
                    break
                }
            }
            docImageList.add(arrPages[i])
        }
    }
    withContext(Dispatchers.Main) {
        mBinding.documentNameEditText.setText(document.documentName)
        mBinding.documentName.text = document.documentName
        setSavedTitle(document.documentName)
        // If signed images are missing, they are downloaded when online and signed in; otherwise
        // an alert explains this and backs out.
        if (isSignedDocumentDeleted) {
            if (isOnline && TextUtils.isEmpty(document.signedRequestId).not() &&
                TextUtils.isEmpty(document.signedDocumentId).not() && ZLoginHelper.isSignedIn(mActivity!!)
            ) {
                showProgressDialog(getString(R.string.downloading))
                downloadSignDocument(document.signedRequestId!!, document.signedDocumentId!!)
            } else {
                val title = getString(R.string.offline_download_sign_document_msg)
                val positiveBtnText = getString(R.string.ok)
                val positiveButtonClick: () -> Unit = { mActivity?.onBackPressed() }
                AlertDialog.Builder(requireContext(), R.style.CustomAlertDialogStyle).setTitle(title)
                    .setPositiveButton(positiveBtnText) { _, _ -> positiveButtonClick() }.create().show()
            }
        } else {
            Log.logDebug("DocScanSync", "getDocument : arrPages : ${arrPages.size}")
            // A new edit opens at the tapped position. For an existing-page save it opens at the
            // last page, so 4 pages gives index 3.
            val pos: Int? = if (!isExistingPageSave) {
                clickImgPosition
            } else {
                arrPages.size - 1
            }
            updateUI(pos)
        }
    }
}
