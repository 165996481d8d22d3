/*
 * Declares the data-binding holder for a header made of a text view and its root layout. The
 * constructor stores both views and observes no fields. Inflating and binding go through
 * DataBindingUtil, which returns the binding that the library maps to the layout, such as the Impl
 * class in this package.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutSignSdkHeaderBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public final MaterialTextView headerText;

  /**
   * The Impl class in this package passes the bound root (bindings[0]) here, so this field and the
   * binding's root view are the same layout.
   */
  public final ConstraintLayout recipientsHeaderRootLayout;

  public LayoutSignSdkHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialTextView headerText,
      ConstraintLayout recipientsHeaderRootLayout) {
    // 0 observed fields, matching LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.headerText = headerText;
    this.recipientsHeaderRootLayout = recipientsHeaderRootLayout;
  }

  /**
   * attachToRoot true adds the inflated header to root, which then must be non-null.
   */
  @NonNull
  public static LayoutSignSdkHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_sign_sdk_header, root, attachToRoot);
  }

  @NonNull
  public static LayoutSignSdkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_sign_sdk_header, null, false);
  }

  public static LayoutSignSdkHeaderBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
