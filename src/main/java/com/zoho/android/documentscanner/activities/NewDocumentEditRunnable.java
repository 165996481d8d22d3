/*
 * Deferred UI work for the new-document editor. Variant 0 resumes the enter transition that the
 * activity had postponed. Any other value copies the current document name into both toolbar title
 * views and records it as the saved title.
 */
package com.zoho.android.documentscanner.activities;

import android.widget.TextView;

public final class NewDocumentEditRunnable implements Runnable {
    public final int variant;
    public final NewDocumentEditActivity activity;

    public NewDocumentEditRunnable(NewDocumentEditActivity newDocumentEditActivity, int i) {
        this.variant = i;
        this.activity = newDocumentEditActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                // Until this runs, a postponed enter transition keeps the activity's content from
                // animating in.
                this.activity.startPostponedEnterTransition();
                return;
            default:
                NewDocumentEditActivity newDocumentEditActivity = this.activity;
                TextView toolBarTitle = NewDocumentEditActivity.getToolBarTitle(newDocumentEditActivity);
                if (toolBarTitle != null) {
                    toolBarTitle.setText(newDocumentEditActivity.getDocument().getDocumentName());
                }
                TextView toolBarTitleTextView = NewDocumentEditActivity.getToolBarTitleTextView(newDocumentEditActivity);
                if (toolBarTitleTextView != null) {
                    toolBarTitleTextView.setText(newDocumentEditActivity.getDocument().getDocumentName());
                }
                // The saved title is updated even when both title views are null, keeping it in
                // step with the document name.
                newDocumentEditActivity.setSavedTitle(newDocumentEditActivity.getDocument().getDocumentName());
                return;
        }
    }
}
