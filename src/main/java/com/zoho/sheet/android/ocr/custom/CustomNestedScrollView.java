/*
 * A NestedScrollView with the same switchable interception as the horizontal variant: while the
 * InterceptTouchListener answers true, onInterceptTouchEvent returns false and the children keep
 * the gesture; otherwise the default handling runs.
 */
package com.zoho.sheet.android.ocr.custom;

import android.util.Log;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class CustomNestedScrollView extends NestedScrollView {

    InterceptTouchListener interceptTouchListener;
    float prevX, prevY;

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no listener set, interception behaves exactly as in NestedScrollView.
        if (interceptTouchListener != null && interceptTouchListener.shouldIntercept()) {
            return false;
        } else {
            Log.d("CustomNestedScrollView", "onInterceptTouchEvent: " + ev.getAction());
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        Log.d("CustomNestedScrollView", "onTouchEvent: " + ev.getAction());
        boolean isAction = super.onTouchEvent(ev);
        return isAction;
    }

    public void setInterceptTouchListener(InterceptTouchListener interceptTouchListener) {
        this.interceptTouchListener = interceptTouchListener;
    }

    protected CustomNestedScrollView() {
        super(null, null);
    }
}
