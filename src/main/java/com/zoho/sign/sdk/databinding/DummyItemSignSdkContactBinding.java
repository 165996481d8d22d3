/*
 * Declares the data-binding type for a contact row layout. It exposes the row's root, icon area
 * and icon text, name and email texts, tick image and a ConstraintLayout group. It declares no
 * bindable values, so callers fill the views directly after inflating through DataBindingUtil,
 * which creates the concrete binding for this layout.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class DummyItemSignSdkContactBinding extends ViewDataBinding {
    public final TextView contactEmailTxt;
    public final LinearLayout contactFieldsLayout;
    public final LinearLayout contactIconLayout;
    public final MaterialTextView contactIconTxt;
    /**
     * A ConstraintLayout Group applies visibility and similar changes to all the views it
     * references at once.
     */
    public final Group contactItemGroup;
    public final ConstraintLayout contactItemRootLayout;
    public final TextView contactNameTxt;
    public final ImageView contactTickImg;

    public DummyItemSignSdkContactBinding(DataBindingComponent bindingComponent, View view, TextView contactEmailTxt, LinearLayout contactFieldsLayout, LinearLayout contactIconLayout, MaterialTextView contactIconTxt, Group contactItemGroup, ConstraintLayout contactItemRootLayout, TextView contactNameTxt, ImageView contactTickImg) {
        // The 0 declares that no observable fields are watched.
        super(bindingComponent, view, 0);
        this.contactEmailTxt = contactEmailTxt;
        this.contactFieldsLayout = contactFieldsLayout;
        this.contactIconLayout = contactIconLayout;
        this.contactIconTxt = contactIconTxt;
        this.contactItemGroup = contactItemGroup;
        this.contactItemRootLayout = contactItemRootLayout;
        this.contactNameTxt = contactNameTxt;
        this.contactTickImg = contactTickImg;
    }

  @NonNull
  public static DummyItemSignSdkContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated row is added to root, which then must not be null.
    return DataBindingUtil.inflate(inflater, R.layout.dummy_item_sign_sdk_contact, root, attachToRoot);
  }

  @NonNull
  public static DummyItemSignSdkContactBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dummy_item_sign_sdk_contact, null, false);
  }

  public static DummyItemSignSdkContactBinding bind(@NonNull View view) {
    // Reuses a binding already attached to this root view, or creates one; view must be the root
    // of this layout.
    return DataBindingUtil.bind(view);
  }
}
