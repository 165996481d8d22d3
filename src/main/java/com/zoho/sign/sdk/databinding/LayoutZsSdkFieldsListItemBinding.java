/*
 * Wraps the fields list-item layout in a plain view binding that exposes its image and name views.
 * inflate creates the tree, and bind fills the fields by id with findViewById without checking the
 * results.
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

public final class LayoutZsSdkFieldsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView fieldImage;

  @NonNull
  public final MaterialTextView fieldName;

  public LayoutZsSdkFieldsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView fieldImage, @NonNull MaterialTextView fieldName) {
    this.rootView = rootView;
    this.fieldImage = fieldImage;
    this.fieldName = fieldName;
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
  public static LayoutZsSdkFieldsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so attaching the returned root is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZsSdkFieldsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the method returns the item root. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.layout_zs_sdk_fields_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZsSdkFieldsListItemBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new LayoutZsSdkFieldsListItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.fieldImage), rootView.findViewById(R.id.fieldName));
  }
}
