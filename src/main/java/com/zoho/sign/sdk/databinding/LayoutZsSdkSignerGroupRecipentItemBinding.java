package com.zoho.sign.sdk.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Fixed view references for one signer-group recipient row: name, name image, email, phone number,
 * status and a dot view. Every field is final.
 */
public final class LayoutZsSdkSignerGroupRecipentItemBinding implements Event2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dotView;

  @NonNull
  public final MaterialTextView recipientEmail;

  @NonNull
  public final LinearLayout recipientInfoLayout;

  @NonNull
  public final MaterialTextView recipientName;

  @NonNull
  public final ShapeableImageView recipientNameImage;

  @NonNull
  public final MaterialTextView recipientPhoneNumber;

  @NonNull
  public final MaterialTextView recipientStatus;

  @NonNull
  public final ConstraintLayout signerGroupRecipientContainer;

  /**
   * Four arguments share the MaterialTextView type, so swapping any two of them still compiles and
   * silently binds the wrong text.
   */
  public LayoutZsSdkSignerGroupRecipentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dotView, @NonNull MaterialTextView recipientEmail,
      @NonNull LinearLayout recipientInfoLayout, @NonNull MaterialTextView recipientName,
      @NonNull ShapeableImageView recipientNameImage,
      @NonNull MaterialTextView recipientPhoneNumber, @NonNull MaterialTextView recipientStatus,
      @NonNull ConstraintLayout signerGroupRecipientContainer) {
    this.rootView = rootView;
    this.dotView = dotView;
    this.recipientEmail = recipientEmail;
    this.recipientInfoLayout = recipientInfoLayout;
    this.recipientName = recipientName;
    this.recipientNameImage = recipientNameImage;
    this.recipientPhoneNumber = recipientPhoneNumber;
    this.recipientStatus = recipientStatus;
    this.signerGroupRecipientContainer = signerGroupRecipientContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
