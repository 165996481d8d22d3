/*
 * Declares the capture screen's binding type. It exposes the capture button, camera container and
 * flash button as final fields and inflates the fragment_sign_sdk_capture layout through
 * ViewDataBinding.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

public abstract class FragmentSignSdkCaptureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final FrameLayout cameraContainer;

  @NonNull
  public final ImageView flashButton;

  /**
   * Subclasses must pass the views in this parameter order, since each one is matched by position
   * rather than by ID.
   */
  protected FragmentSignSdkCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView captureButton, FrameLayout cameraContainer, ImageView flashButton,
      FrameLayout signSdkCaptureButtonContainer, FrameLayout signSdkFlashButtonContainer,
      Guideline toolbarGuideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureButton = captureButton;
    this.cameraContainer = cameraContainer;
    this.flashButton = flashButton;
  }

  @NonNull
  public static FragmentSignSdkCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component from DataBindingUtil.getDefaultComponent() instead of the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout through ViewDataBinding.inflateInternal and casts the result, so the cast
   * holds only if the layout is bound to this binding type. attachToRoot decides whether the new
   * view is added to root.
   */
  @NonNull
  @Deprecated
  public static FragmentSignSdkCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSignSdkCaptureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_sdk_capture, root, attachToRoot, component);
  }
}
