/*
 * Holds the views of layout_zs_sdk_toast: a ConstraintLayout root, the appLogo image and the
 * toastText label. Both inflate overloads inflate detached, attach on request, and then call bind
 * to find the two children by id.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutZsSdkToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView appLogo;

  @NonNull
  public final MaterialTextView toastText;

  public LayoutZsSdkToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView appLogo, @NonNull MaterialTextView toastText) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZsSdkToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZsSdkToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes root's layout params here. Attaching happens below, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.layout_zs_sdk_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZsSdkToastBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless rootView is a ConstraintLayout. Each child is found by id
    // within its subtree.
    return new LayoutZsSdkToastBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.app_logo), rootView.findViewById(R.id.toast_text));
  }
}
