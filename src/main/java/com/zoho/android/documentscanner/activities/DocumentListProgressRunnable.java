/*
 * Runnable that updates the document list's migration indicator from one number. Action 0 sets the
 * current progress and any other action sets the maximum, which is the reverse of
 * DataArrivalsProgressRunnable.
 */
package com.zoho.android.documentscanner.activities;

import com.zoho.android.documentscanner.services.migration.ProgressIndicator;

public final class DocumentListProgressRunnable implements Runnable {
    public final int action;
    public final DocumentListActivity activity;
    public final int progress;


    public DocumentListProgressRunnable(DocumentListActivity activity, int progress, int action) {
        this.action = action;
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                ProgressIndicator indicator = DocumentListActivity.getMigrationIndicator(activity);
                // When the activity returns no indicator, the value is discarded.
                if (indicator != null) {
                    indicator.setProgress(this.progress);
                }

                return;
            }
            default: {
                // For example, action 1 with progress 40 makes 40 the indicator's maximum.
                ProgressIndicator indicator = DocumentListActivity.getMigrationIndicator(activity);
                if (indicator != null) {
                    indicator.setMax(this.progress);
                }

                return;
            }
        }
    }
}
