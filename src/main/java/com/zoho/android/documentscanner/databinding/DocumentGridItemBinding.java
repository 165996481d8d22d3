/*
 * Binds one document grid item: a RelativeLayout root plus eleven looked-up child views, with the
 * root also exposed under a second field name. Unlike the findViewById-based bindings, inflation
 * and lookup are combined in the two-argument inflate. It searches children with
 * ViewBindings.findChildViewById inside a labeled block and, on the first absent id, exits the
 * block to build an error from the full resource name. The three-argument inflate wraps it and
 * only adds the attach step. This class has no bind method, so apart from the public constructor,
 * bindings come only from inflating this layout.
 */
package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.zoho.android.documentscanner.R;
import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class DocumentGridItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final AppCompatImageView docGridImage;

  @androidx.annotation.NonNull
  public final AppCompatImageView docGridLockImage;

  @androidx.annotation.NonNull
  public final CustomTextView documentCreatedDateGrid;

  @androidx.annotation.NonNull
  public final CardView documentGridCardView;

  @androidx.annotation.NonNull
  public final AppCompatImageButton documentGridMoreBtn;

  /**
   * Not looked up by id: the two-argument inflate assigns the root itself here, because
   * findChildViewById skips the view it is called on and would never return the root.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout documentGridParentLayout;

  @androidx.annotation.NonNull
  public final CustomEditText documentNameGrid;

  @androidx.annotation.NonNull
  public final CustomTextView documentsCount;

  @androidx.annotation.NonNull
  public final CustomTextView ellipDocNameTextViewGrid;

  @androidx.annotation.NonNull
  public final RelativeLayout lockedDocumentGridLayout;

  @androidx.annotation.NonNull
  public final AppCompatImageView selectedDocumentGridIcon;

  @androidx.annotation.NonNull
  public final RelativeLayout selectedDocumentGridLayout;

  /**
   * Public and unchecked, so a caller building an instance directly must supply non-null views
   * itself; inflate reaches it only after every lookup has succeeded.
   */
  public DocumentGridItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull AppCompatImageView docGridImage,
      @androidx.annotation.NonNull AppCompatImageView docGridLockImage,
      @androidx.annotation.NonNull CustomTextView documentCreatedDateGrid,
      @androidx.annotation.NonNull CardView documentGridCardView,
      @androidx.annotation.NonNull AppCompatImageButton documentGridMoreBtn,
      @androidx.annotation.NonNull RelativeLayout documentGridParentLayout,
      @androidx.annotation.NonNull CustomEditText documentNameGrid,
      @androidx.annotation.NonNull CustomTextView documentsCount,
      @androidx.annotation.NonNull CustomTextView ellipDocNameTextViewGrid,
      @androidx.annotation.NonNull RelativeLayout lockedDocumentGridLayout,
      @androidx.annotation.NonNull AppCompatImageView selectedDocumentGridIcon,
      @androidx.annotation.NonNull RelativeLayout selectedDocumentGridLayout) {
    this.rootView = rootView;
    this.docGridImage = docGridImage;
    this.docGridLockImage = docGridLockImage;
    this.documentCreatedDateGrid = documentCreatedDateGrid;
    this.documentGridCardView = documentGridCardView;
    this.documentGridMoreBtn = documentGridMoreBtn;
    this.documentGridParentLayout = documentGridParentLayout;
    this.documentNameGrid = documentNameGrid;
    this.documentsCount = documentsCount;
    this.ellipDocNameTextViewGrid = ellipDocNameTextViewGrid;
    this.lockedDocumentGridLayout = lockedDocumentGridLayout;
    this.selectedDocumentGridIcon = selectedDocumentGridIcon;
    this.selectedDocumentGridLayout = selectedDocumentGridLayout;
  }

  /**
   * Delegates creation to the two-argument inflate, which never attaches, then adds the root
   * itself; passing true with a null parent throws NullPointerException at addView.
   */
  public static DocumentGridItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DocumentGridItemBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @androidx.annotation.NonNull
  public static DocumentGridItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent) {
    // parent only supplies layout params here; this method never attaches the returned tree.
    View rootView = inflater.inflate(R.layout.document_grid_item, parent, false);
    // Leaves the block at the first required view that is missing.
    int id;
    // id is updated before every lookup, so when a break happens it still holds the id that
    // failed; moving an assignment after its lookup would make the error name the previous view.
    missingId: {
      id = R.id.doc_grid_image;
      // findChildViewById searches only the root's children and their descendants, never the root
      // itself, and returns null rather than throwing when nothing matches.
      AppCompatImageView docGridImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.doc_grid_image);
      if (docGridImage == null) {
        break missingId;
      }

      id = R.id.doc_grid_lock_image;
      AppCompatImageView docGridLockImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.doc_grid_lock_image);
      if (docGridLockImage == null) {
        break missingId;
      }

      id = R.id.document_created_date_grid;
      CustomTextView documentCreatedDateGrid =
          (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.document_created_date_grid);
      if (documentCreatedDateGrid == null) {
        break missingId;
      }

      id = R.id.document_grid_card_view;
      CardView documentGridCardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.document_grid_card_view);
      if (documentGridCardView == null) {
        break missingId;
      }

      id = R.id.document_grid_more_btn;
      AppCompatImageButton documentGridMoreBtn =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.document_grid_more_btn);
      if (documentGridMoreBtn == null) {
        break missingId;
      }

      // No id check is needed because the root always exists; the cast fails with
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout documentGridParentLayout = (RelativeLayout) rootView;

      id = R.id.document_name_grid;
      CustomEditText documentNameGrid = (CustomEditText) ViewBindings.findChildViewById(rootView, R.id.document_name_grid);
      if (documentNameGrid == null) {
        break missingId;
      }

      id = R.id.documents_count;
      CustomTextView documentsCount = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.documents_count);
      if (documentsCount == null) {
        break missingId;
      }

      id = R.id.ellip_doc_name_text_view_grid;
      CustomTextView ellipDocNameTextViewGrid =
          (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.ellip_doc_name_text_view_grid);
      if (ellipDocNameTextViewGrid == null) {
        break missingId;
      }

      id = R.id.locked_document_grid_layout;
      RelativeLayout lockedDocumentGridLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.locked_document_grid_layout);
      if (lockedDocumentGridLayout == null) {
        break missingId;
      }

      id = R.id.selected_document_grid_icon;
      AppCompatImageView selectedDocumentGridIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.selected_document_grid_icon);
      if (selectedDocumentGridIcon == null) {
        break missingId;
      }

      id = R.id.selected_document_grid_layout;
      RelativeLayout selectedDocumentGridLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.selected_document_grid_layout);
      if (selectedDocumentGridLayout == null) {
        break missingId;
      }

      // documentGridParentLayout fills both the root parameter and the matching field parameter,
      // so getRoot, getRootLayout and that field all return one view.
      return new DocumentGridItemBinding(documentGridParentLayout, docGridImage, docGridLockImage,
          documentCreatedDateGrid, documentGridCardView, documentGridMoreBtn, documentGridParentLayout,
          documentNameGrid, documentsCount, ellipDocNameTextViewGrid, lockedDocumentGridLayout,
          selectedDocumentGridIcon, selectedDocumentGridLayout);
    }
    // getResourceName returns the qualified form package:id/entry, e.g. ending in
    // id/doc_grid_image, so this message is longer than those built from bare id strings in the
    // findViewById-based bind methods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }
}
