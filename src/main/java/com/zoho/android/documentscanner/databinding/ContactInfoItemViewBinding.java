/*
 * Binds contact_info_item_view, a ConstraintLayout with three CustomTextViews (contactCompany,
 * contactEmail and contactName) and a ShapeableImageView profileImage. inflate builds the tree,
 * and bind checks the four ids in order, throwing NullPointerException at the first missing one,
 * then casts and stores them. No text or image is set here.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * The root is a ConstraintLayout, which bind casts.
 */
public final class ContactInfoItemViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * The three contact text fields are cast to the project's CustomTextView, so a plain TextView at
   * any of those ids fails the cast.
   */
  @androidx.annotation.NonNull
  public final CustomTextView contactCompany;

  @androidx.annotation.NonNull
  public final CustomTextView contactEmail;

  @androidx.annotation.NonNull
  public final CustomTextView contactName;

  /**
   * A ShapeableImageView from Material Components; a plain ImageView at profileImage fails the
   * cast in bind.
   */
  @androidx.annotation.NonNull
  public final ShapeableImageView profileImage;

  /**
   * Public and without checks; bind is the path that ensures every view exists.
   */
  public ContactInfoItemViewBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull CustomTextView contactCompany,
      @androidx.annotation.NonNull CustomTextView contactEmail,
      @androidx.annotation.NonNull CustomTextView contactName,
      @androidx.annotation.NonNull ShapeableImageView profileImage) {
    this.rootView = rootView;
    this.contactCompany = contactCompany;
    this.contactEmail = contactEmail;
    this.contactName = contactName;
    this.profileImage = profileImage;
  }

  @androidx.annotation.NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

    public static ContactInfoItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because parent.addView is called on it.
     */
    public static ContactInfoItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false returns the item's root for bind while still letting parent supply
        // LayoutParams.
        View root = inflater.inflate(R.layout.contact_info_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ContactInfoItemViewBinding bind(View rootView) {
        // Each check throws before the next lookup, so only the first missing id is named.
        View contactCompanyView = rootView.findViewById(R.id.contactCompany);
        if (contactCompanyView == null) {
            throw new NullPointerException("Missing required view with ID: contactCompany");
        }
        View contactEmailView = rootView.findViewById(R.id.contactEmail);
        if (contactEmailView == null) {
            throw new NullPointerException("Missing required view with ID: contactEmail");
        }
        View contactNameView = rootView.findViewById(R.id.contactName);
        if (contactNameView == null) {
            throw new NullPointerException("Missing required view with ID: contactName");
        }
        View profileImageView = rootView.findViewById(R.id.profileImage);
        if (profileImageView == null) {
            throw new NullPointerException("Missing required view with ID: profileImage");
        }
        // The casts run after all null checks, so a wrong class at any id throws
        // ClassCastException here.
        return new ContactInfoItemViewBinding((ConstraintLayout) rootView, (CustomTextView) contactCompanyView, (CustomTextView) contactEmailView, (CustomTextView) contactNameView, (ShapeableImageView) profileImageView);
    }
}
