package com.zoho.android.documentscanner.databinding;

import V3.a_2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds a RelativeLayout root with one floating action button and a toolbar. The references never
 * change after construction.
 */
@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class FragmentThemeBinding implements a_2 {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final Toolbar toolBar;

    public FragmentThemeBinding(
        @NonNull RelativeLayout rootView,
        @NonNull FloatingActionButton fab,
        @NonNull Toolbar toolBar
    ) {
        this.rootView = rootView;
        this.fab = fab;
        this.toolBar = toolBar;
    }

    @NonNull
    public final RelativeLayout getRootView() {
        return rootView;
    }

    // Returns rootView, the same object getRootView gives, typed as View.
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
