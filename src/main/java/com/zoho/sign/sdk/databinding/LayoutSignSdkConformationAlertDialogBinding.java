package com.zoho.sign.sdk.databinding;

import binding.Event2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for an alert message view. No constructor sets rootView or the message field.
 */
public final class LayoutSignSdkConformationAlertDialogBinding implements Event2 {
  private ConstraintLayout rootView;

  public TextView signSdkAlertMessageField;

  @Override
  public View getRoot() {
    return rootView;
  }
}
