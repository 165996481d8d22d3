/*
 * Binds a CircularRevealCoordinatorLayout root that holds a RecyclerView, an empty-state
 * CustomTextView and an included toolbar wrapped in AppToolBarBinding. bind checks three ids,
 * wraps the toolbar view in its own binding and passes the root twice, once as rootView and once
 * as workFlowCoordinate. Both inflate overloads end in bind.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.zoho.android.documentscanner.widgets.CustomTextView;

@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class FragmentWorkFlowBinding implements ViewBinding {
    @NonNull
    private final CircularRevealCoordinatorLayout rootView;

    @NonNull
    public final RecyclerView flowRecycler;

    @NonNull
    public final CustomTextView setEmptyCaption;

    // A nested binding built from the view found under the toolbar id; the toolbar's children are
    // reached through it.
    @NonNull
    public final AppToolBarBinding toolbar;

    // The same object as rootView; bind supplies the root for both, so no lookup backs this field.
    @NonNull
    public final CircularRevealCoordinatorLayout workFlowCoordinate;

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

    public static FragmentWorkFlowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // parent is used for layout params, and is added to only when attachToParent is true. A null
    // parent with true fails at addView.
    public static FragmentWorkFlowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_work_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentWorkFlowBinding bind(View rootView) {
        View flowRecyclerView = rootView.findViewById(R.id.flow_recycler);
        if (flowRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: flow_recycler");
        }
        View setEmptyCaptionView = rootView.findViewById(R.id.set_empty_caption);
        if (setEmptyCaptionView == null) {
            throw new NullPointerException("Missing required view with ID: set_empty_caption");
        }
        // Only the existence of the included toolbar view is checked here; its contents are
        // handled by the AppToolBarBinding.bind call in the constructor arguments.
        View toolbarView = rootView.findViewById(R.id.toolbar);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: toolbar");
        }
        // The root is cast to CircularRevealCoordinatorLayout twice, giving two fields that share
        // one object. The nested bind runs as an argument, after all three lookups have succeeded.
        return new FragmentWorkFlowBinding((CircularRevealCoordinatorLayout) rootView, (RecyclerView) flowRecyclerView, (CustomTextView) setEmptyCaptionView, AppToolBarBinding.bind(toolbarView), (CircularRevealCoordinatorLayout) rootView);
    }
}
