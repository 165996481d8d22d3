package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Header row of one workflow: its name, a count, a mark icon, a divider and a container for its
 * transitions.
 */
public final class ItemWorkflowHeadBinding implements Event2 {
    public final View divider;
    public final RelativeLayout itemLayout;
    private final RelativeLayout rootView;
    public final RelativeLayout transitionsContainer;
    public final CustomTextView workFlowCount;
    public final AppCompatImageView workFlowMark;
    public final CustomTextView workflowName;

    /**
     * Every view is passed in and kept final. itemLayout and transitionsContainer are separate
     * arguments from the root.
     */
    public ItemWorkflowHeadBinding(RelativeLayout rootView, View divider, RelativeLayout itemLayout, RelativeLayout transitionsContainer, CustomTextView workFlowCount, AppCompatImageView workFlowMark, CustomTextView workflowName) {
        this.rootView = rootView;
        this.divider = divider;
        this.itemLayout = itemLayout;
        this.transitionsContainer = transitionsContainer;
        this.workFlowCount = workFlowCount;
        this.workFlowMark = workFlowMark;
        this.workflowName = workflowName;
    }

    public final RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
