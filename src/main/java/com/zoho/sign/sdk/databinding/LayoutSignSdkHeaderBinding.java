package com.zoho.sign.sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;
import androidx.databinding.p_2;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the header text and its ConstraintLayout container. LOCAL_FIELD_COUNT is zero, and the
 * Impl's t returns false for every field.
 */
public abstract class LayoutSignSdkHeaderBinding extends p_2 {

  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public final MaterialTextView headerText;

  public final ConstraintLayout recipientsHeaderRootLayout;

  public LayoutSignSdkHeaderBinding(f_2 _bindingComponent, View _root,
      MaterialTextView headerText,
      ConstraintLayout recipientsHeaderRootLayout) {
    super(_root, 0, _bindingComponent);
    this.headerText = headerText;
    this.recipientsHeaderRootLayout = recipientsHeaderRootLayout;
  }
}
