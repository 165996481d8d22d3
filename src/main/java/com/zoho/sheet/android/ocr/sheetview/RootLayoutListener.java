/*
 * Waits for the activity's root view to finish its first layout, unregisters itself so it fires
 * only once, and starts the dominant-color task.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.view.ViewTreeObserver;

class RootLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SheetViewActivity activity;

    public RootLayoutListener(SheetViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        new DominantColorTask(this).execute();
    }
}
