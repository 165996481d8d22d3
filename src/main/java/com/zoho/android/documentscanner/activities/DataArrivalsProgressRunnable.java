/*
 * Runnable that pushes one number into a DataArrivals migration indicator. Action 0 sets it as the
 * maximum and any other action as the current progress, which is the reverse of
 * DocumentListProgressRunnable.
 */
package com.zoho.android.documentscanner.activities;

import com.zoho.android.documentscanner.services.migration.ProgressIndicator;

public final class DataArrivalsProgressRunnable implements Runnable {
    public final int action;
    public final DataArrivals arrivals;
    public final int progress;

    public DataArrivalsProgressRunnable(DataArrivals arrivals, int progress, int action) {
        this.action = action;
        this.arrivals = arrivals;
        this.progress = progress;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                ProgressIndicator indicator = DataArrivals.getMigrationIndicator(this.arrivals);
                // A null indicator drops the update silently, so running this before an indicator
                // exists changes nothing.
                if (indicator != null) {
                    indicator.setMax(this.progress);
                }

                return;
            }
            default: {
                ProgressIndicator indicator = DataArrivals.getMigrationIndicator(this.arrivals);
                // For example, action 1 with progress 40 moves the bar to 40.
                if (indicator != null) {
                    indicator.setProgress(this.progress);
                }
                return;
            }
        }
    }
}
