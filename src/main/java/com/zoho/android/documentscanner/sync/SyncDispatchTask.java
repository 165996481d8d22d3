package com.zoho.android.documentscanner.sync;

/**
 * Posts a listener update of the sync handler: a record id and the value it carries.
 */
public final class SyncDispatchTask implements Runnable {
    public final SyncHandler target;
    public final long value;
    public final String data;

    public SyncDispatchTask(SyncHandler target, long value, String data) {
        this.target = target; this.value = value; this.data = data;
    }

    @Override
    public void run() {
        target.notifyListeners(value, data);
    }
}
