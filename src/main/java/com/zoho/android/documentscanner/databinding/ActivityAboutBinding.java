package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * View holder whose only child reference is the about container frame.
 */
public final class ActivityAboutBinding implements Event2 {
    private LinearLayout rootView;

    public FrameLayout aboutContainer;

    @Override
    public final View getRoot() {
        return rootView;
    }
}
