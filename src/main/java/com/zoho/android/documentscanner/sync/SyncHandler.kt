/*
 * Keeps a table of Sync rows for local changes and fetched server events, and feeds those rows one
 * at a time to SyncProcessor. Entry points launch IO coroutines that write or merge rows.
 * startSyncForRecords checks lifecycle, network, preferences, scope and sign-in, and
 * startSyncForRecordsWork then claims the row from getLatest under a lock, fetches user details
 * and hands the row over, with results posted back to the main thread. isRecordBeingProcessed
 * allows one record in flight, and a 60-second main-thread check forces a resume after 3 minutes
 * without activity. retryStates, guarded by retryMutex, spaces out retries of failed rows with
 * exponential backoff.
 */
package com.zoho.android.documentscanner.sync

import com.google.gson.Gson
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.dao.DaoActionDispatcher
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.database.utils.SyncHelper
import com.zoho.android.documentscanner.helpers.PendingSyncStatus
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zoho_login.FetchUserDetailsListener
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncUpdateListener
import com.zoho.android.documentscanner.sync.response.BaseResponse
import com.zoho.android.documentscanner.sync.response.PageResponse
import com.zoho.android.documentscanner.sync.response.SyncEventsResponse
import com.zoho.android.documentscanner.sync.response.WorkflowResponse
import com.zoho.android.documentscanner.sync.utils.SyncType
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Timer
import java.util.TimerTask

/**
 * The Sync handler
 */
class SyncHandler : SyncHandleListener {

    /**
     * Filled on first call of getAppPreferences. syncHelper and pageHelper below are likewise set
     * by getSyncHelper and getPageHelper, which assign the SyncHelper and PageHelper objects on
     * first use.
     */
    private var appPref: AppPreferences? = null
    private var syncHelper: SyncHelper? = null
    private var pageHelper: PageHelper? = null
    /**
     * A plain ArrayList with no locking. addListener only adds while sync is enabled and skips
     * duplicates, and notifyListeners walks the list in insertion order.
     */
    val listOfListeners: ArrayList<SyncUpdateListener> = ArrayList()

    /**
     * The claim on the single in-flight record. It is set only inside the synchronized block of
     * startSyncForRecordsWork. Among the paths in this class, it is cleared by a failed
     * user-detail fetch, a forced resume, a requeue in retryAllFailedCalls, stopBackgroundSync and
     * a lifecycle-skipped startSyncForRecords.
     */
    var isRecordBeingProcessed = false
    /**
     * Set by allowBackgroundSync and cleared by both stopBackgroundSync and resetRetryBudget. When
     * the process is below STARTED, isSyncAllowed returns this value. ensureBackgroundSync reads
     * it whatever the lifecycle state is.
     */
    @Volatile private var backgroundSyncAllowed = false
    /**
     * A snapshot of what the current processing record is.
     * Null if nothing is actively processing.
     */
    @Volatile var currentProcessingRecordSummary: String? = null
    /**
     * Wall-clock time of the last markSyncActivity call. It starts at construction, so until the
     * first touch the watchdog measures the gap from the moment this handler was created.
     */
    @Volatile private var lastSyncActivityTime: Long = System.currentTimeMillis()

    // Periodic check for stuck sync every 60s
    private val stuckCheckHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself 60 s after each run, so once posted the chain continues until
     * stopBackgroundSync removes it. startSyncForRecords posts it only while
     * stuckSyncMonitorStarted is false, which keeps a single chain.
     */
    private val stuckCheckRunnable = object : Runnable {
        override fun run() {
            checkForStuckSync()
            // Reposting after the check keeps exactly one pending copy on the main looper.
            // checkForStuckSync only launches a coroutine, so this run returns quickly.
            stuckCheckHandler.postDelayed(this, 60_000)
        }
    }
    /**
     * Not reset by a forced resume. Only stopBackgroundSync clears it, after which the next
     * startSyncForRecords starts a fresh chain.
     */
    private var stuckSyncMonitorStarted = false

    // Retry bookkeeping per failed sync row id, guarded by retryMutex
    private val retryStates = HashMap<Long, RetryState>()
    /**
     * A coroutine Mutex is not reentrant. Code that already holds it, such as
     * requeueDueTransientFailures, must not call anything that takes it again.
     */
    private val retryMutex = Mutex()
    /**
     * Main-looper handler for delayed retries. retryAllFailedCalls removes any pending runnable
     * before posting, so at most one retry is scheduled at a time.
     */
    private val retryHandler = Handler(Looper.getMainLooper())
    /**
     * The runnable only moves to an IO coroutine, because retryAllFailedCalls suspends and reads
     * and writes the database.
     */
    private val retryRunnable = Runnable {
        CoroutineScope(Dispatchers.IO).launch {
            retryAllFailedCalls()
        }
    }

    // Records by remote id are written one at a time, in the order asked (a fetched document's
    // record before its pages'), so they are processed in that order.
    private val remoteRecordDispatcher = Dispatchers.IO.limitedParallelism(1)

    /**
     * Built on first access with the application context and this handler. Within this class only
     * startSyncForRecordsWork calls it.
     */
    val syncProcessor: SyncProcessor by lazy { SyncProcessor(DocScanApplication.context, this) }

    /**
     * Same check as the companion's isInternetAvailable, exposed on the instance.
     */
    fun isOnline() = InternetStateReceiver.isInternetAvailable(DocScanApplication.context)

    /**
     * Releases a full-sync record waiting for its parent: the parent record if present, else the record itself.
     */
    fun resolveFullSyncWaitForParent(newSyncRecord: Sync, oldSyncRecord: Sync?) : Boolean{
        // Both branches write status -1 and clear waitForParent, so the result is always true.
        // When a parent row is found, only that parent is released and changed in the table. The
        // waiting row itself is left as it was.
        val syncHelper = getSyncHelper()
        if(oldSyncRecord != null){
            oldSyncRecord.status = -1
            oldSyncRecord.waitForParent = false
            syncHelper.updateSync(oldSyncRecord)
            return true
        }else{
            newSyncRecord.status = -1
            newSyncRecord.waitForParent = false
            syncHelper.updateSync(newSyncRecord)
            return true
        }
    }

    /**
     * Releases a record waiting for its parent when the parent is missing or in progress.
     */
    fun resolveWaitForParent(newSyncRecord: Sync, oldSyncRecord: Sync?) : Boolean{
        // No parent row exists: the waiting row is released at once, because there is nothing left
        // for it to wait on.
        if(oldSyncRecord == null){
            val syncHelper = getSyncHelper()
            newSyncRecord.status = -1
            newSyncRecord.waitForParent = false
            syncHelper.updateSync(newSyncRecord)
            return true
        }else{
            // Parent at -2: both rows are set to -1. The parent's waitForParent flag is not
            // touched; only its status changes.
            if(oldSyncRecord.status == -2){
                val syncHelper = getSyncHelper()
                newSyncRecord.status = -1
                newSyncRecord.waitForParent = false
                syncHelper.updateSync(newSyncRecord)

                val parentSyncHelper = getSyncHelper()
                oldSyncRecord.status = -1
                parentSyncHelper.updateSync(oldSyncRecord)
                return true
            }
            // Parent present with any other status: the child keeps waiting, and false tells
            // solveForWaitForParent that this row does not count toward restarting sync.
            return false
        }
    }

    /**
     * Handles all the listeners
     */
    fun notifyListeners(listId: Long, listType: String) {
        // The list is iterated directly, so a listener must not add or remove listeners from
        // onUpdate.
        for (listener in listOfListeners) {
            listener.onUpdate(listId, listType)
        }
    }

    /**
     * Decides the event type.
     */
    fun isServerSyncType(eventType: Int) : Boolean{
        // True for exactly the eight types listed. Every other value, including unknown ones,
        // gives false.
        return when (eventType) {
            SyncType.GET,
            SyncType.REORDER_GET,
            SyncType.ALL_RESOURCES,
            SyncType.DELETE_TRASH,
            SyncType.RESTORE_TRASH,
            SyncType.GET_USER_DATA_CONSUMPTION,
            SyncType.CREATE,
            SyncType.UPDATE -> {
                true
            }

            else ->{
                false
            }
        }
    }

    /**
     * Resets the processing state, optionally clears the retry budget on network reconnect,
     * requeues due failures and resets records stuck IN_PROGRESS for more than 3 minutes.
     */
    private suspend fun forceResumeStuckSync(reason: String) {
        // The claim is dropped first, so the startSyncForRecords at the end can take a new row
        // even if the earlier one has not reported back.
        isRecordBeingProcessed = false
        currentProcessingRecordSummary = null
        // Only a reconnect wipes the backoff counters, so rows marked EXHAUSTED get five fresh
        // attempts. A resume for a stuck sync keeps the counters as they are.
        if (reason == RESUME_REASON_NETWORK_RECONNECT) {
            retryMutex.withLock {
                retryStates.clear()
            }
        }
        // Failed rows that are due are set to -1 here, before the stale reset below, so both kinds
        // are runnable by the time sync restarts.
        requeueDueTransientFailures()
        // Cut-off for resetStaleInProgress, 3 minutes back on the wall clock. For example, at now
        // = 1,000,000 ms the value passed is 820,000.
        val staleBefore = System.currentTimeMillis() - 180_000L
        getSyncHelper()
        // A missing database or dao gives 0, which is only logged.
        val resetInProgress = DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.resetStaleInProgress(staleBefore) ?: 0
        // Restarts the activity clock, so the watchdog waits a full 3 minutes before it can fire
        // again. Passing null leaves the summary as cleared above.
        markSyncActivity(null)
        Log.logDebug(TAG, "SYNC_FORCE_RESUME reason=$reason resetInProgress=$resetInProgress")
        // The lifecycle state is read on the main thread. Below STARTED the resume goes through
        // ensureBackgroundSync, which still needs backgroundSyncAllowed and a connection.
        val inBackground = withContext(Dispatchers.Main) {
            !ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        }
        if (inBackground) {
            ensureBackgroundSync()
            return
        }
        // Foreground case: processing restarts with an events fetch first, called from the main
        // thread.
        withContext(Dispatchers.Main) {
            startSyncForRecords(fetchSyncEvents = true)
        }
    }

    /**
     * Launches a stuck-sync check when sync may run.
     */
    private fun checkForStuckSync() {
        // Runs on the main looper every 60 s. The three gates are read there, and only the time
        // comparison and the resume move to IO.
        if (getAppPreferences().isSyncEnabled() && ZLoginHelper.isSignedIn(DocScanApplication.context) && isSyncAllowed()) {
            CoroutineScope(Dispatchers.IO).launch {
                // Both conditions must hold: a record is claimed, and markSyncActivity has not run
                // for 180,000 ms. For example, if the last touch was at t = 0 and checks come each
                // minute, the first check at t ≥ 180 s forces the resume.
                if (isRecordBeingProcessed && getTimeSinceLastSyncActivity() >= 180_000L) {
                    forceResumeStuckSync("stuck_sync_detected")
                }
            }
        }
    }

    fun getPageHelper(): PageHelper {
        if(pageHelper == null){
            pageHelper = PageHelper
        }
        return pageHelper!!
    }

    /**
     * Queues a sync record for a delete or change event of a model.
     */
    fun queueModelEventSync(response: SyncEventsResponse) {
        // The record is written by remote id without starting sync. DELETE maps to one event type
        // and every other action to a second one. The !! operators throw when model or modelId is
        // null.
        if (response.action == "DELETE") {
            createOrUpdateSyncRecord(response.model!!, response.modelId!!, eventType = 1011, sync = false)
        } else {
            createOrUpdateSyncRecord(response.model!!, response.modelId!!, eventType = 1009, sync = false)
        }
    }

    /**
     * Decides the conflict or relation between old and new record
     */
    fun resolveSyncConflict(
        oldSyncRecord: Sync,
        newSyncRecord: Sync
    ): Sync? {

        // Merges a new record into an existing one for the same item, choosing by the old record's
        // type. Returning the new record means it was inserted with its new row id, after the old
        // one was deleted where listed. Returning the old record means that row stays, though for
        // some pairs (for example old CREATE with new TRASH) the new row is inserted too but not
        // returned. Null means both cancel out.
        return when (oldSyncRecord.syncType) {
            SyncType.CREATE -> {
                when (newSyncRecord.syncType) {
                    // A second CREATE, or a PERMANENT_DELETE, replaces the pending CREATE row.
                    SyncType.CREATE, SyncType.PERMANENT_DELETE -> {
                        val syncHelper = getSyncHelper()
                        syncHelper.deleteSync(oldSyncRecord)
                        return relinkInsert(newSyncRecord)
                    }
                    // MERGE is added next to the CREATE, which stays in the table, and the MERGE
                    // is returned.
                    SyncType.MERGE -> {
                        return relinkInsert(newSyncRecord)
                    }
                    SyncType.TRASH -> {
                        val syncHelper = getSyncHelper()
                        syncHelper.insertSync(newSyncRecord)
                        return oldSyncRecord
                    }
                    else -> {
                        return oldSyncRecord
                    }
                }
            }

            // Old UPDATE: UPDATE and PERMANENT_DELETE replace it. TRASH and MERGE are stored
            // beside it while the UPDATE is returned. MOVE is stored beside it and the MOVE is
            // returned.
            SyncType.UPDATE -> {
                when (newSyncRecord.syncType) {
                    SyncType.UPDATE, SyncType.PERMANENT_DELETE -> {
                        val syncHelper = getSyncHelper()
                        syncHelper.deleteSync(oldSyncRecord)
                        return relinkInsert(newSyncRecord)
                    }
                    SyncType.TRASH, SyncType.MERGE -> {
                        val syncHelper = getSyncHelper()
                        syncHelper.insertSync(newSyncRecord)
                        return oldSyncRecord
                    }
                    SyncType.MOVE -> {
                        return relinkInsert(newSyncRecord)
                    }
                    else -> {
                        return oldSyncRecord
                    }
                }
            }

            // Old TRASH: a repeated TRASH replaces it. A PERMANENT_DELETE is added next to the
            // TRASH row and is the one returned.
            SyncType.TRASH -> {
                when (newSyncRecord.syncType) {
                    SyncType.TRASH -> {
                        val syncHelper = getSyncHelper()
                        syncHelper.deleteSync(oldSyncRecord)
                        return relinkInsert(newSyncRecord)
                    }
                    SyncType.PERMANENT_DELETE -> {
                        return relinkInsert(newSyncRecord)
                    }
                    else -> {
                        return oldSyncRecord
                    }
                }
            }

            // Old MOVE: UPDATE, PERMANENT_DELETE or another MOVE replaces it. Any other type is
            // dropped without being written.
            SyncType.MOVE -> {
                when (newSyncRecord.syncType) {
                    SyncType.UPDATE, SyncType.PERMANENT_DELETE, SyncType.MOVE -> {
                        val syncHelper = getSyncHelper()
                        syncHelper.deleteSync(oldSyncRecord)
                        return relinkInsert(newSyncRecord)
                    }
                    else -> {
                        return oldSyncRecord
                    }
                }
            }

            SyncType.REORDER -> {
                when (newSyncRecord.syncType) {
                    SyncType.PERMANENT_DELETE, SyncType.REORDER -> {
                        val syncHelper = getSyncHelper()
                        syncHelper.deleteSync(oldSyncRecord)
                        return relinkInsert(newSyncRecord)
                    }
                    else -> {
                        return oldSyncRecord
                    }
                }
            }

            // Old ASSOCIATE: DE_ASSOCIATE cancels it. The old row is deleted, the new one is never
            // written, and the caller gets null.
            SyncType.ASSOCIATE -> {
                when (newSyncRecord.syncType) {
                    SyncType.PERMANENT_DELETE, SyncType.ASSOCIATE -> {
                        val syncHelper = getSyncHelper()
                        syncHelper.deleteSync(oldSyncRecord)
                        return relinkInsert(newSyncRecord)
                    }
                    SyncType.DE_ASSOCIATE -> {
                        val syncHelper = getSyncHelper()
                        syncHelper.deleteSync(oldSyncRecord)
                        return null
                    }
                    else -> {
                        return oldSyncRecord
                    }
                }
            }

            // Only a repeated GET replaces a pending GET. Any other new type is not written.
            SyncType.GET -> {
                when (newSyncRecord.syncType) {
                    SyncType.GET -> {
                        val syncHelper = getSyncHelper()
                        syncHelper.deleteSync(oldSyncRecord)
                        return relinkInsert(newSyncRecord)
                    }
                    else -> {
                        return oldSyncRecord
                    }
                }
            }

            // Any new type replaces a pending RESTORE_TRASH, whatever the new type is.
            SyncType.RESTORE_TRASH -> {
                val syncHelper = getSyncHelper()
                syncHelper.deleteSync(oldSyncRecord)
                return relinkInsert(newSyncRecord)
            }

            // An old FETCH_EVENTS row at -2 is reset to -1 and kept, and the new record is not
            // written. At any other status, the new row replaces the old one.
            SyncType.FETCH_EVENTS -> {
                if(oldSyncRecord.status == -2 && oldSyncRecord.status <= 0){
                    val syncHelper = getSyncHelper()
                    oldSyncRecord.status = -1
                    syncHelper.updateSync(oldSyncRecord)
                    return oldSyncRecord
                }else{
                    val syncHelper = getSyncHelper()
                    syncHelper.deleteSync(oldSyncRecord)
                    return relinkInsert(newSyncRecord)
                }
            }

            else -> {
                // For unhandled types, keep the old sync record
                return oldSyncRecord
            }
        }
    }

    /**
     * Inserts the new sync record and takes over the generated row id
     */
    private fun relinkInsert(newSyncRecord: Sync): Sync {
        // insertSync may return null, and then the record keeps its previous _id. Otherwise the
        // new row id is copied onto it, so callers can later update or delete that row through the
        // returned object.
        val newRow = getSyncHelper().insertSync(newSyncRecord)
        if (newRow != null) {
            newSyncRecord._id = newRow.toLong()
        }
        return newSyncRecord
    }

    /**
     * A record IN_PROGRESS (-2) that was executed less than 3 min ago is not enqueued again.
     * An older one is treated as stale and reset to -1 before being enqueued.
     */
    fun isReadyToEnqueue(newSyncRecord: Sync): Boolean {
        if (newSyncRecord.status != -2) {
            return true
        }
        // For example, with lastExecutedTime 1,000,000 and now 1,150,000, the gap is 150,000 ms,
        // under 180,000, so the result is false. At now 1,200,000 the row is reset instead. A
        // lastExecutedTime of 0 or less never counts as recent.
        if (newSyncRecord.lastExecutedTime > 0L && System.currentTimeMillis() - newSyncRecord.lastExecutedTime < 180_000L) {
            return false
        }
        Log.logInfo(TAG, "SYNC_RECORD_RESET reason=stale_in_progress_on_enqueue | id=${newSyncRecord._id} model=" +
            "${newSyncRecord.syncModel} modelId=${newSyncRecord.modelId}")
        val syncHelper = getSyncHelper()
        newSyncRecord.status = -1
        // The reset is written to the table, and the passed object carries status -1 as well.
        syncHelper.updateSync(newSyncRecord)
        return true
    }

    /**
     * Requeues failed records that are due; schedules the next retry or resolves waiting records.
     */
    private suspend fun retryAllFailedCalls() {
        // retryMutex is taken inside requeueDueTransientFailures; this method itself holds no
        // lock.
        val retryOutcome = requeueDueTransientFailures()

        // getAll returned no rows. The remaining step is to release rows that wait for a parent,
        // which either restarts sync or lowers the status count.
        if (retryOutcome.failedCount == 0) {
            solveForWaitForParent()
            return
        }

        // At least one row was set to -1. The claim is dropped, the status count is lowered once,
        // and sync restarts with an events fetch first.
        if (retryOutcome.requeuedCount > 0) {
            isRecordBeingProcessed = false
            currentProcessingRecordSummary = null
            DocScanApplication.docScanApplication.syncStatusObserver.decreaseCount()
            startSyncForRecords(fetchSyncEvents = true)
            return
        }

        // No row was due. A null earliestRetryAt, meaning every row is EXHAUSTED, ends here with
        // nothing scheduled.
        val nextAt = retryOutcome.earliestRetryAt ?: return
        // nextAt comes from the same elapsedRealtime clock stored in RetryState, so the difference
        // is the remaining wait. A deadline already passed gives 0.
        val delayMs = (nextAt - SystemClock.elapsedRealtime()).coerceAtLeast(0L)
        retryHandler.removeCallbacks(retryRunnable)
        retryHandler.postDelayed(retryRunnable, delayMs)
        Log.logDebug(TAG, "SYNC_RETRY_SCHEDULED failed=${retryOutcome.failedCount} delayMs=$delayMs")
    }

    /**
     * Queues a sync record for a locally known model and starts sync.
     * Callers also name waitForParent isForceSync, uploadFolderLocalVer or uploadToCloud, sync
     * setPriority, and priority subresources.
     */
    fun createOrUpdateSyncRecord(model: String, documentId: Long, action: Int, remoteDocumentIdFallback: Long? = null, sync : Boolean = true, waitForParent : Boolean? = null, priority: Int = 10,
                                 isForceSync: Boolean? = null, uploadFolderLocalVer: Boolean? = null, setPriority: Boolean = sync, uploadToCloud: Boolean? = isForceSync ?: uploadFolderLocalVer ?: waitForParent, subresources: Int = priority) {
        // Nothing is queued while sync is disabled. Only setPriority, subresources and
        // uploadToCloud reach the work call. sync and priority act only as their defaults.
        // waitForParent, isForceSync and uploadFolderLocalVer act only through the uploadToCloud
        // default, where the first non-null of isForceSync, uploadFolderLocalVer and waitForParent
        // wins. For example, queueFullSync's USER_PASSWORD call ends with setPriority true,
        // subresources 40 and uploadToCloud null.
        if(getAppPreferences().isSyncEnabled()) {

            CoroutineScope(Dispatchers.IO).launch {
                createOrUpdateSyncRecordWork(
                    documentId,
                    model,
                    setPriority,
                    action,
                    subresources,
                    remoteDocumentIdFallback,
                    uploadToCloud
                )
            }
        }
    }

    /**
     * Queues a sync record for a tag.
     */
    fun createOrUpdateSyncRecordForTag(
        documentId: Long,
        parentId: Long,
        action: Int,
        waitForParent: Boolean = false,
        local: Boolean = false,
        allSibling: Boolean = true,
        priority: Int = 10
    ) {
        if (getAppPreferences().isSyncEnabled()) {

            CoroutineScope(Dispatchers.IO).launch {
                // Arguments go by position into CreateOrUpdateSyncRecordForTag. documentId becomes
                // its tag id, allSibling its startSync flag, parentId its document id, and local
                // its needToGetChild flag.
                createOrUpdateSyncRecordForTagWork(
                    documentId,
                    action,
                    allSibling,
                    parentId,
                    local,
                    waitForParent,
                    priority
                )
            }
        }
    }

    /**
     * Inserts the new sync record without starting sync.
     */
    /** A page record (same as createOrUpdateSyncRecord(model, pageId, action)). */
    fun createOrUpdateSyncRecordForPage(model: String, pageId: Long, action: Int) =
        createOrUpdateSyncRecord(model, pageId, action)

    /** Image records for both the preview and the original image of the page. */
    fun createOrUpdatePreviewAndOriginalImageSyncRecord(pageId: Long, operation: Int, waitForParent: Boolean) {
        // Two separate IO coroutines, so the PREVIEW and ORIGINAL rows may be written in either
        // order. Both use the defaults that start sync, with priority 10.
        createOrUpdateSyncRecord(pageId, operation, "PREVIEW", waitForParent)
        createOrUpdateSyncRecord(pageId, operation, "ORIGINAL", waitForParent)
    }

    /**
     * remoteDocumentIdFallback reaches the work class as its parentId. Only the sync-enabled
     * preference gates the write; there is no sign-in or network check here.
     */
    fun createOrUpdateSyncRecordWithoutSyncInit(model:String, documentId: Long, action: Int, remoteDocumentIdFallback: Long? = null, waitForParent : Boolean? = null, priority: Int = 10) {
        if(getAppPreferences().isSyncEnabled()) {

            CoroutineScope(Dispatchers.IO).launch {
                createOrUpdateSyncRecordWithoutSyncInitWork(
                    documentId,
                    model,
                    action,
                    priority,
                    remoteDocumentIdFallback,
                    waitForParent
                )
            }
        }
    }

    /**
     * Delete the sync table records relation with the particular file
     */
    fun deleteAllSyncRecordsForModel(id: Long, model: String) {

        // Unlike the create paths, this does not check the sync preference, so rows are removed
        // even while sync is off.
        CoroutineScope(Dispatchers.IO).launch {
            deleteAllSyncRecordsForModelWork(id, model)
        }
    }

    /**
     * Starts background sync when allowed and online.
     */
    fun ensureBackgroundSync(){
        // Unlike isSyncAllowed, this ignores the lifecycle. A foreground app with
        // backgroundSyncAllowed false is skipped here too.
        if (!backgroundSyncAllowed) {
            Log.logDebug(TAG, "SYNC_BACKGROUND_SKIP reason=app_dismissed_from_recents")
            return
        }
        if (!isOnline()) {
            Log.logDebug(TAG, "SYNC_BACKGROUND_SKIP reason=offline")
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            ensureBackgroundSyncWork()
        }
    }

    /**
     * Fetch the sync dated events
     */
    fun fetchSyncEvents(response: SyncEventsResponse?, ignoreCopySync: Boolean){

        // Only the user-detail fetch starts here. The listener carries response and ignoreCopySync
        // on to the events request. There is no online check, unlike the paths for user
        // preferences and password reset.
        if (getAppPreferences().isSyncEnabled()) {
            if(ZLoginHelper.isSignedIn(DocScanApplication.context)) {
                ZLoginHelper.getBDTData(DocScanApplication.context, FetchSyncEventsUserDetailsListener(this, ignoreCopySync, response))
            }
        }
    }

    fun getAppPreferences(): AppPreferences {
        if (appPref == null) {
            appPref = AppPreferences(DocScanApplication.context)
        }
        return appPref!!
    }

    /**
     * Milliseconds since last sync activity touch.
     */
    fun getTimeSinceLastSyncActivity(): Long = System.currentTimeMillis() - lastSyncActivityTime

    /**
     * Queue full sync (1012) for every model.
     */
    fun queueFullSync() {

        // Nothing is queued while signed out. Each of the seven calls launches its own coroutine,
        // so the rows may land in the table in any order.
        if(ZLoginHelper.isSignedIn(DocScanApplication.context)) {
            // Each full-sync record uses id 0 and priority 40. Only USER_PASSWORD passes
            // null for waitForParent; the others wait for it, and it starts the sync once written.
            createOrUpdateSyncRecord("USER_PASSWORD", 0L, 1012, priority = 40)
            createOrUpdateSyncRecordWithoutSyncInit("FOLDER", 0L, 1012, null, true, 40)
            createOrUpdateSyncRecordWithoutSyncInit("DOCUMENT", 0L, 1012, null, true, 40)
            createOrUpdateSyncRecordWithoutSyncInit("WORKFLOW", 0L, 1012, null, true, 40)
            createOrUpdateSyncRecordWithoutSyncInit("TAG", 0L, 1012, null, true, 40)
            createOrUpdateSyncRecordWithoutSyncInit("REMINDER", 0L, 1012, null, true, 40)
            createOrUpdateSyncRecordWithoutSyncInit("INTEGRATION", 0L, 1012, null, true, 40)
        }
    }

    fun getSyncHelper(): SyncHelper {
        if (syncHelper == null) {
            syncHelper = SyncHelper
        }
        return syncHelper!!
    }

    /**
     * Get the user preferences from the server
     */
    /**
     * Asks the server to start a password reset; onFailed gets the error message. Like
     * getUserPrefsFromServer, nothing is sent (and neither lambda runs) when offline or signed out.
     */
    fun resetUserPassword(onFailed: (String?) -> Unit, onSuccess: (BaseResponse) -> Unit) {
        if (isOnline() && ZLoginHelper.isSignedIn(DocScanApplication.context)) {
            // The listener's two-argument failure callback is narrowed so that onFailed receives
            // only the message.
            ZLoginHelper.getBDTData(DocScanApplication.context, ResetPasswordFetchListener(this, { _, message -> onFailed(message) }, onSuccess))
        }
    }

    fun getUserPrefsFromServer(callBack : (Any?) -> Unit){
        // When offline or signed out, callBack never runs. Otherwise UserPrefsFetchListener
        // receives it together with this handler.
        if (isOnline()) {
            if (ZLoginHelper.isSignedIn(DocScanApplication.context)) {
                ZLoginHelper.getBDTData(DocScanApplication.context, UserPrefsFetchListener(this, callBack))
            }
        }
    }

    fun isBackgroundSyncAllowed() = backgroundSyncAllowed

    fun isProcessingRecord() = isRecordBeingProcessed

    /**
     * A null summary only refreshes the clock and leaves the previous summary in place. Code in
     * this class clears the summary by writing null to the field directly.
     */
    fun markSyncActivity(summary: String?) {
        lastSyncActivityTime = System.currentTimeMillis()
        if (summary != null) {
            currentProcessingRecordSummary = summary
        }
    }

    fun allowBackgroundSync() {
        backgroundSyncAllowed = true
    }

    /**
     * Removes both main-looper callbacks, so neither the watchdog nor a pending retry fires after
     * the stop. Clearing stuckSyncMonitorStarted lets a later startSyncForRecords post the
     * watchdog again. A record already handed to the processor is not cancelled; only the claim
     * flag is dropped.
     */
    fun stopBackgroundSync() {
        backgroundSyncAllowed = false
        isRecordBeingProcessed = false
        currentProcessingRecordSummary = null
        stuckCheckHandler.removeCallbacks(stuckCheckRunnable)
        retryHandler.removeCallbacks(retryRunnable)
        stuckSyncMonitorStarted = false
        SyncForegroundService.requestStop(DocScanApplication.context)
        Log.logDebug(TAG, "SYNC_BACKGROUND_STOP reason=removed_from_recents")
    }

    /**
     * This also turns background sync off. The clearing runs in a coroutine after the method
     * returns, so a requeue pass that already holds the mutex finishes with the old counters
     * first.
     */
    fun resetRetryBudget() {
        backgroundSyncAllowed = false
        CoroutineScope(Dispatchers.IO).launch {
            retryMutex.withLock {
                retryStates.clear()
            }
        }
    }

    fun removeMultipleFetchEventsIfPresent(id: Long) {
        // Runs on IO, so the caller does not wait for the deletes.
        CoroutineScope(Dispatchers.IO).launch {
            removeMultipleFetchEventsIfPresentWork(id)
        }
    }

    fun removeListener(listener: SyncUpdateListener) {
        // Adding a listener does nothing while sync is disabled, but removing one always works.
        listOfListeners.remove(listener)
    }

    /**
     * Query currently failed sync rows and reset due candidates to pending so normal sync loop can pick them up.
     */
    suspend fun requeueDueTransientFailures(): RetryResult {
        // retryMutex is held for the whole pass, including the database reads and status writes.
        retryMutex.withLock {
            val syncHelper = getSyncHelper()
            // A missing database gives an empty list. Every retry state is then pruned and
            // failedCount is 0.
            val failedSync = DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.getAll() ?: emptyList()
            val failedIds: HashSet<Long> = HashSet()
            for (row in failedSync) {
                failedIds.add(row._id)
            }
            // States of rows that getAll no longer returns are dropped. A row that leaves the list
            // and later comes back starts again from zero attempts.
            retryStates.entries.removeAll { it.key !in failedIds }

            val now = SystemClock.elapsedRealtime()
            var requeued = 0
            var earliestRetryAt: Long? = null

            for (row in failedSync) {
                // A new state has nextRetryAt 0, which equals AWAITING_RESULT, so a newly seen row
                // gets its backoff computed below in the same pass.
                val state = retryStates.getOrPut(row._id) { RetryState() }

                // AWAITING_RESULT also marks a row requeued on an earlier pass that has come back.
                // Its wait grows with the number of attempts already made.
                if (state.nextRetryAt == AWAITING_RESULT) {
                    if (state.attempts >= 5) {
                        Log.logDebug(TAG, "SYNC_RETRY_EXHAUSTED id=${row._id} attempts=${state.attempts}")
                        state.nextRetryAt = EXHAUSTED
                    } else {
                        // Attempts 0 to 4 give 5,000, 10,000, 20,000, 40,000 and 80,000 ms. The
                        // fifth completed attempt exhausts the row before the 300,000 ms cap
                        // applies. coerceIn bounds the shift count.
                        val exp = state.attempts.coerceIn(0, 16)
                        val backoffDelay = minOf(5000L shl exp, 300_000L)
                        state.nextRetryAt = backoffDelay + now
                    }
                }

                // EXHAUSTED rows are skipped and do not count toward earliestRetryAt. They stay
                // exhausted until pruning, a reconnect or resetRetryBudget drops their state.
                if (state.nextRetryAt == EXHAUSTED) continue

                // Due rows: attempts goes up, nextRetryAt returns to AWAITING_RESULT, and the row
                // is set to -1. For example, a row first seen at time t waits until t + 5,000. It
                // is then requeued with attempts 1, and if it fails again it waits 10,000 ms.
                if (now >= state.nextRetryAt) {
                    state.attempts++
                    state.nextRetryAt = 0L
                    syncHelper.updateSyncStatus(-1, row._id)
                    requeued++
                    Log.logDebug(TAG, "SYNC_RETRY reason=transient_backoff id=${row._id} attempt=${state.attempts} statusWas=${row.status}")
                } else {
                    // Keeps the smallest future deadline, which retryAllFailedCalls uses to
                    // schedule the next run.
                    if (earliestRetryAt == null || state.nextRetryAt < earliestRetryAt) {
                        earliestRetryAt = state.nextRetryAt
                    }
                }
            }

            // failedCount is the size of the list that was read, exhausted rows included, not just
            // the rows still retryable.
            return RetryResult(failedSync.size, requeued, earliestRetryAt)
        }
    }

    /**
     * Resumes sync after network reconnect when sync is enabled and the user is signed in.
     */
    fun resumeSyncAfterNetworkReconnect() {
        // Sync enabled, signed in and isSyncAllowed are all checked before launching. Because the
        // reason matches RESUME_REASON_NETWORK_RECONNECT, forceResumeStuckSync also clears the
        // retry counters.
        if (getAppPreferences().isSyncEnabled() && ZLoginHelper.isSignedIn(DocScanApplication.context)){
            if (!isSyncAllowed()) {
                Log.logDebug(TAG, "SYNC_RESUME_SKIP reason=app_dismissed_from_recents")
                return
            }
            Log.logDebug(TAG, "SYNC_RESUME reason=$RESUME_REASON_NETWORK_RECONNECT")
            CoroutineScope(Dispatchers.IO).launch {
                forceResumeStuckSync(RESUME_REASON_NETWORK_RECONNECT)
            }
        }
    }

    /**
     * Sync may run while the app is at least started, or when background sync is allowed.
     */
    fun isSyncAllowed(): Boolean {
        // STARTED or RESUMED counts as foreground. Below that, only backgroundSyncAllowed decides.
        val lifecycleState = ProcessLifecycleOwner.get().lifecycle.currentState
        if (lifecycleState.isAtLeast(Lifecycle.State.STARTED)) return true
        return backgroundSyncAllowed
    }

    /**
     * Releases records waiting for their parent record.
     */
    suspend fun solveForWaitForParent() {
        val syncHelper = getSyncHelper()
        // Only rows returned by getByPriority(10) are examined. A missing database skips the loop,
        // and the status count is then lowered.
        val recordList = DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.getByPriority(10)
        var someRecordResolved = false
        recordList?.let {
            for (row in recordList) {
                // Rows of types other than ALL_RESOURCES look up a row of the mapped model whose
                // local id is their parentId. Full-sync rows use the mapping in the else branch.
                if(row.syncType != SyncType.ALL_RESOURCES){
                    // For example, a PAGE_IMAGE row looks for a PAGE row, and a TAG_ASSOCIATE row
                    // looks for a TAG row. Models that are not listed map to null and are never
                    // released here.
                    val docTypes = when (row.syncModel){
                        "PAGE_IMAGE", "OCR" -> {
                            listOf("PAGE")
                        }
                        "TAG", "PAGE", "REMINDER" -> {
                            listOf("DOCUMENT")
                        }
                        "TAG_ASSOCIATE", "TAG_DEASSOCIATE" -> {
                            listOf("TAG")
                        }
                        "WORKFLOW_ACTION" -> {
                            listOf("WORKFLOW")
                        }
                        "DOCUMENT", "FOLDER" -> {
                            listOf("FOLDER")
                        }
                        else -> {null}
                    }
                    // Decides that whether associative file is available or not.
                    if(docTypes != null){
                        for (docType in docTypes) {
                            val oldSyncRecord = syncHelper.findSyncByLocalId(row.parentId, docType)
                            // The call sits on the left of ||, so it runs for every row, and the
                            // flag stays true once any row has been released.
                            someRecordResolved = resolveWaitForParent(row, oldSyncRecord) || someRecordResolved
                        }
                    }
                }else{
                    // Full-sync lookups: USER_PASSWORD checks DOCUMENT, TAG checks WORKFLOW,
                    // REMINDER checks TAG, WORKFLOW checks USER_PASSWORD, and DOCUMENT checks
                    // FOLDER. FOLDER and INTEGRATION rows have no lookup.
                    val docTypes = when (row.syncModel){
                        "USER_PASSWORD" -> {
                            listOf("DOCUMENT")
                        }
                        "TAG" ->{
                            listOf("WORKFLOW")
                        }
                        "REMINDER" ->{
                            listOf("TAG")
                        }
                        "WORKFLOW" -> {
                            listOf("USER_PASSWORD")
                        }
                        "DOCUMENT" ->{
                            listOf("FOLDER")
                        }
                        else -> {null}
                    }

                    // Decides that whether associative file is available or not.
                    if(docTypes != null){
                        for (docType in docTypes) {
                            val oldSyncRecord = syncHelper.findSyncByLocalId(row.parentId, docType)
                            // resolveFullSyncWaitForParent always returns true, so reaching this
                            // call sets someRecordResolved to true.
                            someRecordResolved = resolveFullSyncWaitForParent(row, oldSyncRecord)
                        }
                    }
                }
            }
        }

        // Any release restarts sync with an events fetch first. Otherwise the status count is
        // lowered once.
        if(someRecordResolved){
            startSyncForRecords(fetchSyncEvents = true)
        }else{
            DocScanApplication.docScanApplication.syncStatusObserver.decreaseCount()
        }
    }

    /**
     * Queues sync records for the fetched sync events.
     */
    @Throws(JSONException::class)
    override fun onSyncEventsFetched(syncEvents: List<SyncEventsResponse>?) {

        // No events left: update the sync status and start syncing queued records
        if (syncEvents == null || syncEvents.isEmpty()) {
            // A null or empty list lowers the status count and starts record processing without
            // fetching events again.
            DocScanApplication.docScanApplication.syncStatusObserver.decreaseCount()
            startSyncForRecords()
            return
        }
        syncEvents?.forEach { syncEvent ->
            handleSyncEvent(syncEvent)
        }

        // SyncEventsFetchedTask runs 300 ms later on the Timer's own thread and fetches again, so
        // events that came in meanwhile are taken too. The record writes queued by handleSyncEvent
        // run on IO coroutines (those by remote id one at a time, in the events' order) and are not
        // awaited.
        val timer = Timer()
        val handleWaitTimeInterval: Long = 300
        val checkTask = SyncCheckTimerTask(this)
        // Each call creates its own Timer thread. Cancelling in finally ends that thread after its
        // single run, even when the task throws.
        timer.schedule(object : TimerTask() {
            override fun run() {
                try {
                    checkTask.run()
                } finally {
                    timer.cancel()
                }
            }
        }, handleWaitTimeInterval)
    }

    private fun handleSyncEvent(syncEvent: SyncEventsResponse) {
        // Each branch returns after queuing. Only a DOCUMENT action not listed, and an action of
        // any other model that is not DELETE, RESTORE or FULL_SYNC, fall through to the generic
        // write at the end.
        when (syncEvent.model) {
            "USER_PASSWORD" -> {
                // USER_PASSWORD goes through queueModelEventSync on an IO coroutine, so DELETE and
                // the other actions get the same two event types used there.
                CoroutineScope(Dispatchers.IO).launch {
                    userPasswordEventWork(syncEvent)
                }
                return
            }
            "PAGE_IMAGE" -> {
                when (syncEvent.action) {
                    "UPDATE_CONTENT" -> {
                        // data is a JSON string. getString throws JSONException when page_id is
                        // absent, and the exception propagates out of onSyncEventsFetched, which
                        // declares it.
                        val response = syncEvent.data
                        response?.let { content ->
                            val jsonObject = JSONObject(content)
                            val pageId = jsonObject.getString("page_id")
                            // This is the remote-id page image path, with retry off and priority 1.
                            createOrUpdateSyncRecord(pageId, null, "PREVIEW", false, 1)
                        }
                    }
                    "CREATE" -> {
                        val response = syncEvent.data
                        response?.let { content ->
                            val jsonObject = JSONObject(content)
                            val imageId = jsonObject.getString("page_id")
                            // The check for a page already known by remote id runs on IO inside
                            // pageImageCreateWork, not on the caller's thread.
                            CoroutineScope(Dispatchers.IO).launch {
                                pageImageCreateWork(imageId)
                            }
                        }
                    }
                    else -> {

                    }
                }
                return
            }

            "INTEGRATION" -> {
                // Only CREATE is handled. resource_id from data goes in as remoteDocumentId, and
                // unlike the other event writes, sync is left at its default of true.
                if (syncEvent.action == "CREATE") {
                    val response = syncEvent.data
                    response?.let { content ->
                        val jsonObject = JSONObject(content)
                        val documentId = jsonObject.getString("resource_id")
                        createOrUpdateSyncRecord("INTEGRATION", syncEvent.modelId!!, documentId, eventType = 1009)
                    }
                }
                return
            }
            "PAYMENT" -> {
                // PAYMENT actions other than the three subscription changes queue nothing.
                when (syncEvent.action) {
                    "ADD_SUBSCRIPTION", "UPDATE_SUBSCRIPTION", "CANCEL_SUBSCRIPTION" -> {
                        // Any subscription change queues one model-level PAYMENT record with id 0
                        // and priority 30.
                        createOrUpdateSyncRecord("PAYMENT", 0L, 1024, sync = false, priority = 30)
                    }
                    else -> {

                    }
                }
                return
            }
            "PAGE" -> {
                // Parsed once for every action, but only RE_ORDER, PAGE_CONTENT_UPDATED and the
                // default branch read documentId. A null response or documentId skips those three.
                val response = Gson().fromJson(syncEvent.data, PageResponse::class.java)
                when {
                    syncEvent.action == "OCR_UPDATED" -> {
                        // OCR_UPDATED is queued under model OCR with the page's remote id and no
                        // document id.
                        createOrUpdateSyncRecord("OCR", syncEvent.modelId!!, eventType = 1009, sync = false)
                    }
                    syncEvent.action == "DELETE" -> {
                        createOrUpdateSyncRecord(syncEvent.model!!, syncEvent.modelId!!, eventType = 1011, sync = false)
                    }
                    syncEvent.action == "RE_ORDER" -> {
                        response?.documentId?.let {
                            createOrUpdateSyncRecord(syncEvent.model!!, syncEvent.modelId!!, response.documentId!!, eventType = 1016, sync = false)
                        }
                    }
                    syncEvent.action == "PAGE_CONTENT_UPDATED" -> {
                        response?.documentId?.let {
                            createOrUpdateSyncRecord("PAGE_CONTENT", syncEvent.modelId!!, response.documentId!!, eventType = 1009, sync = false)
                        }
                    }
                    else -> {
                        response?.documentId?.let {
                            // Only an UPDATE action waits for its parent. Any other action
                            // reaching this branch is queued with isWaitForParent false.
                            createOrUpdateSyncRecord(syncEvent.model!!, syncEvent.modelId!!, response.documentId!!, eventType = 1009, isWaitForParent = (syncEvent.action == "UPDATE"), sync = false)
                        }
                    }
                }
                return
            }
            "WORKFLOW_ACTION" -> {
                // workflowId is required (!!) in both branches and goes in as remoteDocumentId.
                // Neither branch waits for a parent.
                val response = Gson().fromJson(syncEvent.data, WorkflowResponse::class.java) as WorkflowResponse
                if (syncEvent.action == "DELETE") {
                    createOrUpdateSyncRecord(
                        "WORKFLOW_ACTION",
                        syncEvent.modelId!!,
                        response.workflowId!!,
                        eventType = 1011,
                        isWaitForParent = false,
                        sync = false
                    )
                } else {
                    createOrUpdateSyncRecord("WORKFLOW_ACTION", syncEvent.modelId!!, response.workflowId!!, eventType = 1009, isWaitForParent = false, sync = false)
                }
                return
            }
            "DOCUMENT" -> {
                // UPDATE and RESTORE queue the same record. SMART_DATA_UPDATED and
                // EMBEDDED_RESOURCE_UPDATED use their own event types, the latter under model
                // PROFILE_IMAGE.
                when (syncEvent.action) {
                    "UPDATE" -> {
                        createOrUpdateSyncRecord("DOCUMENT", syncEvent.modelId!!, eventType = 1009, sync = false)
                        return
                    }
                    "SMART_DATA_UPDATED" -> {
                        createOrUpdateSyncRecord("DOCUMENT", syncEvent.modelId!!, eventType = 1026, sync = false)
                        return
                    }
                    "TAG_ASSOCIATE" -> {
                        createOrUpdateSyncRecord("TAG_ASSOCIATE", syncEvent.modelId!!, eventType = 1009, sync = false)
                        return
                    }
                    "TAG_DEASSOCIATE" -> {
                        createOrUpdateSyncRecord("TAG_DEASSOCIATE", syncEvent.modelId!!, eventType = 1009, sync = false)
                        return
                    }
                    "EMBEDDED_RESOURCE_UPDATED" -> {
                        createOrUpdateSyncRecord("PROFILE_IMAGE", syncEvent.modelId!!, eventType = 1028, sync = false)
                        return
                    }
                    "RESTORE" -> {
                        createOrUpdateSyncRecord("DOCUMENT", syncEvent.modelId!!, eventType = 1009, sync = false)
                        return
                    }
                    "UPDATE_CONTENT" -> {
                        // The document record waits for its parent. Its pages are queued
                        // separately, through the ALL_PAGE path just below.
                        createOrUpdateSyncRecord("DOCUMENT", syncEvent.modelId!!, eventType = 1009, isWaitForParent = true, sync = false)
                        // Also queues all pages of the document, passing modelId as both remoteId
                        // and remoteDocumentId, with retry on and priority 10.
                        createOrUpdateSyncRecord(syncEvent.modelId!!, syncEvent.modelId!!, true, 10)
                        return
                    }
                    "DELETE" -> {
                        createOrUpdateSyncRecord("DOCUMENT", syncEvent.modelId!!, eventType = 1011, sync = false)
                        return
                    }
                    else -> {

                    }
                }
            }
            else -> {
                // Models without their own branch: DELETE and RESTORE map to the usual two event
                // types, and FULL_SYNC queues the full set (signed-in only, as checked inside
                // queueFullSync).
                when (syncEvent.action) {
                    "DELETE" -> {
                        createOrUpdateSyncRecord(syncEvent.model!!, syncEvent.modelId!!, eventType = 1011, sync = false)
                        return
                    }
                    "RESTORE" -> {
                        createOrUpdateSyncRecord(syncEvent.model!!, syncEvent.modelId!!, eventType = 1009, sync = false)
                        return
                    }
                    "FULL_SYNC" -> {
                        queueFullSync()
                        return
                    }
                }
            }
        }
        // The default for unmatched actions: written like an update, with sync off. The !!
        // operators throw when model or modelId is null.
        createOrUpdateSyncRecord(syncEvent.model!!, syncEvent.modelId!!, eventType = 1009, sync = false)
    }

    /**
     * Start sync processing path.
     */
    fun startSyncForRecords(requestList: Long? = null, fetchSyncEvents: Boolean = false) {
        // The lifecycle gate is the only one that also clears the claim flag. The watchdog and the
        // activity clock are set up before the network and account gates, so they run even when
        // sync is then skipped.
        val isForegroundSession = isSyncAllowed()
        if (!isForegroundSession) {
            Log.logDebug(TAG, "SYNC_QUEUE_SKIP reason=app_dismissed_from_recents")
            isRecordBeingProcessed = false
            return
        }

        // Start periodic stuck-sync check
        if (!stuckSyncMonitorStarted) {
            stuckSyncMonitorStarted = true
            stuckCheckHandler.postDelayed(stuckCheckRunnable, 60_000)
        }

        markSyncActivity(summary = null)
        if (!isOnline()) {
            Log.logDebug(TAG, "SYNC_QUEUE_SKIP reason=offline")
            return
        }
        if (!getAppPreferences().isSyncEnabled()) {
            Log.logDebug(TAG, "SYNC_QUEUE_SKIP reason=sync_disabled")
            return
        }
        // A pending scope enhancement blocks all record processing until it is resolved.
        if (LocalPrefs(DocScanApplication.context).isScopeEnhancementNeeded()) {
            Log.logDebug(TAG, "SYNC_QUEUE_SKIP reason=scope_enhancement_needed")
            return
        }
        if (!ZLoginHelper.isSignedIn(DocScanApplication.context)) {
            Log.logDebug(TAG, "SYNC_QUEUE_SKIP reason=not_logged_in")
            return
        }

        // The SYNCING status is set on the main thread without waiting, so the IO work below may
        // begin first.
        if(fetchSyncEvents){
            CoroutineScope(Dispatchers.Main).launch {
                DocScanApplication.docScanApplication.syncStatusObserver.setSyncStatus(PendingSyncStatus.SYNCING)
            }
        }

        // requestList is forwarded as the start time. Null together with fetchSyncEvents begins a
        // new round with an events fetch.
        CoroutineScope(Dispatchers.IO).launch {
            startSyncForRecordsWork(requestList, fetchSyncEvents)
        }
    }

    fun addListener(listener: SyncUpdateListener) {
        // Ignored while sync is disabled. contains uses equals, so a listener equal to one already
        // present is not added twice.
        if(getAppPreferences().isSyncEnabled()){
            if (!listOfListeners.contains(listener)) listOfListeners.add(listener)
        }
    }

    /**
     * Queues a page image sync record for a locally known page; [operation] is the sync type.
     */
    fun createOrUpdateSyncRecord(pageLocalId: Long, operation: Int, imageType: String = "PREVIEW", waitForParent : Boolean, needToStartSync : Boolean = true, priority: Int = 10){

        // The model is fixed to PAGE_IMAGE. imageType selects PREVIEW or ORIGINAL, as the callers
        // in this class use it.
        if(getAppPreferences().isSyncEnabled()) {
            CoroutineScope(Dispatchers.IO).launch {
                createOrUpdatePageImageSyncRecordWork(
                    pageLocalId,
                    "PAGE_IMAGE",
                    needToStartSync,
                    operation,
                    imageType,
                    waitForParent,
                    priority
                )
            }
        }
    }

    /**
     * Queues a sync record for a model known by its remote id.
     */
    fun createOrUpdateSyncRecord(model: String, remoteId: String, remoteDocumentId: String? = null, eventType: Int, isWaitForParent: Boolean? = null, sync: Boolean = true, priority: Int = 10){
        if(getAppPreferences().isSyncEnabled()) {

            // The single-lane dispatcher orders only these remote-id writes. Rows queued through
            // the other overloads run on Dispatchers.IO and may interleave with them.
            CoroutineScope(remoteRecordDispatcher).launch {
                createOrUpdateSyncRecordByRemoteIdWork(
                    remoteId,
                    model,
                    sync,
                    eventType,
                    priority,
                    remoteDocumentId,
                    isWaitForParent
                )
            }
        }
    }

    /**
     * Queues a page image sync record for a page known by its remote id.
     */
    fun createOrUpdateSyncRecord(remoteId: String, remoteDocumentId: String?, imageType: String, retry : Boolean, priority: Int){
        if(getAppPreferences().isSyncEnabled()) {

            CoroutineScope(Dispatchers.IO).launch {
                // The model is fixed to PAGE_IMAGE, with false and 1009 in fixed positions. retry
                // and priority come from the caller.
                createOrUpdatePageImageSyncRecordByRemoteIdWork(
                    remoteId,
                    "PAGE_IMAGE",
                    imageType,
                    false,
                    1009,
                    retry,
                    remoteDocumentId,
                    priority
                )
            }
        }
    }

    /**
     * Queues a sync record for all pages of a document known by its remote id.
     */
    fun createOrUpdateSyncRecord(remoteId: String, remoteDocumentId: String?, retry : Boolean, priority: Int){
        if(getAppPreferences().isSyncEnabled()) {
            CoroutineScope(Dispatchers.IO).launch {
                // Queues one ALL_PAGE record for the whole document rather than one record per
                // page. The same fixed false and 1009 are used as for page images.
                createOrUpdateAllPageSyncRecordWork(
                    remoteId,
                    "ALL_PAGE",
                    false,
                    1009,
                    retry,
                    remoteDocumentId,
                    priority
                )
            }
        }
    }

    fun queueSyncRecordWithoutInit(model: String, documentId: Long, action: Int, remoteDocumentIdFallback: Long? = null, waitForParent: Boolean? = null, priority: Int = 10) =
        createOrUpdateSyncRecordWithoutSyncInit(model, documentId, action, remoteDocumentIdFallback, waitForParent, priority)

    /**
     * The preview image record; skipAddingToSyncQueue writes it without starting sync.
     */
    fun createOrUpdatePreviewSyncRecord(pageId: Long, action: Int, waitForParent: Boolean = false, priority: Int = 10, skipAddingToSyncQueue: Boolean = false, source: Int = priority) =
        createOrUpdateSyncRecord(pageId, action, "PREVIEW", waitForParent, !skipAddingToSyncQueue, source)

    /**
     * The user-details listener that sends the device-unregister request; [dispatcher] gets its result.
     */
    fun unregisterDevice(handler: SyncHandler, dispatcher: DaoActionDispatcher) = UnregisterDeviceListener(handler, dispatcher)

    /**
     * startSyncForRecords as its callers write it, with no request time.
     */
    fun queueSyncWithDefaults(fetchSyncEvents: Boolean = false, defaults: Int = 1) =
        startSyncForRecords(fetchSyncEvents = fetchSyncEvents)

    private fun createOrUpdateSyncRecordForTagWork(tagId: Long, operation: Int, startSync: Boolean, documentId: Long, needToGetChild: Boolean, waitForParent: Boolean, priority: Int) =
        CreateOrUpdateSyncRecordForTag(this, tagId, operation, startSync, documentId, needToGetChild, waitForParent, priority).run()

    private fun createOrUpdateSyncRecordWithoutSyncInitWork(id: Long, model: String, operation: Int, priority: Int, parentId: Long?, waitForParent: Boolean?) =
        CreateOrUpdateSyncRecordWithoutSyncInit(this, id, model, operation, priority, parentId, waitForParent).run()

    private fun deleteAllSyncRecordsForModelWork(id: Long, model: String) = DeleteAllSyncRecordsForModel(this, id, model).run()

    private suspend fun ensureBackgroundSyncWork() = EnsureBackgroundSync(this).run()

    /**
     * Keeps the given FETCH_EVENTS record and drops the other ones queued beside it.
     */
    private fun removeMultipleFetchEventsIfPresentWork(id: Long) {
        // With a null database, or with no FETCH_EVENTS row other than id, nothing is deleted.
        DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.getByType("FETCH_EVENTS")
            ?.filter { it._id != id }
            ?.forEach { getSyncHelper().deleteSync(it) }
    }

    private fun userPasswordEventWork(syncEvent: SyncEventsResponse) = queueModelEventSync(syncEvent)

    /**
     * A created page image is fetched only for a page already known here; a new page brings its
     * image with it.
     */
    private fun pageImageCreateWork(pageId: String) {
        if (getPageHelper().getPageByRemoteId(pageId) != null) {
            createOrUpdateSyncRecord(pageId, null, "PREVIEW", false, 1)
        }
    }

    /**
     * Takes the next runnable record and hands it to the processor. When it ends, the record's
     * task (SyncSuccessTask / SyncRecordEndTask) runs on the main thread and starts the next one.
     * A first call asked to fetch events queues the events fetch before any record.
     */
    private suspend fun startSyncForRecordsWork(requestList: Long?, fetchSyncEvents: Boolean) {
        // With fetchSyncEvents set and no requestList, only the events fetch starts on this call;
        // no record is taken.
        if (fetchSyncEvents && requestList == null) {
            fetchSyncEvents(null, false)
            return
        }
        // Checked and claimed at once: two callers on IO threads could otherwise both take the
        // same record and send it twice.
        val syncRecord = synchronized(this) {
            // A return inside synchronized leaves the whole method and releases the monitor. A
            // record already claimed means this call does nothing.
            if (isRecordBeingProcessed) return
            // The claim is set only when getLatest returns a row. A missing dao or an empty queue
            // leaves the flag false.
            DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.getLatest()?.also { isRecordBeingProcessed = true }
        }
        // The queue is empty: failed rows are retried, waiting rows released, or a retry scheduled
        // instead.
        if (syncRecord == null) {
            retryAllFailedCalls()
            return
        }
        val summary = "id=${syncRecord._id} model=${syncRecord.syncModel}"
        markSyncActivity(summary)
        // A passed requestList is kept as the start time. Otherwise the round starts now on the
        // elapsedRealtime clock.
        val startTime = requestList ?: SystemClock.elapsedRealtime()
        val mainHandler = Handler(Looper.getMainLooper())
        // Both callbacks post to the main looper, so the end tasks run there and not on the
        // processor's thread.
        val listener = object : ApiCallListener {
            override fun onSync(sync: Sync) {
                mainHandler.post(SyncSuccessTask(this@SyncHandler, sync, startTime, fetchSyncEvents))
            }

            override fun onErrorCode(errorCode: Int) {
                // The error task gets the record as it was claimed, together with the summary
                // taken before processing.
                mainHandler.post(SyncRecordEndTask(this@SyncHandler, errorCode, summary, startTime, fetchSyncEvents, syncRecord))
            }
        }
        ZLoginHelper.getBDTData(DocScanApplication.context, object : FetchUserDetailsListener {
            override fun onSuccess(userDetails: UserDetails) {
                syncProcessor.processSyncRecord(syncRecord, userDetails, listener, false)
            }

            // Only the claim and the summary are cleared. Nothing restarts sync from here, and the
            // record's status is not changed.
            override fun onFailure(error: String) {
                isRecordBeingProcessed = false
                currentProcessingRecordSummary = null
            }
        })
    }

    /**
     * failedCount is the number of rows read, requeuedCount the number set to -1, and
     * earliestRetryAt the nearest future elapsedRealtime deadline, or null.
     */
    data class RetryResult(
        val failedCount: Int,
        val requeuedCount: Int,
        val earliestRetryAt: Long?
    )

    /**
     * Per-row backoff state. nextRetryAt holds AWAITING_RESULT, an elapsedRealtime deadline, or
     * EXHAUSTED. attempts counts the requeues made so far.
     */
    class RetryState {
        var attempts: Int = 0
        var nextRetryAt: Long = 0L
    }

    companion object {
        fun isInternetAvailable() = InternetStateReceiver.isInternetAvailable(DocScanApplication.context)

        /**
         * Toast needs a thread with a Looper, normally the main thread.
         */
        fun showToast(context: Context, message: String?) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

        /**
         * Equal to the initial nextRetryAt of RetryState, so a new state starts as awaiting and
         * gets a backoff on its first pass.
         */
        const val AWAITING_RESULT = 0L
        /**
         * Compared explicitly before the due test, since no elapsedRealtime value can reach it.
         */
        const val EXHAUSTED = Long.MAX_VALUE
        const val RESUME_REASON_NETWORK_RECONNECT = "network_reconnect"
        const val TAG = "DocScanSync"
    }
}
