/*
 * Declares the data-binding handle for a color-circle layout: three view references and one
 * nullable content-description variable. LayoutZsSdkColorCircleBindingImpl implements the setter
 * and applies the value to the parent view. Instances come from inflate or bind, and both go
 * through DataBindingUtil.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class LayoutZsSdkColorCircleBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout colorCircleParent;

  @NonNull
  public final LinearLayout sdkColorCircle;

  @NonNull
  public final ShapeableImageView sdkColorCircleTickIcon;

  /**
   * Holds the last value passed to setContentDescription and stays null until set.
   */
  @Nullable
  protected String mContentDescription;

  /**
   * @param _root
   *                      The root of the inflated layout.
   */
  public LayoutZsSdkColorCircleBinding(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root, @NonNull ConstraintLayout colorCircleParent,
      @NonNull LinearLayout sdkColorCircle,
      @NonNull ShapeableImageView sdkColorCircleTickIcon) {
    // The 0 means no observable fields are watched, so only setContentDescription and
    // invalidateAll lead to a rebind.
    super(_bindingComponent, _root, 0);
    this.colorCircleParent = colorCircleParent;
    this.sdkColorCircle = sdkColorCircle;
    this.sdkColorCircleTickIcon = sdkColorCircleTickIcon;
  }

  public abstract void setContentDescription(@Nullable String contentDescription);

  @NonNull
  public static LayoutZsSdkColorCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_zs_sdk_color_circle, root, attachToRoot);
  }

  @NonNull
  public static LayoutZsSdkColorCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so attaching the returned root is up to the caller.
    return DataBindingUtil.inflate(inflater, R.layout.layout_zs_sdk_color_circle, null, false);
  }

  public static LayoutZsSdkColorCircleBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of creating a new one.
    return DataBindingUtil.bind(view);
  }
}
