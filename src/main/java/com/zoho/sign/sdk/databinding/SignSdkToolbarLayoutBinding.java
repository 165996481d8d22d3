package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

/**
 * The title bar the older bottom sheets include (sign_sdk_toolbar_layout): a title, a positive
 * button and a divider, fed by five bindable values set by the including binding.
 */
public abstract class SignSdkToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View signSdkBottomSheetDivider;

  @NonNull
  public final TextView signSdkBottomSheetPositiveButton;

  @NonNull
  public final TextView signSdkBottomSheetTitle;

  @Bindable
  protected String mBottomSheetTitle;

  @Bindable
  protected String mButtonText;

  @Bindable
  protected Boolean mShowView;

  @Bindable
  protected Boolean mIsDisablePositiveButton;

  @Bindable
  protected Boolean mShowActionButton;

  protected SignSdkToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View signSdkBottomSheetDivider, TextView signSdkBottomSheetPositiveButton,
      TextView signSdkBottomSheetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signSdkBottomSheetDivider = signSdkBottomSheetDivider;
    this.signSdkBottomSheetPositiveButton = signSdkBottomSheetPositiveButton;
    this.signSdkBottomSheetTitle = signSdkBottomSheetTitle;
  }

  public abstract void setBottomSheetTitle(@Nullable String bottomSheetTitle);

  @Nullable
  public String getBottomSheetTitle() {
    return mBottomSheetTitle;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  public abstract void setShowView(@Nullable Boolean showView);

  @Nullable
  public Boolean getShowView() {
    return mShowView;
  }

  public abstract void setIsDisablePositiveButton(@Nullable Boolean isDisablePositiveButton);

  @Nullable
  public Boolean getIsDisablePositiveButton() {
    return mIsDisablePositiveButton;
  }

  public abstract void setShowActionButton(@Nullable Boolean showActionButton);

  @Nullable
  public Boolean getShowActionButton() {
    return mShowActionButton;
  }

  @NonNull
  public static SignSdkToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignSdkToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignSdkToolbarLayoutBinding>inflateInternal(inflater, R.layout.sign_sdk_toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SignSdkToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignSdkToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SignSdkToolbarLayoutBinding>inflateInternal(inflater, R.layout.sign_sdk_toolbar_layout, null, false, component);
  }

  public static SignSdkToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignSdkToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SignSdkToolbarLayoutBinding)bind(component, view, R.layout.sign_sdk_toolbar_layout);
  }
}
