package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Row for one service in a workflow: the service name, status text, a progress bar, a success icon
 * and a retry text.
 */
public final class ItemWorkflowImpleBinding implements Event2 {
    public final ProgressBar progress;
    private final RelativeLayout rootView;
    public final CustomTextView retry;
    public final AppCompatImageView success;
    public final CustomTextView workflowServiceName;
    public final CustomTextView workflowStatus;

    /**
     * All views are final. This class sets no visibility, so whichever of progress, success or
     * retry is shown is decided by the code that uses it.
     */
    public ItemWorkflowImpleBinding(RelativeLayout rootView, ProgressBar progress, CustomTextView retry, AppCompatImageView success, CustomTextView workflowServiceName, CustomTextView workflowStatus) {
        this.rootView = rootView;
        this.progress = progress;
        this.retry = retry;
        this.success = success;
        this.workflowServiceName = workflowServiceName;
        this.workflowStatus = workflowStatus;
    }

    public final RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
