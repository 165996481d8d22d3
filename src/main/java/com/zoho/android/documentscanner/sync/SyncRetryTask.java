/*
 * A Runnable that logs a retry and asks the SyncHandler to queue a sync with its defaults, passing
 * false and 1 as the arguments.
 */
package com.zoho.android.documentscanner.sync;

import com.zoho.android.documentscanner.utils.Log;

public final class SyncRetryTask implements Runnable {
    public final SyncHandler syncHandler;

    public SyncRetryTask(SyncHandler syncHandler) {
        this.syncHandler = syncHandler;
    }

    @Override
    public void run() {
        Log.Companion.logDebug("DocScanSync", "SYNC_RETRY reason=transient_backoff_elapsed");
        syncHandler.queueSyncWithDefaults(false, 1);
    }
}
