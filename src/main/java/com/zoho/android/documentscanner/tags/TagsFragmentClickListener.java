/*
 * A click listener for TagsFragment whose kind selects the action: kind 0 shows the back arrow,
 * and any other kind, including negatives, opens the tagged document list.
 */
package com.zoho.android.documentscanner.tags;

import android.view.View;

public final class TagsFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final TagsFragment fragment;

    public TagsFragmentClickListener(TagsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                (fragment).showBackArrow();
                break;
            default:
                (fragment).openTaggedDocList();
                break;
        }
    }
}
