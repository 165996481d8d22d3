/*
 * Binds the sketch_toolbar layout: an AppBarLayout root holding a Toolbar, a centre container and
 * view, and four ImageViews. inflate builds the tree, or SketchFragmentBinding passes in a view it
 * found. bind looks up seven ids, throws a NullPointerException naming the first absent one, and
 * reuses the root for toolBarLayout.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

public final class SketchToolbarBinding implements ViewBinding {
  private final AppBarLayout rootView;

  public final RelativeLayout centerContainer;

  /**
   * Plain View, so any widget under centerView is accepted without a cast.
   */
  public final View centerView;

  /**
   * An androidx.appcompat Toolbar, not the platform Toolbar class.
   */
  public final Toolbar toolBar;

  /**
   * Same object as rootView; bind assigns the root here without a lookup.
   */
  public final AppBarLayout toolBarLayout;

  /**
   * toolbarCancel, toolbarDone, toolbarRedo and toolbarUndo are all ImageViews and differ only by
   * id.
   */
  public final ImageView toolbarCancel;

  public final ImageView toolbarDone;

  public final ImageView toolbarRedo;

  public final ImageView toolbarUndo;

  /**
   * Takes the references without checks; bind passes the root for both rootView and toolBarLayout.
   */
  public SketchToolbarBinding(AppBarLayout rootView,
      RelativeLayout centerContainer, View centerView, Toolbar toolBar,
      AppBarLayout toolBarLayout, ImageView toolbarCancel,
      ImageView toolbarDone, ImageView toolbarRedo,
      ImageView toolbarUndo) {
    this.rootView = rootView;
    this.centerContainer = centerContainer;
    this.centerView = centerView;
    this.toolBar = toolBar;
    this.toolBarLayout = toolBarLayout;
    this.toolbarCancel = toolbarCancel;
    this.toolbarDone = toolbarDone;
    this.toolbarRedo = toolbarRedo;
    this.toolbarUndo = toolbarUndo;
  }

  /**
   * There is no typed getRootView here. Callers that need the AppBarLayout type can read
   * toolBarLayout, which holds the same object.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * Inflates detached, with no container layout params.
     */
    public static SketchToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    public static SketchToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sketch_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static SketchToolbarBinding bind(View rootView) {
        // Lookups search rootView and its descendants in field order: centerContainer, centerView
        // and toolBar come first, then the four toolbar_ ids.
        View centerContainerView = rootView.findViewById(R.id.centerContainer);
        if (centerContainerView == null) {
            throw new NullPointerException("Missing required view with ID: centerContainer");
        }
        View centerViewView = rootView.findViewById(R.id.centerView);
        if (centerViewView == null) {
            throw new NullPointerException("Missing required view with ID: centerView");
        }
        View toolBarView = rootView.findViewById(R.id.toolBar);
        if (toolBarView == null) {
            throw new NullPointerException("Missing required view with ID: toolBar");
        }
        // The four action ids use underscores (toolbar_cancel and so on), and the messages repeat
        // that spelling.
        View toolbarCancelView = rootView.findViewById(R.id.toolbar_cancel);
        if (toolbarCancelView == null) {
            throw new NullPointerException("Missing required view with ID: toolbar_cancel");
        }
        View toolbarDoneView = rootView.findViewById(R.id.toolbar_done);
        if (toolbarDoneView == null) {
            throw new NullPointerException("Missing required view with ID: toolbar_done");
        }
        View toolbarRedoView = rootView.findViewById(R.id.toolbar_redo);
        if (toolbarRedoView == null) {
            throw new NullPointerException("Missing required view with ID: toolbar_redo");
        }
        View toolbarUndoView = rootView.findViewById(R.id.toolbar_undo);
        if (toolbarUndoView == null) {
            throw new NullPointerException("Missing required view with ID: toolbar_undo");
        }
        // The root is cast twice to AppBarLayout, so a root of any other type throws
        // ClassCastException. This also holds when SketchFragmentBinding passes in its
        // add_note_titlebar view.
        return new SketchToolbarBinding((AppBarLayout) rootView, (RelativeLayout) centerContainerView, centerViewView, (Toolbar) toolBarView, (AppBarLayout) rootView, (ImageView) toolbarCancelView, (ImageView) toolbarDoneView, (ImageView) toolbarRedoView, (ImageView) toolbarUndoView);
    }
}
