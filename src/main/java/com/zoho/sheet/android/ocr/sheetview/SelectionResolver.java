/*
 * Contract for mapping ranges to screen bounds and touch events to handle points or ranges; the
 * constants name the six handle points, plus NO_POINT.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.view.MotionEvent;

public interface SelectionResolver {
    int NO_POINT = -1;
    int TOP_LEFT = 0;
    int BOTTOM_RIGHT = 1;
    int MID_TOP = 2;
    int MID_RIGHT = 3;
    int MID_BOTTOM = 4;
    int MID_LEFT = 5;
    int getCurrentPoint();

    void reset();

    /**
     * SelectionManager reads the result as x, y, width, height.
     */
    float[] getRangeBounds(Range range);

    int getPointAt(Range range, MotionEvent ev);

    Range resolveRange(Range range, MotionEvent ev);

    Range resolveRangeAt(MotionEvent ev);

}
