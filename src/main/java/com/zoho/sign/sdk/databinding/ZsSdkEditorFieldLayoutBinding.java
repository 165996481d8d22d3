/*
 * View binding for the editor field layout. inflate builds the field view, looks up the container,
 * image, resize handle and text box among its children, and wraps them together with the root. The
 * root constraint layout serves as both rootView and ownerEditContainer. Lookups run in a fixed
 * order and stop at the first missing view, which makes inflate throw a NullPointerException
 * naming that view's resource.
 */
package com.zoho.sign.sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.sign.sdk.AppResources;

import androidx.viewbinding.ViewBindings;

public final class ZsSdkEditorFieldLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  // variables
  public final ConstraintLayout editorFieldContainer;
  public final ShapeableImageView editorFieldImage;
  public final ShapeableImageView editorFieldResizeView;
  public final TextView editorFieldTextBox;
  public final ConstraintLayout ownerEditContainer;

  public ZsSdkEditorFieldLayoutBinding(
      ConstraintLayout rootView,
      ConstraintLayout editorFieldContainer,
      ShapeableImageView editorFieldImage,
      ShapeableImageView editorFieldResizeView,
      TextView editorFieldTextBox,
      ConstraintLayout ownerEditContainer
  ) {
    this.rootView = rootView;
    this.editorFieldContainer = editorFieldContainer;
    this.editorFieldImage = editorFieldImage;
    this.editorFieldResizeView = editorFieldResizeView;
    this.editorFieldTextBox = editorFieldTextBox;
    this.ownerEditContainer = ownerEditContainer;
  }

  //getters
  public ConstraintLayout getRootView() {
    return rootView;
  }
  @Override
  public View getRoot() {
    return rootView;
  }

  public static ZsSdkEditorFieldLayoutBinding inflate(
      LayoutInflater layoutInflater,
      LinearLayout linearLayout
  ) {
    // inflate
    View view = layoutInflater.inflate(
        AppResources.layout.zs_sdk_editor_field_layout,
        linearLayout,
        false
    );

    // find views
    int id;
    // Each lookup records its id before searching so the final exception can report it; for
    // example, a missing resize view leaves id at editor_field_resize_view.
    id = AppResources.ViewIds.editor_field_container;
    ConstraintLayout editorFieldContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

    if (editorFieldContainer != null) {
      id = AppResources.ViewIds.editor_field_image;
      ShapeableImageView editorFieldImage = (ShapeableImageView) ViewBindings.findChildViewById(view, id);

      if (editorFieldImage != null) {
        id = AppResources.ViewIds.editor_field_resize_view;
        ShapeableImageView editorFieldResizeView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);

        if (editorFieldResizeView != null) {
          id = AppResources.ViewIds.editor_field_text_box;
          TextView editorFieldTextBox = (TextView) ViewBindings.findChildViewById(view, id);

          if (editorFieldTextBox != null) {
            // The owner edit container is the inflated root rather than a child, so it needs no
            // lookup or null check.
            ConstraintLayout ownerEditContainer = (ConstraintLayout) view;

            return new ZsSdkEditorFieldLayoutBinding(
                (ConstraintLayout) view,
                editorFieldContainer,
                editorFieldImage,
                editorFieldResizeView,
                editorFieldTextBox,
                ownerEditContainer
            );
          }
        }
      }
    }


    // throw null pointer exception if a required view is missing
    throw new NullPointerException(
      "Missing required view with ID: "
          .concat(view.getResources().getResourceName(id))
    );
  }
}
