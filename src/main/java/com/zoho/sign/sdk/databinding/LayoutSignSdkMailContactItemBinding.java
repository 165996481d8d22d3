/*
 * Gives typed access to one mail-contact row: a name, a mail address, a placeholder text inside
 * its own container, and a detail container, all held in a row container. The inflate methods
 * create the layout and then call bind. bind resolves each child by id once and stores the results
 * in final fields, along with the root.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class LayoutSignSdkMailContactItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Looked up by id in bind, so it is the root only when the root carries that id.
   */
  public final ConstraintLayout contactItemContainer;

  public final MaterialTextView contactMail;

  public final MaterialTextView contactName;

  public final LinearLayout contactPlaceHolderContainer;

  public final MaterialTextView contactPlaceHolderText;

  public final LinearLayout itemDetailContainer;

  public LayoutSignSdkMailContactItemBinding(ConstraintLayout rootView,
      ConstraintLayout contactItemContainer, MaterialTextView contactMail,
      MaterialTextView contactName, LinearLayout contactPlaceHolderContainer,
      MaterialTextView contactPlaceHolderText,
      LinearLayout itemDetailContainer) {
    this.rootView = rootView;
    this.contactItemContainer = contactItemContainer;
    this.contactMail = contactMail;
    this.contactName = contactName;
    this.contactPlaceHolderContainer = contactPlaceHolderContainer;
    this.contactPlaceHolderText = contactPlaceHolderText;
    this.itemDetailContainer = itemDetailContainer;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout.
   */
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignSdkMailContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignSdkMailContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView runs only when attachToParent is true and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_sign_sdk_mail_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignSdkMailContactItemBinding bind(@NonNull View rootView) {
    // The argument order must follow the constructor. contactMail, contactName and
    // contactPlaceHolderText are all MaterialTextViews, and the two containers are both
    // LinearLayouts, so swapped ids would compile and wire the wrong views. Any absent id leaves
    // its field null.
    return new LayoutSignSdkMailContactItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.contact_item_container), rootView.findViewById(R.id.contact_mail), rootView.findViewById(R.id.contact_name), rootView.findViewById(R.id.contact_place_holder_container), rootView.findViewById(R.id.contact_place_holder_text), rootView.findViewById(R.id.item_detail_container));
  }
}
