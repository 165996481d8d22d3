/*
 * Gives typed access to the app_tool_bar_no_profile layout: an app bar, a title edit text, a title
 * text view and a toolbar under a ConstraintLayout root. inflate builds the view tree and passes
 * its root to bind. bind looks up each view across the whole tree, throws with the bare id of the
 * first one missing, and passes the results to a private constructor. AppBarMainNoProfileBinding
 * calls bind on its included toolbar view.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class AppToolBarNoProfileBinding implements ViewBinding {
  /**
   * These fields are not final, so any holder of the binding can reassign them. Nothing in the
   * class checks them again after bind.
   */
  private ConstraintLayout rootView;

  public AppBarLayout appBarLayout;

  public CustomEditText titleEditText;

  public CustomTextView titleTextView;

  public Toolbar toolBar;

  @Override
  public View getRoot() {
    return this.rootView;
  }

    /**
     * Private, so every instance passes through bind and its null checks.
     */
    private AppToolBarNoProfileBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, CustomEditText titleEditText, CustomTextView titleTextView, Toolbar toolBar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.titleEditText = titleEditText;
        this.titleTextView = titleTextView;
        this.toolBar = toolBar;
    }

    public static AppToolBarNoProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppToolBarNoProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given for layout params only; a null parent with attachToParent true fails
        // at addView.
        View root = inflater.inflate(R.layout.app_tool_bar_no_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static AppToolBarNoProfileBinding bind(View rootView) {
        // Unlike AppToolBarBinding, this uses findViewById, which also matches the root itself,
        // and its messages print the bare id rather than the full resource name.
        View appBarLayoutView = rootView.findViewById(R.id.app_bar_layout);
        if (appBarLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: app_bar_layout");
        }
        View titleEditTextView = rootView.findViewById(R.id.title_edit_text);
        if (titleEditTextView == null) {
            throw new NullPointerException("Missing required view with ID: title_edit_text");
        }
        View titleTextViewView = rootView.findViewById(R.id.title_text_view);
        if (titleTextViewView == null) {
            throw new NullPointerException("Missing required view with ID: title_text_view");
        }
        View toolBarView = rootView.findViewById(R.id.toolBar);
        if (toolBarView == null) {
            throw new NullPointerException("Missing required view with ID: toolBar");
        }
        // Each cast throws ClassCastException if the layout declares that id with a different
        // class. The root must be a ConstraintLayout.
        return new AppToolBarNoProfileBinding((ConstraintLayout) rootView, (AppBarLayout) appBarLayoutView, (CustomEditText) titleEditTextView, (CustomTextView) titleTextViewView, (Toolbar) toolBarView);
    }
}
