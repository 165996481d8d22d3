/*
 * Binds one document list item: a RelativeLayout root with eleven required descendants, and the
 * root exposed again as documentListParentLayout. The two-argument inflate inflates the resource
 * and resolves each descendant with ViewBindings.findChildViewById inside a labeled block that is
 * left at the first null result. The code after the block turns the failed id into its resource
 * name and throws. The three-argument form wraps it and attaches afterwards when asked.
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

public final class DocumentListItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final AppCompatImageView docListImage;

  @androidx.annotation.NonNull
  public final AppCompatImageView docListLockImage;

  /**
   * Unlike documentListParentLayout, this RelativeLayout is a real child looked up by
   * document_list_card_parent, so it must exist below the root.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout documentListCardParent;

  @androidx.annotation.NonNull
  public final CardView documentListCardView;

  @androidx.annotation.NonNull
  public final AppCompatImageButton documentListMoreBtn;

  @androidx.annotation.NonNull
  public final RelativeLayout documentListParentLayout;

  @androidx.annotation.NonNull
  public final CustomEditText documentNameList;

  @androidx.annotation.NonNull
  public final CustomTextView ellipDocNameTextViewList;

  @androidx.annotation.NonNull
  public final RelativeLayout lockedDocumentListLayout;

  @androidx.annotation.NonNull
  public final CustomTextView noOfPages;

  @androidx.annotation.NonNull
  public final AppCompatImageView selectedDocumentListIcon;

  @androidx.annotation.NonNull
  public final RelativeLayout selectedDocumentListLayout;

  /**
   * Public with no checks; bindings from inflate always pass eleven found views plus the root
   * twice.
   */
  public DocumentListItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull AppCompatImageView docListImage,
      @androidx.annotation.NonNull AppCompatImageView docListLockImage,
      @androidx.annotation.NonNull RelativeLayout documentListCardParent,
      @androidx.annotation.NonNull CardView documentListCardView,
      @androidx.annotation.NonNull AppCompatImageButton documentListMoreBtn,
      @androidx.annotation.NonNull RelativeLayout documentListParentLayout,
      @androidx.annotation.NonNull CustomEditText documentNameList,
      @androidx.annotation.NonNull CustomTextView ellipDocNameTextViewList,
      @androidx.annotation.NonNull RelativeLayout lockedDocumentListLayout,
      @androidx.annotation.NonNull CustomTextView noOfPages,
      @androidx.annotation.NonNull AppCompatImageView selectedDocumentListIcon,
      @androidx.annotation.NonNull RelativeLayout selectedDocumentListLayout) {
    this.rootView = rootView;
    this.docListImage = docListImage;
    this.docListLockImage = docListLockImage;
    this.documentListCardParent = documentListCardParent;
    this.documentListCardView = documentListCardView;
    this.documentListMoreBtn = documentListMoreBtn;
    this.documentListParentLayout = documentListParentLayout;
    this.documentNameList = documentNameList;
    this.ellipDocNameTextViewList = ellipDocNameTextViewList;
    this.lockedDocumentListLayout = lockedDocumentListLayout;
    this.noOfPages = noOfPages;
    this.selectedDocumentListIcon = selectedDocumentListIcon;
    this.selectedDocumentListLayout = selectedDocumentListLayout;
  }

  /**
   * Attaches only after the two-argument inflate has resolved every view, so a failing lookup
   * throws before anything is added to parent.
   */
  public static DocumentListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DocumentListItemBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @androidx.annotation.NonNull
  public static DocumentListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent) {
    // parent, which may be null, is used only to build layout params for the root; this method
    // never attaches.
    View rootView = inflater.inflate(R.layout.document_list_item, parent, false);
    // Leaves the block at the first required view that is missing.
    int id;
    // Every lookup first writes its id into id, so after a break the variable names the view that
    // was null; a lookup added without that assignment would report the previous id.
    missingId: {
      id = R.id.doc_list_image;
      // Searches below the root only and returns null on no match instead of throwing, which is
      // what lets the null check route to the error path.
      AppCompatImageView docListImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.doc_list_image);
      if (docListImage == null) {
        break missingId;
      }

      id = R.id.doc_list_lock_image;
      AppCompatImageView docListLockImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.doc_list_lock_image);
      if (docListLockImage == null) {
        break missingId;
      }

      id = R.id.document_list_card_parent;
      RelativeLayout documentListCardParent =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.document_list_card_parent);
      if (documentListCardParent == null) {
        break missingId;
      }

      id = R.id.document_list_card_view;
      // The CardView is searched independently of documentListCardParent; nothing here checks that
      // one sits inside the other.
      CardView documentListCardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.document_list_card_view);
      if (documentListCardView == null) {
        break missingId;
      }

      id = R.id.document_list_more_btn;
      AppCompatImageButton documentListMoreBtn =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.document_list_more_btn);
      if (documentListMoreBtn == null) {
        break missingId;
      }

      // Taken from the root directly because findChildViewById never matches the view it starts
      // from; the cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout documentListParentLayout = (RelativeLayout) rootView;

      id = R.id.document_name_list;
      CustomEditText documentNameList = (CustomEditText) ViewBindings.findChildViewById(rootView, R.id.document_name_list);
      if (documentNameList == null) {
        break missingId;
      }

      id = R.id.ellip_doc_name_text_view_list;
      CustomTextView ellipDocNameTextViewList =
          (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.ellip_doc_name_text_view_list);
      if (ellipDocNameTextViewList == null) {
        break missingId;
      }

      id = R.id.locked_document_list_layout;
      RelativeLayout lockedDocumentListLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.locked_document_list_layout);
      if (lockedDocumentListLayout == null) {
        break missingId;
      }

      id = R.id.no_of_pages;
      CustomTextView noOfPages = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.no_of_pages);
      if (noOfPages == null) {
        break missingId;
      }

      id = R.id.selected_document_list_icon;
      AppCompatImageView selectedDocumentListIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.selected_document_list_icon);
      if (selectedDocumentListIcon == null) {
        break missingId;
      }

      id = R.id.selected_document_list_layout;
      RelativeLayout selectedDocumentListLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.selected_document_list_layout);
      if (selectedDocumentListLayout == null) {
        break missingId;
      }

      // Parameter order matters: several RelativeLayout and AppCompatImageView parameters sit side
      // by side, so a swapped pair compiles and silently binds the wrong view.
      return new DocumentListItemBinding(documentListParentLayout, docListImage, docListLockImage,
          documentListCardParent, documentListCardView, documentListMoreBtn, documentListParentLayout,
          documentNameList, ellipDocNameTextViewList, lockedDocumentListLayout, noOfPages,
          selectedDocumentListIcon, selectedDocumentListLayout);
    }
    // Reached only through a break; getResourceName gives the qualified form package:id/entry, so
    // the message ends, for example, in id/no_of_pages.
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
