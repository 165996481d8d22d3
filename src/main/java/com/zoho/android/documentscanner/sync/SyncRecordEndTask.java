/*
 * A Runnable that closes out one processed sync record and moves on to the next. When the
 * passed-in sync type counts as a server sync, each registered listener is given the record's sync
 * model. Then the status observer's count is decremented, the handler's per-record state is
 * cleared, and startSyncForRecords continues with the same start time and retry flag.
 */
package com.zoho.android.documentscanner.sync;

import com.zoho.android.documentscanner.DocScanApplication;
import com.zoho.android.documentscanner.database.model.Sync;
import com.zoho.android.documentscanner.sync.listeners.SyncUpdateListener;
import com.zoho.android.documentscanner.utils.Log;

public final class SyncRecordEndTask implements Runnable {
    public final SyncHandler syncHandler;
    public final int syncType;
    public final String message;
    public final Long startTime;
    public final boolean retryAllowed;
    public final Sync sync;

    public SyncRecordEndTask(SyncHandler syncHandler, int syncType, String message, Long startTime, boolean retryAllowed, Sync sync) {
        this.syncHandler = syncHandler;
        this.syncType = syncType;
        this.message = message;
        this.startTime = startTime;
        this.retryAllowed = retryAllowed;
        this.sync = sync;
    }

    @Override
    public void run() {
        if (syncHandler.isServerSyncType(syncType)) {
            for (SyncUpdateListener listener : syncHandler.getListOfListeners()) {
                listener.onSyncModel(sync.getSyncModel());
            }
        }
        DocScanApplication.Companion.getDocScanApplication().getSyncStatusObserver().decreaseCount();
        Log.Companion.logDebug("DocScanSync", "SYNC_RECORD_END | result=SUCCESS | " + message);
        // Per-record state is reset before startSyncForRecords runs, so that call starts from a
        // cleared handler.
        syncHandler.setRecordBeingProcessed(false);
        syncHandler.setCurrentProcessingRecordSummary(null);
        syncHandler.markSyncActivity(null);
        syncHandler.startSyncForRecords(startTime, retryAllowed);
    }
}
