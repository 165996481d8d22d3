package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;

/**
 * Fixed references to the auto-upload layout. All fields are final.
 */
public final class AutoUploadBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FragmentContainerView autoUploadManagerContainer;

  public final RelativeLayout autoUploadParentLayout;

  /**
   * rootView and autoUploadParentLayout share a type, so swapping them still compiles and binds
   * the wrong view.
   */
  public AutoUploadBinding(RelativeLayout rootView,
      FragmentContainerView autoUploadManagerContainer, RelativeLayout autoUploadParentLayout) {
    this.rootView = rootView;
    this.autoUploadManagerContainer = autoUploadManagerContainer;
    this.autoUploadParentLayout = autoUploadParentLayout;
  }

  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
