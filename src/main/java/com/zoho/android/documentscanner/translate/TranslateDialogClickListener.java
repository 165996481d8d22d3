/*
 * A dialog button listener that passes the dialog and the pressed button index to a static
 * TranslateActivity handler chosen by kind.
 */
package com.zoho.android.documentscanner.translate;

import android.content.DialogInterface;

public final class TranslateDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final TranslateActivity activity;

    public TranslateDialogClickListener(TranslateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            // Kind 0 goes to the paid OCR subscribe handler; every other value falls to the
            // alert-confirmation handler below.
            case 0:
                TranslateActivity.onOcrPaidSubscribeClicked(activity, dialog, which);
                break;
            default:
                TranslateActivity.onAlertDialogConfirmed(activity, dialog, which);
                break;
        }
    }
}
