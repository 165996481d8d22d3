/*
 * One-shot layout callback registered by onRestoreInstanceState. After the highlighter view's
 * first layout, it gives the bottom sheet the cropped image and reveals the grid again.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.util.Log;
import android.view.ViewTreeObserver;

class HighlighterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SheetViewActivity activity;

    public HighlighterLayoutListener(SheetViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        Log.d(SheetViewActivity.TAG, "onGlobalLayout: displaying bottom sheet ");
        // Unregistering first keeps later layout passes from repeating the reveal.
        activity.highlighterView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.bottomSheetManager.setImage(SheetViewModel.getInstance().croppedImageBitmap);
        SheetViewActivity.revealScannedText(activity);
    }
}
