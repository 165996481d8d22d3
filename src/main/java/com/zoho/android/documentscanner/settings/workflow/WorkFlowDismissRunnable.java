/*
 * Dismisses a workflow execution's alert view when run. Code 0 then also calls
 * setDisableAppLockForWhile(false).
 */
package com.zoho.android.documentscanner.settings.workflow;

import com.zoho.android.documentscanner.applock.AppLockPreferences;

public final class WorkFlowDismissRunnable implements Runnable {
    public final int type;
    public final WorkFlowExecution execution;

    public WorkFlowDismissRunnable(WorkFlowExecution workFlowExecution, int i) {
        this.type = i;
        this.execution = workFlowExecution;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // getAlertView is read at run time, so the view must exist by then; otherwise
                // dismiss throws.
                this.execution.getAlertView().dismiss();
                AppLockPreferences.Companion companion = AppLockPreferences.Companion;
                companion.getClass();
                AppLockPreferences.setDisableAppLockForWhile(false);
                return;
            default:
                this.execution.getAlertView().dismiss();
                return;
        }
    }
}
