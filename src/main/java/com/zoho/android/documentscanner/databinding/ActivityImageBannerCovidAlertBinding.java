package com.zoho.android.documentscanner.databinding;

import V3.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class ActivityImageBannerCovidAlertBinding implements ViewBinding {
    public final AppCompatTextView body;
    public final AppCompatTextView body1;
    public final AppCompatImageView close;
    private final RelativeLayout rootView;

    /**
     * body and body1 share a type, so passing them swapped compiles but binds each field to the
     * other text view. getRoot() and getRootLayout() both return rootView.
     */
    public ActivityImageBannerCovidAlertBinding(RelativeLayout rootView, AppCompatTextView body, AppCompatTextView body1, AppCompatImageView close) {
        this.rootView = rootView;
        this.body = body;
        this.body1 = body1;
        this.close = close;
    }

    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
