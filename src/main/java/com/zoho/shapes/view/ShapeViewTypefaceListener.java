/*
 * Reacts to a successful new-typeface notification by calling reRender on the ShapeView given at
 * construction.
 */
package com.zoho.shapes.view;

import com.zoho.shapes.text.NewTypeFaceAdded;

public final class ShapeViewTypefaceListener implements NewTypeFaceAdded {

    public final ShapeView shapeView;

    public ShapeViewTypefaceListener(ShapeView shapeView) {

        this.shapeView = shapeView;
    }

    @Override
    public void onSuccess() {
        this.shapeView.reRender();
    }
}
