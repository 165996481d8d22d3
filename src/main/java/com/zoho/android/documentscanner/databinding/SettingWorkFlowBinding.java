/*
 * Binds the setting_work_flow layout, whose root is a CircularRevealCoordinatorLayout holding a
 * FragmentContainerView. inflate builds the tree and bind makes one lookup, throwing if
 * workFlowContainer is absent. The root itself then fills both rootView and workFlowCoordinate.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;

public final class SettingWorkFlowBinding implements ViewBinding {
  private final CircularRevealCoordinatorLayout rootView;

  /**
   * The FragmentContainerView found under workFlowContainer; this binding only holds the
   * reference.
   */
  public final FragmentContainerView workFlowContainer;

  /**
   * Same object as rootView; bind assigns the root here without a lookup.
   */
  public final CircularRevealCoordinatorLayout workFlowCoordinate;

  /**
   * Takes the three references without checks; bind passes the root twice.
   */
  public SettingWorkFlowBinding(CircularRevealCoordinatorLayout rootView,
      FragmentContainerView workFlowContainer,
      CircularRevealCoordinatorLayout workFlowCoordinate) {
    this.rootView = rootView;
    this.workFlowContainer = workFlowContainer;
    this.workFlowCoordinate = workFlowCoordinate;
  }

  /**
   * Same object as getRoot and workFlowCoordinate, typed as CircularRevealCoordinatorLayout.
   */
  public final CircularRevealCoordinatorLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * Inflates detached, with no container layout params.
     */
    public static SettingWorkFlowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static SettingWorkFlowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.setting_work_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static SettingWorkFlowBinding bind(View rootView) {
        // This is the only lookup, because workFlowCoordinate reuses the root.
        View workFlowContainerView = rootView.findViewById(R.id.workFlowContainer);
        if (workFlowContainerView == null) {
            throw new NullPointerException("Missing required view with ID: workFlowContainer");
        }
        // A root of any other type throws ClassCastException on the first cast.
        return new SettingWorkFlowBinding((CircularRevealCoordinatorLayout) rootView, (FragmentContainerView) workFlowContainerView, (CircularRevealCoordinatorLayout) rootView);
    }
}
