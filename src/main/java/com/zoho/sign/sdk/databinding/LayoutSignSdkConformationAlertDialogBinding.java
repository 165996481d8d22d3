package com.zoho.sign.sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for an alert message view. The constructor sets rootView and the message field.
 */
public final class LayoutSignSdkConformationAlertDialogBinding implements ViewBinding {
  private ConstraintLayout rootView;

  public TextView signSdkAlertMessageField;

  public LayoutSignSdkConformationAlertDialogBinding(ConstraintLayout rootView, TextView signSdkAlertMessageField) {
    this.rootView = rootView;
    this.signSdkAlertMessageField = signSdkAlertMessageField;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
