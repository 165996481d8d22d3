/*
 * Declares the data-binding holder for the progress dialog layout, exposing its progress bar and
 * message text as public final fields set through the protected constructor. The inflate overloads
 * all reach ViewDataBinding.inflateInternal and the bind overloads the superclass bind, each with
 * the progress dialog layout resource; overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

public abstract class LayoutSignSdkProgressDialogBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar sdkCustomProgressBar;

  @NonNull
  public final TextView sdkCustomProgressBarMessage;

  /**
   * _localFieldCount sizes the superclass's tracking of observable fields; the two views arrive
   * already found under the root.
   */
  protected LayoutSignSdkProgressDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar sdkCustomProgressBar, TextView sdkCustomProgressBarMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdkCustomProgressBar = sdkCustomProgressBar;
    this.sdkCustomProgressBarMessage = sdkCustomProgressBarMessage;
  }

  @NonNull
  public static LayoutSignSdkProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSignSdkProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot pass through unchanged, so attaching to a non-null root is left to
    // inflateInternal.
    return ViewDataBinding.<LayoutSignSdkProgressDialogBinding>inflateInternal(inflater, R.layout.layout_sign_sdk_progress_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSignSdkProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSignSdkProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the dialog view is returned on its own for the caller to
    // place.
    return ViewDataBinding.<LayoutSignSdkProgressDialogBinding>inflateInternal(inflater, R.layout.layout_sign_sdk_progress_dialog, null, false, component);
  }

  public static LayoutSignSdkProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSignSdkProgressDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the generic binding from the superclass bind to this type.
    return (LayoutSignSdkProgressDialogBinding)bind(component, view, R.layout.layout_sign_sdk_progress_dialog);
  }
}
