/*
 * Inflates layout_website and binds its LinearLayout root with a divider View, the CustomTextView
 * website and the ImageView websiteIcon. bind finds the three ids in that order and throws a
 * NullPointerException naming the first one absent. It passes the views to a public constructor
 * that takes the root first, unlike the email, fax, phone and social bindings.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class LayoutWebsiteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View itemDivider;

    @NonNull
    public final CustomTextView website;

    @NonNull
    public final ImageView websiteIcon;

    /**
     * Parameters follow the field order. Each has a different type, so a misordered call fails to
     * compile.
     */
    public LayoutWebsiteBinding(@NonNull LinearLayout rootView, @NonNull View itemDivider,
            @NonNull CustomTextView website, @NonNull ImageView websiteIcon) {
        this.rootView = rootView;
        this.itemDivider = itemDivider;
        this.website = website;
        this.websiteIcon = websiteIcon;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach.
     */
    public static LayoutWebsiteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutWebsiteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached, when asked, before bind checks it, so a thrown exception still
        // leaves it in the parent.
        View root = inflater.inflate(R.layout.layout_website, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static LayoutWebsiteBinding bind(View rootView) {
        View itemDividerView = rootView.findViewById(R.id.itemDivider);
        if (itemDividerView == null) {
            throw new NullPointerException("Missing required view with ID: itemDivider");
        }
        // Checked after itemDivider, so with website and websiteIcon both missing the message
        // names website.
        View websiteView = rootView.findViewById(R.id.website);
        if (websiteView == null) {
            throw new NullPointerException("Missing required view with ID: website");
        }
        View websiteIconView = rootView.findViewById(R.id.websiteIcon);
        if (websiteIconView == null) {
            throw new NullPointerException("Missing required view with ID: websiteIcon");
        }
        // A ClassCastException here means an id exists but on a view of another type. The divider
        // is not cast.
        return new LayoutWebsiteBinding((LinearLayout) rootView, itemDividerView, (CustomTextView) websiteView, (ImageView) websiteIconView);
    }
}
