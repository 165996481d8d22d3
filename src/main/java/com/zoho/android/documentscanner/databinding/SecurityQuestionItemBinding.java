/*
 * Binds the security_question_item layout: a ConstraintLayout root holding a question text and a
 * tick icon. inflate builds the tree and bind looks up both ids, throwing a NullPointerException
 * that names the first absent one. It then casts them into final fields.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class SecurityQuestionItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CustomTextView questionText;

  public final AppCompatImageView tickIcon;

  /**
   * Takes the views without null checks; bind is the path that verifies them.
   */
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

    /**
     * No parent, so the item is inflated detached and without container layout params.
     */
    public static SecurityQuestionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it.
     */
    public static SecurityQuestionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.security_question_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static SecurityQuestionItemBinding bind(View rootView) {
        View questionTextView = rootView.findViewById(R.id.questionText);
        if (questionTextView == null) {
            throw new NullPointerException("Missing required view with ID: questionText");
        }
        // The layout id is tick_icon while the field is tickIcon, so the exception message uses
        // the id spelling.
        View tickIconView = rootView.findViewById(R.id.tick_icon);
        if (tickIconView == null) {
            throw new NullPointerException("Missing required view with ID: tick_icon");
        }
        // A ClassCastException is thrown if the root is not a ConstraintLayout or a child has
        // another type.
        return new SecurityQuestionItemBinding((ConstraintLayout) rootView, (CustomTextView) questionTextView, (AppCompatImageView) tickIconView);
    }
}
