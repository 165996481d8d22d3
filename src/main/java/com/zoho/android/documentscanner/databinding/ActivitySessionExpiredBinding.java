package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds the session-expired screen's views. All fields are final and are assigned once in the
 * constructor, with no null checks.
 */
public final class ActivitySessionExpiredBinding implements Event2 {
    private final LinearLayout rootView;

  public final LinearLayout continueAsGuest;

  public final LinearLayout idBannerContainer;

  public final CustomTextView idBannerHeader;

  public final ImageView idEnvBanner;

  public final LinearLayout relogin;

  public final CustomTextView signInText;

    /**
     * Argument order must match the field list. Three LinearLayout and two CustomTextView
     * parameters are interleaved, so swapped arguments still compile.
     */
    public ActivitySessionExpiredBinding(LinearLayout rootView, LinearLayout continueAsGuest,
        LinearLayout idBannerContainer, CustomTextView idBannerHeader, ImageView idEnvBanner,
        LinearLayout relogin, CustomTextView signInText) {
      this.rootView = rootView;
        this.continueAsGuest = continueAsGuest;
        this.idBannerContainer = idBannerContainer;
        this.idBannerHeader = idBannerHeader;
        this.idEnvBanner = idEnvBanner;
        this.relogin = relogin;
        this.signInText = signInText;
    }

      public LinearLayout getRootView() {
        return rootView;
      }

      @Override
      public View getRoot() {
        return rootView;
      }
}
