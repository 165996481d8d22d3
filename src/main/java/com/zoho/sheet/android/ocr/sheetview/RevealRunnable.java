/*
 * Delayed step posted by DominantColorTask that reveals the scanned grid on the UI thread for the
 * task's activity.
 */
package com.zoho.sheet.android.ocr.sheetview;

class RevealRunnable implements Runnable {
    final DominantColorTask task;

    public RevealRunnable(DominantColorTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        SheetViewActivity.revealScannedText(task.listener.activity);
    }
}
