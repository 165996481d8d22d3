package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputEditText;

/**
 * One editable phone entry: the number field, a Spinner for its type and a button that removes the
 * entry. All four views are final and set once by the constructor.
 */
public final class ItemEditPhoneFieldBinding implements Event2 {
    public final TextInputEditText phone;
    public final Spinner phoneTypeSpinner;
    public final ImageView removePhoneFieldBtn;
    private final LinearLayout rootView;

    public ItemEditPhoneFieldBinding(LinearLayout rootView, TextInputEditText phone, Spinner phoneTypeSpinner, ImageView removePhoneFieldBtn) {
        this.rootView = rootView;
        this.phone = phone;
        this.phoneTypeSpinner = phoneTypeSpinner;
        this.removePhoneFieldBtn = removePhoneFieldBtn;
    }

    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
