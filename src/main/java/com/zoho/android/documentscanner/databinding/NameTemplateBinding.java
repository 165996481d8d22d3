package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * Holds the root and its single container. There is no inflate method, so the caller supplies both
 * views already found.
 */
public final class NameTemplateBinding implements Event2 {
    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final FrameLayout nameTemplateContainer;
    
    public NameTemplateBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout nameTemplateContainer) {
        this.rootView = rootView;
        this.nameTemplateContainer = nameTemplateContainer;
    }

    @NonNull
    public final RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
