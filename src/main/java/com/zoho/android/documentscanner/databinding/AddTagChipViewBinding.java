package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import com.zoho.android.documentscanner.widgets.CustomEditText;

/**
 * Binds a FrameLayout root holding one CustomEditText. Both references are final and fixed at
 * construction.
 */
public final class AddTagChipViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final CustomEditText tagLabel;

  public AddTagChipViewBinding(FrameLayout rootView, CustomEditText tagLabel) {
    this.rootView = rootView;
    this.tagLabel = tagLabel;
  }

  public final FrameLayout getRootLayout() {
    return rootView;
  }

  /**
   * Same object as getRootLayout(), typed as View for the ViewBinding contract.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
