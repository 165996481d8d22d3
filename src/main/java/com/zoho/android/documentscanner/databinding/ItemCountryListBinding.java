/*
 * Binds the item_country_list layout, a LinearLayout root holding a CustomTextView and an
 * ImageView. inflate creates the tree from the layout and passes its root to bind. bind resolves
 * countryName first, then selectedTick, throws on the first id it cannot find, and wraps the three
 * views in a binding whose fields are final.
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

public final class ItemCountryListBinding implements ViewBinding {
    public final CustomTextView countryName;
    private final LinearLayout rootView;
    public final ImageView selectedTick;

    public ItemCountryListBinding(LinearLayout rootView, CustomTextView countryName, ImageView selectedTick) {
        this.rootView = rootView;
        this.countryName = countryName;
        this.selectedTick = selectedTick;
    }

    /**
     * Returns the root typed as LinearLayout; getRoot returns the same object as a View for
     * ViewBinding.
     */
    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemCountryListBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root is created without container layout params
        // and is left unattached.
        return inflate(inflater, null, false);
    }

    public static ItemCountryListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so the view is added only once,
        // by addView below.
        View root = inflater.inflate(R.layout.item_country_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemCountryListBinding bind(View rootView) {
        View countryNameView = rootView.findViewById(R.id.countryName);
        if (countryNameView == null) {
            throw new NullPointerException("Missing required view with ID: countryName");
        }
        View selectedTickView = rootView.findViewById(R.id.selectedTick);
        if (selectedTickView == null) {
            throw new NullPointerException("Missing required view with ID: selectedTick");
        }
        // Root and children are cast only after both lookups pass.
        return new ItemCountryListBinding((LinearLayout) rootView, (CustomTextView) countryNameView, (ImageView) selectedTickView);
    }
}
