/*
 * Binds the reorder_list_item layout. inflate builds the tree and bind finds the two required
 * children under a RelativeLayout root. It throws a NullPointerException naming the first absent
 * id, then wraps the cast views in a holder whose fields are final.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ReorderListItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CustomTextView documentNum;

  public final AppCompatImageView imageDocument;

  /**
   * Takes the views as given; only bind checks them for null.
   */
  public ReorderListItemBinding(RelativeLayout rootView,
      CustomTextView documentNum, AppCompatImageView imageDocument) {
    this.rootView = rootView;
    this.documentNum = documentNum;
    this.imageDocument = imageDocument;
  }

  /**
   * Same object as getRoot, typed as RelativeLayout.
   */
  public final RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * No parent is given, so the root receives no container layout params and stays detached.
     */
    public static ReorderListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params during inflation. With attachToParent true it must be
     * non-null, because addView is called on it.
     */
    public static ReorderListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reorder_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ReorderListItemBinding bind(View rootView) {
        // documentNum is checked before imageDocument, so if both are absent the exception names
        // documentNum.
        View documentNumView = rootView.findViewById(R.id.documentNum);
        if (documentNumView == null) {
            throw new NullPointerException("Missing required view with ID: documentNum");
        }
        View imageDocumentView = rootView.findViewById(R.id.imageDocument);
        if (imageDocumentView == null) {
            throw new NullPointerException("Missing required view with ID: imageDocument");
        }
        // rootView must be a RelativeLayout, and the children must be a CustomTextView and an
        // AppCompatImageView, or a ClassCastException is thrown here.
        return new ReorderListItemBinding((RelativeLayout) rootView, (CustomTextView) documentNumView, (AppCompatImageView) imageDocumentView);
    }
}
