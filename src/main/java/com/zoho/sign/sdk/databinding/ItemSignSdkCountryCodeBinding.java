/*
 * Abstract data binding holder for the country code list row, keeping four views in final fields
 * that are set once by the constructor. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_sign_sdk_country_code. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

public abstract class ItemSignSdkCountryCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView countryCodeTxt;

  @NonNull
  public final TextView countryFlagTxt;

  @NonNull
  public final ConstraintLayout countryLayout;

  @NonNull
  public final TextView countryNameTxt;

  /**
   * Parameters come in alphabetical order of the field names, so a subclass must match that order
   * rather than the view order in the layout.
   */
  protected ItemSignSdkCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countryCodeTxt, TextView countryFlagTxt, ConstraintLayout countryLayout,
      TextView countryNameTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodeTxt = countryCodeTxt;
    this.countryFlagTxt = countryFlagTxt;
    this.countryLayout = countryLayout;
    this.countryNameTxt = countryNameTxt;
  }

  @NonNull
  public static ItemSignSdkCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the result is detached from any parent, as in the
    // two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSignSdkCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned binding's root belongs to no
    // view group until the caller adds it.
    return ViewDataBinding.<ItemSignSdkCountryCodeBinding>inflateInternal(inflater, R.layout.item_sign_sdk_country_code, null, false, component);
  }

  @NonNull
  public static ItemSignSdkCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSignSdkCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent for inflation and, when attachToRoot is true, receives the inflated
    // view.
    return ViewDataBinding.<ItemSignSdkCountryCodeBinding>inflateInternal(inflater, R.layout.item_sign_sdk_country_code, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSignSdkCountryCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSignSdkCountryCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from item_sign_sdk_country_code; the
    // one-argument bind reaches here with the default component.
    return (ItemSignSdkCountryCodeBinding)bind(component, view, R.layout.item_sign_sdk_country_code);
  }
}
