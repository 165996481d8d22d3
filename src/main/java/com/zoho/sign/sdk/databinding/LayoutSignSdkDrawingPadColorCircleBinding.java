/*
 * Abstract data binding holder for one color swatch of the drawing pad, exposing the circle
 * container and its tick icon as final fields set once by the constructor. Each static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_sign_sdk_drawing_pad_color_circle. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

public abstract class LayoutSignSdkDrawingPadColorCircleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout sdkColorCircle;

  @NonNull
  public final ImageView sdkColorCircleTickIcon;

  /**
   * Parameters follow alphabetical field order, so a subclass passes the container before the tick
   * icon.
   */
  protected LayoutSignSdkDrawingPadColorCircleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout sdkColorCircle, ImageView sdkColorCircleTickIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdkColorCircle = sdkColorCircle;
    this.sdkColorCircleTickIcon = sdkColorCircleTickIcon;
  }

  @NonNull
  public static LayoutSignSdkDrawingPadColorCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the detached form, so the returned swatch has no parent yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSignSdkDrawingPadColorCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave adding the view to a container to the caller.
    return ViewDataBinding.<LayoutSignSdkDrawingPadColorCircleBinding>inflateInternal(inflater, R.layout.layout_sign_sdk_drawing_pad_color_circle, null, false, component);
  }

  @NonNull
  public static LayoutSignSdkDrawingPadColorCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSignSdkDrawingPadColorCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the swatch is added to root; otherwise root serves only as the
    // inflation parent.
    return ViewDataBinding.<LayoutSignSdkDrawingPadColorCircleBinding>inflateInternal(inflater, R.layout.layout_sign_sdk_drawing_pad_color_circle, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSignSdkDrawingPadColorCircleBinding bind(@NonNull View view) {
    // Binds an already inflated swatch with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSignSdkDrawingPadColorCircleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to come from layout_sign_sdk_drawing_pad_color_circle.
    return (LayoutSignSdkDrawingPadColorCircleBinding)bind(component, view, R.layout.layout_sign_sdk_drawing_pad_color_circle);
  }
}
