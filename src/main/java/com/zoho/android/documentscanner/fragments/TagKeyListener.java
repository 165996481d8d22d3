/*
 * Forwards key events to TagFragment.handleKeyEvent with the key code and event, dropping the
 * view; a true result marks the key as handled.
 */
package com.zoho.android.documentscanner.fragments;

import android.view.KeyEvent;
import android.view.View;

public final class TagKeyListener implements View.OnKeyListener {
    public final TagFragment fragment;

    public TagKeyListener(TagFragment tagFragment) {
        this.fragment = tagFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        return TagFragment.handleKeyEvent(this.fragment, i, keyEvent);
    }
}
