package com.zoho.android.documentscanner.databinding;

import V3.a_2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.zoho.android.documentscanner.widgets.CustomTextView;

@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class FragmentWorkFlowBinding implements a_2 {
    @NonNull
    private final CircularRevealCoordinatorLayout rootView;

    @NonNull
    public final RecyclerView flowRecycler;

    @NonNull
    public final CustomTextView setEmptyCaption;

    // Nested binding, not a View; the toolbar's own views are reached through it.
    @NonNull
    public final AppToolBarBinding toolbar;

    @NonNull
    public final CircularRevealCoordinatorLayout workFlowCoordinate;

    // rootView and workFlowCoordinate share a type and are stored independently, so passing them
    // in swapped order compiles and goes unnoticed.
    public FragmentWorkFlowBinding(@NonNull CircularRevealCoordinatorLayout rootView,
            @NonNull RecyclerView flowRecycler, @NonNull CustomTextView setEmptyCaption,
            @NonNull AppToolBarBinding toolbar,
            @NonNull CircularRevealCoordinatorLayout workFlowCoordinate) {
        this.rootView = rootView;
        this.flowRecycler = flowRecycler;
        this.setEmptyCaption = setEmptyCaption;
        this.toolbar = toolbar;
        this.workFlowCoordinate = workFlowCoordinate;
    }

    @NonNull
    public final CircularRevealCoordinatorLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
