/*
 * Binds the work_flow_action_title layout to three typed child views: a LinearLayout with id
 * title_layout, a CustomEditText and a CustomTextView. inflate builds the tree from the resource
 * and hands the root to bind, which looks up the three ids in order, throws on the first absent
 * one, and casts each before calling the public constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class WorkFlowActionTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final CustomEditText workFlowNameTitle;

    @NonNull
    public final CustomTextView workTitleTextView;

    /**
     * Stores its arguments without checks, so only instances made through bind are known to hold
     * views that were found by id.
     */
    public WorkFlowActionTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleLayout,
                                       @NonNull CustomEditText workFlowNameTitle,
                                       @NonNull CustomTextView workTitleTextView) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.workFlowNameTitle = workFlowNameTitle;
        this.workTitleTextView = workTitleTextView;
    }

    @NonNull
    public final LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    public static WorkFlowActionTitleBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unused, because the inflater has no
        // container to build layout params from.
        return inflate(inflater, null, false);
    }

    public static WorkFlowActionTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; parent only supplies layout params, and a true
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.work_flow_action_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static WorkFlowActionTitleBinding bind(View rootView) {
        View titleLayoutView = rootView.findViewById(R.id.title_layout);
        if (titleLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: title_layout");
        }
        View workFlowNameTitleView = rootView.findViewById(R.id.workFlowNameTitle);
        if (workFlowNameTitleView == null) {
            throw new NullPointerException("Missing required view with ID: workFlowNameTitle");
        }
        View workTitleTextViewView = rootView.findViewById(R.id.workTitleTextView);
        if (workTitleTextViewView == null) {
            throw new NullPointerException("Missing required view with ID: workTitleTextView");
        }
        // workFlowNameTitle must be a CustomEditText and the root a LinearLayout; a view with the
        // right id but another type throws ClassCastException here.
        return new WorkFlowActionTitleBinding((LinearLayout) rootView, (LinearLayout) titleLayoutView, (CustomEditText) workFlowNameTitleView, (CustomTextView) workTitleTextViewView);
    }
}
