/*
 * Binds cloud_log, a RelativeLayout root with three AppCompatImageViews, two CustomTextViews, a
 * plain divider View and a LinearLayout. bind looks up seven ids in order and throws
 * NullPointerException at the first one missing. parentLayout is never looked up: bind casts the
 * root itself and passes it in that slot, so parentLayout, getRootLayout and getRoot all return
 * the same object on that path.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * bind casts the root to RelativeLayout twice, once for rootView and once for parentLayout; both
 * casts need the same class.
 */
public final class CloudLogBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * autoUploadPremiumIcon, cloudFolder and cloudLogout are cast to AppCompatImageView.
   */
  @androidx.annotation.NonNull
  public final AppCompatImageView autoUploadPremiumIcon;

  @androidx.annotation.NonNull
  public final AppCompatImageView cloudFolder;

  /**
   * cloudHeading and cloudUserName are cast to the project's CustomTextView, so a plain TextView
   * at these ids fails the cast.
   */
  @androidx.annotation.NonNull
  public final CustomTextView cloudHeading;

  @androidx.annotation.NonNull
  public final AppCompatImageView cloudLogout;

  /**
   * A plain View stored without a cast, so any view class works at cloudServicesDivider.
   */
  @androidx.annotation.NonNull
  public final View cloudServicesDivider;

  @androidx.annotation.NonNull
  public final CustomTextView cloudUserName;

  /**
   * When built by bind, this is the root view itself, not a child, so changes made through it
   * apply to the root.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout parentLayout;

  @androidx.annotation.NonNull
  public final LinearLayout textFieldLayout;

  /**
   * Public and without checks. A direct caller may pass a parentLayout that differs from rootView,
   * which bind never does.
   */
  public CloudLogBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull AppCompatImageView autoUploadPremiumIcon,
      @androidx.annotation.NonNull AppCompatImageView cloudFolder,
      @androidx.annotation.NonNull CustomTextView cloudHeading,
      @androidx.annotation.NonNull AppCompatImageView cloudLogout,
      @androidx.annotation.NonNull View cloudServicesDivider,
      @androidx.annotation.NonNull CustomTextView cloudUserName,
      @androidx.annotation.NonNull RelativeLayout parentLayout,
      @androidx.annotation.NonNull LinearLayout textFieldLayout) {
    this.rootView = rootView;
    this.autoUploadPremiumIcon = autoUploadPremiumIcon;
    this.cloudFolder = cloudFolder;
    this.cloudHeading = cloudHeading;
    this.cloudLogout = cloudLogout;
    this.cloudServicesDivider = cloudServicesDivider;
    this.cloudUserName = cloudUserName;
    this.parentLayout = parentLayout;
    this.textFieldLayout = textFieldLayout;
  }

  /**
   * Same object as getRoot, typed as RelativeLayout.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

    public static CloudLogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because parent.addView is called on it.
     */
    public static CloudLogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the cloud_log root, which bind needs, while parent can
        // still provide LayoutParams.
        View root = inflater.inflate(R.layout.cloud_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static CloudLogBinding bind(View rootView) {
        // Seven ids are checked in this order, and the first absent one is named in the exception.
        View autoUploadPremiumIconView = rootView.findViewById(R.id.autoUploadPremiumIcon);
        if (autoUploadPremiumIconView == null) {
            throw new NullPointerException("Missing required view with ID: autoUploadPremiumIcon");
        }
        View cloudFolderView = rootView.findViewById(R.id.cloudFolder);
        if (cloudFolderView == null) {
            throw new NullPointerException("Missing required view with ID: cloudFolder");
        }
        View cloudHeadingView = rootView.findViewById(R.id.cloudHeading);
        if (cloudHeadingView == null) {
            throw new NullPointerException("Missing required view with ID: cloudHeading");
        }
        View cloudLogoutView = rootView.findViewById(R.id.cloudLogout);
        if (cloudLogoutView == null) {
            throw new NullPointerException("Missing required view with ID: cloudLogout");
        }
        View cloudServicesDividerView = rootView.findViewById(R.id.cloudServicesDivider);
        if (cloudServicesDividerView == null) {
            throw new NullPointerException("Missing required view with ID: cloudServicesDivider");
        }
        View cloudUserNameView = rootView.findViewById(R.id.cloudUserName);
        if (cloudUserNameView == null) {
            throw new NullPointerException("Missing required view with ID: cloudUserName");
        }
        View textFieldLayoutView = rootView.findViewById(R.id.textFieldLayout);
        if (textFieldLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: textFieldLayout");
        }
        // rootView is passed twice, once for the root and once for parentLayout. The casts for the
        // remaining arguments happen only after every null check has passed.
        return new CloudLogBinding((RelativeLayout) rootView, (AppCompatImageView) autoUploadPremiumIconView, (AppCompatImageView) cloudFolderView, (CustomTextView) cloudHeadingView, (AppCompatImageView) cloudLogoutView, cloudServicesDividerView, (CustomTextView) cloudUserNameView, (RelativeLayout) rootView, (LinearLayout) textFieldLayoutView);
    }
}
