package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class LayoutEmailBinding implements Event2 {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextView email;

    @NonNull
    public final ImageView emailIcon;

    @NonNull
    public final CustomTextView emailType;

    @NonNull
    public final View itemDivider;

    /**
     * Parameter order differs from field order: divider, icon and root come first. Swapping the
     * two CustomTextView arguments still compiles but puts the email text in the type view.
     */
    public LayoutEmailBinding(@NonNull View itemDivider, @NonNull ImageView emailIcon,
            @NonNull LinearLayout rootView, @NonNull CustomTextView email,
            @NonNull CustomTextView emailType) {
        this.rootView = rootView;
        this.email = email;
        this.emailIcon = emailIcon;
        this.emailType = emailType;
        this.itemDivider = itemDivider;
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
