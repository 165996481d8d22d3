/*
 * Declares the abstract binding for the secret-key verification screen: it holds non-null
 * references to twelve views from that layout and offers static inflate and bind factories. Each
 * overload without a component passes DataBindingUtil's default component to a deprecated overload
 * that takes one. That overload calls inflateInternal with this layout, or bind to attach to an
 * existing view. Because the class is abstract, an instance always comes from a subclass that
 * supplies the binding logic.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.sign.sdk.R;

public abstract class ActivitySignSdkSecretKeyVerificationBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backBtnImg;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final TextView resendTxt;

  @NonNull
  public final ConstraintLayout secretKeyAutoDetectOtpLayout;

  @NonNull
  public final TextView secretKeyDescriptionTxt;

  @NonNull
  public final TextInputEditText secretKeyETxt;

  @NonNull
  public final TextView secretKeyEnterManuallyLabelTxt;

  @NonNull
  public final TextView secretKeyOtpTimerTxt;

  @NonNull
  public final TextInputLayout secretKeyTxtLayout;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final Guideline toolbarGuideLine;

  /**
   * _localFieldCount tells ViewDataBinding how many observable sources to track; the remaining
   * arguments are stored unchanged as the public view fields.
   */
  protected ActivitySignSdkSecretKeyVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtnImg, TextView emptyTextView, TextView resendTxt,
      ConstraintLayout secretKeyAutoDetectOtpLayout, TextView secretKeyDescriptionTxt,
      TextInputEditText secretKeyETxt, TextView secretKeyEnterManuallyLabelTxt,
      TextView secretKeyOtpTimerTxt, TextInputLayout secretKeyTxtLayout,
      MaterialButton submitBtn, TextView titleTxt, Guideline toolbarGuideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtnImg = backBtnImg;
    this.emptyTextView = emptyTextView;
    this.resendTxt = resendTxt;
    this.secretKeyAutoDetectOtpLayout = secretKeyAutoDetectOtpLayout;
    this.secretKeyDescriptionTxt = secretKeyDescriptionTxt;
    this.secretKeyETxt = secretKeyETxt;
    this.secretKeyEnterManuallyLabelTxt = secretKeyEnterManuallyLabelTxt;
    this.secretKeyOtpTimerTxt = secretKeyOtpTimerTxt;
    this.secretKeyTxtLayout = secretKeyTxtLayout;
    this.submitBtn = submitBtn;
    this.titleTxt = titleTxt;
    this.toolbarGuideLine = toolbarGuideLine;
  }

  @NonNull
  public static ActivitySignSdkSecretKeyVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignSdkSecretKeyVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view is returned detached and no
    // parent layout params are applied.
    return ViewDataBinding.<ActivitySignSdkSecretKeyVerificationBinding>inflateInternal(inflater, R.layout.activity_sign_sdk_secret_key_verification, null, false, component);
  }

  @NonNull
  public static ActivitySignSdkSecretKeyVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignSdkSecretKeyVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root.
    return ViewDataBinding.<ActivitySignSdkSecretKeyVerificationBinding>inflateInternal(inflater, R.layout.activity_sign_sdk_secret_key_verification, root, attachToRoot, component);
  }

  public static ActivitySignSdkSecretKeyVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignSdkSecretKeyVerificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for this layout id on an already inflated view and casts it
    // to this type.
    return (ActivitySignSdkSecretKeyVerificationBinding)bind(component, view, R.layout.activity_sign_sdk_secret_key_verification);
  }
}
