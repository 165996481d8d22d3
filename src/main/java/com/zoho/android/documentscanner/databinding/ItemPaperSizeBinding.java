/*
 * Wraps the item_paper_size layout, whose root is itself the TextView exposed as title. bind looks
 * up no id; it casts the root and stores it in both rootView and title.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

public final class ItemPaperSizeBinding implements ViewBinding {
    private TextView rootView;
    public TextView title;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    private ItemPaperSizeBinding(TextView rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    public static ItemPaperSizeBinding inflate(LayoutInflater inflater) {
        // Null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ItemPaperSizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; addView below is the only attachment.
        View root = inflater.inflate(R.layout.item_paper_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemPaperSizeBinding bind(View rootView) {
        // The only possible failure is a ClassCastException when the root is not a TextView.
        return new ItemPaperSizeBinding((TextView) rootView, (TextView) rootView);
    }
}
