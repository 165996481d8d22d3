package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Only getRoot is exposed, typed as View. Callers that need the ConstraintLayout root must cast.
 */
public final class ActivityShowBannerBinding implements Event2 {
    private final ConstraintLayout rootView;

  public final FrameLayout bannerFragmentContainer;

    public ActivityShowBannerBinding(ConstraintLayout rootView,
        FrameLayout bannerFragmentContainer) {
      this.rootView = rootView;
        this.bannerFragmentContainer = bannerFragmentContainer;
    }

      @Override
      public View getRoot() {
        return rootView;
      }
}
