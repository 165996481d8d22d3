package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Non-final counterpart of ItemEditEmailFieldBinding, with the same email field and remove button.
 */
public final class ItemEmailFieldBinding implements Event2 {
    public TextInputEditText emailId;
    public ImageView removeEmailFieldBtn;
    private LinearLayout rootView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
