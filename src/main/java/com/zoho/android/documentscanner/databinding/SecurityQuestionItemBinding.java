package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Views for one security question row: the question text and a tick icon inside a ConstraintLayout
 * root.
 */
public final class SecurityQuestionItemBinding implements Event2 {
  private final ConstraintLayout rootView;

  public final CustomTextView questionText;

  public final AppCompatImageView tickIcon;

  public SecurityQuestionItemBinding(ConstraintLayout rootView,
      CustomTextView questionText, AppCompatImageView tickIcon) {
    this.rootView = rootView;
    this.questionText = questionText;
    this.tickIcon = tickIcon;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout.
   */
  public final ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
