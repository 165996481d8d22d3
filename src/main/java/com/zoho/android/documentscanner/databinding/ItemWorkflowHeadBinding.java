/*
 * Binds the item_workflow_head layout: a RelativeLayout root containing a plain View divider, two
 * further RelativeLayouts, two CustomTextViews and an AppCompatImageView. inflate builds the tree
 * and calls bind, which checks six ids in declaration order and throws at the first absent one, so
 * a returned binding has every field set. The fields are final, which ties each binding to one
 * inflated tree.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ItemWorkflowHeadBinding implements ViewBinding {
    /**
     * Kept as plain View, so any view class under the divider id is accepted without a cast.
     */
    public final View divider;
    public final RelativeLayout itemLayout;
    private final RelativeLayout rootView;
    public final RelativeLayout transitionsContainer;
    public final CustomTextView workFlowCount;
    public final AppCompatImageView workFlowMark;
    public final CustomTextView workflowName;

    /**
     * Public and unchecked, unlike bind; the argument order must match this parameter list, and
     * the three RelativeLayout parameters can be swapped without a compile error.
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

    public static ItemWorkflowHeadBinding inflate(LayoutInflater inflater) {
        // Null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ItemWorkflowHeadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent guides layout params only; attachment is done below, and only when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_workflow_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemWorkflowHeadBinding bind(View rootView) {
        View dividerView = rootView.findViewById(R.id.divider);
        if (dividerView == null) {
            throw new NullPointerException("Missing required view with ID: divider");
        }
        View itemLayoutView = rootView.findViewById(R.id.itemLayout);
        if (itemLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: itemLayout");
        }
        // The resource id is transitions_container while the field is transitionsContainer; the
        // error message uses the resource name.
        View transitionsContainerView = rootView.findViewById(R.id.transitions_container);
        if (transitionsContainerView == null) {
            throw new NullPointerException("Missing required view with ID: transitions_container");
        }
        View workFlowCountView = rootView.findViewById(R.id.workFlowCount);
        if (workFlowCountView == null) {
            throw new NullPointerException("Missing required view with ID: workFlowCount");
        }
        View workFlowMarkView = rootView.findViewById(R.id.workFlowMark);
        if (workFlowMarkView == null) {
            throw new NullPointerException("Missing required view with ID: workFlowMark");
        }
        View workflowNameView = rootView.findViewById(R.id.workflowName);
        if (workflowNameView == null) {
            throw new NullPointerException("Missing required view with ID: workflowName");
        }
        // Casts follow all six lookups; dividerView needs none, while the others fail with
        // ClassCastException on a class mismatch.
        return new ItemWorkflowHeadBinding((RelativeLayout) rootView, dividerView, (RelativeLayout) itemLayoutView, (RelativeLayout) transitionsContainerView, (CustomTextView) workFlowCountView, (AppCompatImageView) workFlowMarkView, (CustomTextView) workflowNameView);
    }
}
