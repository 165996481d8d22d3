/*
 * Holds typed references into the tag-selection layout, whose root is a
 * CircularRevealCoordinatorLayout. inflate creates the tree and delegates to bind. bind checks the
 * toolbar id and then the list id, and only then constructs the binding. The toolbar view is
 * wrapped in its own AppToolBarBinding rather than stored raw.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;

public final class ActivitySelectTagBinding implements ViewBinding {
    private final CircularRevealCoordinatorLayout rootView;

  /**
   * Nested binding made from the view under selectTagToolbar; the toolbar's own children are
   * reached through it.
   */
  public final AppToolBarBinding selectTagToolbar;

  /**
   * The cast in bind requires the view under tagListView to be a RecyclerView or a subclass.
   */
  public final RecyclerView tagListView;

    public ActivitySelectTagBinding(CircularRevealCoordinatorLayout rootView,
        AppToolBarBinding selectTagToolbar, RecyclerView tagListView) {
      this.rootView = rootView;
        this.selectTagToolbar = selectTagToolbar;
        this.tagListView = tagListView;
    }

      public CircularRevealCoordinatorLayout getRootView() {
        return rootView;
      }

      @Override
      public View getRoot() {
        return rootView;
      }

    public static ActivitySelectTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySelectTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. The view is added to the parent only when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_select_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivitySelectTagBinding bind(View rootView) {
        View selectTagToolbarView = rootView.findViewById(R.id.selectTagToolbar);
        if (selectTagToolbarView == null) {
            throw new NullPointerException("Missing required view with ID: selectTagToolbar");
        }
        View tagListViewView = rootView.findViewById(R.id.tagListView);
        if (tagListViewView == null) {
            throw new NullPointerException("Missing required view with ID: tagListView");
        }
        // The root is cast to CircularRevealCoordinatorLayout after both lookups succeed, so a
        // tree with another root type fails with ClassCastException only at this point.
        return new ActivitySelectTagBinding((CircularRevealCoordinatorLayout) rootView, AppToolBarBinding.bind(selectTagToolbarView), (RecyclerView) tagListViewView);
    }
}
