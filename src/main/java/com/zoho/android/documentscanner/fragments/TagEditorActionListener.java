/*
 * Forwards editor actions from a TextView to TagFragment.handleEditorAction with only the action
 * id; its boolean result tells the platform whether the action was consumed.
 */
package com.zoho.android.documentscanner.fragments;

import android.view.KeyEvent;
import android.widget.TextView;

public final class TagEditorActionListener implements TextView.OnEditorActionListener {
    public final TagFragment fragment;

    public TagEditorActionListener(TagFragment tagFragment) {
        this.fragment = tagFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return TagFragment.handleEditorAction(this.fragment, i);
    }
}
