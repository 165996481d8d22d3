/*
 * Wraps the preview list item: a CoordinatorLayout root and one AppCompatImageView. inflate builds
 * the tree and calls bind, which checks the single id and casts both views into final fields.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class DocumentPreviewListItemBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppCompatImageView document;

  public DocumentPreviewListItemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView document) {
    this.rootView = rootView;
    this.document = document;
  }

  /**
   * Same object as getRoot, typed as the androidx CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static DocumentPreviewListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DocumentPreviewListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the item root, not parent. Attaching happens
        // below only when asked.
        View root = inflater.inflate(R.layout.document_preview_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static DocumentPreviewListItemBinding bind(View rootView) {
        // The only lookup; an absent document id throws NullPointerException before any cast.
        View documentView = rootView.findViewById(R.id.document);
        if (documentView == null) {
            throw new NullPointerException("Missing required view with ID: document");
        }
        // The root must be an androidx CoordinatorLayout and the child an AppCompatImageView, or
        // the cast throws ClassCastException.
        return new DocumentPreviewListItemBinding((CoordinatorLayout) rootView, (AppCompatImageView) documentView);
    }
}
