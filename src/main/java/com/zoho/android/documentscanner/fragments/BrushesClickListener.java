/*
 * Click handler for BrushesFragment whose action code, fixed at construction, picks the work: 0
 * calls onTouchActivity, and any other code deletes the selected shapes on the fragment's drawing
 * view.
 */
package com.zoho.android.documentscanner.fragments;

import android.view.View;

public final class BrushesClickListener implements View.OnClickListener {
    public final int action;
    public final BrushesFragment fragment;

    public BrushesClickListener(BrushesFragment brushesFragment, int i) {
        this.action = i;
        this.fragment = brushesFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.onTouchActivity();
                break;
            default:
                this.fragment.getBinding().getDrawingView().deleteSelectedShapes();
                break;
        }
    }
}
