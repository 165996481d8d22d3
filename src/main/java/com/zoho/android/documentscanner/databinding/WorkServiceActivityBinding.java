/*
 * Binds the work_service_activity layout, a RelativeLayout root with a heading RelativeLayout, a
 * RecyclerView and two CustomTextView labels, so callers reach the list and labels through fields.
 * inflate builds the tree and passes the root to bind, which requires all four ids, heading,
 * implRecycler, stopAll and workName, in that order before the constructor runs.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class WorkServiceActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout heading;

    /**
     * The binding only holds this RecyclerView; it shows no items until the caller gives it a
     * layout manager and an adapter.
     */
    @NonNull
    public final RecyclerView implRecycler;

    @NonNull
    public final CustomTextView stopAll;

    @NonNull
    public final CustomTextView workName;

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

    public static WorkServiceActivityBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unused, because the inflater has no
        // container to build layout params from.
        return inflate(inflater, null, false);
    }

    public static WorkServiceActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false here; parent only supplies layout params, the add is done on the next
        // lines when asked for, and a true flag with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.work_service_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static WorkServiceActivityBinding bind(View rootView) {
        View headingView = rootView.findViewById(R.id.heading);
        if (headingView == null) {
            throw new NullPointerException("Missing required view with ID: heading");
        }
        View implRecyclerView = rootView.findViewById(R.id.implRecycler);
        if (implRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: implRecycler");
        }
        View stopAllView = rootView.findViewById(R.id.stopAll);
        if (stopAllView == null) {
            throw new NullPointerException("Missing required view with ID: stopAll");
        }
        View workNameView = rootView.findViewById(R.id.workName);
        if (workNameView == null) {
            throw new NullPointerException("Missing required view with ID: workName");
        }
        // The casts run only after all four lookups succeed; the root must be a RelativeLayout,
        // and a child found with the wrong type throws ClassCastException here.
        return new WorkServiceActivityBinding((RelativeLayout) rootView, (RelativeLayout) headingView, (RecyclerView) implRecyclerView, (CustomTextView) stopAllView, (CustomTextView) workNameView);
    }
}
