package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds the views of one new-style grid item under a LinearLayout root; the name appears both as a
 * CustomTextView and as an editable CustomEditText, and all fields are final.
 */
public final class DocumentGridItemNewBinding implements Event2 {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final CustomTextView docCount;

  @androidx.annotation.NonNull
  public final CustomTextView docCreatedDateGrid;

  @androidx.annotation.NonNull
  public final AppCompatImageView docImageGrid;

  @androidx.annotation.NonNull
  public final AppCompatImageView docLockGrid;

  @androidx.annotation.NonNull
  public final CustomEditText docNameEditTextGrid;

  @androidx.annotation.NonNull
  public final CustomTextView docNameGrid;

  @androidx.annotation.NonNull
  public final RelativeLayout docSelectGrid;

  /**
   * Stores views as given; the NonNull annotations are not checked at run time.
   */
  public DocumentGridItemNewBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull CustomTextView docCount,
      @androidx.annotation.NonNull CustomTextView docCreatedDateGrid,
      @androidx.annotation.NonNull AppCompatImageView docImageGrid,
      @androidx.annotation.NonNull AppCompatImageView docLockGrid,
      @androidx.annotation.NonNull CustomEditText docNameEditTextGrid,
      @androidx.annotation.NonNull CustomTextView docNameGrid,
      @androidx.annotation.NonNull RelativeLayout docSelectGrid) {
    this.rootView = rootView;
    this.docCount = docCount;
    this.docCreatedDateGrid = docCreatedDateGrid;
    this.docImageGrid = docImageGrid;
    this.docLockGrid = docLockGrid;
    this.docNameEditTextGrid = docNameEditTextGrid;
    this.docNameGrid = docNameGrid;
    this.docSelectGrid = docSelectGrid;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout.
   */
  @androidx.annotation.NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }
}
