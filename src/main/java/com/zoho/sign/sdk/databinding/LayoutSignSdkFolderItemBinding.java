/*
 * Inflates a folder row and checks, one by one, that its image container, image, name and
 * selection image are present. It returns a binding only when all four are found, and otherwise
 * throws NullPointerException naming the first missing id. The root itself serves as the row
 * container, so one object fills two fields.
 */
package com.zoho.sign.sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.sign.sdk.AppResources;

import androidx.viewbinding.ViewBindings;

public final class LayoutSignSdkFolderItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout folderImageContainer;

  public final ShapeableImageView folderImageView;

  public final ConstraintLayout folderItemContainer;

  public final MaterialTextView folderName;

  public final ShapeableImageView selectedImg;

  public LayoutSignSdkFolderItemBinding(LinearLayout folderImageContainer,
      ConstraintLayout rootView, ConstraintLayout folderItemContainer,
      ShapeableImageView folderImageView, ShapeableImageView selectedImg,
      MaterialTextView folderName) {
    this.rootView = rootView;
    this.folderImageContainer = folderImageContainer;
    this.folderImageView = folderImageView;
    this.folderItemContainer = folderItemContainer;
    this.folderName = folderName;
    this.selectedImg = selectedImg;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutSignSdkFolderItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Never attaches to parent: parent only supplies layout params and may be null.
    View root = inflater.inflate(AppResources.layout.layout_sign_sdk_folder_item, parent, false);
    // the id of the view currently being looked up, reported if it is missing
    int id = AppResources.ViewIds.folder_image_container;
    // Each lookup runs only if the previous one succeeded, so a missing view stops the search
    // before any later id is tried.
    LinearLayout folderImageContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
    if (folderImageContainer != null) {
      id = AppResources.ViewIds.folder_image_view;
      ShapeableImageView folderImageView = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (folderImageView != null) {
        // Not looked up: the root itself is the row container, and the cast fails with
        // ClassCastException if the root is not a ConstraintLayout.
        ConstraintLayout folderItemContainer = (ConstraintLayout) root;
        id = AppResources.ViewIds.folder_name;
        MaterialTextView folderName = (MaterialTextView) ViewBindings.findChildViewById(root, id);
        if (folderName != null) {
          id = AppResources.ViewIds.selected_img;
          ShapeableImageView selectedImg = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
          if (selectedImg != null) {
            // folderItemContainer is passed twice, as both rootView and folderItemContainer, so
            // getRoot and the container field return the same object.
            return new LayoutSignSdkFolderItemBinding(folderImageContainer, folderItemContainer,
                folderItemContainer, folderImageView, selectedImg, folderName);
          }
        }
      }
    }

    // This line is reached only after a null lookup. id still holds that lookup's id because each
    // assignment comes before its lookup. For example, if folder_name is missing, the message
    // names folder_name and not the two ids before it.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
