/*
 * Inflates layout_work_flow_bottom_sheet and binds its LinearLayout root with the RecyclerView
 * workFlowRecyclerView and the CustomTextView workflowName. Both inflate overloads call bind,
 * which checks the RecyclerView first, then the name, and builds the binding once both are found.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class LayoutWorkFlowBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound as found; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView workFlowRecyclerView;

    @NonNull
    public final CustomTextView workflowName;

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

    /**
     * Inflates without a parent and returns the root detached.
     */
    public static LayoutWorkFlowBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutWorkFlowBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. The explicit addView, if asked for, runs before
        // bind.
        View root = inflater.inflate(R.layout.layout_work_flow_bottom_sheet, parent, false);
        // A null parent with attachToParent true throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static LayoutWorkFlowBottomSheetBinding bind(View rootView) {
        // Checked before workflowName, so it is the one named when both are missing.
        View workFlowRecyclerViewView = rootView.findViewById(R.id.workFlowRecyclerView);
        if (workFlowRecyclerViewView == null) {
            throw new NullPointerException("Missing required view with ID: workFlowRecyclerView");
        }
        View workflowNameView = rootView.findViewById(R.id.workflowName);
        if (workflowNameView == null) {
            throw new NullPointerException("Missing required view with ID: workflowName");
        }
        // The casts throw ClassCastException if the root is not a LinearLayout or either child has
        // another type.
        return new LayoutWorkFlowBottomSheetBinding((LinearLayout) rootView, (RecyclerView) workFlowRecyclerViewView, (CustomTextView) workflowNameView);
    }
}
