/*
 * Applies a migration progress update on the folder screen as a Runnable. Variant 0 sets the
 * indicator's maximum to value, and any other variant sets its current progress to value. When the
 * activity has no migration indicator, running it does nothing.
 */
package com.zoho.android.documentscanner.activities;

import com.zoho.android.documentscanner.services.migration.ProgressIndicator;

public final class FolderProgressRunnable implements Runnable {
    public final int variant;
    public final FolderContentActivity activity;
    public final int value;

    /**
     * The parameter order is value before variant, unlike the activity-then-variant constructors
     * of the other classes in this package, so swapping the two ints silently changes the meaning.
     */
    public FolderProgressRunnable(FolderContentActivity folderContentActivity, int value, int variant) {
        this.variant = variant;
        this.activity = folderContentActivity;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                ProgressIndicator migrationIndicator = FolderContentActivity.getMigrationIndicator(this.activity);
                if (migrationIndicator != null) {
                    migrationIndicator.setMax(this.value);
                    return;
                }
                return;
            default:
                ProgressIndicator progressIndicator = FolderContentActivity.getMigrationIndicator(this.activity);
                if (progressIndicator != null) {
                    progressIndicator.setProgress(this.value);
                    return;
                }
                return;
        }
    }
}
