/*
 * Declares the crop screen's binding type. It holds the back, save and rotate buttons and the crop
 * container as final fields, and inflates fragment_sign_sdk_crop through ViewDataBinding.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

public abstract class FragmentSignSdkCropBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout cropContainer;

  @NonNull
  public final ImageView saveButton;

  /**
   * Typed as AppCompatImageView, unlike the plain ImageView buttons, so the view with that ID in
   * the layout must be one.
   */
  @NonNull
  public final AppCompatImageView rotateButton;

  /**
   * Views arrive by position, so a subclass must pass them in this parameter order.
   * _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected FragmentSignSdkCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomBarGuideLine, ImageView backButton, FrameLayout cropContainer,
      ImageView saveButton, TextView title, AppCompatImageView rotateButton,
      Guideline toolbarGuideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cropContainer = cropContainer;
    this.saveButton = saveButton;
    this.rotateButton = rotateButton;
  }

  @NonNull
  public static FragmentSignSdkCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of inflateInternal for the crop layout. attachToRoot decides whether the
   * inflated view is added to root.
   */
  @NonNull
  @Deprecated
  public static FragmentSignSdkCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSignSdkCropBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_sdk_crop, root, attachToRoot, component);
  }
}
