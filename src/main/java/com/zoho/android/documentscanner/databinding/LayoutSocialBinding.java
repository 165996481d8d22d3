package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Row for one social entry. Unlike the phone and email rows, it has no icon.
 */
public final class LayoutSocialBinding implements Event2 {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View itemDivider;

    @NonNull
    public final CustomTextView social;

    @NonNull
    public final CustomTextView socialType;

    /**
     * The divider comes before the root. social and socialType share a type, so mixing them up
     * still compiles.
     */
    public LayoutSocialBinding(@NonNull View itemDivider, @NonNull LinearLayout rootView,
            @NonNull CustomTextView social, @NonNull CustomTextView socialType) {
        this.rootView = rootView;
        this.itemDivider = itemDivider;
        this.social = social;
        this.socialType = socialType;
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
