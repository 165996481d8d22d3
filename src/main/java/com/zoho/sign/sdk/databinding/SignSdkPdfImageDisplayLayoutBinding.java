/*
 * Declares the data-binding holder for the PDF image display layout, exposing a container, an
 * image view, the outer layout and a ZSSDKZoomView as public final fields filled by the subclass
 * through the protected constructor. Every inflate overload reaches
 * ViewDataBinding.inflateInternal and every bind overload the superclass bind with the same layout
 * resource; overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;
import com.zoho.sign.sdk.views.ZSSDKZoomView;

public abstract class SignSdkPdfImageDisplayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout signSdkPdfImageContainer;

  @NonNull
  public final ImageView signSdkPdfImageDisplay;

  @NonNull
  public final ConstraintLayout signSdkPdfOuterLayout;

  @NonNull
  public final ZSSDKZoomView signSdkPdfZoomView;

  /**
   * _localFieldCount sizes the superclass's observable-field tracking; the view arguments arrive
   * already looked up from the root.
   */
  protected SignSdkPdfImageDisplayLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout signSdkPdfImageContainer,
      ImageView signSdkPdfImageDisplay, ConstraintLayout signSdkPdfOuterLayout,
      ZSSDKZoomView signSdkPdfZoomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signSdkPdfImageContainer = signSdkPdfImageContainer;
    this.signSdkPdfImageDisplay = signSdkPdfImageDisplay;
    this.signSdkPdfOuterLayout = signSdkPdfOuterLayout;
    this.signSdkPdfZoomView = signSdkPdfZoomView;
  }

  @NonNull
  public static SignSdkPdfImageDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignSdkPdfImageDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot pass unchanged to inflateInternal, which handles any attaching.
    return ViewDataBinding.<SignSdkPdfImageDisplayLayoutBinding>inflateInternal(inflater, R.layout.sign_sdk_pdf_image_display_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SignSdkPdfImageDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignSdkPdfImageDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the view tree comes back detached.
    return ViewDataBinding.<SignSdkPdfImageDisplayLayoutBinding>inflateInternal(inflater, R.layout.sign_sdk_pdf_image_display_layout, null, false, component);
  }

  public static SignSdkPdfImageDisplayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignSdkPdfImageDisplayLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the generic result of the superclass bind to this type.
    return (SignSdkPdfImageDisplayLayoutBinding)bind(component, view, R.layout.sign_sdk_pdf_image_display_layout);
  }
}
