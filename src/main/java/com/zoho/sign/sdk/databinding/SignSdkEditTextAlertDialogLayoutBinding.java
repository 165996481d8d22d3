/*
 * Declares the views of the edit-text alert dialog layout as fields of an abstract data-binding
 * class created through DataBindingUtil. The views are an input field with its TextInputLayout,
 * plus a negative and a positive button.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SignSdkEditTextAlertDialogLayoutBinding extends ViewDataBinding {
  /**
   * Public constant set to 0 by the static initializer below.
   */
  public static final int DEFAULT_VALUE;

  public final TextInputEditText signSdkAlertEditText;

  public final TextInputLayout signSdkAlertEditTextContainer;

  public final MaterialButton signSdkAlertNegativeBtn;

  public final MaterialButton signSdkAlertPositiveBtn;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Receives the views in the order fixed by this signature. The zero passed to the superclass
   * means no observable fields are tracked.
   */
  public SignSdkEditTextAlertDialogLayoutBinding(DataBindingComponent bindingComponent, View root,
      TextInputEditText signSdkAlertEditText, TextInputLayout signSdkAlertEditTextContainer,
      MaterialButton signSdkAlertNegativeBtn, MaterialButton signSdkAlertPositiveBtn) {
    super(bindingComponent, root, 0);
    this.signSdkAlertEditText = signSdkAlertEditText;
    this.signSdkAlertEditTextContainer = signSdkAlertEditTextContainer;
    this.signSdkAlertNegativeBtn = signSdkAlertNegativeBtn;
    this.signSdkAlertPositiveBtn = signSdkAlertPositiveBtn;
  }

  /**
   * DataBindingUtil picks the implementation registered for
   * sign_sdk_edit_text_alert_dialog_layout. attachToRoot is passed through unchanged.
   */
  @NonNull
  public static SignSdkEditTextAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.sign_sdk_edit_text_alert_dialog_layout, root, attachToRoot);
  }

  /**
   * Parentless inflate for callers that place the root themselves.
   */
  @NonNull
  public static SignSdkEditTextAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.sign_sdk_edit_text_alert_dialog_layout, null, false);
  }

  /**
   * Binds an already inflated view of this layout. It is not annotated NonNull like the inflate
   * methods.
   */
  public static SignSdkEditTextAlertDialogLayoutBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
