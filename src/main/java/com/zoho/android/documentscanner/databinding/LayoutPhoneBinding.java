package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class LayoutPhoneBinding implements Event2 {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View itemDivider;

    @NonNull
    public final ImageView phoneIcon;

    @NonNull
    public final CustomTextView phoneNumber;

    @NonNull
    public final CustomTextView phoneType;

    /**
     * Divider, icon and root come before the two text views, unlike the field order. phoneNumber
     * and phoneType share a type, so swapping them compiles but shows the wrong text.
     */
    public LayoutPhoneBinding(@NonNull View itemDivider, @NonNull ImageView phoneIcon,
            @NonNull LinearLayout rootView, @NonNull CustomTextView phoneNumber,
            @NonNull CustomTextView phoneType) {
        this.rootView = rootView;
        this.itemDivider = itemDivider;
        this.phoneIcon = phoneIcon;
        this.phoneNumber = phoneNumber;
        this.phoneType = phoneType;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
