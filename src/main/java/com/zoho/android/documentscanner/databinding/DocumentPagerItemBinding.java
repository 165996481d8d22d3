/*
 * Binds the page item layout and keeps its root as a plain View, so the root may be of any type.
 * inflate creates the tree and passes it to bind. bind finds five child ids in turn, throws
 * NullPointerException at the first missing one, and casts each match into a final field.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class DocumentPagerItemBinding implements ViewBinding {
  /**
   * Typed View, so there is no typed getRootView accessor and bind casts nothing for the root.
   */
  private final View rootView;

  public final ImageView documentImage;

  public final RelativeLayout pageContainer;

  public final TextView pageCount;

  public final ImageView pageMenu;

  public final FrameLayout paperContainer;

  /**
   * Public, so a direct caller skips every id check. documentImage and pageMenu share the
   * ImageView type, so the compiler cannot catch them swapped.
   */
  public DocumentPagerItemBinding(@NonNull View rootView, @NonNull ImageView documentImage,
      @NonNull RelativeLayout pageContainer, @NonNull TextView pageCount,
      @NonNull ImageView pageMenu, @NonNull FrameLayout paperContainer) {
    this.rootView = rootView;
    this.documentImage = documentImage;
    this.pageContainer = pageContainer;
    this.pageCount = pageCount;
    this.pageMenu = pageMenu;
    this.paperContainer = paperContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Delegates with a null parent and false, so the item is neither laid out for a parent nor
     * attached.
     */
    public static DocumentPagerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DocumentPagerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the item root rather than parent.
        View root = inflater.inflate(R.layout.document_pager_item, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static DocumentPagerItemBinding bind(View rootView) {
        // A null rootView throws NullPointerException here, before any id check.
        View documentImageView = rootView.findViewById(R.id.document_image);
        if (documentImageView == null) {
            throw new NullPointerException("Missing required view with ID: document_image");
        }
        View pageContainerView = rootView.findViewById(R.id.pageContainer);
        if (pageContainerView == null) {
            throw new NullPointerException("Missing required view with ID: pageContainer");
        }
        // The id page_count feeds pageCount; any TextView subclass passes the later cast.
        View pageCountView = rootView.findViewById(R.id.page_count);
        if (pageCountView == null) {
            throw new NullPointerException("Missing required view with ID: page_count");
        }
        View pageMenuView = rootView.findViewById(R.id.pageMenu);
        if (pageMenuView == null) {
            throw new NullPointerException("Missing required view with ID: pageMenu");
        }
        View paperContainerView = rootView.findViewById(R.id.paper_container);
        if (paperContainerView == null) {
            throw new NullPointerException("Missing required view with ID: paper_container");
        }
        // rootView is passed uncast, so only the five child casts can throw ClassCastException.
        return new DocumentPagerItemBinding(rootView, (ImageView) documentImageView, (RelativeLayout) pageContainerView, (TextView) pageCountView, (ImageView) pageMenuView, (FrameLayout) paperContainerView);
    }
}
