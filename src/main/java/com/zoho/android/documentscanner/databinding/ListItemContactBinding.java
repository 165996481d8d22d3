package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Contact card with name and company texts, a circular profile image, and a RelativeLayout overlay
 * for selection.
 */
public final class ListItemContactBinding implements Event2 {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CustomTextView contactCompanyNameTV;

    @NonNull
    public final CustomTextView contactNameTV;

    @NonNull
    public final RelativeLayout contactSelectOverlay;

    @NonNull
    public final CircleImageView profileImageIV;

    /**
     * Name and company are both CustomTextViews, so swapping contactCompanyNameTV and
     * contactNameTV compiles but shows the wrong field.
     */
    public ListItemContactBinding(@NonNull CardView rootView,
            @NonNull CustomTextView contactCompanyNameTV,
            @NonNull CustomTextView contactNameTV,
            @NonNull RelativeLayout contactSelectOverlay,
            @NonNull CircleImageView profileImageIV) {
        this.rootView = rootView;
        this.contactCompanyNameTV = contactCompanyNameTV;
        this.contactNameTV = contactNameTV;
        this.contactSelectOverlay = contactSelectOverlay;
        this.profileImageIV = profileImageIV;
    }

    @NonNull
    public CardView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
