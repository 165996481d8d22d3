/*
 * Binds the item_header_column layout, a RelativeLayout root holding one TextView with id tvText.
 * inflate creates the tree and hands its root to bind. bind is the only caller of the private
 * constructor and fails when tvText is absent.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ItemHeaderColumnBinding implements ViewBinding {
    private RelativeLayout rootView;
    public TextView tvText;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    private ItemHeaderColumnBinding(RelativeLayout rootView, TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    public static ItemHeaderColumnBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    public static ItemHeaderColumnBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; the root joins parent only through addView below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_header_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemHeaderColumnBinding bind(View rootView) {
        View tvTextView = rootView.findViewById(R.id.tvText);
        if (tvTextView == null) {
            throw new NullPointerException("Missing required view with ID: tvText");
        }
        // A root that is not a RelativeLayout fails here with ClassCastException.
        return new ItemHeaderColumnBinding((RelativeLayout) rootView, (TextView) tvTextView);
    }
}
