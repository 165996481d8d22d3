/*
 * Gives typed access to the onboarding_title_desc layout: two Guidelines and a title and
 * description text view under a ConstraintLayout root. It is inflated on its own through inflate,
 * and other onboarding bindings also call bind on an included titleDesc container, so this bind
 * checks that subtree's children. bind looks up four ids in order and casts each view.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class OnboardingTitleDescBinding implements ViewBinding {
  /**
   * For nested use, this is the titleDesc container passed in by the outer binding rather than a
   * separately inflated root.
   */
  private final ConstraintLayout rootView;

  public final Guideline guideline15;

  public final Guideline guideline85;

  public final CustomTextView tvDesc;

  public final CustomTextView tvTitle;

  /**
   * Public, so callers can assemble a binding from views they already hold, skipping the checks in
   * bind.
   */
  public OnboardingTitleDescBinding(ConstraintLayout rootView,
      Guideline guideline15, Guideline guideline85,
      CustomTextView tvDesc, CustomTextView tvTitle) {
    this.rootView = rootView;
    this.guideline15 = guideline15;
    this.guideline85 = guideline85;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Inflates with no parent and no attachment.
     */
    public static OnboardingTitleDescBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardingTitleDescBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.onboarding_title_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static OnboardingTitleDescBinding bind(View rootView) {
        // Searches beneath the given root only, so when called from an outer binding it sees just
        // the titleDesc subtree. The first absent id among the four is reported.
        View guideline15View = rootView.findViewById(R.id.guideline15);
        if (guideline15View == null) {
            throw new NullPointerException("Missing required view with ID: guideline15");
        }
        View guideline85View = rootView.findViewById(R.id.guideline85);
        if (guideline85View == null) {
            throw new NullPointerException("Missing required view with ID: guideline85");
        }
        View tvDescView = rootView.findViewById(R.id.tvDesc);
        if (tvDescView == null) {
            throw new NullPointerException("Missing required view with ID: tvDesc");
        }
        View tvTitleView = rootView.findViewById(R.id.tvTitle);
        if (tvTitleView == null) {
            throw new NullPointerException("Missing required view with ID: tvTitle");
        }
        // The root is cast to ConstraintLayout, so an included titleDesc container with another
        // root class fails here with ClassCastException.
        return new OnboardingTitleDescBinding((ConstraintLayout) rootView, (Guideline) guideline15View, (Guideline) guideline85View, (CustomTextView) tvDescView, (CustomTextView) tvTitleView);
    }
}
