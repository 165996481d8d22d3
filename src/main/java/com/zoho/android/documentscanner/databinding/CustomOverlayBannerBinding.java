package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Non-final fields with no constructor, each null until assigned. getRoot carries no NonNull
 * annotation.
 */
public final class CustomOverlayBannerBinding implements Event2 {
    @NonNull
    private CardView rootView;

    @NonNull
    public TextView bannerTitle;

    @NonNull
    public Button bannerButton;

    @NonNull
    public TextView bannerMessage;

    @NonNull
    public ImageView bannerClose;

    @Override
    public final View getRoot() {
        return rootView;
    }
}
