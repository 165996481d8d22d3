/*
 * Popup dismiss callback that routes on the action fixed at construction. Action 0 clears the
 * document list's overflow popup; any other value clears the folder content screen's.
 */
package com.zoho.android.documentscanner.activities;

import android.widget.PopupWindow;

public final class ActivityDismissListener implements PopupWindow.OnDismissListener {
    public final int action;
    public final BaseActivity activity;

    public ActivityDismissListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public final void onDismiss() {
        switch (this.action) {
            case 0: {
                // The activity must match the action. For example, a folder activity passed with
                // action 0 throws ClassCastException on dismiss.
                DocumentListActivity.clearOverflowPopup((DocumentListActivity) activity);
                return;
            }
            default:
                FolderContentActivity.clearOverflowPopup((FolderContentActivity) activity);
        }
    }
}
