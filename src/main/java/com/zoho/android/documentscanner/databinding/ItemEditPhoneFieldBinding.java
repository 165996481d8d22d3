/*
 * Binds the item_edit_phone_field layout: a LinearLayout root containing a TextInputEditText, a
 * Spinner and an ImageView. inflate creates the tree and passes its root to bind. bind looks up
 * phone, phoneTypeSpinner and removePhoneFieldBtn in that order and throws at the first absent
 * one. Only when all three exist is the binding built, with fields that cannot be reassigned
 * afterwards.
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

public final class ItemEditPhoneFieldBinding implements ViewBinding {
    public final TextInputEditText phone;
    public final Spinner phoneTypeSpinner;
    public final ImageView removePhoneFieldBtn;
    private final LinearLayout rootView;

    /**
     * Public and unchecked: callers passing views directly bypass the id lookups and may pass any
     * references, including null.
     */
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

    public static ItemEditPhoneFieldBinding inflate(LayoutInflater inflater) {
        // Null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ItemEditPhoneFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, so addView below is the one place the root joins the parent,
        // which must then be non-null.
        View root = inflater.inflate(R.layout.item_edit_phone_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemEditPhoneFieldBinding bind(View rootView) {
        View phoneView = rootView.findViewById(R.id.phone);
        if (phoneView == null) {
            throw new NullPointerException("Missing required view with ID: phone");
        }
        View phoneTypeSpinnerView = rootView.findViewById(R.id.phoneTypeSpinner);
        if (phoneTypeSpinnerView == null) {
            throw new NullPointerException("Missing required view with ID: phoneTypeSpinner");
        }
        View removePhoneFieldBtnView = rootView.findViewById(R.id.removePhoneFieldBtn);
        if (removePhoneFieldBtnView == null) {
            throw new NullPointerException("Missing required view with ID: removePhoneFieldBtn");
        }
        // Each view is cast to its declared type; a mismatch throws ClassCastException.
        return new ItemEditPhoneFieldBinding((LinearLayout) rootView, (TextInputEditText) phoneView, (Spinner) phoneTypeSpinnerView, (ImageView) removePhoneFieldBtnView);
    }
}
