/*
 * A BottomSheetBehavior that ignores user gestures, so dragging and nested scrolling do not move
 * the sheet, while state changes made from code still go through the base class. Both touch
 * callbacks return false, and nested scrolling is refused in onStartNestedScroll, with the
 * pre-scroll and stop callbacks left empty. The two constructors only forward to the base class,
 * so the behavior can be created in code or from a layout attribute.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class DragDisabledBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Default constructor for instantiating BottomSheetBehaviors.
     */
    public DragDisabledBottomSheetBehavior() {
        super();
    }

    /**
     * Default constructor for inflating BottomSheetBehaviors from layout.
     *
     * @param context The {@link Context}.
     * @param attrs   The {@link AttributeSet}.
     */
    public DragDisabledBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final boolean n(@NonNull View target) {
        return false;
    }

    @Override
    public final void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {

    }

    @Override
    public final boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                           @NonNull View directTargetChild, @NonNull View target, int axes,
                           int type) {
        // Returning false means the behavior receives none of the later nested scroll calls for
        // that gesture.
        return false;
    }

    @Override
    public final void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                        @NonNull View target, int type) {

    }

    @Override
    public final boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child,
                           @NonNull MotionEvent event) {
        // Never claiming the touch stream leaves every event to the sheet's children, and
        // onTouchEvent likewise consumes nothing.
        return false;
    }

    @Override
    public final boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child,
                           @NonNull MotionEvent event) {
        return false;
    }
}
