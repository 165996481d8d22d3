/*
 * Handles the back dialog's keep-editing button by dismissing the dialog and expanding the bottom
 * sheet again if it was hidden; other sheet states are left as they are.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class KeepEditingDialogListener implements DialogInterface.OnClickListener {
    final SheetViewActivity activity;

    public KeepEditingDialogListener(SheetViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (activity.bottomSheetManager.getState() == BottomSheetBehavior.STATE_HIDDEN)
            activity.bottomSheetManager.expand();
    }
}
