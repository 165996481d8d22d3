package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * One row of the filter sheet: a name text plus a tick image.
 */
public final class LayoutFilterBottomSheetItemBinding implements Event2 {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextView filterNameTV;

    @NonNull
    public final ImageView filterTick;

    /**
     * The tick is a separate ImageView. Showing or hiding it is left to whoever holds this
     * binding.
     */
    public LayoutFilterBottomSheetItemBinding(@NonNull LinearLayout rootView,
            @NonNull CustomTextView filterNameTV, @NonNull ImageView filterTick) {
        this.rootView = rootView;
        this.filterNameTV = filterNameTV;
        this.filterTick = filterTick;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
