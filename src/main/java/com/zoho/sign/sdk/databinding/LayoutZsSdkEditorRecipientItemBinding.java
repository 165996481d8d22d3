/*
 * Binds the editor's recipient list item through a plain view binding that verifies all eight
 * required children exist before building the object. bind resolves each child with
 * ViewBindings.findChildViewById in a fixed order and fails fast on the first one that is missing.
 * The two inflate overloads only create the view tree and delegate to bind. The root
 * ConstraintLayout is stored twice, as the private rootView and as the public recipientContainer.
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
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.sign.sdk.AppResources;

import androidx.viewbinding.ViewBindings;

public final class LayoutZsSdkEditorRecipientItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup without a cast.
   */
  @NonNull
  public final View dotSeparator;

  @NonNull
  public final MaterialTextView recipientActionType;

  @NonNull
  public final ConstraintLayout recipientContainer;

  @NonNull
  public final MaterialTextView recipientEmail;

  @NonNull
  public final MaterialTextView recipientName;

  @NonNull
  public final ShapeableImageView recipientNameImage;

  @NonNull
  public final ShapeableImageView recipientSelectedImage;

  @NonNull
  public final ConstraintLayout secondLineContainer;

  /**
   * A ConstraintLayout guideline, which positions constrained views and draws nothing itself.
   */
  @NonNull
  public final Guideline separatorGuideline;

  public LayoutZsSdkEditorRecipientItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dotSeparator, @NonNull MaterialTextView recipientActionType,
      @NonNull ConstraintLayout recipientContainer,
      @NonNull MaterialTextView recipientEmail, @NonNull MaterialTextView recipientName,
      @NonNull ShapeableImageView recipientNameImage,
      @NonNull ShapeableImageView recipientSelectedImage,
      @NonNull ConstraintLayout secondLineContainer,
      @NonNull Guideline separatorGuideline) {
    this.rootView = rootView;
    this.dotSeparator = dotSeparator;
    this.recipientActionType = recipientActionType;
    this.recipientContainer = recipientContainer;
    this.recipientEmail = recipientEmail;
    this.recipientName = recipientName;
    this.recipientNameImage = recipientNameImage;
    this.recipientSelectedImage = recipientSelectedImage;
    this.secondLineContainer = secondLineContainer;
    this.separatorGuideline = separatorGuideline;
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
  public static LayoutZsSdkEditorRecipientItemBinding bind(@NonNull View rootView) {
    // Holds the id being checked. When a lookup fails, it is left pointing at that id for the
    // error message below.
    int id;
    // Checks run in the order written and stop at the first miss. Example: if both recipient_email
    // and separator_guideline are absent, the block breaks at recipient_email and only that name
    // appears in the exception.
    missingId: {
      id = AppResources.ViewIds.dot_separator;
      View dotSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dotSeparator == null) {
        break missingId;
      }

      id = AppResources.ViewIds.recipient_action_type;
      // findChildViewById returns null when no child has the id. The cast throws
      // ClassCastException if a view with that id has another type.
      MaterialTextView recipientActionType = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (recipientActionType == null) {
        break missingId;
      }

      // Taken from the root directly, since the root itself is the recipient container, so this
      // step cannot fail.
      ConstraintLayout recipientContainer = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.recipient_email;
      MaterialTextView recipientEmail = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (recipientEmail == null) {
        break missingId;
      }

      id = AppResources.ViewIds.recipient_name;
      MaterialTextView recipientName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (recipientName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.recipient_name_image;
      ShapeableImageView recipientNameImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (recipientNameImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.recipient_selected_image;
      ShapeableImageView recipientSelectedImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (recipientSelectedImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.second_line_container;
      ConstraintLayout secondLineContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLineContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.separator_guideline;
      Guideline separatorGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (separatorGuideline == null) {
        break missingId;
      }

      return new LayoutZsSdkEditorRecipientItemBinding((ConstraintLayout) rootView, dotSeparator,
          recipientActionType, recipientContainer, recipientEmail, recipientName,
          recipientNameImage, recipientSelectedImage, secondLineContainer, separatorGuideline);
    }
    // Reached only through a break, so id is always one of the looked-up ids. Its name comes back
    // as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException carrying its resource name, not as a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutZsSdkEditorRecipientItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZsSdkEditorRecipientItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the item root, not the parent, is passed to bind. attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_zs_sdk_editor_recipient_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
