/*
 * Dialog button handler. Action 0 cancels the dialog, records the delete-proceed event and deletes
 * the folder, in that order. Any other action passes the dialog to addShortcutConfirmed.
 */
package com.zoho.android.documentscanner.activities;

import android.content.DialogInterface;

import com.zoho.android.documentscanner.apptics.ZAEvents;
import com.zoho.android.documentscanner.utils.Analytics;


public final class FolderContentDialogClickListener implements DialogInterface.OnClickListener {
    public final FolderContentActivity activity;
    public final int action;

    public FolderContentDialogClickListener(FolderContentActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action){
            case 0:{
                int $stable = FolderContentActivity.$stable;
                // Cancelling first closes the dialog before the event is tracked and the deletion
                // runs.
                dialog.cancel();
                String event = ZAEvents.FOLDER_DELETE.INSTANCE.getDELETE_ACTION_PROCEED();
                Analytics.trackEvent(event);

                FolderContentActivity.deleteFolder(activity);
                return;
            }
            default:{
                // This branch does not cancel the dialog itself.
                FolderContentActivity.addShortcutConfirmed(activity, dialog);
            }
        }
    }
}
