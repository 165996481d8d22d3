package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Holds a RelativeLayout root and one FrameLayout container, both assigned once in the
 * constructor.
 */
public final class ActivityTranslateLanguageChooseBinding implements Event2 {
    private final RelativeLayout rootView;

  public final FrameLayout translateChooseContainer;

    public ActivityTranslateLanguageChooseBinding(RelativeLayout rootView,
        FrameLayout translateChooseContainer) {
      this.rootView = rootView;
        this.translateChooseContainer = translateChooseContainer;
    }

      /**
       * Returns the same object as getRoot, typed as RelativeLayout.
       */
      public RelativeLayout getRootView() {
        return rootView;
      }

      @Override
      public View getRoot() {
        return rootView;
      }
}
