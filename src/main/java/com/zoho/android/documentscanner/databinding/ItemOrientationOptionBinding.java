/*
 * Binds the item_orientation_option layout, a LinearLayout root holding a TextView with id title.
 * bind checks only title. The root is stored both as rootView and as the public root field, so
 * both refer to the same view.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemOrientationOptionBinding implements ViewBinding {
    /**
     * Same object as rootView, exposed publicly and typed as LinearLayout.
     */
    public LinearLayout root;
    private LinearLayout rootView;
    public TextView title;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    private ItemOrientationOptionBinding(LinearLayout rootView, LinearLayout root, TextView title) {
        this.rootView = rootView;
        this.root = root;
        this.title = title;
    }

    public static ItemOrientationOptionBinding inflate(LayoutInflater inflater) {
        // Null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ItemOrientationOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The local name root here is the inflated view and is unrelated to the field; it is
        // attached below only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_orientation_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemOrientationOptionBinding bind(View rootView) {
        View titleView = rootView.findViewById(R.id.title);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: title");
        }
        return new ItemOrientationOptionBinding((LinearLayout) rootView, (LinearLayout) rootView, (TextView) titleView);
    }
}
