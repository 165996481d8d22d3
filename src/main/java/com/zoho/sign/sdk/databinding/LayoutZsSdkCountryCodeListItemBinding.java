/*
 * Holds direct references to the views of the country-code list item through plain view binding,
 * with no variables and no rebinding. inflate creates the view tree and hands it to bind. bind
 * resolves each child by id with findViewById and passes the results to the constructor in
 * parameter order.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutZsSdkCountryCodeListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout countryCodeContainer;

  @NonNull
  public final MaterialTextView countryDialCode;

  @NonNull
  public final MaterialTextView countryFlag;

  @NonNull
  public final FrameLayout countryFlagContainer;

  @NonNull
  public final MaterialTextView countryName;

  @NonNull
  public final ShapeableImageView emptyCountryFlag;

  /**
   * Only stores the given views; nothing is looked up or checked here.
   */
  public LayoutZsSdkCountryCodeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout countryCodeContainer,
      @NonNull MaterialTextView countryDialCode, @NonNull MaterialTextView countryFlag,
      @NonNull FrameLayout countryFlagContainer, @NonNull MaterialTextView countryName,
      @NonNull ShapeableImageView emptyCountryFlag) {
    this.rootView = rootView;
    this.countryCodeContainer = countryCodeContainer;
    this.countryDialCode = countryDialCode;
    this.countryFlag = countryFlag;
    this.countryFlagContainer = countryFlagContainer;
    this.countryName = countryName;
    this.emptyCountryFlag = emptyCountryFlag;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    // Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZsSdkCountryCodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZsSdkCountryCodeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent to build layout parameters, and it returns
    // the item root itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_zs_sdk_country_code_list_item, parent, false);
    // parent is dereferenced here, so attachToParent true needs a non-null parent. Otherwise
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZsSdkCountryCodeListItemBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, or the cast throws ClassCastException. Lookups run in
    // the constructor's parameter order.
    return new LayoutZsSdkCountryCodeListItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.country_code_container), rootView.findViewById(R.id.country_dial_code), rootView.findViewById(R.id.country_flag), rootView.findViewById(R.id.country_flag_container), rootView.findViewById(R.id.country_name), rootView.findViewById(R.id.empty_country_flag));
  }
}
