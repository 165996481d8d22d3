/*
 * Binds the item_edit_website_field layout: a LinearLayout root with an ImageView and a
 * TextInputEditText. inflate builds the tree and calls bind, which checks removeWebsiteFieldBtn
 * and then website and throws at the first missing id. The constructor takes the button before the
 * root, matching the order bind passes them.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class ItemEditWebsiteFieldBinding implements ViewBinding {
    public final ImageView removeWebsiteFieldBtn;
    private final LinearLayout rootView;
    public final TextInputEditText website;

    /**
     * Parameter order is button, root, text field, unlike the field order; the distinct types make
     * a misordered call fail to compile.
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

    public static ItemEditWebsiteFieldBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ItemEditWebsiteFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent shapes layout params only; attaching happens below and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_edit_website_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemEditWebsiteFieldBinding bind(View rootView) {
        View removeWebsiteFieldBtnView = rootView.findViewById(R.id.removeWebsiteFieldBtn);
        if (removeWebsiteFieldBtnView == null) {
            throw new NullPointerException("Missing required view with ID: removeWebsiteFieldBtn");
        }
        View websiteView = rootView.findViewById(R.id.website);
        if (websiteView == null) {
            throw new NullPointerException("Missing required view with ID: website");
        }
        // Casts happen after both lookups, so a wrong type raises ClassCastException instead of
        // the missing-view error.
        return new ItemEditWebsiteFieldBinding((ImageView) removeWebsiteFieldBtnView, (LinearLayout) rootView, (TextInputEditText) websiteView);
    }
}
