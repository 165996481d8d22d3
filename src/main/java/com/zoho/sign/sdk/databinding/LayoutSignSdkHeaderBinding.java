package com.zoho.sign.sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the header text and its ConstraintLayout container. LOCAL_FIELD_COUNT is zero, and the
 * Impl's t returns false for every field.
 */
public abstract class LayoutSignSdkHeaderBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public final MaterialTextView headerText;

  public final ConstraintLayout recipientsHeaderRootLayout;

  public LayoutSignSdkHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialTextView headerText,
      ConstraintLayout recipientsHeaderRootLayout) {
    super(_bindingComponent, _root, 0);
    this.headerText = headerText;
    this.recipientsHeaderRootLayout = recipientsHeaderRootLayout;
  }
}
