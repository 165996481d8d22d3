/*
 * Binds the row_work_flow_bottom_sheet layout, a LinearLayout root with three required children.
 * inflate builds the tree and passes the root to bind. bind looks up divider, shareIcon and
 * workflowName in that order and throws on the first absent one. Then it casts the views and
 * stores them in final fields.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class RowWorkFlowBottomSheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Kept as plain View, so bind accepts any widget under the divider id without a cast.
   */
  public final View divider;

  public final AppCompatImageView shareIcon;

  public final CustomTextView workflowName;

  /**
   * Parameter order differs from the field order: divider comes before rootView. bind passes its
   * arguments in this same order.
   */
  public RowWorkFlowBottomSheetBinding(View divider, LinearLayout rootView,
      AppCompatImageView shareIcon, CustomTextView workflowName) {
    this.rootView = rootView;
    this.divider = divider;
    this.shareIcon = shareIcon;
    this.workflowName = workflowName;
  }

  /**
   * Same object as getRoot, typed as LinearLayout.
   */
  public final LinearLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * Inflates with no parent, so the row is created detached and without container layout params.
     */
    public static RowWorkFlowBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is then called on it.
     */
    public static RowWorkFlowBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_work_flow_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static RowWorkFlowBottomSheetBinding bind(View rootView) {
        // Lookups search rootView and its subtree. If both divider and shareIcon are absent, the
        // exception names divider because it is checked first.
        View dividerView = rootView.findViewById(R.id.divider);
        if (dividerView == null) {
            throw new NullPointerException("Missing required view with ID: divider");
        }
        View shareIconView = rootView.findViewById(R.id.shareIcon);
        if (shareIconView == null) {
            throw new NullPointerException("Missing required view with ID: shareIcon");
        }
        View workflowNameView = rootView.findViewById(R.id.workflowName);
        if (workflowNameView == null) {
            throw new NullPointerException("Missing required view with ID: workflowName");
        }
        // rootView must be a LinearLayout, or this cast throws ClassCastException.
        return new RowWorkFlowBottomSheetBinding(dividerView, (LinearLayout) rootView, (AppCompatImageView) shareIconView, (CustomTextView) workflowNameView);
    }
}
