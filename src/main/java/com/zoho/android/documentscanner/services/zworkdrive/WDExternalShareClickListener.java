/*
 * Handles a dialog button press for an external-share activity. Both branches cancel the dialog
 * and finish the activity. Code 0 leaves the result unset, while any other code reports a
 * cancelled result whose intent carries a showQualitySheet flag.
 */
package com.zoho.android.documentscanner.services.zworkdrive;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public final class WDExternalShareClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final WDExternalShareActivity activity;

    public WDExternalShareClickListener(WDExternalShareActivity wdExternalShareActivity, int i) {
        this.type = i;
        this.activity = wdExternalShareActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        WDExternalShareActivity activity = this.activity;
        switch (this.type) {
            case 0:
                WDExternalShareActivity.Companion companion = WDExternalShareActivity.Companion;
                // The dialog is cancelled before finish so it is not left showing on a finishing
                // activity.
                dialogInterface.cancel();
                activity.finish();
                return;
            default:
                WDExternalShareActivity.Companion companion2 = WDExternalShareActivity.Companion;
                dialogInterface.cancel();
                Intent intent = new Intent();
                // setResult has to run before finish for the launching screen to receive it. The
                // extra lets that screen tell this exit apart from a plain cancel with no data.
                intent.putExtra("showQualitySheet", true);
                activity.setResult(Activity.RESULT_CANCELED, intent);
                activity.finish();
                return;
        }
    }
}
