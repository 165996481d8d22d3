package com.zoho.sign.sdk.databinding;

import binding.Event2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the OTP entry views: title, note, input layout with its edit text, empty-state text, and
 * the positive and negative buttons. All of them are passed in already created.
 */
public final class LayoutSignSdkOtpReaderBinding implements Event2 {
  private final ConstraintLayout rootView;

  public final TextInputEditText otpReaderETxt;

  public final MaterialTextView otpReaderEmptyTextView;

  public final MaterialButton otpReaderNegativeBtn;

  public final MaterialTextView otpReaderNote;

  public final MaterialButton otpReaderPositiveBtn;

  public final MaterialTextView otpReaderTitle;

  public final TextInputLayout otpReaderTxtLayout;

  public LayoutSignSdkOtpReaderBinding(ConstraintLayout rootView,
      TextInputEditText otpReaderETxt, MaterialTextView otpReaderEmptyTextView,
      MaterialButton otpReaderNegativeBtn, MaterialTextView otpReaderNote,
      MaterialButton otpReaderPositiveBtn, MaterialTextView otpReaderTitle,
      TextInputLayout otpReaderTxtLayout) {
    this.rootView = rootView;
    this.otpReaderETxt = otpReaderETxt;
    this.otpReaderEmptyTextView = otpReaderEmptyTextView;
    this.otpReaderNegativeBtn = otpReaderNegativeBtn;
    this.otpReaderNote = otpReaderNote;
    this.otpReaderPositiveBtn = otpReaderPositiveBtn;
    this.otpReaderTitle = otpReaderTitle;
    this.otpReaderTxtLayout = otpReaderTxtLayout;
  }

  /**
   * Typed access to the root. getRoot returns the same object as a View.
   */
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
