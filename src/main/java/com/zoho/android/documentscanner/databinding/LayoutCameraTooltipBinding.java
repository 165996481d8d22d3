package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Camera tooltip binding: a LinearLayout root holding one TextView message.
 */
public final class LayoutCameraTooltipBinding implements Event2 {
    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public TextView tooltipMessage;
}
