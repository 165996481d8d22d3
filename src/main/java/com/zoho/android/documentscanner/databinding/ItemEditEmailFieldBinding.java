package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class ItemEditEmailFieldBinding implements Event2 {
    public final TextInputEditText emailId;
    public final ImageView removeEmailFieldBtn;
    private final LinearLayout rootView;

    /**
     * The remove button comes first and the root second, unlike most bindings here. The compiler
     * rejects a swap because the two types differ.
     */
    public ItemEditEmailFieldBinding(ImageView removeEmailFieldBtn, LinearLayout rootView, TextInputEditText emailId) {
        this.rootView = rootView;
        this.emailId = emailId;
        this.removeEmailFieldBtn = removeEmailFieldBtn;
    }

    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
