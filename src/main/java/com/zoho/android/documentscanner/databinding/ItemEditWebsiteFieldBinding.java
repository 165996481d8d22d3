package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class ItemEditWebsiteFieldBinding implements Event2 {
    public final ImageView removeWebsiteFieldBtn;
    private final LinearLayout rootView;
    public final TextInputEditText website;

    /**
     * The remove button comes before the root, as in ItemEditEmailFieldBinding. The compiler
     * rejects a swap because ImageView and LinearLayout differ.
     */
    public ItemEditWebsiteFieldBinding(ImageView removeWebsiteFieldBtn, LinearLayout rootView, TextInputEditText website) {
        this.rootView = rootView;
        this.removeWebsiteFieldBtn = removeWebsiteFieldBtn;
        this.website = website;
    }

    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
