package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActivityBusinessCardExtractionBinding implements Event2 {
    private final LinearLayout rootView;

    public final ImageView cardImage;

    public final View revealOverlay;

    public final LinearLayout statusLayout;

    public final CustomTextView statusText;

    /**
     * Arguments follow the field order. revealOverlay is typed as a plain View, so any view passed
     * in that position is accepted without a compile error.
     */
    public ActivityBusinessCardExtractionBinding(LinearLayout rootView, ImageView cardImage,
            View revealOverlay, LinearLayout statusLayout, CustomTextView statusText) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.revealOverlay = revealOverlay;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
    }

    public final LinearLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
