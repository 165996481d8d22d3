package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a container frame and a toolbar under a ConstraintLayout root, all set once in the
 * constructor.
 */
public final class ActivityWdexternalShareBinding implements Event2 {
    private final ConstraintLayout rootView;

  public final FrameLayout wdContainer;

  public final Toolbar wdToolBar;

    public ActivityWdexternalShareBinding(ConstraintLayout rootView, FrameLayout wdContainer,
        Toolbar wdToolBar) {
      this.rootView = rootView;
        this.wdContainer = wdContainer;
        this.wdToolBar = wdToolBar;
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
