/*
 * Binds the item_edit_tool layout, a LinearLayout root with an ImageView and a TextView. Both
 * inflate overloads end in bind, which resolves toolIcon and then toolTitle by id and constructs
 * the binding only after both are found. getRootView and getRoot return the same root, typed
 * differently.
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

public final class ItemEditToolBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView toolIcon;
    public final TextView toolTitle;

    public ItemEditToolBinding(LinearLayout rootView, ImageView toolIcon, TextView toolTitle) {
        this.rootView = rootView;
        this.toolIcon = toolIcon;
        this.toolTitle = toolTitle;
    }

    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemEditToolBinding inflate(LayoutInflater inflater) {
        // Without a parent the root is left detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    public static ItemEditToolBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The third argument is false regardless of attachToParent, so the inflater never attaches
        // and the view is added at most once.
        View root = inflater.inflate(R.layout.item_edit_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemEditToolBinding bind(View rootView) {
        View toolIconView = rootView.findViewById(R.id.toolIcon);
        if (toolIconView == null) {
            throw new NullPointerException("Missing required view with ID: toolIcon");
        }
        // Runs only after toolIcon was found.
        View toolTitleView = rootView.findViewById(R.id.toolTitle);
        if (toolTitleView == null) {
            throw new NullPointerException("Missing required view with ID: toolTitle");
        }
        return new ItemEditToolBinding((LinearLayout) rootView, (ImageView) toolIconView, (TextView) toolTitleView);
    }
}
