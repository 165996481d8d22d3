package com.zoho.android.documentscanner.databinding;

import V3.a_2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

/**
 * Root and the single child are both ComposeView. The constructor accepts the same object for
 * both.
 */
@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class FragmentWorkFlowActionComposeBinding implements a_2 {
    @NonNull
    private final ComposeView rootView;

    @NonNull
    public final ComposeView composeView;

    public FragmentWorkFlowActionComposeBinding(@NonNull ComposeView rootView,
            @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @NonNull
    public final ComposeView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
