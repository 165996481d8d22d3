/*
 * A Runnable that finishes a successfully synced record. For server sync types it hands the whole
 * Sync record to every listener's onSyncUpdated. It then decrements the sync status observer's
 * count, logs the record id and model, clears the handler's per-record state, and calls
 * startSyncForRecords with the saved start time and retry flag.
 */
package com.zoho.android.documentscanner.sync;

import com.zoho.android.documentscanner.DocScanApplication;
import com.zoho.android.documentscanner.database.model.Sync;
import com.zoho.android.documentscanner.sync.listeners.SyncUpdateListener;
import com.zoho.android.documentscanner.utils.Log;

public final class SyncSuccessTask implements Runnable {
    public final SyncHandler syncHandler;
    public final Sync sync;
    public final Long startTime;
    public final boolean retryAllowed;

    public SyncSuccessTask(SyncHandler syncHandler, Sync sync, Long startTime, boolean retryAllowed) {
        this.syncHandler = syncHandler;
        this.sync = sync;
        this.startTime = startTime;
        this.retryAllowed = retryAllowed;
    }

    @Override
    public void run() {
        Sync sync1 = sync;
        // Unlike SyncRecordEndTask, the type checked here is read from the record itself rather
        // than passed in separately.
        if (syncHandler.isServerSyncType(sync1.getSyncType())) {
            for (SyncUpdateListener listener : syncHandler.getListOfListeners()) {
                listener.onSyncUpdated(sync1);
            }
        }
        DocScanApplication.Companion.getDocScanApplication().getSyncStatusObserver().decreaseCount();
        Log.Companion.logDebug("DocScanSync", "SYNC_RECORD_END | result=SUCCESS | id=" + sync1.get_id() + " model=" + sync1.getSyncModel());
        syncHandler.setRecordBeingProcessed(false);
        syncHandler.setCurrentProcessingRecordSummary(null);
        syncHandler.markSyncActivity(null);
        syncHandler.startSyncForRecords(startTime, retryAllowed);
    }
}
