/*
 * Plain view binding for the spinner list item layout. inflate creates the row unattached and
 * looks up the avatar, the selected-item image and the label among its children. It returns a
 * binding only when all three exist. The root constraint layout doubles as the item container, so
 * getRoot, getRootView and signSdkSpinnerItemContainer all refer to the same view.
 */
package com.zoho.sign.sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.sign.sdk.AppResources;

import androidx.viewbinding.ViewBindings;

public final class SignSdkSpinnerListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  // variables
  public final ShapeableImageView avatar;
  public final ShapeableImageView selectedItem;
  public final ConstraintLayout signSdkSpinnerItemContainer;
  public final MaterialTextView signSdkSpinnerItemText;

  public SignSdkSpinnerListItemBinding(
    ConstraintLayout rootView,
    ConstraintLayout signSdkSpinnerItemContainer,
    ShapeableImageView avatar,
    ShapeableImageView selectedItem,
    MaterialTextView signSdkSpinnerItemText) {

    this.rootView = rootView;
    this.avatar = avatar;
    this.selectedItem = selectedItem;
    this.signSdkSpinnerItemContainer = signSdkSpinnerItemContainer;
    this.signSdkSpinnerItemText = signSdkSpinnerItemText;
  }

  public ConstraintLayout getRootView() {
    return this.rootView;
  }

  @Override
  public View getRoot() {
    return this.rootView;
  }

  public static SignSdkSpinnerListItemBinding inflate(
      LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // viewGroup only supplies layout parameters; false leaves attaching the row to the caller.
    View view = layoutInflater.inflate(
        AppResources.layout.sign_sdk_spinner_list_item,
        viewGroup,
        false
    );

    // find views
    int id;
    // id always holds the last id looked up, so the exception below names the first missing view.
    // For example, if avatar exists but selectedItem does not, the message carries selectedItem's
    // resource name.
    id = AppResources.ViewIds.avatar;
    ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
    if (avatar != null) {
      id = AppResources.ViewIds.selectedItem;
      ShapeableImageView selectedItem = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
      if (selectedItem != null) {
        // The container is the inflated root itself rather than a child lookup, so it can never be
        // the missing view.
        ConstraintLayout signSdkSpinnerItemContainer = (ConstraintLayout) view;
        id = AppResources.ViewIds.signSdkSpinnerItemText;
        MaterialTextView signSdkSpinnerItemText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (signSdkSpinnerItemText != null) {
          return new SignSdkSpinnerListItemBinding(
            (ConstraintLayout) view,
            signSdkSpinnerItemContainer, avatar, selectedItem, signSdkSpinnerItemText
          );
        }
      }
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
    );
  }


}
