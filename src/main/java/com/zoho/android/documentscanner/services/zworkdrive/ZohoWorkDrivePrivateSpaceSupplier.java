/*
 * Lazily supplies values for a private-space-id task. Code 0 builds its preferences through a
 * static accessor, and any other code returns the result of setWorkFlow on the task's prefs.
 */
package com.zoho.android.documentscanner.services.zworkdrive;

import kotlin.jvm.functions.Function0;

public final class ZohoWorkDrivePrivateSpaceSupplier implements Function0 {
    public final int type;
    public final ZohoWorkDrivePrivateSpaceIdTask task;

    public ZohoWorkDrivePrivateSpaceSupplier(ZohoWorkDrivePrivateSpaceIdTask zohoWorkDrivePrivateSpaceIdTask, int i) {
        this.type = i;
        this.task = zohoWorkDrivePrivateSpaceIdTask;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ZohoWorkDrivePrivateSpaceIdTask.createPrefs(this.task);
            default:
                // getPrefs is read at invoke time, not at construction, so it uses whatever prefs
                // the task holds at that moment.
                return this.task.getPrefs().setWorkFlow();
        }
    }
}
