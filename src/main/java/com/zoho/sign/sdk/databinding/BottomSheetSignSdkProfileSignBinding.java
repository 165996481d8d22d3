/*
 * Holds direct references to the views of the profile sign bottom sheet. It has three parallel
 * options (capture, draw, text select), each made of a Group, an ImageView, a TextView and a
 * LinearLayout, plus a title. The root LinearLayout is exposed twice: privately as rootView and
 * publicly as signDrawOptionLayout. inflate always goes through bind, which resolves every other
 * field by id in a fixed order and throws on the first missing view. The object only holds
 * references and does not change any view.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.sign.sdk.R;

public final class BottomSheetSignSdkProfileSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Group sdkSignCaptureGroup;

  @NonNull
  public final ImageView sdkSignCaptureImage;

  @NonNull
  public final TextView sdkSignCaptureText;

  @NonNull
  public final Group sdkSignDrawGroup;

  @NonNull
  public final ImageView sdkSignDrawImage;

  @NonNull
  public final TextView sdkSignDrawText;

  @NonNull
  public final Group sdkSignTextGroup;

  @NonNull
  public final ImageView sdkSignTextSelectImage;

  @NonNull
  public final TextView sdkSignTextSelectText;

  /**
   * This field is not looked up by id; it is the root view cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout signDrawOptionLayout;

  @NonNull
  public final TextView signDrawOptionTitle;

  @NonNull
  public final LinearLayout signSdkCaptureLayout;

  @NonNull
  public final LinearLayout signSdkDrawLayout;

  @NonNull
  public final LinearLayout signSdkTextSelectLayout;

  private BottomSheetSignSdkProfileSignBinding(@NonNull LinearLayout rootView,
      @NonNull Group sdkSignCaptureGroup, @NonNull ImageView sdkSignCaptureImage,
      @NonNull TextView sdkSignCaptureText, @NonNull Group sdkSignDrawGroup,
      @NonNull ImageView sdkSignDrawImage, @NonNull TextView sdkSignDrawText,
      @NonNull Group sdkSignTextGroup, @NonNull ImageView sdkSignTextSelectImage,
      @NonNull TextView sdkSignTextSelectText, @NonNull LinearLayout signDrawOptionLayout,
      @NonNull TextView signDrawOptionTitle, @NonNull LinearLayout signSdkCaptureLayout,
      @NonNull LinearLayout signSdkDrawLayout, @NonNull LinearLayout signSdkTextSelectLayout) {
    this.rootView = rootView;
    this.sdkSignCaptureGroup = sdkSignCaptureGroup;
    this.sdkSignCaptureImage = sdkSignCaptureImage;
    this.sdkSignCaptureText = sdkSignCaptureText;
    this.sdkSignDrawGroup = sdkSignDrawGroup;
    this.sdkSignDrawImage = sdkSignDrawImage;
    this.sdkSignDrawText = sdkSignDrawText;
    this.sdkSignTextGroup = sdkSignTextGroup;
    this.sdkSignTextSelectImage = sdkSignTextSelectImage;
    this.sdkSignTextSelectText = sdkSignTextSelectText;
    this.signDrawOptionLayout = signDrawOptionLayout;
    this.signDrawOptionTitle = signDrawOptionTitle;
    this.signSdkCaptureLayout = signSdkCaptureLayout;
    this.signSdkDrawLayout = signSdkDrawLayout;
    this.signSdkTextSelectLayout = signSdkTextSelectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSignSdkProfileSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSignSdkProfileSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching; a parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_sign_sdk_profile_sign, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSignSdkProfileSignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any break skips the constructor and falls to the throw below with id set to the failed
    // lookup.
    missingId: {
      id = R.id.sdkSignCaptureGroup;
      // Group is a constraintlayout helper, but it is found by id like any other child view.
      Group sdkSignCaptureGroup = ViewBindings.findChildViewById(rootView, id);
      if (sdkSignCaptureGroup == null) {
        break missingId;
      }

      id = R.id.sdkSignCaptureImage;
      ImageView sdkSignCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (sdkSignCaptureImage == null) {
        break missingId;
      }

      id = R.id.sdkSignCaptureText;
      TextView sdkSignCaptureText = ViewBindings.findChildViewById(rootView, id);
      if (sdkSignCaptureText == null) {
        break missingId;
      }

      id = R.id.sdkSignDrawGroup;
      Group sdkSignDrawGroup = ViewBindings.findChildViewById(rootView, id);
      if (sdkSignDrawGroup == null) {
        break missingId;
      }

      id = R.id.sdkSignDrawImage;
      ImageView sdkSignDrawImage = ViewBindings.findChildViewById(rootView, id);
      if (sdkSignDrawImage == null) {
        break missingId;
      }

      id = R.id.sdkSignDrawText;
      TextView sdkSignDrawText = ViewBindings.findChildViewById(rootView, id);
      if (sdkSignDrawText == null) {
        break missingId;
      }

      id = R.id.sdkSignTextGroup;
      Group sdkSignTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (sdkSignTextGroup == null) {
        break missingId;
      }

      id = R.id.sdkSignTextSelectImage;
      ImageView sdkSignTextSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (sdkSignTextSelectImage == null) {
        break missingId;
      }

      id = R.id.sdkSignTextSelectText;
      TextView sdkSignTextSelectText = ViewBindings.findChildViewById(rootView, id);
      if (sdkSignTextSelectText == null) {
        break missingId;
      }

      // No id is recorded and no null check is made here, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      LinearLayout signDrawOptionLayout = (LinearLayout) rootView;

      // The lookups resume after the root cast, so a failure from here on still reports its own
      // id.
      id = R.id.signDrawOptionTitle;
      TextView signDrawOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (signDrawOptionTitle == null) {
        break missingId;
      }

      id = R.id.signSdkCaptureLayout;
      LinearLayout signSdkCaptureLayout = ViewBindings.findChildViewById(rootView, id);
      if (signSdkCaptureLayout == null) {
        break missingId;
      }

      id = R.id.signSdkDrawLayout;
      LinearLayout signSdkDrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (signSdkDrawLayout == null) {
        break missingId;
      }

      id = R.id.signSdkTextSelectLayout;
      LinearLayout signSdkTextSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (signSdkTextSelectLayout == null) {
        break missingId;
      }

      // This is reached only if all thirteen lookups succeed; the root is passed both as rootView
      // and as signDrawOptionLayout.
      return new BottomSheetSignSdkProfileSignBinding((LinearLayout) rootView, sdkSignCaptureGroup,
          sdkSignCaptureImage, sdkSignCaptureText, sdkSignDrawGroup, sdkSignDrawImage,
          sdkSignDrawText, sdkSignTextGroup, sdkSignTextSelectImage, sdkSignTextSelectText,
          signDrawOptionLayout, signDrawOptionTitle, signSdkCaptureLayout, signSdkDrawLayout,
          signSdkTextSelectLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
