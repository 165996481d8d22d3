/*
 * Holds references to a terms-and-conditions bottom sheet rooted in a CoordinatorLayout. It covers
 * a nested coordinator container, a title, a WebView inside its own linear container, a progress
 * indicator, and a button bar with positive and negative buttons. Both inflate overloads inflate
 * without attaching, optionally add the root to a parent, and finish in bind. bind looks up the
 * eight child views by ID and passes them to the constructor in declaration order.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class BottomSheetSignSdkTermsAndConditionsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final CoordinatorLayout signSdkTermsContainer;
    @NonNull
    public final ConstraintLayout termsAndConditionsBtnContainer;
    @NonNull
    public final MaterialButton termsAndConditionsNegativeBtn;
    @NonNull
    public final MaterialButton termsAndConditionsPositiveBtn;
    @NonNull
    public final CircularProgressIndicator termsAndConditionsProgressBar;
    @NonNull
    public final TextView termsAndConditionsTitle;
    /**
     * The WebView is exposed directly, so page loading and settings are left to the code that
     * holds this binding.
     */
    @NonNull
    public final WebView termsAndConditionsWebView;
    @NonNull
    public final LinearLayout termsAndConditionsWebViewContainer;

    /**
     * Arguments are positional and follow the order of bind's lookups; the button bar and its two
     * buttons come before the progress bar, the title and the web view.
     */
    public BottomSheetSignSdkTermsAndConditionsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout signSdkTermsContainer,
            @NonNull ConstraintLayout termsAndConditionsBtnContainer,
            @NonNull MaterialButton termsAndConditionsNegativeBtn,
            @NonNull MaterialButton termsAndConditionsPositiveBtn,
            @NonNull CircularProgressIndicator termsAndConditionsProgressBar,
            @NonNull TextView termsAndConditionsTitle,
            @NonNull WebView termsAndConditionsWebView,
            @NonNull LinearLayout termsAndConditionsWebViewContainer) {
        this.rootView = rootView;
        this.signSdkTermsContainer = signSdkTermsContainer;
        this.termsAndConditionsBtnContainer = termsAndConditionsBtnContainer;
        this.termsAndConditionsNegativeBtn = termsAndConditionsNegativeBtn;
        this.termsAndConditionsPositiveBtn = termsAndConditionsPositiveBtn;
        this.termsAndConditionsProgressBar = termsAndConditionsProgressBar;
        this.termsAndConditionsTitle = termsAndConditionsTitle;
        this.termsAndConditionsWebView = termsAndConditionsWebView;
        this.termsAndConditionsWebViewContainer = termsAndConditionsWebViewContainer;
    }

    @NonNull
    public CoordinatorLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static BottomSheetSignSdkTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSignSdkTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true the next line adds it,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_sign_sdk_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSignSdkTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a CoordinatorLayout. The view IDs here are
    // snake case while the fields are camel case, so renaming an ID means changing the matching
    // lookup here.
    return new BottomSheetSignSdkTermsAndConditionsBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.signSdkTermsContainer), rootView.findViewById(R.id.terms_and_conditions_btn_container), rootView.findViewById(R.id.terms_and_conditions_negative_btn), rootView.findViewById(R.id.terms_and_conditions_positive_btn), rootView.findViewById(R.id.terms_and_conditions_progress_bar), rootView.findViewById(R.id.terms_and_conditions_title), rootView.findViewById(R.id.terms_and_conditions_web_view), rootView.findViewById(R.id.terms_and_conditions_web_view_container));
  }
}
