/*
 * Binds the work_flow_action_add layout: inflate builds it from the resource and passes the root
 * to bind, which requires one child with id addActionLayout and stores it next to the root.
 * getRoot and getRootView return the same LinearLayout, the first typed as View for the
 * ViewBinding interface and the second as its concrete type.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class WorkFlowActionAddBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addActionLayout;

    public WorkFlowActionAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addActionLayout) {
        this.rootView = rootView;
        this.addActionLayout = addActionLayout;
    }

    @NonNull
    public final LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    public static WorkFlowActionAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WorkFlowActionAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.work_flow_action_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static WorkFlowActionAddBinding bind(View rootView) {
        View addActionLayoutView = rootView.findViewById(R.id.addActionLayout);
        if (addActionLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: addActionLayout");
        }
        // The root itself is cast to LinearLayout, so changing the layout's top element to another
        // type makes this line throw ClassCastException.
        return new WorkFlowActionAddBinding((LinearLayout) rootView, (LinearLayout) addActionLayoutView);
    }
}
