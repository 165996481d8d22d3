// Stand-in for the shapes editor's touch handler type (com.zoho.shapes.editor.ShapeTouchListener),
// which the tree's BaseShapeView sets as its touch listener, and the placeholder kinds a tap on an
// empty placeholder reports (ViewEventType). The editor engine is not in the tree.
package com.zoho.shapes.editor;

import android.view.View;

public interface ShapeTouchListener extends View.OnTouchListener {
    enum PlaceHolderType {
        PICTURE
    }
}
