package com.zoho.android.documentscanner.databinding;

import viewbinding.Event2;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Exposes only its root field through getRoot, typed as View.
 */
public final class FragmentNewTextOcrBinding implements Event2 {
    private FrameLayout rootView;

    @Override
    public final View getRoot() {
        return rootView;
    }
}
