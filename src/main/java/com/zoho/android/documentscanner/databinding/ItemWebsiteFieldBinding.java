package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Non-final counterpart of ItemEditWebsiteFieldBinding: the website field and its remove button.
 */
public final class ItemWebsiteFieldBinding implements Event2 {
    public ImageView removeWebsiteFieldBtn;
    private LinearLayout rootView;
    public TextInputEditText website;

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
