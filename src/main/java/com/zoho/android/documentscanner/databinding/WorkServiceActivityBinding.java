package com.zoho.android.documentscanner.databinding;

import V3.a_2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Root is a RelativeLayout holding the heading, the implRecycler list and two text views.
 */
public final class WorkServiceActivityBinding implements a_2 {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout heading;

    @NonNull
    public final RecyclerView implRecycler;

    @NonNull
    public final CustomTextView stopAll;

    @NonNull
    public final CustomTextView workName;

    /**
     * The arguments come in same-typed pairs. rootView and heading are both RelativeLayouts, and
     * stopAll and workName are both CustomTextViews, so a swap within either pair compiles
     * unnoticed.
     */
    public WorkServiceActivityBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout heading,
                                       @NonNull RecyclerView implRecycler, @NonNull CustomTextView stopAll,
                                       @NonNull CustomTextView workName) {
        this.rootView = rootView;
        this.heading = heading;
        this.implRecycler = implRecycler;
        this.stopAll = stopAll;
        this.workName = workName;
    }

    @NonNull
    public final RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
