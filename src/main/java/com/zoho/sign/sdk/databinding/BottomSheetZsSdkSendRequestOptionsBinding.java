/*
 * Holds the views of the bottom_sheet_zs_sdk_send_request_options layout: two buttons, two image
 * views and three text views under a CoordinatorLayout root. Creation runs from inflate to bind to
 * the constructor. bind fetches each child by id, and the constructor stores them in final public
 * fields.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetZsSdkSendRequestOptionsBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final CoordinatorLayout rootView;

  /**
   * Button from R.id.self_sign_btn. The other button, sendForSignature, comes from
   * R.id.send_for_signature, so the two differ only by id and argument position.
   */
  @androidx.annotation.NonNull
  public final MaterialButton selfSignBtn;

  @androidx.annotation.NonNull
  public final ShapeableImageView selfSignImg;

  @androidx.annotation.NonNull
  public final MaterialTextView selfSignNote;

  @androidx.annotation.NonNull
  public final ShapeableImageView sendForSignImg;

  @androidx.annotation.NonNull
  public final MaterialTextView sendForSignNote;

  @androidx.annotation.NonNull
  public final MaterialButton sendForSignature;

  @androidx.annotation.NonNull
  public final MaterialTextView signingOptionTitle;

  /**
   * Parameters run in field order. bind must pass the same-typed arguments (two MaterialButton,
   * two ShapeableImageView and three MaterialTextView) in exactly this order, because the compiler
   * cannot tell them apart.
   */
  public BottomSheetZsSdkSendRequestOptionsBinding(
      @androidx.annotation.NonNull CoordinatorLayout rootView,
      @androidx.annotation.NonNull MaterialButton selfSignBtn,
      @androidx.annotation.NonNull ShapeableImageView selfSignImg,
      @androidx.annotation.NonNull MaterialTextView selfSignNote,
      @androidx.annotation.NonNull ShapeableImageView sendForSignImg,
      @androidx.annotation.NonNull MaterialTextView sendForSignNote,
      @androidx.annotation.NonNull MaterialButton sendForSignature,
      @androidx.annotation.NonNull MaterialTextView signingOptionTitle) {
    this.rootView = rootView;
    this.selfSignBtn = selfSignBtn;
    this.selfSignImg = selfSignImg;
    this.selfSignNote = selfSignNote;
    this.sendForSignImg = sendForSignImg;
    this.sendForSignNote = sendForSignNote;
    this.sendForSignature = sendForSignature;
    this.signingOptionTitle = signingOptionTitle;
  }

  /**
   * Concrete-typed root accessor, returning the same CoordinatorLayout as getRoot.
   */
  @androidx.annotation.NonNull
  public final CoordinatorLayout getRootView() {
    return rootView;
  }

  /**
   * Same object as getRootView, widened to View for ViewBinding.
   */
  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetZsSdkSendRequestOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form. It inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetZsSdkSendRequestOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, which is what bind
    // needs. The optional addView below does the attaching.
    View root = inflater.inflate(R.layout.bottom_sheet_zs_sdk_send_request_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetZsSdkSendRequestOptionsBinding bind(@NonNull View rootView) {
    // Casts the root and looks up the seven children. The order of arguments matches the
    // constructor's parameter list, not any order in the layout.
    return new BottomSheetZsSdkSendRequestOptionsBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.self_sign_btn), rootView.findViewById(R.id.self_sign_img), rootView.findViewById(R.id.self_sign_note), rootView.findViewById(R.id.send_for_sign_img), rootView.findViewById(R.id.send_for_sign_note), rootView.findViewById(R.id.send_for_signature), rootView.findViewById(R.id.signing_option_title));
  }
}
