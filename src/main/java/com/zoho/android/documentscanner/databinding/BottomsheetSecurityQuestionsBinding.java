package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Fixed references to the security-questions sheet. All fields are final.
 */
public final class BottomsheetSecurityQuestionsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CustomTextView chooseQuestionCaption;

  public final CustomTextView doneBtn;

  public final RecyclerView securityQuestionsList;

  /**
   * chooseQuestionCaption and doneBtn share a type, so passing them in swapped order compiles and
   * binds the wrong view.
   */
  public BottomsheetSecurityQuestionsBinding(ConstraintLayout rootView,
      CustomTextView chooseQuestionCaption, CustomTextView doneBtn,
      RecyclerView securityQuestionsList) {
    this.rootView = rootView;
    this.chooseQuestionCaption = chooseQuestionCaption;
    this.doneBtn = doneBtn;
    this.securityQuestionsList = securityQuestionsList;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
