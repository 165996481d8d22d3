/*
 * Declares the data binding for layout_zs_sdk_progress_dialog, exposing a
 * CircularProgressIndicator and the MaterialTextView beside it as final fields. It has no bindable
 * variables, and its static inflate and bind methods delegate to DataBindingUtil, which returns
 * the concrete subclass.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutZsSdkProgressDialogBinding extends ViewDataBinding {

  /**
   * Passed to the superclass as the count of observable local fields, so none are tracked.
   */
  public static final int DEFAULT_VALUE = 0 /* 0x0 */;

  @NonNull
  public final CircularProgressIndicator sdkCustomProgressBar;

  @NonNull
  public final MaterialTextView sdkCustomProgressBarMessage;

  public LayoutZsSdkProgressDialogBinding(DataBindingComponent _bindingComponent, View _root,
      CircularProgressIndicator sdkCustomProgressBar, MaterialTextView sdkCustomProgressBarMessage) {
    // Zero tracked fields means nothing but invalidation can mark this binding dirty.
    super(_bindingComponent, _root, DEFAULT_VALUE);
    this.sdkCustomProgressBar = sdkCustomProgressBar;
    this.sdkCustomProgressBarMessage = sdkCustomProgressBarMessage;
  }

  @NonNull
  public static LayoutZsSdkProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_zs_sdk_progress_dialog, root, attachToRoot);
  }

  @NonNull
  public static LayoutZsSdkProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_zs_sdk_progress_dialog, null, false);
  }

  public static LayoutZsSdkProgressDialogBinding bind(@NonNull View view) {
    // Reuses any binding already tagged on view, and otherwise builds one from the layout's tags.
    // Unlike the inflate methods, the result is not marked @NonNull.
    return DataBindingUtil.bind(view);
  }
}
