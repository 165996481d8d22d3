package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Watermark views. waterMarkRoot is a separate field from the RelativeLayout that getRoot returns.
 */
public final class WaterMarkBinding implements Event2 {
    public CustomTextView createText;

    public LinearLayout iconLayout;

    private RelativeLayout rootView;

    public RelativeLayout waterMarkRoot;
    public AppCompatImageView waterMarkLogo;

    public CustomTextView zohoText;
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
