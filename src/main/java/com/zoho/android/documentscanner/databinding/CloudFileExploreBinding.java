/*
 * Binds cloud_file_explore: a RelativeLayout with a ComposeView, a CustomTextView, a RecyclerView,
 * a SwipeRefreshLayout and a Toolbar. Its single inflate method always inflates without a parent
 * and runs the lookups inside a labeled block. Each step records its id before searching, and a
 * null result breaks out to code that turns the last recorded id into a full resource name for the
 * NullPointerException. There is no bind method, so instances come only from a fresh inflation or
 * from the public constructor.
 */
package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zoho.android.documentscanner.R;
import com.zoho.android.documentscanner.widgets.CustomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Rooted at a RelativeLayout, which the final constructor call casts.
 */
public final class CloudFileExploreBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * ComposeView from AndroidX Compose UI; this binding sets no content on it.
   */
  @androidx.annotation.NonNull
  public final ComposeView composeView;

  @androidx.annotation.NonNull
  public final CustomTextView emptyFolder;

  /**
   * The RecyclerView is bound without an adapter or layout manager.
   */
  @androidx.annotation.NonNull
  public final RecyclerView fileRecycler;

  /**
   * The SwipeRefreshLayout is bound without a refresh listener; the caller wires that up.
   */
  @androidx.annotation.NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * This is the AndroidX appcompat Toolbar, not the framework class, so the view at toolBar must
   * be that class or a subclass.
   */
  @androidx.annotation.NonNull
  public final Toolbar toolBar;

  /**
   * Public and without checks. Inside this class it is reached only after all five lookups have
   * succeeded.
   */
  public CloudFileExploreBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ComposeView composeView,
      @androidx.annotation.NonNull CustomTextView emptyFolder,
      @androidx.annotation.NonNull RecyclerView fileRecycler,
      @androidx.annotation.NonNull SwipeRefreshLayout swipeContainer,
      @androidx.annotation.NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.emptyFolder = emptyFolder;
    this.fileRecycler = fileRecycler;
    this.swipeContainer = swipeContainer;
    this.toolBar = toolBar;
  }

  /**
   * Returns the same object as getRoot, typed as RelativeLayout.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * ResourceType is suppressed because id holds different resource ids over the course of the
   * method.
   */
  @androidx.annotation.NonNull
  @SuppressWarnings("ResourceType")
  public static CloudFileExploreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container, and there is no overload
    // that takes a parent or attaches.
    @androidx.annotation.NonNull
    View rootView = inflater.inflate(R.layout.cloud_file_explore, null, false);
    // Holds the id of the lookup in progress; since each step sets it before searching, after a
    // break it names the view that was not found.
    int id;
    // Leaving this block by break skips the return and falls through to the exception below; it is
    // left normally only through that return.
    missingId: {
      id = R.id.composeView;
      // The cast is applied directly to the lookup result. A null result casts without error, but
      // a view of the wrong class throws ClassCastException before the null check runs.
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.composeView);
      if (composeView == null) {
        break missingId;
      }

      // The resource id is empty_folder, while the field is emptyFolder.
      id = R.id.empty_folder;
      CustomTextView emptyFolder = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.empty_folder);
      if (emptyFolder == null) {
        break missingId;
      }

      // The resource id is file_recycler, while the field is fileRecycler.
      id = R.id.file_recycler;
      RecyclerView fileRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.file_recycler);
      if (fileRecycler == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipeContainer);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolBar);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views.
      return new CloudFileExploreBinding((RelativeLayout) rootView, composeView, emptyFolder,
          fileRecycler, swipeContainer, toolBar);
    }
    // getResourceName returns the full package:type/entry form, so a missing Toolbar would be
    // reported as the app package followed by :id/toolBar, which is longer than the bare id the
    // other bindings in this package put in their messages.
    @androidx.annotation.NonNull
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
