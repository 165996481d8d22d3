/*
 * Abstract data binding holder for the recipient row, keeping nine views in final fields assigned
 * once by the constructor. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_sign_sdk_recipient. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class ItemSignSdkRecipientBinding extends ViewDataBinding {
  @NonNull
  public final ImageView draggerImg;

  @NonNull
  public final LinearLayout profileIconContainer;

  @NonNull
  public final ImageView recipientAuthenticationImg;

  @NonNull
  public final ConstraintLayout recipientLayout;

  @NonNull
  public final TextView recipientMailTxt;

  @NonNull
  public final ImageView recipientMessageImg;

  @NonNull
  public final TextView recipientNameTxt;

  @NonNull
  public final TextView recipientTypeTxt;

  @NonNull
  public final TextView recipietnIconProfileTxt;

  /**
   * Parameters are in alphabetical order of the field names, not layout order; for example
   * recipietnIconProfileTxt sorts after recipientTypeTxt because 'n' precedes 't' at the eighth
   * letter. A subclass must pass views in this order.
   */
  protected ItemSignSdkRecipientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView draggerImg, LinearLayout profileIconContainer,
      ImageView recipientAuthenticationImg, ConstraintLayout recipientLayout,
      TextView recipientMailTxt, ImageView recipientMessageImg, TextView recipientNameTxt,
      TextView recipientTypeTxt, TextView recipietnIconProfileTxt) {
    // The superclass receives the root and the count of observed fields before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.draggerImg = draggerImg;
    this.profileIconContainer = profileIconContainer;
    this.recipientAuthenticationImg = recipientAuthenticationImg;
    this.recipientLayout = recipientLayout;
    this.recipientMailTxt = recipientMailTxt;
    this.recipientMessageImg = recipientMessageImg;
    this.recipientNameTxt = recipientNameTxt;
    this.recipientTypeTxt = recipientTypeTxt;
    this.recipietnIconProfileTxt = recipietnIconProfileTxt;
  }

  @NonNull
  public static ItemSignSdkRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the detached form below, so the caller must add the returned
    // root to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSignSdkRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated row unattached; this is the form a
    // list item typically uses before its container adds it.
    return ViewDataBinding.<ItemSignSdkRecipientBinding>inflateInternal(inflater, R.layout.item_sign_sdk_recipient, null, false, component);
  }

  @NonNull
  public static ItemSignSdkRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSignSdkRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root; otherwise root serves only as
    // the parent for inflation.
    return ViewDataBinding.<ItemSignSdkRecipientBinding>inflateInternal(inflater, R.layout.item_sign_sdk_recipient, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSignSdkRecipientBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSignSdkRecipientBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from item_sign_sdk_recipient.
    return (ItemSignSdkRecipientBinding)bind(component, view, R.layout.item_sign_sdk_recipient);
  }
}
