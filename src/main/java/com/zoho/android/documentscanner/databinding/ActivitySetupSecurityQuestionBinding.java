package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds the security-question setup views. All fields are final and are assigned once.
 */
public final class ActivitySetupSecurityQuestionBinding implements Event2 {
    private final ConstraintLayout rootView;

      /**
       * The six Guideline fields share one type and use numbered names. Guidelines are invisible
       * positioning guides inside a ConstraintLayout.
       */
      public final Guideline guideline3;

      public final Guideline guideline4;

      public final Guideline guideline5;

      public final Guideline guideline6;

      public final Guideline guideline7;

      public final Guideline guideline8;

      public final ImageView imageView2;

      public final TextView laterTv;

      public final Button setupButton;

      public final CustomTextView textView;

      public final CustomTextView textView2;

    /**
     * Six Guideline parameters in a row and two CustomTextView parameters share types, so swapped
     * arguments compile silently. Keep the order guideline3 through guideline8.
     */
    public ActivitySetupSecurityQuestionBinding(ConstraintLayout rootView, Guideline guideline3,
          Guideline guideline4, Guideline guideline5, Guideline guideline6, Guideline guideline7,
          Guideline guideline8, ImageView imageView2, TextView laterTv, Button setupButton,
          CustomTextView textView, CustomTextView textView2) {
        this.rootView = rootView;
          this.guideline3 = guideline3;
          this.guideline4 = guideline4;
          this.guideline5 = guideline5;
          this.guideline6 = guideline6;
          this.guideline7 = guideline7;
          this.guideline8 = guideline8;
          this.imageView2 = imageView2;
          this.laterTv = laterTv;
          this.setupButton = setupButton;
          this.textView = textView;
          this.textView2 = textView2;
      }

      /**
       * Returns the same object as getRoot, typed as ConstraintLayout.
       */
      public ConstraintLayout getRootView() {
        return rootView;
      }

      @Override
      public View getRoot() {
        return rootView;
      }
}
