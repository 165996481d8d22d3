/*
 * Inflates layout_filter_bottom_sheet_item and binds its LinearLayout root with the CustomTextView
 * filterNameTV and the ImageView filterTick. Both inflate overloads reach bind, which checks the
 * two ids in that order and builds the binding.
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

public final class LayoutFilterBottomSheetItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextView filterNameTV;

    @NonNull
    public final ImageView filterTick;

    /**
     * Public, so a binding can also be made from views a caller already holds. No check ties the
     * two children to rootView.
     */
    public LayoutFilterBottomSheetItemBinding(@NonNull LinearLayout rootView,
            @NonNull CustomTextView filterNameTV, @NonNull ImageView filterTick) {
        this.rootView = rootView;
        this.filterNameTV = filterNameTV;
        this.filterTick = filterTick;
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
    public static LayoutFilterBottomSheetItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutFilterBottomSheetItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is attached before bind, so a failed lookup still
        // leaves it in the parent. A null parent in that case throws from addView.
        View root = inflater.inflate(R.layout.layout_filter_bottom_sheet_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static LayoutFilterBottomSheetItemBinding bind(View rootView) {
        // findViewById returns the first view with this id, testing the root before its
        // descendants.
        View filterNameTVView = rootView.findViewById(R.id.filterNameTV);
        if (filterNameTVView == null) {
            throw new NullPointerException("Missing required view with ID: filterNameTV");
        }
        View filterTickView = rootView.findViewById(R.id.filterTick);
        if (filterTickView == null) {
            throw new NullPointerException("Missing required view with ID: filterTick");
        }
        // A ClassCastException here means the id exists but on a view of another type.
        return new LayoutFilterBottomSheetItemBinding((LinearLayout) rootView, (CustomTextView) filterNameTVView, (ImageView) filterTickView);
    }
}
