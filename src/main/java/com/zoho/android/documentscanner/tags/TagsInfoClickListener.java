/*
 * A click listener for TagsInfoView that maps kinds 0, 1 and 2 to focusing the tag input, opening
 * it, or showing its keyboard.
 */
package com.zoho.android.documentscanner.tags;

import android.view.View;

public final class TagsInfoClickListener implements View.OnClickListener {
    public final int kind;
    public final TagsInfoView view;

    public TagsInfoClickListener(TagsInfoView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                (this.view).focusTagInput();
                break;
            case 1:
                (this.view).openTagInput();
                break;
            case 2:
                (this.view).showTagInputKeyboard();
                break;
            default:
                // The parameter shadows the field, so this.view is the stored TagsInfoView. Any
                // other kind passes both it and the clicked view to the static handler.
                TagsInfoView.onTagViewClicked(this.view, view);
                break;
        }
    }
}
