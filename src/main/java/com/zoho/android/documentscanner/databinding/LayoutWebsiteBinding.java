package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Website row with an icon, a text view and a divider.
 */
public final class LayoutWebsiteBinding implements Event2 {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View itemDivider;

    @NonNull
    public final CustomTextView website;

    @NonNull
    public final ImageView websiteIcon;

    /**
     * Unlike the other contact rows, the root comes first here, then the divider. Arguments must
     * follow this signature.
     */
    public LayoutWebsiteBinding(@NonNull LinearLayout rootView, @NonNull View itemDivider,
            @NonNull CustomTextView website, @NonNull ImageView websiteIcon) {
        this.rootView = rootView;
        this.itemDivider = itemDivider;
        this.website = website;
        this.websiteIcon = websiteIcon;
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
