/*
 * Handles the back dialog's discard button. It clears the grid editor, collapses the bottom sheet,
 * closes the activity and then broadcasts a TABLE_DISCARDED analytics event with no extras.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.content.DialogInterface;

class DiscardDialogListener implements DialogInterface.OnClickListener {
    final SheetViewActivity activity;

    public DiscardDialogListener(SheetViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.textLayoutManager.clearEditor();
        activity.bottomSheetManager.collapse();
        activity.finish();
        OcrAnalytics.broadcastEvent(activity.getApplicationContext(),"TABLE_DISCARDED",null);
    }
}
