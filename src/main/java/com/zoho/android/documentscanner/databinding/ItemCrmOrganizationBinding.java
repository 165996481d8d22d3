package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * One row of the organization list, holding the organization name and the selectedTick image.
 */
public final class ItemCrmOrganizationBinding implements Event2 {
    public final CustomTextView organizationName;
    private final LinearLayout rootView;
    public final ImageView selectedTick;

    public ItemCrmOrganizationBinding(LinearLayout rootView, CustomTextView organizationName, ImageView selectedTick) {
        this.rootView = rootView;
        this.organizationName = organizationName;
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
