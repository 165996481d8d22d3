/*
 * Binds the business card language list screen: a back ImageView, a RecyclerView of languages, a
 * SwipeRefreshLayout and a CustomTextView with the id noDataFound. bind looks up four ids and
 * supplies the root for both rootView and main, so main is never searched for by id.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActivityBusinessCardLanguageListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView back;

    public final RecyclerView languageRecyclerView;

    /**
     * The same object as rootView, because bind passes the root for both.
     */
    public final LinearLayout main;

    public final CustomTextView noDataFound;

    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Parameter order differs from field order: back comes before rootView, and main and
     * languageRecyclerView come before swipeRefreshLayout and noDataFound. A direct caller must
     * follow this signature, not the field list.
     */
    public ActivityBusinessCardLanguageListBinding(ImageView back, LinearLayout rootView,
            LinearLayout main, RecyclerView languageRecyclerView,
            SwipeRefreshLayout swipeRefreshLayout, CustomTextView noDataFound) {
        this.rootView = rootView;
        this.back = back;
        this.languageRecyclerView = languageRecyclerView;
        this.main = main;
        this.noDataFound = noDataFound;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public final LinearLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityBusinessCardLanguageListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is attached through parent.addView only when attachToParent is true. The parent
     * then must not be null.
     */
    public static ActivityBusinessCardLanguageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_business_card_language_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityBusinessCardLanguageListBinding bind(View rootView) {
        // Four ids are checked in this order. main has no lookup because it reuses the root.
        View backView = rootView.findViewById(R.id.back);
        if (backView == null) {
            throw new NullPointerException("Missing required view with ID: back");
        }
        View languageRecyclerViewView = rootView.findViewById(R.id.languageRecyclerView);
        if (languageRecyclerViewView == null) {
            throw new NullPointerException("Missing required view with ID: languageRecyclerView");
        }
        View swipeRefreshLayoutView = rootView.findViewById(R.id.swipeRefreshLayout);
        if (swipeRefreshLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: swipeRefreshLayout");
        }
        View noDataFoundView = rootView.findViewById(R.id.noDataFound);
        if (noDataFoundView == null) {
            throw new NullPointerException("Missing required view with ID: noDataFound");
        }
        // The root is cast to LinearLayout twice, once for each LinearLayout parameter. It throws
        // ClassCastException if the layout's top element has another type.
        return new ActivityBusinessCardLanguageListBinding((ImageView) backView, (LinearLayout) rootView, (LinearLayout) rootView, (RecyclerView) languageRecyclerViewView, (SwipeRefreshLayout) swipeRefreshLayoutView, (CustomTextView) noDataFoundView);
    }
}
