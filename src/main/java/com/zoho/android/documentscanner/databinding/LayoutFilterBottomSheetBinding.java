/*
 * Inflates layout_filter_bottom_sheet and binds its CardView root with a RecyclerView (filterRV)
 * and a LinearLayout (main). The inflate overloads call bind, which verifies filterRV before main
 * and passes both to the constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutFilterBottomSheetBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final RecyclerView filterRV;

    /**
     * A child LinearLayout found by the id main, separate from the CardView root.
     */
    @NonNull
    public final LinearLayout main;

    public LayoutFilterBottomSheetBinding(@NonNull CardView rootView,
            @NonNull RecyclerView filterRV, @NonNull LinearLayout main) {
        this.rootView = rootView;
        this.filterRV = filterRV;
        this.main = main;
    }

    @NonNull
    public CardView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns a detached root inflated with no parent.
     */
    public static LayoutFilterBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutFilterBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params during inflation. addView runs next
        // if requested, before binding.
        View root = inflater.inflate(R.layout.layout_filter_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static LayoutFilterBottomSheetBinding bind(View rootView) {
        // filterRV is checked first, so if both ids are missing the message names filterRV.
        View filterRVView = rootView.findViewById(R.id.filterRV);
        if (filterRVView == null) {
            throw new NullPointerException("Missing required view with ID: filterRV");
        }
        View mainView = rootView.findViewById(R.id.main);
        if (mainView == null) {
            throw new NullPointerException("Missing required view with ID: main");
        }
        // The root must be a CardView and filterRV a RecyclerView, or the casts throw
        // ClassCastException.
        return new LayoutFilterBottomSheetBinding((CardView) rootView, (RecyclerView) filterRVView, (LinearLayout) mainView);
    }
}
