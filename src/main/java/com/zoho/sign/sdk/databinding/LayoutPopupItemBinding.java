/*
 * Holds a popup item's container, drop-down and edit text in public, non-final fields that callers
 * can assign directly; getRoot exposes the private root layout as a plain View.
 */
package com.zoho.sign.sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutPopupItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  public ConstraintLayout popUpContainer;

  public LinearLayout popUpDropDown;

  public TextView popUpEditView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
