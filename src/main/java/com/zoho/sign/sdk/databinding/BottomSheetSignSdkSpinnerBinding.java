/*
 * Holds references to a spinner bottom sheet's title, list and Lottie loader animation. The
 * spinner layout is inflated first, and bind then looks each view up by ID.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetSignSdkSpinnerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView signSdkSpinnerList;
    @NonNull
    public final MaterialTextView signSdkSpinnerTitle;
    @NonNull
    public final LottieAnimationView signSdkSpinnerLoader;

    /**
     * Takes the list, the title and then the loader, the same order in which bind passes them.
     */
    public BottomSheetSignSdkSpinnerBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView signSdkSpinnerList,
            @NonNull MaterialTextView signSdkSpinnerTitle, @NonNull LottieAnimationView signSdkSpinnerLoader) {
        this.rootView = rootView;
        this.signSdkSpinnerList = signSdkSpinnerList;
        this.signSdkSpinnerTitle = signSdkSpinnerTitle;
        this.signSdkSpinnerLoader = signSdkSpinnerLoader;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static BottomSheetSignSdkSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSignSdkSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true the next line adds it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_sign_sdk_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSignSdkSpinnerBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a ConstraintLayout; each field gets whatever
    // findViewById returns for its ID.
    return new BottomSheetSignSdkSpinnerBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.signSdkSpinnerList), rootView.findViewById(R.id.signSdkSpinnerTitle), rootView.findViewById(R.id.signSdkSpinnerLoader));
  }
}
