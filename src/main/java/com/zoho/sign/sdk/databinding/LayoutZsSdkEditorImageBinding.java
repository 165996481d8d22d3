/*
 * Inflates the editor image layout and wraps its views in a plain view binding that verifies every
 * required child. The two-argument inflate does the lookups and throws on the first missing view.
 * The three-argument form delegates to it and attaches the result afterwards. Instances come only
 * from inflating here.
 */
package com.zoho.sign.sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.sign.sdk.AppResources;
import com.zoho.sign.sdk.views.ZSSDKZoomView;
import com.zoho.sign.sdk.views.scalableImageView.ZSSDKScalableImageView;

import androidx.viewbinding.ViewBindings;

public final class LayoutZsSdkEditorImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout editorImageContainer;

  /**
   * Refers to the same view as the private root, because the root layout itself is this container.
   */
  @NonNull
  public final ConstraintLayout editorImageParentContainer;

  @NonNull
  public final ZSSDKScalableImageView editorImageView;

  @NonNull
  public final ZSSDKZoomView editorZoomView;

  public LayoutZsSdkEditorImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout editorImageContainer,
      @NonNull ConstraintLayout editorImageParentContainer,
      @NonNull ZSSDKScalableImageView editorImageView,
      @NonNull ZSSDKZoomView editorZoomView) {
    this.rootView = rootView;
    this.editorImageContainer = editorImageContainer;
    this.editorImageParentContainer = editorImageParentContainer;
    this.editorImageView = editorImageView;
    this.editorZoomView = editorZoomView;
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
  public static LayoutZsSdkEditorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The binding is created detached and attached afterwards, so it always wraps the inflated
    // root. A null parent with attachToParent true throws NullPointerException.
    LayoutZsSdkEditorImageBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static LayoutZsSdkEditorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(AppResources.layout.layout_zs_sdk_editor_image, parent, false);
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id. The code after the block therefore reports the first absent view in check order.
    missingId: {
      id = AppResources.ViewIds.editor_image_container;
      ConstraintLayout editorImageContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (editorImageContainer == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the parent container, so this view can
      // never be reported missing.
      ConstraintLayout editorImageParentContainer = (ConstraintLayout) root;

      id = AppResources.ViewIds.editor_image_view;
      ZSSDKScalableImageView editorImageView = (ZSSDKScalableImageView) ViewBindings.findChildViewById(root, id);
      if (editorImageView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.editor_zoom_view;
      ZSSDKZoomView editorZoomView = (ZSSDKZoomView) ViewBindings.findChildViewById(root, id);
      if (editorZoomView == null) {
        break missingId;
      }

      return new LayoutZsSdkEditorImageBinding((ConstraintLayout) root, editorImageContainer,
          editorImageParentContainer, editorImageView, editorZoomView);
    }
    // getResourceName gives the readable package:type/entry name, so the message names the view
    // instead of showing a raw integer.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
