/*
 * Gives typed access to the action item layout's container and its radio button, and provides
 * inflate and bind factories for R.layout.item_sign_sdk_action. The overloads without a component
 * use DataBindingUtil's default component and forward to the deprecated component overloads, which
 * do the actual inflating or binding.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zoho.sign.sdk.R;

public abstract class ItemSignSdkActionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final MaterialRadioButton actionRadioBtn;

  /**
   * A subclass passes the two views in this order and the parent keeps them as final fields.
   */
  protected ItemSignSdkActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionLayout, MaterialRadioButton actionRadioBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.actionRadioBtn = actionRadioBtn;
  }

  @NonNull
  public static ItemSignSdkActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignSdkActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned root has no parent layout parameters until
    // the caller adds it somewhere.
    return ViewDataBinding.<ItemSignSdkActionBinding>inflateInternal(inflater, R.layout.item_sign_sdk_action, null, false, component);
  }

  @NonNull
  public static ItemSignSdkActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignSdkActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent provides layout parameters. attachToRoot decides whether the root is also added
    // to it.
    return ViewDataBinding.<ItemSignSdkActionBinding>inflateInternal(inflater, R.layout.item_sign_sdk_action, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSignSdkActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignSdkActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from the action item layout for this cast to match.
    return (ItemSignSdkActionBinding)bind(component, view, R.layout.item_sign_sdk_action);
  }
}
