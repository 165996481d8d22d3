/*
 * Exposes the three input rows of the document forward dialog layout as fields of an abstract
 * data-binding class; each row is a text field paired with a TextInputLayout. Instances come from
 * the inflate and bind helpers, which go through DataBindingUtil and return the concrete subclass
 * for this layout, SignSdkDocumentForwardAlertLayoutBindingImpl in this document.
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

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SignSdkDocumentForwardAlertLayoutBinding extends ViewDataBinding {
  /**
   * Mail and name use auto-complete text views, while the reason uses a plain TextInputEditText.
   */
  public final MaterialAutoCompleteTextView forwardRecipientMail;

  public final TextInputLayout forwardRecipientMailContainer;

  public final MaterialAutoCompleteTextView forwardRecipientName;

  public final TextInputLayout forwardRecipientNameContainer;

  public final TextInputEditText forwardRecipientReason;

  public final TextInputLayout forwardRecipientReasonContainer;

  /**
   * No observable local fields are registered, hence the zero passed to the superclass.
   */
  public SignSdkDocumentForwardAlertLayoutBinding(DataBindingComponent bindingComponent, View root,
      MaterialAutoCompleteTextView forwardRecipientMail, TextInputLayout forwardRecipientMailContainer,
      MaterialAutoCompleteTextView forwardRecipientName, TextInputLayout forwardRecipientNameContainer,
      TextInputEditText forwardRecipientReason, TextInputLayout forwardRecipientReasonContainer) {
    super(bindingComponent, root, 0);
    this.forwardRecipientMail = forwardRecipientMail;
    this.forwardRecipientMailContainer = forwardRecipientMailContainer;
    this.forwardRecipientName = forwardRecipientName;
    this.forwardRecipientNameContainer = forwardRecipientNameContainer;
    this.forwardRecipientReason = forwardRecipientReason;
    this.forwardRecipientReasonContainer = forwardRecipientReasonContainer;
  }

  /**
   * attachToRoot is forwarded unchanged. When it is true, the inflated root is added to root.
   */
  @NonNull
  public static SignSdkDocumentForwardAlertLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.sign_sdk_document_forward_alert_layout, root, attachToRoot);
  }

  /**
   * Inflates without a parent, so the caller decides where the root goes.
   */
  @NonNull
  public static SignSdkDocumentForwardAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.sign_sdk_document_forward_alert_layout, null, false);
  }

  /**
   * Binds a view already inflated from sign_sdk_document_forward_alert_layout. Unlike inflate, it
   * is not marked NonNull.
   */
  public static SignSdkDocumentForwardAlertLayoutBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
