package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Card-rooted bottom sheet. main is the inner LinearLayout, and filterRV lists the filters.
 */
public final class LayoutFilterBottomSheetBinding implements Event2 {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final RecyclerView filterRV;

    @NonNull
    public final LinearLayout main;

    /**
     * The root cannot be passed for main, because a CardView is not a LinearLayout.
     */
    public LayoutFilterBottomSheetBinding(@NonNull CardView rootView,
            @NonNull RecyclerView filterRV, @NonNull LinearLayout main) {
        this.rootView = rootView;
        this.filterRV = filterRV;
        this.main = main;
    }

    @NonNull
    public CardView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
