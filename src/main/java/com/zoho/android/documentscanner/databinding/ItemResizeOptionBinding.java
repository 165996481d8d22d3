/*
 * Binds the item_resize_option layout, a LinearLayout root holding the TextView optionTitle.
 * inflate builds the tree and passes its root to bind, which throws if optionTitle is absent and
 * otherwise constructs the binding. getRootView and getRoot return the same root with different
 * static types.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemResizeOptionBinding implements ViewBinding {
    public final TextView optionTitle;
    private final LinearLayout rootView;

    public ItemResizeOptionBinding(LinearLayout rootView, TextView optionTitle) {
        this.rootView = rootView;
        this.optionTitle = optionTitle;
    }

    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemResizeOptionBinding inflate(LayoutInflater inflater) {
        // Null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ItemResizeOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so addView below is the only step that attaches, and it needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_resize_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemResizeOptionBinding bind(View rootView) {
        View optionTitleView = rootView.findViewById(R.id.optionTitle);
        if (optionTitleView == null) {
            throw new NullPointerException("Missing required view with ID: optionTitle");
        }
        // Casts run only after the lookup succeeds.
        return new ItemResizeOptionBinding((LinearLayout) rootView, (TextView) optionTitleView);
    }
}
