/*
 * Provides view references for the stamp cropping screen without data binding: inflate builds the
 * layout, and bind looks up each required child by id. Lookups run in a fixed order and stop at
 * the first child that is absent, and that child's resource name goes into the thrown exception.
 * The root must be a ConstraintLayout, because bind casts it without checking.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.sign.sdk.R;

public final class ActivitySignSdkStampBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView profileCropClose;

  @NonNull
  public final ImageView sdkStampCropChange;

  @NonNull
  public final ConstraintLayout sdkStampCropContainer;

  @NonNull
  public final ImageView sdkStampCropSave;

  @NonNull
  public final TextView sdkStampCropToolbarTitle;

  @NonNull
  public final FrameLayout stampCropFrame;

  @NonNull
  public final Guideline toolbarGuideLine;

  /**
   * Private so that instances come only from bind, after every child has been found, which keeps
   * each field non-null.
   */
  private ActivitySignSdkStampBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView profileCropClose, @NonNull ImageView sdkStampCropChange,
      @NonNull ConstraintLayout sdkStampCropContainer, @NonNull ImageView sdkStampCropSave,
      @NonNull TextView sdkStampCropToolbarTitle, @NonNull FrameLayout stampCropFrame,
      @NonNull Guideline toolbarGuideLine) {
    this.rootView = rootView;
    this.profileCropClose = profileCropClose;
    this.sdkStampCropChange = sdkStampCropChange;
    this.sdkStampCropContainer = sdkStampCropContainer;
    this.sdkStampCropSave = sdkStampCropSave;
    this.sdkStampCropToolbarTitle = sdkStampCropToolbarTitle;
    this.stampCropFrame = stampCropFrame;
    this.toolbarGuideLine = toolbarGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignSdkStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignSdkStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the root picks up layout params from it, but always inflates unattached
    // and adds the root afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_sdk_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignSdkStampBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block replaces a chain of nested ifs. Any break jumps past the return to the
    // error path, and id still holds the id that failed.
    missingId: {
      id = R.id.profileCropClose;
      ImageView profileCropClose = ViewBindings.findChildViewById(rootView, id);
      if (profileCropClose == null) {
        break missingId;
      }

      id = R.id.sdkStampCropChange;
      ImageView sdkStampCropChange = ViewBindings.findChildViewById(rootView, id);
      if (sdkStampCropChange == null) {
        break missingId;
      }

      id = R.id.sdkStampCropContainer;
      ConstraintLayout sdkStampCropContainer = ViewBindings.findChildViewById(rootView, id);
      if (sdkStampCropContainer == null) {
        break missingId;
      }

      id = R.id.sdkStampCropSave;
      ImageView sdkStampCropSave = ViewBindings.findChildViewById(rootView, id);
      if (sdkStampCropSave == null) {
        break missingId;
      }

      id = R.id.sdkStampCropToolbarTitle;
      TextView sdkStampCropToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (sdkStampCropToolbarTitle == null) {
        break missingId;
      }

      id = R.id.stampCropFrame;
      FrameLayout stampCropFrame = ViewBindings.findChildViewById(rootView, id);
      if (stampCropFrame == null) {
        break missingId;
      }

      id = R.id.toolbarGuideLine;
      Guideline toolbarGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their view. The root itself is cast here, so a
      // root of another type fails with a ClassCastException.
      return new ActivitySignSdkStampBinding((ConstraintLayout) rootView, profileCropClose,
          sdkStampCropChange, sdkStampCropContainer, sdkStampCropSave, sdkStampCropToolbarTitle,
          stampCropFrame, toolbarGuideLine);
    }
    // Example: if sdkStampCropSave is absent, the first three lookups succeed and id stays
    // R.id.sdkStampCropSave. getResourceName then turns it into the full package:type/entry name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
