/*
 * Gives typed access to the thirteen child views of the create-recipient list item, plus its
 * ConstraintLayout root, through plain view binding. inflate builds the tree and passes it to
 * bind, which looks up each child by id and hands the views to the constructor. getRootView and
 * getRoot both return the stored root. The class holds nothing beyond these final references, and
 * every bind call creates a new instance.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutZsSdkCreateRecipientItemBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRootView or getRoot. recipientContainer is
   * looked up separately by its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addRecipientBtn;

  @NonNull
  public final MaterialTextView recipientAction;

  @NonNull
  public final LinearLayout recipientActionContainer;

  @NonNull
  public final ConstraintLayout recipientContainer;

  @NonNull
  public final LinearLayout recipientDetailsContainer;

  @NonNull
  public final ShapeableImageView recipientDrag;

  @NonNull
  public final MaterialTextView recipientMail;

  @NonNull
  public final MaterialTextView recipientName;

  @NonNull
  public final ShapeableImageView recipientNameImage;

  @NonNull
  public final ShapeableImageView recipientNote;

  @NonNull
  public final LinearLayout recipientPlaceHolderContainer;

  @NonNull
  public final MaterialTextView recipientPlaceHolderText;

  @NonNull
  public final ShapeableImageView recipientSecurity;

  /**
   * Several parameters share a type: four MaterialTextView, four ShapeableImageView and three
   * LinearLayout. The argument order in bind must match this list, because a swap would still
   * compile and assign the wrong views.
   */
  public LayoutZsSdkCreateRecipientItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addRecipientBtn, @NonNull MaterialTextView recipientAction,
      @NonNull LinearLayout recipientActionContainer,
      @NonNull ConstraintLayout recipientContainer,
      @NonNull LinearLayout recipientDetailsContainer,
      @NonNull ShapeableImageView recipientDrag, @NonNull MaterialTextView recipientMail,
      @NonNull MaterialTextView recipientName,
      @NonNull ShapeableImageView recipientNameImage,
      @NonNull ShapeableImageView recipientNote,
      @NonNull LinearLayout recipientPlaceHolderContainer,
      @NonNull MaterialTextView recipientPlaceHolderText,
      @NonNull ShapeableImageView recipientSecurity) {
    this.rootView = rootView;
    this.addRecipientBtn = addRecipientBtn;
    this.recipientAction = recipientAction;
    this.recipientActionContainer = recipientActionContainer;
    this.recipientContainer = recipientContainer;
    this.recipientDetailsContainer = recipientDetailsContainer;
    this.recipientDrag = recipientDrag;
    this.recipientMail = recipientMail;
    this.recipientName = recipientName;
    this.recipientNameImage = recipientNameImage;
    this.recipientNote = recipientNote;
    this.recipientPlaceHolderContainer = recipientPlaceHolderContainer;
    this.recipientPlaceHolderText = recipientPlaceHolderText;
    this.recipientSecurity = recipientSecurity;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZsSdkCreateRecipientItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZsSdkCreateRecipientItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the method returns the item root
    // instead of the parent. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_zs_sdk_create_recipient_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZsSdkCreateRecipientItemBinding bind(@NonNull View rootView) {
    // Each findViewById result is passed straight to the constructor. The root is cast to
    // ConstraintLayout, so any other root type throws ClassCastException.
    return new LayoutZsSdkCreateRecipientItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.addRecipientBtn), rootView.findViewById(R.id.recipient_action), rootView.findViewById(R.id.recipient_action_container), rootView.findViewById(R.id.recipient_container), rootView.findViewById(R.id.recipient_details_container), rootView.findViewById(R.id.recipient_drag), rootView.findViewById(R.id.recipient_mail), rootView.findViewById(R.id.recipient_name), rootView.findViewById(R.id.recipient_name_image), rootView.findViewById(R.id.recipient_note), rootView.findViewById(R.id.recipient_place_holder_container), rootView.findViewById(R.id.recipient_place_holder_text), rootView.findViewById(R.id.recipient_security));
  }
}
