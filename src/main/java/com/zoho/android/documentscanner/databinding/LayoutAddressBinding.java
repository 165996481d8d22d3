/*
 * Binds the layout_address layout, a LinearLayout root holding a CustomTextView and an ImageView.
 * inflate creates the tree and passes its root to bind. bind resolves address and then
 * addressMapPlaceholder, throws at the first absent id, and builds a binding whose final fields
 * keep the root and both children.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class LayoutAddressBinding implements ViewBinding {
    public final CustomTextView address;
    public final ImageView addressMapPlaceholder;
    private final LinearLayout rootView;

    public LayoutAddressBinding(LinearLayout rootView, CustomTextView address, ImageView addressMapPlaceholder) {
        this.rootView = rootView;
        this.address = address;
        this.addressMapPlaceholder = addressMapPlaceholder;
    }

    /**
     * Same object as getRoot, typed as LinearLayout.
     */
    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static LayoutAddressBinding inflate(LayoutInflater inflater) {
        // Null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static LayoutAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; addView below attaches when asked and needs parent
        // non-null.
        View root = inflater.inflate(R.layout.layout_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static LayoutAddressBinding bind(View rootView) {
        View addressView = rootView.findViewById(R.id.address);
        if (addressView == null) {
            throw new NullPointerException("Missing required view with ID: address");
        }
        // Reached only when address was found.
        View addressMapPlaceholderView = rootView.findViewById(R.id.addressMapPlaceholder);
        if (addressMapPlaceholderView == null) {
            throw new NullPointerException("Missing required view with ID: addressMapPlaceholder");
        }
        // Casts run after both lookups; a class mismatch throws ClassCastException.
        return new LayoutAddressBinding((LinearLayout) rootView, (CustomTextView) addressView, (ImageView) addressMapPlaceholderView);
    }
}
