package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * An address shown as text together with a map placeholder image, inside a LinearLayout root.
 */
public final class LayoutAddressBinding implements Event2 {
    public final CustomTextView address;
    public final ImageView addressMapPlaceholder;
    private final LinearLayout rootView;

    /**
     * Both child views are final and are set only here.
     */
    public LayoutAddressBinding(LinearLayout rootView, CustomTextView address, ImageView addressMapPlaceholder) {
        this.rootView = rootView;
        this.address = address;
        this.addressMapPlaceholder = addressMapPlaceholder;
    }

    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
