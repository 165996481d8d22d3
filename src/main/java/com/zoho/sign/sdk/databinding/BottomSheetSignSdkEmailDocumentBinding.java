/*
 * Gives typed access to the email-document bottom sheet layout. Its public final fields hold the
 * layout's views and the bindings of its two included layouts, and three bindable values (title,
 * enable flag, send flag) sit in protected fields. Their setters are abstract, so a subclass must
 * store each value and schedule a rebind. The static inflate and bind methods all target the same
 * layout resource. They either inflate it or attach to a view that is already inflated, using the
 * default binding component unless one is passed.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.sign.sdk.R;
import com.zoho.sign.sdk.views.ZSSDKChipsView;

public abstract class BottomSheetSignSdkEmailDocumentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView contactListLoader;

  @NonNull
  public final ZSSDKChipsView signSdkSendMailChip;

  @NonNull
  public final TextInputLayout signSdkSendMailChipLayout;

  /**
   * This is the binding of an included layout rather than a plain view, so its own child views are
   * reached through this object.
   */
  @NonNull
  public final SignSdkNoDataAvailableLayoutBinding signSdkSendMailEmptyView;

  @NonNull
  public final RecyclerView signSdkSendMailRecyclerView;

  @NonNull
  public final NestedScrollView signSdkSendMailScrollView;

  /**
   * This is also the binding of an included layout, which is where the title and button values
   * below end up.
   */
  @NonNull
  public final SignSdkToolbarLayoutBinding signSdkSendMailToolbar;

  /**
   * This field stays null until setBottomSheetTitle is called, and the getter returns it
   * unchanged.
   */
  @Bindable
  protected String mBottomSheetTitle;

  /**
   * Boxed Boolean so null is allowed; the getter returns null until a value has been set.
   */
  @Bindable
  protected Boolean mEnableButton;

  @Bindable
  protected Boolean mSendButton;

  /**
   * _localFieldCount is the number of observed slots the base class tracks; the view arguments
   * arrive already resolved from the inflated layout.
   */
  protected BottomSheetSignSdkEmailDocumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView contactListLoader, ZSSDKChipsView signSdkSendMailChip,
      TextInputLayout signSdkSendMailChipLayout, SignSdkNoDataAvailableLayoutBinding signSdkSendMailEmptyView,
      RecyclerView signSdkSendMailRecyclerView, NestedScrollView signSdkSendMailScrollView,
      SignSdkToolbarLayoutBinding signSdkSendMailToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactListLoader = contactListLoader;
    this.signSdkSendMailChip = signSdkSendMailChip;
    this.signSdkSendMailChipLayout = signSdkSendMailChipLayout;
    this.signSdkSendMailEmptyView = signSdkSendMailEmptyView;
    this.signSdkSendMailRecyclerView = signSdkSendMailRecyclerView;
    this.signSdkSendMailScrollView = signSdkSendMailScrollView;
    this.signSdkSendMailToolbar = signSdkSendMailToolbar;
  }

  /**
   * Abstract: the subclass must keep the value in mSendButton, because the getter below only reads
   * that field.
   */
  public abstract void setSendButton(@Nullable Boolean sendButton);

  @Nullable
  public Boolean getSendButton() {
    return mSendButton;
  }

  public abstract void setBottomSheetTitle(@Nullable String bottomSheetTitle);

  @Nullable
  public String getBottomSheetTitle() {
    return mBottomSheetTitle;
  }

  public abstract void setEnableButton(@Nullable Boolean enableButton);

  @Nullable
  public Boolean getEnableButton() {
    return mEnableButton;
  }

  @NonNull
  public static BottomSheetSignSdkEmailDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSignSdkEmailDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflating overloads end here, so the layout resource is named in exactly these two
    // places.
    return ViewDataBinding.<BottomSheetSignSdkEmailDocumentBinding>inflateInternal(inflater, R.layout.bottom_sheet_sign_sdk_email_document, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSignSdkEmailDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSignSdkEmailDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the inflated root is left detached from any
    // parent.
    return ViewDataBinding.<BottomSheetSignSdkEmailDocumentBinding>inflateInternal(inflater, R.layout.bottom_sheet_sign_sdk_email_document, null, false, component);
  }

  @NonNull
  public static BottomSheetSignSdkEmailDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSignSdkEmailDocumentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, or the cast to this binding type can fail.
    return (BottomSheetSignSdkEmailDocumentBinding)bind(component, view, R.layout.bottom_sheet_sign_sdk_email_document);
  }
}
