/*
 * Runnable for two document-list tasks. Action 0 resets the activity's exit flag. Any other action
 * shows a short toast from a fixed string resource id, then dismisses the migration indicator if
 * one exists.
 */
package com.zoho.android.documentscanner.activities;

import android.widget.Toast;

import com.zoho.android.documentscanner.services.migration.ProgressIndicator;

public final class DocumentListToastRunnable implements Runnable {
    public final int action;
    public final DocumentListActivity activity;

    public DocumentListToastRunnable(int action, DocumentListActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                DocumentListActivity.resetExitFlag(this.activity);

                return;
            }
            default: {
                DocumentListActivity activity = this.activity;
                // The resource id is used as given, and the toast appears before the indicator is
                // dismissed.
                Toast.makeText(activity, 2131952714, Toast.LENGTH_SHORT).show();
                ProgressIndicator indicator = DocumentListActivity.getMigrationIndicator(activity);
                // With no indicator there is nothing to dismiss, but the toast has still been
                // shown.
                if (indicator != null) {
                    indicator.dismiss();
                }
                return;
            }
        }
    }
}
