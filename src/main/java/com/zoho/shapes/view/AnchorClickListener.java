/*
 * Routes a view click to one of three static AnchorView handlers, chosen by the action code fixed
 * at construction: 0 calls onAnchorClick, 1 onAnchorSecondaryClick, and any other value
 * onAnchorTertiaryClick, each given the stored AnchorView and the clicked view.
 */
package com.zoho.shapes.view;

import android.view.View;

public final class AnchorClickListener implements View.OnClickListener {

    public final int action;
    public final AnchorView anchorView;

    public AnchorClickListener(AnchorView anchorView, int action) {

        this.action = action;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AnchorView.onAnchorClick(this.anchorView, view);
                return;
            case 1:
                AnchorView.onAnchorSecondaryClick(this.anchorView, view);
                return;
            default:
                AnchorView.onAnchorTertiaryClick(this.anchorView, view);
                return;
        }
    }
}
