/*
 * Holds typed references to the views of the item_sign_sdk_contact layout. That layout has two
 * blocks: one with a signer icon, group name and recipient count, and one with a contact icon,
 * name and email. Callers set these views' text and visibility directly. The inflate and bind
 * helpers go through DataBindingUtil, which builds the concrete binding and fills each field
 * through the constructor. No variables are declared here, so all content is set by the caller.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ItemSignSdkContactBinding extends ViewDataBinding {
  /**
   * Public constant set to 0 in the static block.
   */
  public static final int NONE;

  public final TextView contactEmailTxt;

  public final LinearLayout contactIconLayout;

  public final MaterialTextView contactIconTxt;

  /**
   * Root of the item; the concrete binding reads it from slot 0 of its view array.
   */
  public final ConstraintLayout contactItemRootLayout;

  public final LinearLayout contactListLayout;

  public final TextView contactNameTxt;

  public final TextView groupName;

  public final TextView recipientsCount;

  public final LinearLayout signerIconLayout;

  public final MaterialTextView signerIconTxt;

  public final LinearLayout signerListLayout;

  static {
    NONE = 0;
  }

  public ItemSignSdkContactBinding(DataBindingComponent _bindingComponent, View _root,
      TextView contactEmailTxt, LinearLayout contactIconLayout, MaterialTextView contactIconTxt,
      ConstraintLayout contactItemRootLayout, LinearLayout contactListLayout,
      TextView contactNameTxt, TextView groupName, TextView recipientsCount,
      LinearLayout signerIconLayout, MaterialTextView signerIconTxt,
      LinearLayout signerListLayout) {
    // The 0 means this binding observes no local fields, so nothing here triggers a rebind on its
    // own.
    super(_bindingComponent, _root, 0);
    this.contactEmailTxt = contactEmailTxt;
    this.contactIconLayout = contactIconLayout;
    this.contactIconTxt = contactIconTxt;
    this.contactItemRootLayout = contactItemRootLayout;
    this.contactListLayout = contactListLayout;
    this.contactNameTxt = contactNameTxt;
    this.groupName = groupName;
    this.recipientsCount = recipientsCount;
    this.signerIconLayout = signerIconLayout;
    this.signerIconTxt = signerIconTxt;
    this.signerListLayout = signerListLayout;
  }

  @NonNull
  public static ItemSignSdkContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_sign_sdk_contact, root, attachToRoot);
  }

  @NonNull
  public static ItemSignSdkContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item gets no layout parameters until a container adds it.
    return DataBindingUtil.inflate(inflater, R.layout.item_sign_sdk_contact, null, false);
  }

  public static ItemSignSdkContactBinding bind(@NonNull View view) {
    // The view must be the root of this layout; no @NonNull is declared on the result.
    return DataBindingUtil.bind(view);
  }
}
