// Stand-in for the shapes SDK's slideshow click interface (com.zoho.shapes.ShapeClickEvent): the
// calls the tree's SlideShowHyperlinkTouchListener makes.
package com.zoho.shapes;

import android.view.MotionEvent;

import com.zoho.shapes.HyperLinkProtos.HyperLink;

public interface ShapeClickEvent {
    void handleOnFlingEvent(MotionEvent event1, MotionEvent event2);
    void handleOnLongPressEvent();
    void onHyperLinkClicked(HyperLink hyperLink);
    void handleOnSingleTapUp();
}
