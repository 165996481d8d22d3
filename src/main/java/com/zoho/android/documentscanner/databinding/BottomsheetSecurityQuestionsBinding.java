/*
 * Gives typed access to the bottomsheet_security_questions layout: a caption, a done button and a
 * list of questions under a ConstraintLayout root. inflate builds the view tree and passes its
 * root to bind. bind looks up each child in a fixed order, throws with the bare id of the first
 * one missing, and stores the casts in final fields.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class BottomsheetSecurityQuestionsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CustomTextView chooseQuestionCaption;

  public final CustomTextView doneBtn;

  /**
   * The list view only. Its adapter and items are set by whoever holds the binding.
   */
  public final RecyclerView securityQuestionsList;

  /**
   * Public, so a caller can build an instance without bind's null checks. Every argument then has
   * to be non-null for the fields to be usable.
   */
  public BottomsheetSecurityQuestionsBinding(ConstraintLayout rootView,
      CustomTextView chooseQuestionCaption, CustomTextView doneBtn,
      RecyclerView securityQuestionsList) {
    this.rootView = rootView;
    this.chooseQuestionCaption = chooseQuestionCaption;
    this.doneBtn = doneBtn;
    this.securityQuestionsList = securityQuestionsList;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    public static BottomsheetSecurityQuestionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomsheetSecurityQuestionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets matching layout params; attaching is done by
        // addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.bottomsheet_security_questions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static BottomsheetSecurityQuestionsBinding bind(View rootView) {
        // The checks run as chooseQuestionCaption, doneBtn, then securityQuestionsList. The first
        // one absent is the one named in the exception.
        View chooseQuestionCaptionView = rootView.findViewById(R.id.chooseQuestionCaption);
        if (chooseQuestionCaptionView == null) {
            throw new NullPointerException("Missing required view with ID: chooseQuestionCaption");
        }
        View doneBtnView = rootView.findViewById(R.id.doneBtn);
        if (doneBtnView == null) {
            throw new NullPointerException("Missing required view with ID: doneBtn");
        }
        View securityQuestionsListView = rootView.findViewById(R.id.securityQuestionsList);
        if (securityQuestionsListView == null) {
            throw new NullPointerException("Missing required view with ID: securityQuestionsList");
        }
        // doneBtn is a CustomTextView in this binding, so the layout must declare it with that
        // class or this cast throws.
        return new BottomsheetSecurityQuestionsBinding((ConstraintLayout) rootView, (CustomTextView) chooseQuestionCaptionView, (CustomTextView) doneBtnView, (RecyclerView) securityQuestionsListView);
    }
}
