package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views for one cloud share entry. rootView and item are separate constructor arguments, so the
 * caller decides whether they are the same LinearLayout.
 */
public final class ItemCloudShareBinding implements Event2 {
    private final LinearLayout rootView;
    public final LinearLayout item;
    public final ImageView itemImage;
    public final TextView itemName;

    public ItemCloudShareBinding(LinearLayout rootView, LinearLayout item, ImageView itemImage, TextView itemName) {
        this.rootView = rootView;
        this.item = item;
        this.itemImage = itemImage;
        this.itemName = itemName;
    }

    /**
     * Returns the root typed as LinearLayout; getRoot returns the same object as a plain View.
     */
    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
