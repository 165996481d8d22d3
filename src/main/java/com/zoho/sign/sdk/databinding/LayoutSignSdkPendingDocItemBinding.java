/*
 * Declares the data-binding holder for the pending-document item layout, exposing its five views
 * as public final fields that the concrete subclass fills through the protected constructor. Each
 * inflate overload ends in ViewDataBinding.inflateInternal and each bind overload in the
 * superclass bind, all with the same layout resource; overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

public abstract class LayoutSignSdkPendingDocItemBinding extends ViewDataBinding {
  @NonNull
  public final View sharedFrame;

  @NonNull
  public final TextView signSdkPagerExpireBy;

  @NonNull
  public final ImageView signSdkPagerImage;

  @NonNull
  public final LinearLayout signSdkPagerLayout;

  @NonNull
  public final TextView signSdkPagerTitle;

  /**
   * _localFieldCount sizes the superclass's tracking of observable fields; the subclass passes 0.
   */
  protected LayoutSignSdkPendingDocItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View sharedFrame, TextView signSdkPagerExpireBy,
      ImageView signSdkPagerImage, LinearLayout signSdkPagerLayout, TextView signSdkPagerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sharedFrame = sharedFrame;
    this.signSdkPagerExpireBy = signSdkPagerExpireBy;
    this.signSdkPagerImage = signSdkPagerImage;
    this.signSdkPagerLayout = signSdkPagerLayout;
    this.signSdkPagerTitle = signSdkPagerTitle;
  }

  @NonNull
  public static LayoutSignSdkPendingDocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSignSdkPendingDocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot go straight to inflateInternal, which inflates the layout and returns
    // the binding for its root, cast to this type.
    return ViewDataBinding.<LayoutSignSdkPendingDocItemBinding>inflateInternal(inflater, R.layout.layout_sign_sdk_pending_doc_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSignSdkPendingDocItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSignSdkPendingDocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attach false: the view is returned detached, without layout params from any
    // parent.
    return ViewDataBinding.<LayoutSignSdkPendingDocItemBinding>inflateInternal(inflater, R.layout.layout_sign_sdk_pending_doc_item, null, false, component);
  }

  public static LayoutSignSdkPendingDocItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSignSdkPendingDocItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind returns a plain ViewDataBinding, so the result is cast to this type.
    return (LayoutSignSdkPendingDocItemBinding)bind(component, view, R.layout.layout_sign_sdk_pending_doc_item);
  }
}
