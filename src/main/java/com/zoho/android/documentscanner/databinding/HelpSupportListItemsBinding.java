package com.zoho.android.documentscanner.databinding;

import V3.a_2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Fields here are not final and no constructor sets them. getRoot returns whatever rootView holds
 * when called.
 */
@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class HelpSupportListItemsBinding implements a_2 {
    @NonNull
    public CustomTextView helpSupportListTitle;

    @NonNull
    public AppCompatImageView icnRightArrow;

    @NonNull
    private RelativeLayout rootView;

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
