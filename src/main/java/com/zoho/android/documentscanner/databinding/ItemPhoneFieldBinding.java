package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Non-final counterpart of ItemEditPhoneFieldBinding: the number field, the type Spinner and the
 * remove button.
 */
public final class ItemPhoneFieldBinding implements Event2 {
    public TextInputEditText phone;
    public Spinner phoneTypeSpinner;
    public ImageView removePhoneFieldBtn;
    private LinearLayout rootView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
