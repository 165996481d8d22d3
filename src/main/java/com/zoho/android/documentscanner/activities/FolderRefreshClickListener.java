/*
 * Toggles the folder lock on click, always passing the boolean captured at construction, so a new
 * listener is needed if a different state should be passed.
 */
package com.zoho.android.documentscanner.activities;

import android.view.View;

public final class FolderRefreshClickListener implements View.OnClickListener {
    public final FolderContentActivity activity;
    public final boolean state;

    public FolderRefreshClickListener(FolderContentActivity folderContentActivity, boolean z) {
        this.activity = folderContentActivity;
        this.state = z;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FolderContentActivity.toggleFolderLock(this.activity, this.state);
    }
}
