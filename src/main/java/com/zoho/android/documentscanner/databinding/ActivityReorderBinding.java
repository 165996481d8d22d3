package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds the reorder screen's views. Every field is final and is assigned once in the constructor.
 */
public final class ActivityReorderBinding implements Event2 {
    private final RelativeLayout rootView;

      public final ImageView pageImage;

      public final FrameLayout pagePreviewView;

      public final RecyclerView reorderList;

      public final CustomTextView reorderNote;

      /**
       * This is a nested binding for an included toolbar layout, not a view, so its views are
       * reached through it.
       */
      public final AppToolBarBinding reorderToolBar;

    /**
     * Arguments are stored as given, with no null checks.
     */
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
}
