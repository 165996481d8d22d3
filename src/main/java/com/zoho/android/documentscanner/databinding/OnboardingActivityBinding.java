/*
 * Gives typed access to the onboarding_activity layout: a RelativeLayout root holding two nested
 * RelativeLayouts and a Toolbar. inflate builds the tree and hands it to bind, which checks the
 * three ids in order and casts each view before building the binding. The final public fields are
 * then read directly by whoever sets up the screen.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

public final class OnboardingActivityBinding implements ViewBinding {
  /**
   * Returned by both getRoot and getRootLayout; it is a separate field from onboardingMainlayout
   * and onboardingParentLayout, which bind finds by id.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout onboardingMainlayout;

  public final RelativeLayout onboardingParentLayout;

  public final Toolbar onboardingToolBar;

  /**
   * Public, allowing construction from existing views without any of the null checks bind
   * performs.
   */
  public OnboardingActivityBinding(RelativeLayout rootView,
      RelativeLayout onboardingMainlayout,
      RelativeLayout onboardingParentLayout, Toolbar onboardingToolBar) {
    this.rootView = rootView;
    this.onboardingMainlayout = onboardingMainlayout;
    this.onboardingParentLayout = onboardingParentLayout;
    this.onboardingToolBar = onboardingToolBar;
  }

  /**
   * Same object as getRoot, typed as RelativeLayout so no cast is needed.
   */
  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * With no parent, the root is inflated without container layout params and is not attached
     * anywhere.
     */
    public static OnboardingActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardingActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params; attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.onboarding_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static OnboardingActivityBinding bind(View rootView) {
        // The three ids are checked in this order, so the message names the earliest absent one.
        // findViewById also matches the root if the root carries that id.
        View onboardingMainlayoutView = rootView.findViewById(R.id.onboardingMainlayout);
        if (onboardingMainlayoutView == null) {
            throw new NullPointerException("Missing required view with ID: onboardingMainlayout");
        }
        View onboardingParentLayoutView = rootView.findViewById(R.id.onboardingParentLayout);
        if (onboardingParentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: onboardingParentLayout");
        }
        View onboardingToolBarView = rootView.findViewById(R.id.onboardingToolBar);
        if (onboardingToolBarView == null) {
            throw new NullPointerException("Missing required view with ID: onboardingToolBar");
        }
        // A view of an unexpected class, such as a non-Toolbar under onboardingToolBar, fails here
        // with ClassCastException.
        return new OnboardingActivityBinding((RelativeLayout) rootView, (RelativeLayout) onboardingMainlayoutView, (RelativeLayout) onboardingParentLayoutView, (Toolbar) onboardingToolBarView);
    }
}
