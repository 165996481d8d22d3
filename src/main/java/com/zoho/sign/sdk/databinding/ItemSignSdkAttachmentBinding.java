/*
 * Gives typed access to the views of one attachment item: file name, size text, type image,
 * download and remove icons, and their layouts. Static factories inflate or bind
 * R.layout.item_sign_sdk_attachment. Overloads without a component supply DataBindingUtil's
 * default component and forward to the deprecated component overloads, which call inflateInternal
 * or bind. The fields are final and set once by the protected constructor from a subclass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

/**
 * The class is abstract, so instances come only from the factories and are used only through this
 * type.
 */
public abstract class ItemSignSdkAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView attachmentActionSize;

  @NonNull
  public final ConstraintLayout attachmentContainer;

  @NonNull
  public final ImageView attachmentFileDownloadIcon;

  @NonNull
  public final LinearLayout attachmentFileLayout;

  @NonNull
  public final TextView attachmentFileName;

  @NonNull
  public final ImageView attachmentFileRemoveIcon;

  @NonNull
  public final ImageView attachmentFileTypeImage;

  @NonNull
  public final LinearLayout attachmentOptionLayout;

  /**
   * The view parameters are ordered alphabetically by field name. A subclass must pass its mapped
   * views in that order, because same-typed neighbours such as the three ImageViews would be
   * silently swapped if reordered.
   */
  protected ItemSignSdkAttachmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView attachmentActionSize, ConstraintLayout attachmentContainer,
      ImageView attachmentFileDownloadIcon, LinearLayout attachmentFileLayout,
      TextView attachmentFileName, ImageView attachmentFileRemoveIcon,
      ImageView attachmentFileTypeImage, LinearLayout attachmentOptionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentActionSize = attachmentActionSize;
    this.attachmentContainer = attachmentContainer;
    this.attachmentFileDownloadIcon = attachmentFileDownloadIcon;
    this.attachmentFileLayout = attachmentFileLayout;
    this.attachmentFileName = attachmentFileName;
    this.attachmentFileRemoveIcon = attachmentFileRemoveIcon;
    this.attachmentFileTypeImage = attachmentFileTypeImage;
    this.attachmentOptionLayout = attachmentOptionLayout;
  }

  @NonNull
  public static ItemSignSdkAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignSdkAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemSignSdkAttachmentBinding>inflateInternal(inflater, R.layout.item_sign_sdk_attachment, null, false, component);
  }

  @NonNull
  public static ItemSignSdkAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload suits adapters that pass the list as the parent with attachToRoot false, so
    // layout parameters are applied but the list still adds the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignSdkAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the only inflating call for the attachment layout. Every inflate overload ends here.
    return ViewDataBinding.<ItemSignSdkAttachmentBinding>inflateInternal(inflater, R.layout.item_sign_sdk_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSignSdkAttachmentBinding bind(@NonNull View view) {
    // Uses the default component to wrap an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignSdkAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from the attachment layout.
    return (ItemSignSdkAttachmentBinding)bind(component, view, R.layout.item_sign_sdk_attachment);
  }
}
