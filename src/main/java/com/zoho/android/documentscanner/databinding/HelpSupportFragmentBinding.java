package com.zoho.android.documentscanner.databinding;

import V3.a_2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds a RelativeLayout root with a single RecyclerView; getRootView and getRoot both return that
 * root.
 */
@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class HelpSupportFragmentBinding implements a_2 {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public HelpSupportFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public final RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
