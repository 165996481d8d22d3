package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * One contact row: name, email and company text plus a profile image, under a ConstraintLayout
 * root.
 */
public final class ContactInfoItemViewBinding implements Event2 {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final CustomTextView contactCompany;

  @androidx.annotation.NonNull
  public final CustomTextView contactEmail;

  @androidx.annotation.NonNull
  public final CustomTextView contactName;

  @androidx.annotation.NonNull
  public final ShapeableImageView profileImage;

  /**
   * The three CustomTextView arguments come in alphabetical order (company, email, name), not
   * display order. A swapped pair compiles and shows the wrong text.
   */
  public ContactInfoItemViewBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull CustomTextView contactCompany,
      @androidx.annotation.NonNull CustomTextView contactEmail,
      @androidx.annotation.NonNull CustomTextView contactName,
      @androidx.annotation.NonNull ShapeableImageView profileImage) {
    this.rootView = rootView;
    this.contactCompany = contactCompany;
    this.contactEmail = contactEmail;
    this.contactName = contactName;
    this.profileImage = profileImage;
  }

  @androidx.annotation.NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

}
