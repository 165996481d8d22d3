package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Dialog layout with no bound child views, so only the root is reachable.
 */
public final class LayoutSyncInitializeDialogBinding implements Event2 {
    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
