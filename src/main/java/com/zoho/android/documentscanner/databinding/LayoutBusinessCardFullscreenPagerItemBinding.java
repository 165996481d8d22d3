package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * One pager page that shows a business card image inside a FrameLayout root.
 */
public final class LayoutBusinessCardFullscreenPagerItemBinding implements Event2 {
    public final ImageView businessCardImage;
    private final FrameLayout rootView;

    /**
     * The image view is fixed at construction and never reassigned.
     */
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
}
