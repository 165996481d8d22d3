/*
 * Receives an activity result, casts it to an Action and passes it to one of four activity
 * handlers chosen by mode. Modes 0, 1 and 2 pick the primary, secondary and tertiary handlers, and
 * any other value picks the default handler.
 */
package com.zoho.android.documentscanner.edit.editFromPreview;

public final class EditFromPreviewResultListener implements activityresult.ResultCallback {

    // Selects which activity result handler receives the result
    public final int mode;
    public final EditFromPreviewActivity activity;

    public EditFromPreviewResultListener(EditFromPreviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // activityresult.ResultCallback
    public final void onResult(Object obj) {
        int mode = this.mode;
        EditFromPreviewActivity this$0 = this.activity;
        // The cast happens before the switch, so a result of another type fails whatever the mode,
        // and every handler receives the same Action object.
        activityresult.Action result = (activityresult.Action) obj;
        switch (mode) {
            case 0:
                EditFromPreviewActivity.handlePrimaryResult(this$0, result);
                return;
            case 1:
                EditFromPreviewActivity.handleSecondaryResult(this$0, result);
                return;
            case 2:
                EditFromPreviewActivity.handleTertiaryResult(this$0, result);
                return;
            default:
                EditFromPreviewActivity.handleDefaultResult(this$0, result);
                return;
        }
    }
}
