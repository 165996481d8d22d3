package com.zoho.android.documentscanner.databinding;

import V3.a_2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Binds a FrameLayout root holding one AppCompatImageView. Both references are fixed at
 * construction and never null-checked.
 */
@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class GridItemColorBinding implements a_2 {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView colorView;

    public GridItemColorBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView colorView) {
        this.rootView = rootView;
        this.colorView = colorView;
    }

    @NonNull
    public final FrameLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
