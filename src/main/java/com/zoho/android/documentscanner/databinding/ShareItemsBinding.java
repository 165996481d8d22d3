package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Views for one share target: an icon and a name under a LinearLayout root.
 */
public final class ShareItemsBinding implements Event2 {
  private final LinearLayout rootView;

  public final AppCompatImageView shareIcon;

  public final CustomTextView shareName;

  public ShareItemsBinding(LinearLayout rootView, AppCompatImageView shareIcon,
      CustomTextView shareName) {
    this.rootView = rootView;
    this.shareIcon = shareIcon;
    this.shareName = shareName;
  }

  /**
   * Returns rootView typed as LinearLayout. getRoot returns it as a View.
   */
  public final LinearLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
