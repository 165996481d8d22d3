/*
 * Gives typed access to one action-type row: an image inside a LinearLayout container, a name, a
 * selection image and a row container. Inflating always goes through bind, which resolves each
 * view by id and hands them to the constructor in the constructor's own parameter order. That
 * order differs from the order of the fields.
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

public final class LayoutSignSdkActionTypeItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout actionTypeImageContainer;

  public final ShapeableImageView actionTypeImageView;

  public final MaterialTextView actionTypeName;

  public final ConstraintLayout folderItemContainer;

  public final ShapeableImageView selectedImg;

  /**
   * The container comes before rootView here; every caller must follow this order, since the
   * assignments below use names, not positions.
   */
  public LayoutSignSdkActionTypeItemBinding(LinearLayout actionTypeImageContainer,
      ConstraintLayout rootView, ConstraintLayout folderItemContainer,
      ShapeableImageView actionTypeImageView, ShapeableImageView selectedImg,
      MaterialTextView actionTypeName) {
    this.rootView = rootView;
    this.actionTypeImageContainer = actionTypeImageContainer;
    this.actionTypeImageView = actionTypeImageView;
    this.actionTypeName = actionTypeName;
    this.folderItemContainer = folderItemContainer;
    this.selectedImg = selectedImg;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignSdkActionTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignSdkActionTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sign_sdk_action_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignSdkActionTypeItemBinding bind(@NonNull View rootView) {
    // The arguments must match the constructor's order. Views of the same type, such as the root
    // and folderItemContainer (both ConstraintLayout) or the two ShapeableImageViews, would still
    // compile if swapped, but would wire the wrong view. folderItemContainer is looked up by id,
    // so it is the root only if the root carries that id.
    return new LayoutSignSdkActionTypeItemBinding(rootView.findViewById(R.id.action_type_image_container), (ConstraintLayout) rootView, rootView.findViewById(R.id.folder_item_container), rootView.findViewById(R.id.action_type_image_view), rootView.findViewById(R.id.selected_img), rootView.findViewById(R.id.action_type_name));
  }
}
