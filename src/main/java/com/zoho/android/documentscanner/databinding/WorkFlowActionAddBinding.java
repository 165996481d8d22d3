package com.zoho.android.documentscanner.databinding;

import V3.a_2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class WorkFlowActionAddBinding implements a_2 {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addActionLayout;

    /**
     * Both arguments are LinearLayouts. Swapping them still compiles, but then getRoot returns the
     * inner action layout.
     */
    public WorkFlowActionAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addActionLayout) {
        this.rootView = rootView;
        this.addActionLayout = addActionLayout;
    }

    @NonNull
    public final LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
