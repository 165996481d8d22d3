/*
 * Gives typed access to the views of the stamp options bottom sheet layout. Either inflate
 * overload builds the view tree from the layout resource and passes its root to bind. Bind finds
 * each required child by ID and wraps them all in one holder with final fields, or throws naming
 * the first ID it cannot find. Callers then read the public fields and getRoot. Nothing in the
 * holder changes after construction, and bind is the only path to the private constructor.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.sign.sdk.R;

public final class BottomSheetSignSdkProfileStampBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot with its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Flow flowHelper;

  @NonNull
  public final ConstraintLayout parentContainer;

  @NonNull
  public final LinearLayout sdkStampCaptureContainer;

  @NonNull
  public final AppCompatImageView sdkStampCaptureImage;

  @NonNull
  public final LinearLayout sdkStampCaptureLayout;

  @NonNull
  public final AppCompatTextView sdkStampCaptureText;

  @NonNull
  public final LinearLayout sdkStampUploadContainer;

  @NonNull
  public final LinearLayout sdkStampUploadLayout;

  @NonNull
  public final AppCompatTextView sdkStampUploadText;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here rather than
   * looking up a child.
   */
  @NonNull
  public final LinearLayout signDrawOptionLayout;

  @NonNull
  public final AppCompatTextView stampOptionTitle;

  @NonNull
  public final AppCompatImageView stampUploadImage;

  /**
   * Reached only from bind, after every lookup returned non-null, so each field is set exactly
   * once and none is null.
   */
  private BottomSheetSignSdkProfileStampBinding(@NonNull LinearLayout rootView,
      @NonNull Flow flowHelper, @NonNull ConstraintLayout parentContainer,
      @NonNull LinearLayout sdkStampCaptureContainer,
      @NonNull AppCompatImageView sdkStampCaptureImage,
      @NonNull LinearLayout sdkStampCaptureLayout,
      @NonNull AppCompatTextView sdkStampCaptureText,
      @NonNull LinearLayout sdkStampUploadContainer, @NonNull LinearLayout sdkStampUploadLayout,
      @NonNull AppCompatTextView sdkStampUploadText, @NonNull LinearLayout signDrawOptionLayout,
      @NonNull AppCompatTextView stampOptionTitle, @NonNull AppCompatImageView stampUploadImage) {
    this.rootView = rootView;
    this.flowHelper = flowHelper;
    this.parentContainer = parentContainer;
    this.sdkStampCaptureContainer = sdkStampCaptureContainer;
    this.sdkStampCaptureImage = sdkStampCaptureImage;
    this.sdkStampCaptureLayout = sdkStampCaptureLayout;
    this.sdkStampCaptureText = sdkStampCaptureText;
    this.sdkStampUploadContainer = sdkStampUploadContainer;
    this.sdkStampUploadLayout = sdkStampUploadLayout;
    this.sdkStampUploadText = sdkStampUploadText;
    this.signDrawOptionLayout = signDrawOptionLayout;
    this.stampOptionTitle = stampOptionTitle;
    this.stampUploadImage = stampUploadImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSignSdkProfileStampBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSignSdkProfileStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, not the parent.
    // The parent, when given, only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_sign_sdk_profile_stamp, parent, false);
    // A true flag needs a non-null parent, since the root is added with parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSignSdkProfileStampBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the ID of the failed
    // view behind. The checks run top to bottom, so if both flow_helper and parent_container were
    // absent, flow_helper is the one reported.
    missingId: {
      id = R.id.flow_helper;
      // The lookup result is cast to the declared local type. A view found under this ID but of
      // another class throws ClassCastException here instead of being reported as missing.
      Flow flowHelper = ViewBindings.findChildViewById(rootView, id);
      if (flowHelper == null) {
        break missingId;
      }

      id = R.id.parent_container;
      ConstraintLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.sdk_stamp_capture_container;
      LinearLayout sdkStampCaptureContainer = ViewBindings.findChildViewById(rootView, id);
      if (sdkStampCaptureContainer == null) {
        break missingId;
      }

      id = R.id.sdkStampCaptureImage;
      AppCompatImageView sdkStampCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (sdkStampCaptureImage == null) {
        break missingId;
      }

      id = R.id.sdkStampCaptureLayout;
      LinearLayout sdkStampCaptureLayout = ViewBindings.findChildViewById(rootView, id);
      if (sdkStampCaptureLayout == null) {
        break missingId;
      }

      id = R.id.sdkStampCaptureText;
      AppCompatTextView sdkStampCaptureText = ViewBindings.findChildViewById(rootView, id);
      if (sdkStampCaptureText == null) {
        break missingId;
      }

      id = R.id.sdk_stamp_upload_container;
      LinearLayout sdkStampUploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (sdkStampUploadContainer == null) {
        break missingId;
      }

      id = R.id.sdkStampUploadLayout;
      LinearLayout sdkStampUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (sdkStampUploadLayout == null) {
        break missingId;
      }

      id = R.id.sdkStampUploadText;
      AppCompatTextView sdkStampUploadText = ViewBindings.findChildViewById(rootView, id);
      if (sdkStampUploadText == null) {
        break missingId;
      }

      // There is no lookup and no change to id here. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout signDrawOptionLayout = (LinearLayout) rootView;

      id = R.id.stampOptionTitle;
      AppCompatTextView stampOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (stampOptionTitle == null) {
        break missingId;
      }

      id = R.id.stampUploadImage;
      AppCompatImageView stampUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (stampUploadImage == null) {
        break missingId;
      }

      return new BottomSheetSignSdkProfileStampBinding((LinearLayout) rootView, flowHelper,
          parentContainer, sdkStampCaptureContainer, sdkStampCaptureImage, sdkStampCaptureLayout,
          sdkStampCaptureText, sdkStampUploadContainer, sdkStampUploadLayout, sdkStampUploadText,
          signDrawOptionLayout, stampOptionTitle, stampUploadImage);
    }
    // Only reached after a break. getResourceName turns the numeric ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
