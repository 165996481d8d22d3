package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds the same kinds of views as AppToolBarBinding but with mutable fields and no bind method.
 * getRoot() returns rootView as it is at call time.
 */
public final class AppToolBarNoProfileBinding implements ViewBinding {
  private ConstraintLayout rootView;

  public AppBarLayout appBarLayout;

  public CustomEditText titleEditText;

  public CustomTextView titleTextView;

  public Toolbar toolBar;

  @Override
  public View getRoot() {
    return this.rootView;
  }
}
