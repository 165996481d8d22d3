/*
 * Click handler for the folder content screen that routes on the action. Action 0 shows the exit
 * dialog, 1 list settings, 2 search, 3 title editing, 4 PDF import, and any other value the folder
 * delete confirmation.
 */
package com.zoho.android.documentscanner.activities;

import android.view.View;

import com.zoho.android.documentscanner.apptics.ZAEvents;
import com.zoho.android.documentscanner.utils.Analytics;

public final class FolderContentClickListener implements View.OnClickListener {
    public final int action;
    public final FolderContentActivity activity;


    public FolderContentClickListener(FolderContentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                FolderContentActivity.showExitDialog(activity);
                return;
            }
            case 1: {
                FolderContentActivity.showListSettings(activity);
                return;
            }
            case 2: {
                int stable = FolderContentActivity.$stable;
                String event = ZAEvents.FOLDER_SEARCH.INSTANCE.getDocumentsSearchAction();
                // The search event is recorded before the fragment check, so it is counted even
                // when no search starts.
                Analytics.trackEvent(event);
                // Search starts, without the argument set, only when a list fragment exists;
                // otherwise the click does nothing beyond tracking the event.
                if (activity.getDocumentListFragment() != null) {
                    activity.getDocumentListFragment().startSearch(false);
                }

                return;
            }
            case 3: {
                FolderContentActivity.enterTitleEdit(activity);
                return;
            }
            case 4: {
                FolderContentActivity.importPdf(activity);
                return;
            }
            default: {
                FolderContentActivity.confirmDeleteFolder(activity);
            }
        }
    }
}
