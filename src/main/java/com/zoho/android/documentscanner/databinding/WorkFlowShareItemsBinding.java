package com.zoho.android.documentscanner.databinding;

import V3.a_2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class WorkFlowShareItemsBinding implements a_2 {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final CustomTextView name;

    @NonNull
    public final AppCompatImageView shareIcon;

    /**
     * Argument order differs from field order: divider comes first and rootView second, then
     * shareIcon before name. Because a LinearLayout is a View, a root passed first is accepted as
     * the divider.
     */
    public WorkFlowShareItemsBinding(@NonNull View divider, @NonNull LinearLayout rootView,
                                      @NonNull AppCompatImageView shareIcon, @NonNull CustomTextView name) {
        this.rootView = rootView;
        this.divider = divider;
        this.name = name;
        this.shareIcon = shareIcon;
    }

    @NonNull
    public final LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
