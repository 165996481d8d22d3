/*
 * Binds the layout_business_card_fullscreen_pager_item layout, a FrameLayout root holding the
 * ImageView businessCardImage. inflate creates the tree and delegates to bind, which throws when
 * businessCardImage is absent and otherwise wraps both views in a binding with final fields.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class LayoutBusinessCardFullscreenPagerItemBinding implements ViewBinding {
    public final ImageView businessCardImage;
    private final FrameLayout rootView;

    public LayoutBusinessCardFullscreenPagerItemBinding(FrameLayout rootView, ImageView businessCardImage) {
        this.rootView = rootView;
        this.businessCardImage = businessCardImage;
    }

    public final FrameLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static LayoutBusinessCardFullscreenPagerItemBinding inflate(LayoutInflater inflater) {
        // Null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static LayoutBusinessCardFullscreenPagerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for layout params but not attached; addView below does that
        // only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.layout_business_card_fullscreen_pager_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static LayoutBusinessCardFullscreenPagerItemBinding bind(View rootView) {
        View businessCardImageView = rootView.findViewById(R.id.businessCardImage);
        if (businessCardImageView == null) {
            throw new NullPointerException("Missing required view with ID: businessCardImage");
        }
        // A root that is not a FrameLayout fails here with ClassCastException.
        return new LayoutBusinessCardFullscreenPagerItemBinding((FrameLayout) rootView, (ImageView) businessCardImageView);
    }
}
