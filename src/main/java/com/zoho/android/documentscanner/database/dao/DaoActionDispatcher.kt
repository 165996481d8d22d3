package com.zoho.android.documentscanner.database.dao

import android.content.Context
import android.graphics.Bitmap
import androidx.sqlite.SQLiteConnection
import billing.PurchaseRecord
import billing.ServiceToken
import billing.SkuDetailsBatch
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.FeatureMetaData
import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.utils.PaidPlanDetailsHelper
import com.zoho.android.documentscanner.inAppLibrary.localdb.AugmentedSkuDetails
import com.zoho.android.documentscanner.inAppLibrary.localdb.AugmentedSkuDetailsDao_Impl
import com.zoho.android.documentscanner.inAppLibrary.localdb.CachedPurchase
import com.zoho.android.documentscanner.inAppLibrary.localdb.PurchaseDao_Impl
import com.zoho.android.documentscanner.inAppPurchase.helper.CustomBillingProcessor
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidUtils
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelperLogoutCallback
import com.zoho.android.documentscanner.sync.ApiCallListenerSendMailCallbackAdapter
import com.zoho.android.documentscanner.sync.ApiResultCallBack
import com.zoho.android.documentscanner.sync.SyncExecutor
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.models.APISubscription
import com.zoho.android.documentscanner.utils.Log
import com.zoho.apptics.core.user.AppticsUserInfo
import com.zoho.apptics.core.user.UserDao
import com.zoho.apptics.core.user.UserDao_Impl
import com.zoho.scanner.engine.core.android.PageExporter
import com.zoho.scanner.engine.core.android.writeJpeg
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.image.RgbImage
import com.zoho.scanner.engine.core.model.Page
import com.zoho.scanner.engine.core.render.Filter
import com.zoho.scanner.engine.ui.flow.ScanFlow
import com.zoho.scanner.engine.ui.flow.exportPageToFile
import com.zoho.scanner.engine.ui.flow.setFilter
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity
import com.zoho.sign.sdk.database.ReceivedDocumentDao_Impl
import com.zoho.sign.sdk.database.RecentColorsDao_Impl
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.profile.entity.DatabaseRecentColors
import common.RequestIds
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import kotlin.coroutines.Continuation

// Shared single-argument callback; caseIndex selects which captured pair (receiver, argument) is used.
class DaoActionDispatcher(
    val caseIndex: Int,
    val receiver: Any?,
    val argument: Any?,
) : Function1<Any?, Any?> {
    /**
     * Each case casts receiver, argument and input to the exact types its call needs. A caseIndex
     * paired with the wrong objects fails with ClassCastException only when invoked, not when
     * constructed. Any index not listed, including negatives, falls through to the recent-colors
     * insert.
     */
    override fun invoke(input: Any?): Any? = when (caseIndex) {

        // Cases that cast input to SQLiteConnection do no connection or transaction handling of
        // their own; they run on whatever connection the caller hands in.
        0 -> CrmOrganizationDao_Impl.insertOrganizations(receiver as CrmOrganizationDao_Impl, argument as List<*>, input as SQLiteConnection)

        1 -> DocumentDao_Impl.unlockAll(receiver as DocumentDao_Impl, argument as Date, input as SQLiteConnection)

        2 -> FeatureMetaDataDao_Impl.insertOnConnection(receiver as FeatureMetaDataDao_Impl, argument as FeatureMetaData, input as SQLiteConnection)

        3 -> FolderDao_Impl.lockAllFolders(receiver as FolderDao_Impl, argument as Date, input as SQLiteConnection)

        4 -> LanguageDao_Impl.insertLanguageListInTx(receiver as LanguageDao_Impl, argument as List<*>, input as SQLiteConnection)

        5 -> OcrLanguageDao_Impl.updateOcrLanguageInTx(receiver as OcrLanguageDao_Impl, argument as OcrLanguage, input as SQLiteConnection)

        6 -> OcrLanguageDao_Impl.insertOcrLanguagesInTx(receiver as OcrLanguageDao_Impl, argument as List<*>, input as SQLiteConnection)

        7 -> PageDao_Impl.insertPages(receiver as PageDao_Impl, argument as List<*>, input as SQLiteConnection)

        // Here the key is the receiver and the DAO is the argument.
        8 -> {
            val key = receiver as String
            ReminderDao_Impl.findByKeyInTx(key, argument as ReminderDao_Impl, input as SQLiteConnection)
        }

        9 -> AugmentedSkuDetailsDao_Impl.insertSkuDetailsInTx(receiver as AugmentedSkuDetailsDao_Impl, argument as AugmentedSkuDetails, input as SQLiteConnection)

        // Returns the batch itself rather than the call's result.
        10 -> {
            val batch = argument as SkuDetailsBatch
            AugmentedSkuDetailsDao_Impl.insertSkuDetailsBatchInTx(receiver as AugmentedSkuDetailsDao_Impl, batch, input as SQLiteConnection)
            batch
        }

        // The argument must be a real array, not a List. Array casts are checked against the
        // element type at runtime, while the List<*> casts above only check the container.
        11 -> PurchaseDao_Impl.insertPurchases(receiver as PurchaseDao_Impl, argument as Array<CachedPurchase>, input as SQLiteConnection)

        12 -> PurchaseDao_Impl.insertPurchaseRecordsInTx(receiver as PurchaseDao_Impl, argument as Array<PurchaseRecord>, input as SQLiteConnection)

        13 -> PurchaseDao_Impl.insertPurchaseRecordInTx(receiver as PurchaseDao_Impl, argument as PurchaseRecord, input as SQLiteConnection)

        14 -> PurchaseDao_Impl.updatePurchaseInTx(receiver as PurchaseDao_Impl, argument as CachedPurchase, input as SQLiteConnection)

        15 -> {
            val arg = input as ServiceToken
            CustomBillingProcessor.notifyTransactionSuccess(receiver as ArrayList<*>, argument as CustomBillingProcessor, arg)
        }

        16 -> {
            val connStatus = input as ArrayList<*>
            PaidUtils.runRestorePurchaseAfterLogout(receiver as PaidUtils, argument as PaidPlanDetailsHelper, connStatus)
        }

        // Writes the image rendered for the selected filter into the given file.
        17 -> {
            // getValue throws NoSuchElementException when no image was rendered for this filter.
            // Quality 100 is the maximum JPEG quality.
            val rgb = (receiver as Map<Filter, RgbImage>).getValue(argument as Filter)
            writeJpeg(rgb, input as File, 100)
            Unit
        }

        // Encodes the bitmap into the temporary file; the message names the target file.
        18 -> {
            // use closes the stream even when check throws. A false result from compress becomes
            // IllegalStateException, and nothing here deletes the file already opened for writing.
            FileOutputStream(input as File).use { out ->
                val ok = (receiver as Bitmap).compress(Bitmap.CompressFormat.JPEG, 100, out)
                check(ok) { "JPEG encode failed: $argument" }
            }
        }

        // The callback receives the chosen WorkFlow before argument is dismissed; swapping the two
        // lines changes which runs first.
        19 -> {
            (receiver as ((WorkFlow) -> Unit)).invoke(input as WorkFlow)
            (argument as com.google.android.material.bottomsheet.m).dismiss()
        }

        20 -> {
            val result = input as ApiResultCallBack
            // Only UnRegisterSuccess leads to sign-out; every other result is ignored and yields
            // Unit.
            if (result is ApiResultCallBack.UnRegisterSuccess) {
                val context = receiver as Context
                val sdk = IAMOAuth2SDK.getOrCreate(context)
                sdk.signOut(ZLoginHelperLogoutCallback(context, argument as ZLoginHelper.LogoutListener))
            }
            Unit
        }

        21 -> {
            // A null subscription sends nothing, and the listener is never called.
            val sub = input as APISubscription?
            if (sub != null) {
                // One request id is shared by the log line, the callback adapter and the send
                // call, so all three can be matched up.
                val rev_id = RequestIds.newRequestId("toString(...)")
                Log.logDebug("DocScanSync", "API CALL : sendEmail, REQUEST ID : $rev_id")
                val sender2 = SyncExecutor(DocScanApplication.getContext())
                val si = ApiCallListenerSendMailCallbackAdapter(argument as ApiCallListener, rev_id)
                sender2.sendSubscriptionEmail(sub, receiver as UserDetails, si, rev_id)
            }
            Unit
        }

        // Runs the interface's default body, not the DAO's transactional override.
        22 -> UserDao.DefaultImpls.updateUserAndUpdateIsCurrent(receiver as UserDao_Impl, argument as AppticsUserInfo, input as Continuation<Any?>)

        // receiver is passed uncast, so its type is checked only inside scheduleRenderState.
        23 -> ScanFlow.scheduleRenderState(receiver, argument as Page, input as ScanFlow.State)

        // argument may be null; a null Int? is passed through unchanged.
        24 -> ScanFlow.setQuadPage(receiver as Quad, argument as Int?, input as Page)

        25 -> {
            val p = argument as Page
            val f = input as Filter
            (receiver as ScanFlow).setFilter(p, f)
        }

        26 -> exportPageToFile(receiver as File, argument as PageExporter.ExportConfig, input as Page)

        27 -> {
            // The network check comes first. Offline, only the toast is shown and the typed
            // password is dropped. Online with a null attachment, nothing happens.
            val password = input as String
            if (isNetworkAvailable()) {
                val attachment = receiver as DomainAttachmentModel?
                if (attachment != null) {
                    // An attachment whose protected upload failed is marked RETRY and re-uploaded
                    // through the view model. Any other status submits the password directly.
                    if (attachment.status == DocumentUploadStatus.PROTECTED_FILE_FAILURE.status) {
                        attachment.status = DocumentUploadStatus.RETRY.status
                        attachment.password = password
                        (argument as ZSSDKAttachmentActivity).attachmentViewModel().retryAttachmentUpload(attachment)
                    } else {
                        attachment.password = password
                        (argument as ZSSDKAttachmentActivity).submitAttachmentPassword(attachment)
                    }
                }
            } else {
                showNoNetworkToast(argument as ZSSDKAttachmentActivity)
            }
            Unit
        }

        28 -> ReceivedDocumentDao_Impl.insertReceivedDocuments(receiver as ReceivedDocumentDao_Impl, argument as List<*>, input as SQLiteConnection)

        else -> RecentColorsDao_Impl.insertOnConnection(receiver as RecentColorsDao_Impl, argument as DatabaseRecentColors, input as SQLiteConnection)
    }
}
