package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * Holds a ConstraintLayout root and one FragmentContainerView that hosts fragments. Both are set
 * once.
 */
public final class ActivitySwitchStorageBinding implements Event2 {
    private final ConstraintLayout rootView;

  public final FragmentContainerView switchStorageContainer;

    public ActivitySwitchStorageBinding(ConstraintLayout rootView,
        FragmentContainerView switchStorageContainer) {
      this.rootView = rootView;
        this.switchStorageContainer = switchStorageContainer;
    }

      /**
       * Returns the same object as getRoot, typed to avoid a cast.
       */
      public ConstraintLayout getRootView() {
        return rootView;
      }

      @Override
      public View getRoot() {
        return rootView;
      }
}
