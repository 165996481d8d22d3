package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Bottom sheet binding with a name text view and a RecyclerView under a LinearLayout root.
 */
public final class LayoutWorkFlowBottomSheetBinding implements Event2 {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView workFlowRecyclerView;

    @NonNull
    public final CustomTextView workflowName;

    /**
     * The RecyclerView still needs an adapter and a layout manager from the caller before it shows
     * items.
     */
    public LayoutWorkFlowBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView workFlowRecyclerView, @NonNull CustomTextView workflowName) {
        this.rootView = rootView;
        this.workFlowRecyclerView = workFlowRecyclerView;
        this.workflowName = workflowName;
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
}
