package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * One row of the country list, holding the country name and the selectedTick image.
 */
public final class ItemCountryListBinding implements Event2 {
    public final CustomTextView countryName;
    private final LinearLayout rootView;
    public final ImageView selectedTick;

    public ItemCountryListBinding(LinearLayout rootView, CustomTextView countryName, ImageView selectedTick) {
        this.rootView = rootView;
        this.countryName = countryName;
        this.selectedTick = selectedTick;
    }

    /**
     * Returns the root typed as LinearLayout; getRoot returns the same object as a View for
     * Event2.
     */
    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
