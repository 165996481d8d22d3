/*
 * Binds the item_phone_field layout: a LinearLayout root with a TextInputEditText, a Spinner and
 * an ImageView. inflate creates the tree and delegates to bind, which resolves phone,
 * phoneTypeSpinner and removePhoneFieldBtn in that order and throws at the first absent id.
 * Instances come only from bind through the private constructor, but the public fields are not
 * final and can be reassigned later.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputEditText;

public final class ItemPhoneFieldBinding implements ViewBinding {
    public TextInputEditText phone;
    public Spinner phoneTypeSpinner;
    public ImageView removePhoneFieldBtn;
    private LinearLayout rootView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Private, so every instance has passed the three lookups in bind.
     */
    private ItemPhoneFieldBinding(LinearLayout rootView, TextInputEditText phone, Spinner phoneTypeSpinner, ImageView removePhoneFieldBtn) {
        this.rootView = rootView;
        this.phone = phone;
        this.phoneTypeSpinner = phoneTypeSpinner;
        this.removePhoneFieldBtn = removePhoneFieldBtn;
    }

    public static ItemPhoneFieldBinding inflate(LayoutInflater inflater) {
        // Null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ItemPhoneFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation; the root is attached below only if asked, and then parent must not
        // be null.
        View root = inflater.inflate(R.layout.item_phone_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemPhoneFieldBinding bind(View rootView) {
        View phoneView = rootView.findViewById(R.id.phone);
        if (phoneView == null) {
            throw new NullPointerException("Missing required view with ID: phone");
        }
        View phoneTypeSpinnerView = rootView.findViewById(R.id.phoneTypeSpinner);
        if (phoneTypeSpinnerView == null) {
            throw new NullPointerException("Missing required view with ID: phoneTypeSpinner");
        }
        // Checked last, so it is named in the error only when phone and phoneTypeSpinner were both
        // found.
        View removePhoneFieldBtnView = rootView.findViewById(R.id.removePhoneFieldBtn);
        if (removePhoneFieldBtnView == null) {
            throw new NullPointerException("Missing required view with ID: removePhoneFieldBtn");
        }
        return new ItemPhoneFieldBinding((LinearLayout) rootView, (TextInputEditText) phoneView, (Spinner) phoneTypeSpinnerView, (ImageView) removePhoneFieldBtnView);
    }
}
