/*
 * Colors the two buttons of the activity's back dialog when it is shown, because
 * AlertDialog.getButton returns the buttons only once the dialog has been shown.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.app.AlertDialog;
import android.content.DialogInterface;

class BackDialogShowListener implements DialogInterface.OnShowListener {
    final SheetViewActivity activity;

    public BackDialogShowListener(SheetViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Defaults first: the keep-editing (negative) button gets the green color and discard
        // (positive) gets the negative-button color. Intent extras may then override each one.
        activity.backDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getApplicationContext().getColor(R.color.defaultgreen));
        activity.backDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getApplicationContext().getColor(R.color.negative_button_color));
        //customize keep editing button color
        int keepButtonTextColor = activity.getIntent().getIntExtra("keep_editing_button_color", -1);
        // -1 is the "not supplied" sentinel. An ARGB value of -1 (opaque white) therefore looks
        // the same as a missing extra and keeps the default.
        if (keepButtonTextColor != -1) {
            activity.backDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(keepButtonTextColor);
        }
        //customize discard button color
        int discardButtonTextColor = activity.getIntent().getIntExtra("discard_button_color", -1);
        if (discardButtonTextColor != -1) {
            activity.backDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(discardButtonTextColor);
        }

    }
}
