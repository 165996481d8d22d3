/*
 * Binds an already inflated toolbar layout. It is used for views included inside other layouts,
 * such as the feedback screen and the main app bar. bind finds the app bar, title edit text, title
 * text view and toolbar among the root's children, in that order. It throws on the first one
 * missing and wraps the root, cast to ConstraintLayout, together with them. No inflate method is
 * offered, so the caller must already hold the toolbar's root view.
 */
package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.android.documentscanner.R;
import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class AppToolBarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  public final CustomEditText titleEditText;

  public final CustomTextView titleTextView;

  public final Toolbar toolBar;

  public AppToolBarBinding(ConstraintLayout rootView, AppBarLayout appBarLayout,
      CustomEditText titleEditText, CustomTextView titleTextView, Toolbar toolBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.titleEditText = titleEditText;
    this.titleTextView = titleTextView;
    this.toolBar = toolBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToolBarBinding bind(@NonNull View rootView) {
    // id holds the value just searched, so each failure branch can name exactly the view that was
    // missing.
    int id;
    id = R.id.app_bar_layout;
    // findChildViewById checks only the root's children, so a root carrying this id would not
    // count. The result is cast to the declared type on assignment.
    AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
    if (appBarLayout == null) {
        // getResourceName returns the full name in package:id/name form, so messages from this
        // binding are longer than the bare ids printed by most other bindings here.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The next three lookups repeat the same pattern. The order fixes which missing view is
    // reported first: app_bar_layout, then title_edit_text, title_text_view and toolBar.
    id = R.id.title_edit_text;
    CustomEditText titleEditText = ViewBindings.findChildViewById(rootView, id);
    if (titleEditText == null) {
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    id = R.id.title_text_view;
    CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
    if (titleTextView == null) {
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    id = R.id.toolBar;
    Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
    if (toolBar == null) {
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
    // lookups have succeeded.
    return new AppToolBarBinding((ConstraintLayout) rootView, appBarLayout, titleEditText,
        titleTextView, toolBar);
  }
}
