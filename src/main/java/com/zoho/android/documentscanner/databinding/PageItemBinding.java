/*
 * Gives typed access to the page_item layout: a PhotoView and a FrameLayout under a LinearLayout
 * root. Unlike the bind-based classes, the two-argument inflate does the lookups itself. It uses a
 * labeled block, leaving the block early when a view is absent and then building the exception
 * from the last id tried. resizeContainer is not looked up; it is the root.
 */
package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBindings;

public final class PageItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final PhotoView pageImage;

  public final FrameLayout paperContainer;

  /**
   * Same LinearLayout object as rootView, because inflate passes the root for both.
   */
  public final LinearLayout resizeContainer;

  /**
   * Public, so a binding can be built from existing views without the lookups in inflate.
   */
  public PageItemBinding(LinearLayout rootView, PhotoView pageImage,
      FrameLayout paperContainer, LinearLayout resizeContainer) {
    this.rootView = rootView;
    this.pageImage = pageImage;
    this.paperContainer = paperContainer;
    this.resizeContainer = resizeContainer;
  }

  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Builds and checks the full binding first and attaches afterwards, so an absent view throws
   * before anything is added to parent. A null parent with attachToParent true throws
   * NullPointerException at addView.
   */
  public static PageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    PageItemBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  public static PageItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.page_item, parent, false);
    // Holds the id being searched for, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.page_image;
      // findChildViewById searches the root's children, not the root itself, so these ids must
      // belong to descendants.
      PhotoView pageImage = (PhotoView) ViewBindings.findChildViewById(root, id);
      if (pageImage == null) {
        break missingId;
      }

      id = R.id.paper_container;
      FrameLayout paperContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (paperContainer == null) {
        break missingId;
      }

      LinearLayout resizeContainer = (LinearLayout) root;

      // The return leaves the labeled block; reaching the code below means one of the two lookups
      // came back null.
      return new PageItemBinding((LinearLayout) root, pageImage, paperContainer, resizeContainer);
    }
    // getResourceName gives the full package:type/entry form of the id, for example the entry for
    // page_image when that view is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
