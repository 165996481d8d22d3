/*
 * Switches a folder's content between grid and list display on click: variant 0 selects grid and
 * any other value selects list. Both branches pass the same two layouts in the same order, so the
 * two activity methods receive identical arguments and differ only in which mode they select.
 */
package com.zoho.android.documentscanner.activities;

import android.view.View;
import android.widget.LinearLayout;

public final class FolderLayoutClickListener implements View.OnClickListener {
    public final int variant;
    public final FolderContentActivity activity;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;

    public FolderLayoutClickListener(FolderContentActivity folderContentActivity, LinearLayout firstLayout, LinearLayout secondLayout, int i) {
        this.variant = i;
        this.activity = folderContentActivity;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                FolderContentActivity.selectGridView(this.activity, this.firstLayout, this.secondLayout);
                return;
            default:
                FolderContentActivity.selectListView(this.activity, this.firstLayout, this.secondLayout);
                return;
        }
    }
}
