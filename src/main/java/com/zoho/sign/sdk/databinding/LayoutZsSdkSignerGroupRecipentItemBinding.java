/*
 * Binds layout_zs_sdk_signer_group_recipent_item, exposing eight views: a generic dotView, a
 * LinearLayout info group, name, email, phone and status texts, a name image, and an inner
 * signerGroupRecipientContainer. Inflation follows the same sequence as the other plain bindings
 * here: inflate detached, add to the parent only when asked, then resolve every child once in
 * bind. The root must be a ConstraintLayout, and the public fields are final, so they cannot be
 * reassigned after bind.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutZsSdkSignerGroupRecipentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View dotView;

  @NonNull
  public final MaterialTextView recipientEmail;

  @NonNull
  public final LinearLayout recipientInfoLayout;

  @NonNull
  public final MaterialTextView recipientName;

  @NonNull
  public final ShapeableImageView recipientNameImage;

  @NonNull
  public final MaterialTextView recipientPhoneNumber;

  @NonNull
  public final MaterialTextView recipientStatus;

  @NonNull
  public final ConstraintLayout signerGroupRecipientContainer;

  public LayoutZsSdkSignerGroupRecipentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dotView, @NonNull MaterialTextView recipientEmail,
      @NonNull LinearLayout recipientInfoLayout, @NonNull MaterialTextView recipientName,
      @NonNull ShapeableImageView recipientNameImage,
      @NonNull MaterialTextView recipientPhoneNumber, @NonNull MaterialTextView recipientStatus,
      @NonNull ConstraintLayout signerGroupRecipientContainer) {
    this.rootView = rootView;
    this.dotView = dotView;
    this.recipientEmail = recipientEmail;
    this.recipientInfoLayout = recipientInfoLayout;
    this.recipientName = recipientName;
    this.recipientNameImage = recipientNameImage;
    this.recipientPhoneNumber = recipientPhoneNumber;
    this.recipientStatus = recipientStatus;
    this.signerGroupRecipientContainer = signerGroupRecipientContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZsSdkSignerGroupRecipentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZsSdkSignerGroupRecipentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. With attachToParent true, it is added through
    // addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_zs_sdk_signer_group_recipent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZsSdkSignerGroupRecipentItemBinding bind(@NonNull View rootView) {
    // Eight lookups by id fill the constructor in its parameter order. A rootView that is not a
    // ConstraintLayout throws ClassCastException before any lookup runs.
    return new LayoutZsSdkSignerGroupRecipentItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.dot_view), rootView.findViewById(R.id.recipient_email), rootView.findViewById(R.id.recipient_info_layout), rootView.findViewById(R.id.recipient_name), rootView.findViewById(R.id.recipient_name_image), rootView.findViewById(R.id.recipient_phone_number), rootView.findViewById(R.id.recipient_status), rootView.findViewById(R.id.signer_group_recipient_container));
  }
}
