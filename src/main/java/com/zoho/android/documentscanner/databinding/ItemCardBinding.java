package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the image and text views of one card item; getRoot returns the stored RelativeLayout root.
 */
public final class ItemCardBinding implements Event2 {
    public ImageView ivImage;
    private RelativeLayout rootView;
    public TextView tvText;

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
