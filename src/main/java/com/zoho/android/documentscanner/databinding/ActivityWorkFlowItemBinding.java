/*
 * Gives typed access to the views of the activity_work_flow_item layout. inflate builds the view
 * tree and hands its root to bind, which finds the fragment container and the inner RelativeLayout
 * by id. The constructor then stores both together with the root, so callers reach these views
 * without calling findViewById again.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;

public final class ActivityWorkFlowItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FragmentContainerView workFlowActionContainer;

  public final RelativeLayout workFlowActionCoordinate;

  public ActivityWorkFlowItemBinding(RelativeLayout rootView,
      FragmentContainerView workFlowActionContainer, RelativeLayout workFlowActionCoordinate) {
    this.rootView = rootView;
    this.workFlowActionContainer = workFlowActionContainer;
    this.workFlowActionCoordinate = workFlowActionCoordinate;
  }

  /**
   * Returns the same object as getRoot, but typed as RelativeLayout so callers need no cast.
   */
  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    public static ActivityWorkFlowItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWorkFlowItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params that suit it, but attaching
        // is left to the addView call below. Passing attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.activity_work_flow_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityWorkFlowItemBinding bind(View rootView) {
        // findViewById also checks the root view itself, so an id placed on the root would match
        // here.
        View workFlowActionContainerView = rootView.findViewById(R.id.workFlowActionContainer);
        if (workFlowActionContainerView == null) {
            throw new NullPointerException("Missing required view with ID: workFlowActionContainer");
        }
        View workFlowActionCoordinateView = rootView.findViewById(R.id.workFlowActionCoordinate);
        if (workFlowActionCoordinateView == null) {
            throw new NullPointerException("Missing required view with ID: workFlowActionCoordinate");
        }
        // If the layout declares either view as a different class, these casts throw
        // ClassCastException even though both lookups succeeded.
        return new ActivityWorkFlowItemBinding((RelativeLayout) rootView, (FragmentContainerView) workFlowActionContainerView, (RelativeLayout) workFlowActionCoordinateView);
    }
}
