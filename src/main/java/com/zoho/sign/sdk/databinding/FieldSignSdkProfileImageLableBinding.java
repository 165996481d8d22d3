/*
 * Abstract data binding for the profile image label field. It exposes a hint TextView, an
 * ImageView and a ConstraintLayout container, plus one bindable String, hintValue. The static
 * inflate and bind methods pass the layout id field_sign_sdk_profile_image_lable to
 * ViewDataBinding and cast the concrete binding that comes back. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Storing hintValue and scheduling a rebind are left to the
 * subclass setter.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

public abstract class FieldSignSdkProfileImageLableBinding extends ViewDataBinding {
  @NonNull
  public final TextView sdkLabelHint;

  @NonNull
  public final ImageView sdkLabelImage;

  @NonNull
  public final ConstraintLayout sdkLabelItemContainer;

  /**
   * Backing field for hintValue. The subclass setter writes it and getHintValue reads it, and it
   * may be null.
   */
  @Bindable
  protected String mHintValue;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * fields the binding tracks.
   */
  protected FieldSignSdkProfileImageLableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sdkLabelHint, ImageView sdkLabelImage,
      ConstraintLayout sdkLabelItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdkLabelHint = sdkLabelHint;
    this.sdkLabelImage = sdkLabelImage;
    this.sdkLabelItemContainer = sdkLabelItemContainer;
  }

  /**
   * Implementations must store the value in mHintValue and request a rebind so the hint view
   * updates.
   */
  public abstract void setHintValue(@Nullable String hintValue);

  @Nullable
  public String getHintValue() {
    return mHintValue;
  }

  @NonNull
  public static FieldSignSdkProfileImageLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FieldSignSdkProfileImageLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding class for the layout id. The result is cast to this
    // abstract type.
    return (FieldSignSdkProfileImageLableBinding) ViewDataBinding.inflateInternal(inflater, R.layout.field_sign_sdk_profile_image_lable, root, attachToRoot, component);
  }

  @NonNull
  public static FieldSignSdkProfileImageLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FieldSignSdkProfileImageLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FieldSignSdkProfileImageLableBinding) ViewDataBinding.inflateInternal(inflater, R.layout.field_sign_sdk_profile_image_lable, null, false, component);
  }

  /**
   * view must be the root of this layout. The default component is used.
   */
  public static FieldSignSdkProfileImageLableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FieldSignSdkProfileImageLableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind with the layout id, then narrows the result
    // to this type.
    return (FieldSignSdkProfileImageLableBinding)bind(component, view, R.layout.field_sign_sdk_profile_image_lable);
  }
}
