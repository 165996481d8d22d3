/*
 * Binds the work_flow_share_items layout, a LinearLayout root holding a divider view, an icon and
 * a name label, so callers reach those three children through fields. inflate builds the tree and
 * passes its root to bind, which checks the ids divider, shareIcon and name in that order before
 * calling the constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class WorkFlowShareItemsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Stored as a plain View with no cast in bind, so any view type with the id divider is
     * accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final CustomTextView name;

    @NonNull
    public final AppCompatImageView shareIcon;

    /**
     * The divider comes first and the root second in this parameter list, unlike the field order;
     * bind passes them in this same order, and any other caller must too.
     */
    public WorkFlowShareItemsBinding(@NonNull View divider, @NonNull LinearLayout rootView,
                                      @NonNull AppCompatImageView shareIcon, @NonNull CustomTextView name) {
        this.rootView = rootView;
        this.divider = divider;
        this.name = name;
        this.shareIcon = shareIcon;
    }

    @NonNull
    public final LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    public static WorkFlowShareItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WorkFlowShareItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false; parent only supplies layout params, the add is done by hand when asked
        // for, and a true flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.work_flow_share_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static WorkFlowShareItemsBinding bind(View rootView) {
        View dividerView = rootView.findViewById(R.id.divider);
        if (dividerView == null) {
            throw new NullPointerException("Missing required view with ID: divider");
        }
        View shareIconView = rootView.findViewById(R.id.shareIcon);
        if (shareIconView == null) {
            throw new NullPointerException("Missing required view with ID: shareIcon");
        }
        View nameView = rootView.findViewById(R.id.name);
        if (nameView == null) {
            throw new NullPointerException("Missing required view with ID: name");
        }
        // The root must be a LinearLayout, shareIcon an AppCompatImageView and name a
        // CustomTextView, or the cast throws ClassCastException.
        return new WorkFlowShareItemsBinding(dividerView, (LinearLayout) rootView, (AppCompatImageView) shareIconView, (CustomTextView) nameView);
    }
}
