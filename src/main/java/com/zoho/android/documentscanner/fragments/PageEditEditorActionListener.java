/*
 * Sends editor actions from the document-name field to PageEditFragment, together with a long
 * captured when the listener was created.
 */
package com.zoho.android.documentscanner.fragments;

import android.view.KeyEvent;
import android.widget.TextView;

public final /* synthetic */ class PageEditEditorActionListener implements TextView.OnEditorActionListener {
    public final /* synthetic */ PageEditFragment f$0;
    public final /* synthetic */ long f$1;

    public /* synthetic */ PageEditEditorActionListener(PageEditFragment pageEditFragment, long j) {
        this.f$0 = pageEditFragment;
        this.f$1 = j;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The TextView argument is dropped. The handler's boolean tells the platform whether the
        // action was consumed, and false lets the default action handling run.
        return PageEditFragment.onDocumentNameEditorAction(this.f$0, this.f$1, i, keyEvent);
    }
}
