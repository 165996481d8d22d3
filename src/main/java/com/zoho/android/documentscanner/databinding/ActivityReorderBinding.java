/*
 * Binds the page-reorder layout. inflate builds the view tree, then bind looks up each required
 * child by id in a fixed order, casts it to its widget type and passes all of them to the
 * constructor. The toolbar child is not kept as a raw view. It is wrapped through
 * AppToolBarBinding.bind, so its own views are reached through that nested binding. Every field is
 * final, so one instance describes exactly one inflated tree.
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

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActivityReorderBinding implements ViewBinding {
    private final RelativeLayout rootView;

      public final ImageView pageImage;

      public final FrameLayout pagePreviewView;

      public final RecyclerView reorderList;

      public final CustomTextView reorderNote;

      /**
       * Nested binding for the included toolbar, built from the view found under reorderToolBar
       * rather than holding that view itself.
       */
      public final AppToolBarBinding reorderToolBar;

    public ActivityReorderBinding(RelativeLayout rootView, ImageView pageImage,
          FrameLayout pagePreviewView, RecyclerView reorderList, CustomTextView reorderNote,
          AppToolBarBinding reorderToolBar) {
        this.rootView = rootView;
          this.pageImage = pageImage;
          this.pagePreviewView = pagePreviewView;
          this.reorderList = reorderList;
          this.reorderNote = reorderNote;
          this.reorderToolBar = reorderToolBar;
      }

      /**
       * Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
       */
      public RelativeLayout getRootView() {
        return rootView;
      }

      @Override
      public View getRoot() {
        return rootView;
      }

    public static ActivityReorderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityReorderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters during inflation. Attaching
        // happens separately below, only when requested, and then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_reorder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityReorderBinding bind(View rootView) {
        // Lookups run in this order, so a layout missing several ids reports the first one here.
        // The id page_image maps to field pageImage.
        View pageImageView = rootView.findViewById(R.id.page_image);
        if (pageImageView == null) {
            throw new NullPointerException("Missing required view with ID: page_image");
        }
        View pagePreviewViewView = rootView.findViewById(R.id.pagePreviewView);
        if (pagePreviewViewView == null) {
            throw new NullPointerException("Missing required view with ID: pagePreviewView");
        }
        View reorderListView = rootView.findViewById(R.id.reorderList);
        if (reorderListView == null) {
            throw new NullPointerException("Missing required view with ID: reorderList");
        }
        View reorderNoteView = rootView.findViewById(R.id.reorderNote);
        if (reorderNoteView == null) {
            throw new NullPointerException("Missing required view with ID: reorderNote");
        }
        View reorderToolBarView = rootView.findViewById(R.id.reorderToolBar);
        if (reorderToolBarView == null) {
            throw new NullPointerException("Missing required view with ID: reorderToolBar");
        }
        // Each cast throws ClassCastException if the layout gives that id a different widget type,
        // and the root must be a RelativeLayout. Arguments evaluate left to right, so
        // AppToolBarBinding.bind runs last.
        return new ActivityReorderBinding((RelativeLayout) rootView, (ImageView) pageImageView, (FrameLayout) pagePreviewViewView, (RecyclerView) reorderListView, (CustomTextView) reorderNoteView, AppToolBarBinding.bind(reorderToolBarView));
    }
}
