// Stand-in for the shapes renderer's base container (com.zoho.shapes.view.SingleLayerFrameLayout),
// which the tree's BaseShapeView extends: a plain FrameLayout. The renderer is not in the tree.
package com.zoho.shapes.view;

import android.content.Context;
import android.widget.FrameLayout;

public class SingleLayerFrameLayout extends FrameLayout {
    public SingleLayerFrameLayout(Context context) {
        super(context);
    }
}
