package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Holds a RelativeLayout root and one FrameLayout content layout, both assigned once in the
 * constructor.
 */
public final class ActivityTranslationSettingsBinding implements Event2 {
    private final RelativeLayout rootView;

  public final FrameLayout languageContentLayout;

    public ActivityTranslationSettingsBinding(RelativeLayout rootView,
        FrameLayout languageContentLayout) {
      this.rootView = rootView;
        this.languageContentLayout = languageContentLayout;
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
