/*
 * Gives typed access to the views of one recipient row: a fields-count text, a name, a name image,
 * a placeholder image and an action text inside its own container. Both inflate methods end in
 * bind, and a caller can also pass an already inflated root to bind directly. bind looks up every
 * child by id once and stores the results in final fields, so later reads need no further lookups.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutFieldsCountRecipientItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout fieldsCountRecipientItemContainer;

  public final MaterialTextView fieldsCountText;

  public final MaterialTextView recipientAction;

  public final LinearLayout recipientActionContainer;

  public final MaterialTextView recipientName;

  public final ShapeableImageView recipientNameImage;

  public final ShapeableImageView recipientPlaceHolderImageView;

  public LayoutFieldsCountRecipientItemBinding(ConstraintLayout rootView,
      ConstraintLayout fieldsCountRecipientItemContainer,
      MaterialTextView fieldsCountText, MaterialTextView recipientAction,
      LinearLayout recipientActionContainer, MaterialTextView recipientName,
      ShapeableImageView recipientNameImage,
      ShapeableImageView recipientPlaceHolderImageView) {
    this.rootView = rootView;
    this.fieldsCountRecipientItemContainer = fieldsCountRecipientItemContainer;
    this.fieldsCountText = fieldsCountText;
    this.recipientAction = recipientAction;
    this.recipientActionContainer = recipientActionContainer;
    this.recipientName = recipientName;
    this.recipientNameImage = recipientNameImage;
    this.recipientPlaceHolderImageView = recipientPlaceHolderImageView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static LayoutFieldsCountRecipientItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFieldsCountRecipientItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so a given parent only supplies
    // layout params. When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_fields_count_recipient_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFieldsCountRecipientItemBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout or the cast throws ClassCastException. findViewById
    // returns null for an id absent from the tree, and nothing here checks for that. It also
    // matches the root itself, so if the root carries the container id, that field refers to the
    // root.
    return new LayoutFieldsCountRecipientItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.fields_count_recipient_item_container), rootView.findViewById(R.id.fields_count_text), rootView.findViewById(R.id.recipient_action), rootView.findViewById(R.id.recipient_action_container), rootView.findViewById(R.id.recipient_name), rootView.findViewById(R.id.recipient_name_image), rootView.findViewById(R.id.recipient_place_holder_image_view));
  }
}
