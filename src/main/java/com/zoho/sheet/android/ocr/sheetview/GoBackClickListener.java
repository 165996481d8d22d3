/*
 * Sends clicks on the toolbar back button through the same handleBackPress logic that the system
 * back key uses.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.view.View;

class GoBackClickListener implements View.OnClickListener {
    final SheetViewActivity activity;

    public GoBackClickListener(SheetViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleBackPress();
    }
}
