/*
 * Forwards keyboard editor actions from a title field to the owning activity, cast to
 * FolderContentActivity for variant 0 and to TableEditActivity otherwise.
 */
package com.zoho.android.documentscanner.activities;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionRouter implements TextView.OnEditorActionListener {
    public final int variant;
    public final BaseActivity activity;

    public EditorActionRouter(BaseActivity baseActivity, int i) {
        this.variant = i;
        this.activity = baseActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.variant) {
            case 0:
                FolderContentActivity.onTitleEditorAction((FolderContentActivity) this.activity, i, keyEvent);
                // Returning false reports the action as not consumed, so the text view's default
                // handling still runs; the table-edit branch instead returns its handler's own
                // result.
                return false;
            default:
                return ((TableEditActivity) this.activity).onTitleEditorAction(i, keyEvent);
        }
    }
}
