/*
 * Binds the security-question setup layout: a ConstraintLayout root holding six Guideline helpers,
 * an ImageView, two CustomTextViews, a TextView and a Button. inflate turns the layout resource
 * into a view tree and defers to bind. bind resolves eleven ids in declaration order and throws at
 * the first missing one, then casts each result and passes them to the constructor in that same
 * order. Guidelines are views in the hierarchy, so they go through the same lookup and null check
 * as content widgets, even though ConstraintLayout only uses them for positioning.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActivitySetupSecurityQuestionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

      /**
       * guideline3 through guideline8 are all required. Removing any of them from the layout makes
       * bind throw, even though they show no content.
       */
      public final Guideline guideline3;

      public final Guideline guideline4;

      public final Guideline guideline5;

      public final Guideline guideline6;

      public final Guideline guideline7;

      public final Guideline guideline8;

      /**
       * Cast from the view under imageView2 and must be an ImageView or a subclass.
       */
      public final ImageView imageView2;

      /**
       * A plain TextView, unlike textView and textView2, which must be CustomTextView.
       */
      public final TextView laterTv;

      /**
       * Cast from the view under setupButton; a different widget type there fails in bind.
       */
      public final Button setupButton;

      public final CustomTextView textView;

      public final CustomTextView textView2;

    /**
     * Parameter order must match the argument list at the end of bind. Six neighbours here are
     * Guidelines and two are CustomTextViews, so swapped arguments would still compile and
     * silently bind the wrong view.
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
       * Same object as getRoot, typed as ConstraintLayout.
       */
      public ConstraintLayout getRootView() {
        return rootView;
      }

      @Override
      public View getRoot() {
        return rootView;
      }

    public static ActivitySetupSecurityQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySetupSecurityQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the parent only helps resolve layout parameters, and addView below
        // runs only on request.
        View root = inflater.inflate(R.layout.activity_setup_security_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivitySetupSecurityQuestionBinding bind(View rootView) {
        // The six guidelines are checked first, so a layout missing both a guideline and a content
        // view reports the guideline.
        View guideline3View = rootView.findViewById(R.id.guideline3);
        if (guideline3View == null) {
            throw new NullPointerException("Missing required view with ID: guideline3");
        }
        View guideline4View = rootView.findViewById(R.id.guideline4);
        if (guideline4View == null) {
            throw new NullPointerException("Missing required view with ID: guideline4");
        }
        View guideline5View = rootView.findViewById(R.id.guideline5);
        if (guideline5View == null) {
            throw new NullPointerException("Missing required view with ID: guideline5");
        }
        View guideline6View = rootView.findViewById(R.id.guideline6);
        if (guideline6View == null) {
            throw new NullPointerException("Missing required view with ID: guideline6");
        }
        View guideline7View = rootView.findViewById(R.id.guideline7);
        if (guideline7View == null) {
            throw new NullPointerException("Missing required view with ID: guideline7");
        }
        View guideline8View = rootView.findViewById(R.id.guideline8);
        if (guideline8View == null) {
            throw new NullPointerException("Missing required view with ID: guideline8");
        }
        View imageView2View = rootView.findViewById(R.id.imageView2);
        if (imageView2View == null) {
            throw new NullPointerException("Missing required view with ID: imageView2");
        }
        View laterTvView = rootView.findViewById(R.id.laterTv);
        if (laterTvView == null) {
            throw new NullPointerException("Missing required view with ID: laterTv");
        }
        View setupButtonView = rootView.findViewById(R.id.setupButton);
        if (setupButtonView == null) {
            throw new NullPointerException("Missing required view with ID: setupButton");
        }
        // The ids textView and textView2 are both cast to CustomTextView later, so each must use
        // that widget class in the layout.
        View textViewView = rootView.findViewById(R.id.textView);
        if (textViewView == null) {
            throw new NullPointerException("Missing required view with ID: textView");
        }
        View textView2View = rootView.findViewById(R.id.textView2);
        if (textView2View == null) {
            throw new NullPointerException("Missing required view with ID: textView2");
        }
        // The root cast to ConstraintLayout and each of the eleven child casts throw
        // ClassCastException on a type mismatch, evaluated left to right.
        return new ActivitySetupSecurityQuestionBinding((ConstraintLayout) rootView, (Guideline) guideline3View, (Guideline) guideline4View, (Guideline) guideline5View, (Guideline) guideline6View, (Guideline) guideline7View, (Guideline) guideline8View, (ImageView) imageView2View, (TextView) laterTvView, (Button) setupButtonView, (CustomTextView) textViewView, (CustomTextView) textView2View);
    }
}
