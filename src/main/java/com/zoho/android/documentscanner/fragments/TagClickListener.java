/*
 * Click handler for TagFragment: code 0 adds a tag, 1 passes the clicked view to onTagChipClicked,
 * and any other code closes. Only the chip case uses the view argument, so the chip acted on is
 * the view this listener is attached to.
 */
package com.zoho.android.documentscanner.fragments;

import android.view.View;

public final class TagClickListener implements View.OnClickListener {
    public final int action;
    public final TagFragment fragment;

    public TagClickListener(TagFragment tagFragment, int i) {
        this.action = i;
        this.fragment = tagFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        TagFragment tagFragment = this.fragment;
        switch (i) {
            case 0:
                TagFragment.onAddTagClicked(tagFragment);
                break;
            case 1:
                TagFragment.onTagChipClicked(tagFragment, view);
                break;
            default:
                TagFragment.onCloseClicked(tagFragment);
                break;
        }
    }
}
