package com.zoho.sheet.android.ocr.sheetview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The OCR screen's bottom sheet behaviour (named in activity_sheetview's layout): a
 * BottomSheetBehavior that keeps the half-expanded offset it lays the sheet out with and reports each
 * state the sheet settles in to its callback.
 */
public class MultiScrollBehavior<V extends View> extends BottomSheetBehavior<V> {
    int halfExpandedOffset;

    public MultiScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(int state);

        public abstract void onRefresh();
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        halfExpandedOffset = (int) (parent.getHeight() * (1 - getHalfExpandedRatio()));
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    public void setBottomSheetCallback(final BottomSheetCallback callback) {
        addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                callback.onStateChanged(newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }
}
