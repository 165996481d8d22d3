/*
 * Binds the item_cloud_share layout: a LinearLayout root holding a further LinearLayout named
 * item, an image view and a text view. inflate builds the tree and hands its root to bind, which
 * resolves each id in the order item, itemImage, itemName and stops at the first one missing. The
 * resulting fields are final, so one binding stays tied to one inflated row.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemCloudShareBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout item;
    public final ImageView itemImage;
    public final TextView itemName;

    public ItemCloudShareBinding(LinearLayout rootView, LinearLayout item, ImageView itemImage, TextView itemName) {
        this.rootView = rootView;
        this.item = item;
        this.itemImage = itemImage;
        this.itemName = itemName;
    }

    /**
     * Same object as getRoot, but typed as LinearLayout so callers need no cast.
     */
    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemCloudShareBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container, and attachment is
        // skipped.
        return inflate(inflater, null, false);
    }

    public static ItemCloudShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cloud_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemCloudShareBinding bind(View rootView) {
        View itemView = rootView.findViewById(R.id.item);
        if (itemView == null) {
            throw new NullPointerException("Missing required view with ID: item");
        }
        View itemImageView = rootView.findViewById(R.id.itemImage);
        if (itemImageView == null) {
            throw new NullPointerException("Missing required view with ID: itemImage");
        }
        View itemNameView = rootView.findViewById(R.id.itemName);
        if (itemNameView == null) {
            throw new NullPointerException("Missing required view with ID: itemName");
        }
        // A child whose id matches but whose class differs fails here with a ClassCastException
        // rather than the missing-view error.
        return new ItemCloudShareBinding((LinearLayout) rootView, (LinearLayout) itemView, (ImageView) itemImageView, (TextView) itemNameView);
    }
}
