/*
 * Binds the item_workflow_imple layout: a RelativeLayout root with a ProgressBar, an
 * AppCompatImageView and three CustomTextViews. inflate creates the tree and delegates to bind,
 * which checks progress, retry, success, workflowServiceName and workflowStatus in that order and
 * throws at the first absent id. Only when all five exist are they cast and wrapped in a binding
 * with final fields.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ItemWorkflowImpleBinding implements ViewBinding {
    public final ProgressBar progress;
    private final RelativeLayout rootView;
    public final CustomTextView retry;
    public final AppCompatImageView success;
    public final CustomTextView workflowServiceName;
    public final CustomTextView workflowStatus;

    /**
     * Public and unchecked; retry, workflowServiceName and workflowStatus share a type, so
     * swapping those arguments still compiles.
     */
    public ItemWorkflowImpleBinding(RelativeLayout rootView, ProgressBar progress, CustomTextView retry, AppCompatImageView success, CustomTextView workflowServiceName, CustomTextView workflowStatus) {
        this.rootView = rootView;
        this.progress = progress;
        this.retry = retry;
        this.success = success;
        this.workflowServiceName = workflowServiceName;
        this.workflowStatus = workflowStatus;
    }

    /**
     * Same object as getRoot, typed as RelativeLayout so callers need no cast.
     */
    public final RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemWorkflowImpleBinding inflate(LayoutInflater inflater) {
        // Null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ItemWorkflowImpleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so addView below is the only attachment; with attachToParent true the
        // parent must not be null.
        View root = inflater.inflate(R.layout.item_workflow_imple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemWorkflowImpleBinding bind(View rootView) {
        View progressView = rootView.findViewById(R.id.progress);
        if (progressView == null) {
            throw new NullPointerException("Missing required view with ID: progress");
        }
        // Each later lookup runs only if all earlier ones succeeded, so the error names the first
        // missing id in this order.
        View retryView = rootView.findViewById(R.id.retry);
        if (retryView == null) {
            throw new NullPointerException("Missing required view with ID: retry");
        }
        View successView = rootView.findViewById(R.id.success);
        if (successView == null) {
            throw new NullPointerException("Missing required view with ID: success");
        }
        View workflowServiceNameView = rootView.findViewById(R.id.workflowServiceName);
        if (workflowServiceNameView == null) {
            throw new NullPointerException("Missing required view with ID: workflowServiceName");
        }
        View workflowStatusView = rootView.findViewById(R.id.workflowStatus);
        if (workflowStatusView == null) {
            throw new NullPointerException("Missing required view with ID: workflowStatus");
        }
        // A found view of the wrong class fails its cast here with ClassCastException.
        return new ItemWorkflowImpleBinding((RelativeLayout) rootView, (ProgressBar) progressView, (CustomTextView) retryView, (AppCompatImageView) successView, (CustomTextView) workflowServiceNameView, (CustomTextView) workflowStatusView);
    }
}
