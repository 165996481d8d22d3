/*
 * Binds the item_website_field layout: a LinearLayout root with an ImageView and a
 * TextInputEditText. bind finds removeWebsiteFieldBtn before website, throws at the first absent
 * id, and is the only code that creates instances through the private constructor. The public
 * fields are not final.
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

public final class ItemWebsiteFieldBinding implements ViewBinding {
    public ImageView removeWebsiteFieldBtn;
    private LinearLayout rootView;
    public TextInputEditText website;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Private; parameters run root, button, text field, the order in which bind passes them.
     */
    private ItemWebsiteFieldBinding(LinearLayout rootView, ImageView removeWebsiteFieldBtn, TextInputEditText website) {
        this.rootView = rootView;
        this.removeWebsiteFieldBtn = removeWebsiteFieldBtn;
        this.website = website;
    }

    public static ItemWebsiteFieldBinding inflate(LayoutInflater inflater) {
        // Null parent, no attachment.
        return inflate(inflater, null, false);
    }

    public static ItemWebsiteFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachment happens only in addView below and needs parent non-null.
        View root = inflater.inflate(R.layout.item_website_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemWebsiteFieldBinding bind(View rootView) {
        View removeWebsiteFieldBtnView = rootView.findViewById(R.id.removeWebsiteFieldBtn);
        if (removeWebsiteFieldBtnView == null) {
            throw new NullPointerException("Missing required view with ID: removeWebsiteFieldBtn");
        }
        // Reached only when the remove button was found, so an error here names website alone.
        View websiteView = rootView.findViewById(R.id.website);
        if (websiteView == null) {
            throw new NullPointerException("Missing required view with ID: website");
        }
        // Each cast runs after both lookups, so a view of the wrong class raises
        // ClassCastException.
        return new ItemWebsiteFieldBinding((LinearLayout) rootView, (ImageView) removeWebsiteFieldBtnView, (TextInputEditText) websiteView);
    }
}
