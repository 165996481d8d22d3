package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds only a root and one FrameLayout content frame, both set once in the constructor.
 */
public final class ActivityTextOcrSearchBinding implements Event2 {
    private final ConstraintLayout rootView;

  public final FrameLayout ocrContentFrame;

    public ActivityTextOcrSearchBinding(ConstraintLayout rootView, FrameLayout ocrContentFrame) {
      this.rootView = rootView;
        this.ocrContentFrame = ocrContentFrame;
    }

      /**
       * Returns the same object as getRoot, typed as ConstraintLayout.
       */
      public ConstraintLayout getRootView() {
        return rootView;
      }

      @Override
      public View getRoot() {
        return rootView;
      }
}
