/*
 * Gives typed access to one selectable list row made of an image, a name, a selection image and a
 * row container. Both inflate methods create the layout and pass its root to bind. bind looks up
 * the four children by id and hands them to the constructor in parameter order.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutThirdPartyItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView imageView;

  public final ConstraintLayout itemContainer;

  public final ShapeableImageView itemSelectedImage;

  public final MaterialTextView thirdPartyName;

  /**
   * The parameters come in a different order from the field declarations, and bind must follow
   * this parameter order. imageView and itemSelectedImage share a type, so swapping them would
   * compile and go unnoticed.
   */
  public LayoutThirdPartyItemBinding(ConstraintLayout rootView,
      ConstraintLayout itemContainer, ShapeableImageView imageView,
      ShapeableImageView itemSelectedImage, MaterialTextView thirdPartyName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itemContainer = itemContainer;
    this.itemSelectedImage = itemSelectedImage;
    this.thirdPartyName = thirdPartyName;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThirdPartyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThirdPartyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_third_party_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThirdPartyItemBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout fails the cast. An absent id leaves its field null.
    // itemContainer is the root only if the root carries that id.
    return new LayoutThirdPartyItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.item_container), rootView.findViewById(R.id.image_view), rootView.findViewById(R.id.item_selected_image), rootView.findViewById(R.id.third_party_name));
  }
}
