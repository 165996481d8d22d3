/*
 * Click listener holding a list-label layout, a grid-label layout and a checked flag, all fixed at
 * construction. Action 0 passes them to the activity's toggle handler and any other action to its
 * alternate toggle handler. The clicked view is ignored, so a given listener always sends the same
 * checked value.
 */
package com.zoho.android.documentscanner.activities;

import android.view.View;
import android.widget.LinearLayout;

public final class DocumentListToggleClickListener implements View.OnClickListener {
    public final int action;
    public final DocumentListActivity activity;
    public final boolean checked;

    public DocumentListToggleClickListener(DocumentListActivity activity, boolean checked, LinearLayout itemListLabel, LinearLayout itemGridLabel, int action) {
        this.action = action;
        this.activity = activity;
        this.checked = checked;
        this.layout = itemListLabel;
        this.otherLayout = itemGridLabel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                DocumentListActivity activity = this.activity;
                boolean checked = this.checked;
                DocumentListActivity.handleToggleClick(layout, otherLayout, activity, checked);
                return;
            }
            default: {
                DocumentListActivity activity = this.activity;
                boolean checked = this.checked;
                DocumentListActivity.handleAlternateToggleClick(layout, otherLayout, activity, checked);
                return;
            }
        }
    }

    /**
     * Set from itemListLabel, and always passed first to both handlers.
     */
    public final LinearLayout layout;
    /**
     * Set from itemGridLabel, and always passed second.
     */
    public final LinearLayout otherLayout;
}
