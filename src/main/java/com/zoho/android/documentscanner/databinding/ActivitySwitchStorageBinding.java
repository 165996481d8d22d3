/*
 * Binds a layout with a ConstraintLayout root and one required FragmentContainerView, exposing
 * both to callers. inflate creates the tree from the layout resource, and bind resolves
 * switchStorageContainer before building the instance.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public final class ActivitySwitchStorageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

  /**
   * Typed as the AndroidX FragmentContainerView; the cast in bind fails if the layout uses another
   * type for this id.
   */
  public final FragmentContainerView switchStorageContainer;

    public ActivitySwitchStorageBinding(ConstraintLayout rootView,
        FragmentContainerView switchStorageContainer) {
      this.rootView = rootView;
        this.switchStorageContainer = switchStorageContainer;
    }

      /**
       * Same object as getRoot, typed as ConstraintLayout.
       */
      public ConstraintLayout getRootView() {
        return rootView;
      }

      @Override
      public View getRoot() {
        return rootView;
      }

    public static ActivitySwitchStorageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySwitchStorageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the parent is added to only when attachToParent is true, and must
        // then be non-null.
        View root = inflater.inflate(R.layout.activity_switch_storage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivitySwitchStorageBinding bind(View rootView) {
        View switchStorageContainerView = rootView.findViewById(R.id.switchStorageContainer);
        if (switchStorageContainerView == null) {
            throw new NullPointerException("Missing required view with ID: switchStorageContainer");
        }
        // The root cast runs only after the child lookup succeeds, so a missing child is reported
        // before a wrong root type.
        return new ActivitySwitchStorageBinding((ConstraintLayout) rootView, (FragmentContainerView) switchStorageContainerView);
    }
}
