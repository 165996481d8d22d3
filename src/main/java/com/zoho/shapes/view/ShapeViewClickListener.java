/*
 * Forwards a click to ShapeView's static handlers using the kind code set at construction: 0 calls
 * onSelectClick and any other value onDeleteClick, each passed the stored ShapeView and the
 * clicked view.
 */
package com.zoho.shapes.view;

import android.view.View;

public final class ShapeViewClickListener implements View.OnClickListener {

    public final int kind;
    public final ShapeView shapeView;

    public ShapeViewClickListener(ShapeView shapeView, int kind) {

        this.kind = kind;
        this.shapeView = shapeView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ShapeView.onSelectClick(this.shapeView, view);
                return;
            default:
                ShapeView.onDeleteClick(this.shapeView, view);
        }
    }
}
