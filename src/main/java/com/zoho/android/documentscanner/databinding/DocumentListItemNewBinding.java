/*
 * Binds a list item layout: a LinearLayout root with five required descendants, made up of two
 * text views, two image views and one RelativeLayout. The two-argument inflate inflates the
 * resource and resolves them with ViewBindings.findChildViewById in a labeled block. It leaves the
 * block at the first null and throws with that view's resource name. The three-argument form adds
 * the optional attach step after the lookups succeed.
 */
package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.R;
import com.zoho.android.documentscanner.widgets.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class DocumentListItemNewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final CustomTextView docCreatedDateList;

  @androidx.annotation.NonNull
  public final AppCompatImageView docImageList;

  @androidx.annotation.NonNull
  public final AppCompatImageView docLockList;

  @androidx.annotation.NonNull
  public final CustomTextView docNameList;

  @androidx.annotation.NonNull
  public final RelativeLayout docSelectList;

  /**
   * Public and unchecked; inflate calls it only once every lookup has returned a view.
   */
  public DocumentListItemNewBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull CustomTextView docCreatedDateList,
      @androidx.annotation.NonNull AppCompatImageView docImageList,
      @androidx.annotation.NonNull AppCompatImageView docLockList,
      @androidx.annotation.NonNull CustomTextView docNameList,
      @androidx.annotation.NonNull RelativeLayout docSelectList) {
    this.rootView = rootView;
    this.docCreatedDateList = docCreatedDateList;
    this.docImageList = docImageList;
    this.docLockList = docLockList;
    this.docNameList = docNameList;
    this.docSelectList = docSelectList;
  }

  public static DocumentListItemNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // A lookup failure throws inside the delegate, so parent is left unchanged in that case.
    DocumentListItemNewBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @androidx.annotation.NonNull
  public static DocumentListItemNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent) {
    // attach stays false, so rootView is the item's own LinearLayout, which the cast in the return
    // line relies on.
    View rootView = inflater.inflate(R.layout.document_list_item_new, parent, false);
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Assigned before the lookup so that a break leaves id naming doc_created_date_list, the
      // view that was not found.
      id = R.id.doc_created_date_list;
      CustomTextView docCreatedDateList =
          (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.doc_created_date_list);
      if (docCreatedDateList == null) {
        break missingId;
      }

      id = R.id.doc_image_list;
      AppCompatImageView docImageList = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.doc_image_list);
      if (docImageList == null) {
        break missingId;
      }

      id = R.id.doc_lock_list;
      AppCompatImageView docLockList = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.doc_lock_list);
      if (docLockList == null) {
        break missingId;
      }

      id = R.id.doc_name_list;
      CustomTextView docNameList = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.doc_name_list);
      if (docNameList == null) {
        break missingId;
      }

      id = R.id.doc_select_list;
      RelativeLayout docSelectList = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.doc_select_list);
      if (docSelectList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and then fails here with
      // ClassCastException.
      return new DocumentListItemNewBinding((LinearLayout) rootView, docCreatedDateList,
          docImageList, docLockList, docNameList, docSelectList);
    }
    // Resolves the numeric id to its qualified resource name, e.g. one ending in id/doc_lock_list
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }
}
