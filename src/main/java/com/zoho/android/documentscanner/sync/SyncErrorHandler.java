/*
 * A Kotlin one-argument callback that reports the sync type of its stored Sync record to its
 * ApiCallListener through onErrorCode, whatever error it receives, and then returns Unit.
 */
package com.zoho.android.documentscanner.sync;

import com.zoho.android.documentscanner.database.model.Sync;
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SyncErrorHandler implements Function1 {
    public final int kind;
    public final ApiCallListener listener;
    public final Sync sync;

    public SyncErrorHandler(ApiCallListener listener, Sync sync, int kind) {
        this.kind = kind; this.listener = listener; this.sync = sync;
    }

    @Override
    public Object invoke(Object throwable) {
        Throwable error = (Throwable) throwable;
        // every variant reports the failed sync type the same way
        switch (kind) {
            default:
                // The throwable's details are not passed on; only the record's sync type reaches
                // the listener.
                listener.onErrorCode(sync.getSyncType());
                return Unit.INSTANCE;
        }
    }
}
