package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActivityBusinessCardLanguageListBinding implements Event2 {
    private final LinearLayout rootView;

    public final ImageView back;

    public final RecyclerView languageRecyclerView;

    public final LinearLayout main;

    public final CustomTextView noDataFound;

    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Unlike the field order, back comes first and rootView second. rootView and main are both
     * LinearLayout, so swapping those two compiles but changes what getRoot returns.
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
}
