/*
 * Holds typed references to the views of the item_card layout, a RelativeLayout root with an image
 * view and a text view. Both inflate overloads end in bind, which looks each child up by id once
 * and casts it, so callers can then use the public fields instead of searching the tree again.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ItemCardBinding implements ViewBinding {
    public ImageView ivImage;
    private RelativeLayout rootView;
    public TextView tvText;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Private, so every instance comes from bind after both children were found.
     */
    private ItemCardBinding(RelativeLayout rootView, ImageView ivImage, TextView tvText) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvText = tvText;
    }

    public static ItemCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params suited to
        // that parent; attaching, if asked, is done separately below.
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemCardBinding bind(View rootView) {
        View ivImageView = rootView.findViewById(R.id.ivImage);
        if (ivImageView == null) {
            throw new NullPointerException("Missing required view with ID: ivImage");
        }
        View tvTextView = rootView.findViewById(R.id.tvText);
        if (tvTextView == null) {
            throw new NullPointerException("Missing required view with ID: tvText");
        }
        return new ItemCardBinding((RelativeLayout) rootView, (ImageView) ivImageView, (TextView) tvTextView);
    }
}
