/*
 * Inflates or wraps the document list layout and gathers its views in one object. inflate turns
 * the layout resource into a view tree, adds it to a parent if asked, and passes the tree to bind.
 * bind looks up each required id under the root, throws at the first one that is absent, and casts
 * each match to its field type. The root fills two fields, so the outer container needs no id
 * lookup of its own.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds the document list screen's views as public fields that any holder can reassign. getRoot
 * overrides the ViewBinding method and returns the private root layout as a View.
 */
public final class DocumentListLayoutBinding implements ViewBinding {
  /**
   * Set only by the private constructor and read only through getRoot, so reassigning
   * documentListMainLayout later does not change what getRoot returns.
   */
  private CircularRevealCoordinatorLayout rootView;

  /**
   * bind passes rootView here as well, so this is the root itself. No findViewById call backs it,
   * and it is non-null whenever bind succeeds.
   */
  public CircularRevealCoordinatorLayout documentListMainLayout;

  public RelativeLayout noResultLayout;

  public CustomTextView noDocumentTv;

  public FloatingActionButton cameraFab;

  /**
   * Typed as a plain View, so bind casts nothing for it and accepts any view type under that id.
   */
  public View invisibleFabView;

  public FrameLayout shareMaskLayout;

  /**
   * Looked up under the snake_case id document_list_recycler_view, unlike its camelCase
   * neighbours. Renaming that id in the layout also means changing bind.
   */
  public RecyclerView documentListRecyclerView;

  public RecyclerView recyclerViewTabs;

  public LinearLayout storageLimitAlert;

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Private, so instances come only from bind. Several parameters share a type (two
     * RecyclerViews, two root-typed layouts), so swapped arguments would still compile. Only the
     * argument order in bind keeps each view in its field.
     */
    private DocumentListLayoutBinding(CircularRevealCoordinatorLayout rootView, CircularRevealCoordinatorLayout documentListMainLayout, RelativeLayout noResultLayout, CustomTextView noDocumentTv, FloatingActionButton cameraFab, View invisibleFabView, FrameLayout shareMaskLayout, RecyclerView documentListRecyclerView, RecyclerView recyclerViewTabs, LinearLayout storageLimitAlert) {
        this.rootView = rootView;
        this.documentListMainLayout = documentListMainLayout;
        this.noResultLayout = noResultLayout;
        this.noDocumentTv = noDocumentTv;
        this.cameraFab = cameraFab;
        this.invisibleFabView = invisibleFabView;
        this.shareMaskLayout = shareMaskLayout;
        this.documentListRecyclerView = documentListRecyclerView;
        this.recyclerViewTabs = recyclerViewTabs;
        this.storageLimitAlert = storageLimitAlert;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the tree gets no parent layout
     * params and is not attached.
     */
    public static DocumentListLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DocumentListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because with true the inflater returns the parent
        // instead of the new tree, and bind needs the tree's own root. A non-null parent still
        // supplies the layout params.
        View root = inflater.inflate(R.layout.document_list_layout, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static DocumentListLayoutBinding bind(View rootView) {
        // Lookups run in field order, so when several ids are absent the exception names the
        // earliest one: with cameraFab and noResultLayout both missing, it names noResultLayout. A
        // null rootView throws NullPointerException here, before any id is checked.
        View noResultLayoutView = rootView.findViewById(R.id.noResultLayout);
        if (noResultLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: noResultLayout");
        }
        View noDocumentTvView = rootView.findViewById(R.id.noDocumentTv);
        if (noDocumentTvView == null) {
            throw new NullPointerException("Missing required view with ID: noDocumentTv");
        }
        View cameraFabView = rootView.findViewById(R.id.cameraFab);
        if (cameraFabView == null) {
            throw new NullPointerException("Missing required view with ID: cameraFab");
        }
        View invisibleFabViewView = rootView.findViewById(R.id.invisibleFabView);
        if (invisibleFabViewView == null) {
            throw new NullPointerException("Missing required view with ID: invisibleFabView");
        }
        View shareMaskLayoutView = rootView.findViewById(R.id.shareMaskLayout);
        if (shareMaskLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: shareMaskLayout");
        }
        View documentListRecyclerViewView = rootView.findViewById(R.id.document_list_recycler_view);
        if (documentListRecyclerViewView == null) {
            throw new NullPointerException("Missing required view with ID: document_list_recycler_view");
        }
        View recyclerViewTabsView = rootView.findViewById(R.id.recyclerViewTabs);
        if (recyclerViewTabsView == null) {
            throw new NullPointerException("Missing required view with ID: recyclerViewTabs");
        }
        View storageLimitAlertView = rootView.findViewById(R.id.storageLimitAlert);
        if (storageLimitAlertView == null) {
            throw new NullPointerException("Missing required view with ID: storageLimitAlert");
        }
        // Each cast throws ClassCastException if the view under its id has another type. rootView
        // must be a CircularRevealCoordinatorLayout, and it is passed twice.
        return new DocumentListLayoutBinding((CircularRevealCoordinatorLayout) rootView, (CircularRevealCoordinatorLayout) rootView, (RelativeLayout) noResultLayoutView, (CustomTextView) noDocumentTvView, (FloatingActionButton) cameraFabView, invisibleFabViewView, (FrameLayout) shareMaskLayoutView, (RecyclerView) documentListRecyclerViewView, (RecyclerView) recyclerViewTabsView, (LinearLayout) storageLimitAlertView);
    }
}
