/*
 * Wraps the capture item layout in a typed holder: inflate builds the view tree from the layout
 * resource and passes it to bind, which finds the single required ImageView under the root and
 * keeps it with the ConstraintLayout root for getRoot. A missing image view ends in a
 * NullPointerException that names its ID.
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

public final class SignSdkCaptureItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView signSdkCaptureImageItem;

  private SignSdkCaptureItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView signSdkCaptureImageItem) {
    this.rootView = rootView;
    this.signSdkCaptureImageItem = signSdkCaptureImageItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignSdkCaptureItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, so the item is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignSdkCaptureItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done by addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.sign_sdk_capture_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignSdkCaptureItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure names the missing view.
    int id;
    missingId: {
      id = R.id.signSdkCaptureImageItem;
      ImageView signSdkCaptureImageItem = ViewBindings.findChildViewById(rootView, id);
      if (signSdkCaptureImageItem == null) {
        break missingId;
      }

      return new SignSdkCaptureItemLayoutBinding((ConstraintLayout) rootView, signSdkCaptureImageItem);
    }
    // getResourceName turns the failing ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
