package com.zoho.android.documentscanner.activities;

import android.view.View;

/**
 * Action 0 to 5 each call a fixed DocumentListActivity handler; any other value opens list
 * settings.
 */
public final class DocumentListClickListener implements View.OnClickListener {
    public final int action;
    public final DocumentListActivity activity;

    public DocumentListClickListener(int action, DocumentListActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Callers pass these ints directly, so existing numbers must keep their meaning when cases
        // are added.
        switch (this.action) {
            case 0: {
                DocumentListActivity.handleNavigationBack(activity);
                return;
            }
            case 1: {
                DocumentListActivity.openSearch(activity);
                return;
            }
            case 2: {
                DocumentListActivity.openPdfPicker(activity);
                return;
            }
            case 3: {
                DocumentListActivity.showTags(activity);
                return;
            }
            case 4: {
                DocumentListActivity.showTrash(activity);
                return;
            }
            case 5: {
                DocumentListActivity.onSyncClicked(activity);
                return;
            }
            default: {
                DocumentListActivity.showListSettings(activity);
                return;
            }
        }
    }
}
