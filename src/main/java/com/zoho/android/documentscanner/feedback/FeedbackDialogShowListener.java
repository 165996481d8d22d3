/*
 * Recolours an AlertDialog's buttons once it is shown, using colours resolved through the
 * ZFeedbackActivity, which serves as the Context. AlertDialog buttons are only available after the
 * dialog is created, so the tinting runs in onShow rather than when the dialog is built. The
 * $r8$classId chooses between tinting only the positive button and tinting both buttons.
 */
package com.zoho.android.documentscanner.feedback;

import android.content.Context;
import android.content.DialogInterface;

import com.zoho.android.documentscanner.R;

import androidx.appcompat.app.AlertDialog;

public final /* synthetic */ class FeedbackDialogShowListener implements DialogInterface.OnShowListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ AlertDialog f$0;
    public final /* synthetic */ ZFeedbackActivity f$1;

    public /* synthetic */ FeedbackDialogShowListener(AlertDialog apiRequestBuilder, ZFeedbackActivity zFeedbackActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = apiRequestBuilder;
        this.f$1 = zFeedbackActivity;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // The activity supplies context.getColor, so resource lookups follow the activity's theme
        // and configuration.
        Context context = this.f$1;
        AlertDialog apiRequestBuilder = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                ZFeedbackActivity.Companion companion = ZFeedbackActivity.Companion;
                apiRequestBuilder.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getColor(R.color.colorPrimary));
                return;
            default:
                ZFeedbackActivity.Companion companion2 = ZFeedbackActivity.Companion;
                apiRequestBuilder.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getColor(R.color.colorPrimary));
                // Ids other than 0 also tint the negative button with R.color.ic_edit_enabled, so
                // a two-button dialog gets two distinct colours.
                apiRequestBuilder.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getColor(R.color.ic_edit_enabled));
                return;
        }
    }
}
