/*
 * A horizontal scroll view whose interception of child touches can be switched off by a listener.
 * While the InterceptTouchListener reports true, onInterceptTouchEvent returns false so the
 * gesture stays with the child views instead of scrolling this view; otherwise the default
 * interception applies. Touch handling itself is unchanged apart from logging.
 */
package com.zoho.sheet.android.ocr.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class CustomHorizontalScrollView extends HorizontalScrollView {

    public static final String TAG = "CustomHorizontalScrollView";
    InterceptTouchListener interceptTouchListener;

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Note the sense: shouldIntercept() returning true means this view does not intercept.
        if (interceptTouchListener != null && interceptTouchListener.shouldIntercept()) {
            return false;
        } else {
            Log.d(TAG, "onInterceptTouchEvent: " + ev.getAction());
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        Log.d(TAG, "onTouchEvent: " + ev.getAction());
        boolean isAction = super.onTouchEvent(ev);
        return isAction;
    }

    public void setInterceptTouchListener(InterceptTouchListener interceptTouchListener) {
        this.interceptTouchListener = interceptTouchListener;
    }

    protected CustomHorizontalScrollView() {
        super(null);
    }

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
