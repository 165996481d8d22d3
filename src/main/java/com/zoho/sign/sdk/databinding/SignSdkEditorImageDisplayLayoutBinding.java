/*
 * Wraps the editor image display layout in a typed holder with three looked-up children and the
 * root itself. inflate builds the view tree and passes it to bind, which checks the image
 * container, the image view and the zoom view in that order and stops at the first one missing,
 * throwing a NullPointerException named after it. The root ConstraintLayout is stored twice, as
 * the value getRoot returns and as the public signSdkEditorOuterLayout field.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.sign.sdk.R;
import com.zoho.sign.sdk.views.ZSSDKZoomView;

public final class SignSdkEditorImageDisplayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout signSdkEditorImageContainer;

  @NonNull
  public final ImageView signSdkEditorImageDisplay;

  @NonNull
  public final ConstraintLayout signSdkEditorOuterLayout;

  @NonNull
  public final ZSSDKZoomView signSdkEditorZoomView;

  private SignSdkEditorImageDisplayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout signSdkEditorImageContainer,
      @NonNull ImageView signSdkEditorImageDisplay, @NonNull ConstraintLayout signSdkEditorOuterLayout,
      @NonNull ZSSDKZoomView signSdkEditorZoomView) {
    this.rootView = rootView;
    this.signSdkEditorImageContainer = signSdkEditorImageContainer;
    this.signSdkEditorImageDisplay = signSdkEditorImageDisplay;
    this.signSdkEditorOuterLayout = signSdkEditorOuterLayout;
    this.signSdkEditorZoomView = signSdkEditorZoomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignSdkEditorImageDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignSdkEditorImageDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; with attachToParent true a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.sign_sdk_editor_image_display_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignSdkEditorImageDisplayLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure names the missing view.
    int id;
    missingId: {
      // The order of lookups decides which ID the error names when more than one view is absent;
      // for example, with both container and zoom view gone, the container's ID is reported.
      id = R.id.signSdkEditorImageContainer;
      ConstraintLayout signSdkEditorImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (signSdkEditorImageContainer == null) {
        break missingId;
      }

      id = R.id.signSdkEditorImageDisplay;
      ImageView signSdkEditorImageDisplay = ViewBindings.findChildViewById(rootView, id);
      if (signSdkEditorImageDisplay == null) {
        break missingId;
      }

      // No lookup here: the outer layout is the root view cast, so it cannot be missing and id
      // stays unchanged.
      ConstraintLayout signSdkEditorOuterLayout = (ConstraintLayout) rootView;

      id = R.id.signSdkEditorZoomView;
      ZSSDKZoomView signSdkEditorZoomView = ViewBindings.findChildViewById(rootView, id);
      if (signSdkEditorZoomView == null) {
        break missingId;
      }

      // Both the root and signSdkEditorOuterLayout refer to the same view object.
      return new SignSdkEditorImageDisplayLayoutBinding((ConstraintLayout) rootView,
          signSdkEditorImageContainer, signSdkEditorImageDisplay, signSdkEditorOuterLayout,
          signSdkEditorZoomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
