/*
 * Binds the uploaded document item layout with view binding rather than data binding. bind looks
 * up five required child views under a root, and inflate produces that root and then calls bind.
 * The instance keeps the root ConstraintLayout private behind getRoot and exposes the five
 * children as final fields, with no state that changes after construction. A missing child stops
 * construction with a NullPointerException naming its resource.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.sign.sdk.R;
import com.zoho.sign.sdk.views.RectangularImageView;

public final class ItemSignSdkUploadedDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View signSdkCloseImg;

  @NonNull
  public final TextView signSdkDocNameTxt;

  @NonNull
  public final CoordinatorLayout signSdkUploadedDocContainer;

  @NonNull
  public final RectangularImageView signSdkUploadedDocImg;

  @NonNull
  public final CoordinatorLayout signSdkUploadedOuterLayout;

  private ItemSignSdkUploadedDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View signSdkCloseImg, @NonNull TextView signSdkDocNameTxt,
      @NonNull CoordinatorLayout signSdkUploadedDocContainer,
      @NonNull RectangularImageView signSdkUploadedDocImg,
      @NonNull CoordinatorLayout signSdkUploadedOuterLayout) {
    this.rootView = rootView;
    this.signSdkCloseImg = signSdkCloseImg;
    this.signSdkDocNameTxt = signSdkDocNameTxt;
    this.signSdkUploadedDocContainer = signSdkUploadedDocContainer;
    this.signSdkUploadedDocImg = signSdkUploadedDocImg;
    this.signSdkUploadedOuterLayout = signSdkUploadedOuterLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignSdkUploadedDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignSdkUploadedDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards, so bind receives the layout
    // root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_sign_sdk_uploaded_document, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignSdkUploadedDocumentBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the view just searched.
    // For example, if the close image is found but sign_sdk_doc_name_txt is not, id is
    // R.id.sign_sdk_doc_name_txt when control reaches the message code below.
    missingId: {
      id = R.id.sign_sdk_close_img;
      View signSdkCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (signSdkCloseImg == null) {
        break missingId;
      }

      id = R.id.sign_sdk_doc_name_txt;
      TextView signSdkDocNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (signSdkDocNameTxt == null) {
        break missingId;
      }

      id = R.id.sign_sdk_uploaded_doc_container;
      CoordinatorLayout signSdkUploadedDocContainer = ViewBindings.findChildViewById(rootView, id);
      if (signSdkUploadedDocContainer == null) {
        break missingId;
      }

      id = R.id.sign_sdk_uploaded_doc_img;
      RectangularImageView signSdkUploadedDocImg = ViewBindings.findChildViewById(rootView, id);
      if (signSdkUploadedDocImg == null) {
        break missingId;
      }

      id = R.id.sign_sdk_uploaded_outer_layout;
      CoordinatorLayout signSdkUploadedOuterLayout = ViewBindings.findChildViewById(rootView, id);
      if (signSdkUploadedOuterLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemSignSdkUploadedDocumentBinding((ConstraintLayout) rootView, signSdkCloseImg,
          signSdkDocNameTxt, signSdkUploadedDocContainer, signSdkUploadedDocImg,
          signSdkUploadedOuterLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
