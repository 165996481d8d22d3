/*
 * Gives typed access to the onboarding_fragment_layout layout: an animation view, a page
 * indicator, a ViewPager, four Guidelines, two sign-in buttons and two text views under a
 * ConstraintLayout root. inflate builds the tree and passes the root to bind. bind looks up
 * thirteen ids in a fixed order and casts each view to its field type. The fields are public and
 * non-final, and the constructor is private, so instances come only from bind.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.zoho.android.documentscanner.widgets.CirclePageIndicator;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class OnboardingFragmentLayoutBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, typed as View.
   */
  private ConstraintLayout rootView;

  public LottieAnimationView animationView;

  public CirclePageIndicator circlePagerIndicator;

  public ConstraintLayout constraintLayout2;

  /**
   * The four Guideline fields are ordinary views in the tree; bind treats them like the others and
   * requires each id to be present.
   */
  public Guideline guideLine15Perc;

  public Guideline guideLine85Perc;

  public Guideline guideline10;

  public Guideline guideline60;

  /**
   * Looked up by id like the other views, not taken from the root. findViewById would still return
   * the root if the root itself carries this id.
   */
  public ConstraintLayout onboardingMainlayout;

  public ViewPager onboardingViewpager;

  /**
   * signIn is typed as MaterialButton and signup as plain Button, so the layout must declare
   * matching classes or the cast in bind fails.
   */
  public MaterialButton signIn;

  public Button signup;

  public CustomTextView tvScanDoc;

  public CustomTextView tvUpgrade;

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Private; bind is the only caller, which ensures every field has passed a null check before
     * it is stored.
     */
    private OnboardingFragmentLayoutBinding(ConstraintLayout rootView, LottieAnimationView animationView, CirclePageIndicator circlePagerIndicator, ConstraintLayout constraintLayout2, Guideline guideLine15Perc, Guideline guideLine85Perc, Guideline guideline10, Guideline guideline60, ConstraintLayout onboardingMainlayout, ViewPager onboardingViewpager, MaterialButton signIn, Button signup, CustomTextView tvScanDoc, CustomTextView tvUpgrade) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.circlePagerIndicator = circlePagerIndicator;
        this.constraintLayout2 = constraintLayout2;
        this.guideLine15Perc = guideLine15Perc;
        this.guideLine85Perc = guideLine85Perc;
        this.guideline10 = guideline10;
        this.guideline60 = guideline60;
        this.onboardingMainlayout = onboardingMainlayout;
        this.onboardingViewpager = onboardingViewpager;
        this.signIn = signIn;
        this.signup = signup;
        this.tvScanDoc = tvScanDoc;
        this.tvUpgrade = tvUpgrade;
    }

    /**
     * Inflates detached and without container layout params, because the parent is null.
     */
    public static OnboardingFragmentLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardingFragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here. Attachment happens below, and a null parent
        // with attachToParent true throws NullPointerException there.
        View root = inflater.inflate(R.layout.onboarding_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static OnboardingFragmentLayoutBinding bind(View rootView) {
        // The thirteen lookups run in this order, starting with animation_view. When several are
        // absent, only the first gets reported.
        View animationViewView = rootView.findViewById(R.id.animation_view);
        if (animationViewView == null) {
            throw new NullPointerException("Missing required view with ID: animation_view");
        }
        View circlePagerIndicatorView = rootView.findViewById(R.id.circlePagerIndicator);
        if (circlePagerIndicatorView == null) {
            throw new NullPointerException("Missing required view with ID: circlePagerIndicator");
        }
        View constraintLayout2View = rootView.findViewById(R.id.constraintLayout2);
        if (constraintLayout2View == null) {
            throw new NullPointerException("Missing required view with ID: constraintLayout2");
        }
        // Guideline ids are checked in the order guideLine15Perc, guideLine85Perc, guideline10,
        // guideline60; the differing capitalisation is part of the resource names and must match
        // exactly.
        View guideLine15PercView = rootView.findViewById(R.id.guideLine15Perc);
        if (guideLine15PercView == null) {
            throw new NullPointerException("Missing required view with ID: guideLine15Perc");
        }
        View guideLine85PercView = rootView.findViewById(R.id.guideLine85Perc);
        if (guideLine85PercView == null) {
            throw new NullPointerException("Missing required view with ID: guideLine85Perc");
        }
        View guideline10View = rootView.findViewById(R.id.guideline10);
        if (guideline10View == null) {
            throw new NullPointerException("Missing required view with ID: guideline10");
        }
        View guideline60View = rootView.findViewById(R.id.guideline60);
        if (guideline60View == null) {
            throw new NullPointerException("Missing required view with ID: guideline60");
        }
        View onboardingMainlayoutView = rootView.findViewById(R.id.onboardingMainlayout);
        if (onboardingMainlayoutView == null) {
            throw new NullPointerException("Missing required view with ID: onboardingMainlayout");
        }
        View onboardingViewpagerView = rootView.findViewById(R.id.onboardingViewpager);
        if (onboardingViewpagerView == null) {
            throw new NullPointerException("Missing required view with ID: onboardingViewpager");
        }
        View signInView = rootView.findViewById(R.id.signIn);
        if (signInView == null) {
            throw new NullPointerException("Missing required view with ID: signIn");
        }
        View signupView = rootView.findViewById(R.id.signup);
        if (signupView == null) {
            throw new NullPointerException("Missing required view with ID: signup");
        }
        View tvScanDocView = rootView.findViewById(R.id.tvScanDoc);
        if (tvScanDocView == null) {
            throw new NullPointerException("Missing required view with ID: tvScanDoc");
        }
        View tvUpgradeView = rootView.findViewById(R.id.tvUpgrade);
        if (tvUpgradeView == null) {
            throw new NullPointerException("Missing required view with ID: tvUpgrade");
        }
        // Each cast can throw ClassCastException if a view exists under the right id but with
        // another class, for example a plain ViewPager slot holding a ViewPager2.
        return new OnboardingFragmentLayoutBinding((ConstraintLayout) rootView, (LottieAnimationView) animationViewView, (CirclePageIndicator) circlePagerIndicatorView, (ConstraintLayout) constraintLayout2View, (Guideline) guideLine15PercView, (Guideline) guideLine85PercView, (Guideline) guideline10View, (Guideline) guideline60View, (ConstraintLayout) onboardingMainlayoutView, (ViewPager) onboardingViewpagerView, (MaterialButton) signInView, (Button) signupView, (CustomTextView) tvScanDocView, (CustomTextView) tvUpgradeView);
    }
}
