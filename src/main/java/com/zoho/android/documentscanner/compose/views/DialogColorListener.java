/*
 * Colours an AlertDialog's buttons when it is shown. $id picks whether only the positive button or
 * both positive and negative buttons are recoloured. The colours are set in onShow because the
 * dialog's buttons exist only once the dialog is shown.
 */
package com.zoho.android.documentscanner.compose.views;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public final class DialogColorListener implements DialogInterface.OnShowListener {

    public final int $id;
    public final AlertDialog $dialog;
    public final Context $context;

    public DialogColorListener(AlertDialog dialog, Context context, int i) {
        this.$id = i;
        this.$dialog = dialog;
        this.$context = context;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = this.$dialog;
        Context context = this.$context;
        switch (this.$id) {
            case 0:
                // Id 0 recolours only the positive button and leaves the negative one with its
                // theme colour.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getColor(2131099679));
                return;
            default:
                // Any other id recolours both buttons, each with its own colour resource.
                TextView positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setTextColor(context.getColor(2131099679));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getColor(2131099805));
                return;
        }
    }
}
