/*
 * Gives typed access to the onboarding_doc_scanner_layout layout: a LinearLayout root, one
 * RelativeLayout and a nested title and description block. inflate builds the tree and hands it to
 * bind, which checks two ids and builds the nested binding for titleDesc.
 * onboardingDocscannerMainLayout is not looked up; it reuses the root.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class OnboardingDocScannerLayoutBinding implements ViewBinding {
  private LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, since bind passes the root for both arguments.
   */
  public LinearLayout onboardingDocscannerMainLayout;

  public RelativeLayout rlParentLayout;

  public OnboardingTitleDescBinding titleDesc;

  @Override
  public final View getRoot() {
    return rootView;
  }

    private OnboardingDocScannerLayoutBinding(LinearLayout rootView, LinearLayout onboardingDocscannerMainLayout, RelativeLayout rlParentLayout, OnboardingTitleDescBinding titleDesc) {
        this.rootView = rootView;
        this.onboardingDocscannerMainLayout = onboardingDocscannerMainLayout;
        this.rlParentLayout = rlParentLayout;
        this.titleDesc = titleDesc;
    }

    /**
     * No parent is given, so the root gets no container layout params.
     */
    public static OnboardingDocScannerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardingDocScannerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.onboarding_doc_scanner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static OnboardingDocScannerLayoutBinding bind(View rootView) {
        // rlParentLayout is checked before titleDesc, so if both are absent the message names
        // rlParentLayout.
        View rlParentLayoutView = rootView.findViewById(R.id.rlParentLayout);
        if (rlParentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: rlParentLayout");
        }
        View titleDescView = rootView.findViewById(R.id.titleDesc);
        if (titleDescView == null) {
            throw new NullPointerException("Missing required view with ID: titleDesc");
        }
        // OnboardingTitleDescBinding.bind checks the inner views of titleDesc and can throw after
        // both checks here have passed.
        return new OnboardingDocScannerLayoutBinding((LinearLayout) rootView, (LinearLayout) rootView, (RelativeLayout) rlParentLayoutView, OnboardingTitleDescBinding.bind(titleDescView));
    }
}
