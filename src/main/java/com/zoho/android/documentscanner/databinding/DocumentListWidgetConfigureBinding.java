/*
 * Wraps the widget configuration layout: a LinearLayout root holding a Toolbar and a RecyclerView.
 * A public constructor sets the final fields once. bind checks both ids before it builds an
 * instance.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class DocumentListWidgetConfigureBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Toolbar mainToolbar;

  public final RecyclerView widgetConfigFolderListView;

  public DocumentListWidgetConfigureBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar mainToolbar, @NonNull RecyclerView widgetConfigFolderListView) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.widgetConfigFolderListView = widgetConfigFolderListView;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  public final LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static DocumentListWidgetConfigureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DocumentListWidgetConfigureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the new LinearLayout, not parent.
        View root = inflater.inflate(R.layout.document_list_widget_configure, parent, false);
        // With attachToParent true, a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static DocumentListWidgetConfigureBinding bind(View rootView) {
        // The id main_toolbar maps to the camelCase field mainToolbar. The cast needs the androidx
        // Toolbar, so a platform android.widget.Toolbar under this id throws ClassCastException.
        View mainToolbarView = rootView.findViewById(R.id.main_toolbar);
        if (mainToolbarView == null) {
            throw new NullPointerException("Missing required view with ID: main_toolbar");
        }
        View widgetConfigFolderListViewView = rootView.findViewById(R.id.widgetConfigFolderListView);
        if (widgetConfigFolderListViewView == null) {
            throw new NullPointerException("Missing required view with ID: widgetConfigFolderListView");
        }
        // Reached only when both ids resolved. The root must be a LinearLayout.
        return new DocumentListWidgetConfigureBinding((LinearLayout) rootView, (Toolbar) mainToolbarView, (RecyclerView) widgetConfigFolderListViewView);
    }
}
