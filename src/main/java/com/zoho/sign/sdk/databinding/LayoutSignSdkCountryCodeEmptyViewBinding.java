/*
 * Abstract data binding holder for the country code list's empty state, exposing its no-results
 * text and image as final fields set once by the constructor. Each static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_sign_sdk_country_code_empty_view. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

public abstract class LayoutSignSdkCountryCodeEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView noResultTxt;

  @NonNull
  public final ImageView noResultsImg;

  /**
   * Parameters are in alphabetical field order, so a subclass passes the text view before the
   * image.
   */
  protected LayoutSignSdkCountryCodeEmptyViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView noResultTxt, ImageView noResultsImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResultTxt = noResultTxt;
    this.noResultsImg = noResultsImg;
  }

  @NonNull
  public static LayoutSignSdkCountryCodeEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component plus the detached form, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSignSdkCountryCodeEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a view that belongs to no group.
    return ViewDataBinding.<LayoutSignSdkCountryCodeEmptyViewBinding>inflateInternal(inflater, R.layout.layout_sign_sdk_country_code_empty_view, null, false, component);
  }

  @NonNull
  public static LayoutSignSdkCountryCodeEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSignSdkCountryCodeEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root serves only as the
    // inflation parent.
    return ViewDataBinding.<LayoutSignSdkCountryCodeEmptyViewBinding>inflateInternal(inflater, R.layout.layout_sign_sdk_country_code_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSignSdkCountryCodeEmptyViewBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSignSdkCountryCodeEmptyViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from layout_sign_sdk_country_code_empty_view.
    return (LayoutSignSdkCountryCodeEmptyViewBinding)bind(component, view, R.layout.layout_sign_sdk_country_code_empty_view);
  }
}
