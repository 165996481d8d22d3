package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * View references for the rename action card. getRoot and getRootView both return the same
 * CardView.
 */
public final class RenameDocumentActionBinding implements Event2 {
  private final CardView rootView;

  public final LinearLayout card;

  public final RelativeLayout heading;

  public final View headingBorder;

  public final AppCompatImageView removeAction;

  public final AppCompatImageView tempClear;

  public final CustomEditText tempEdit;

  public final CustomTextView tempShow;

  public final AppCompatImageView workActionIcon;

  public final CustomTextView workActionName;

  /**
   * Arguments are positional and several share a type: removeAction, tempClear and workActionIcon
   * are all AppCompatImageView, so a swapped argument compiles but binds the wrong view.
   */
  public RenameDocumentActionBinding(CardView rootView, LinearLayout card,
      RelativeLayout heading, View headingBorder,
      AppCompatImageView removeAction, AppCompatImageView tempClear,
      CustomEditText tempEdit, CustomTextView tempShow,
      AppCompatImageView workActionIcon, CustomTextView workActionName) {
    this.rootView = rootView;
    this.card = card;
    this.heading = heading;
    this.headingBorder = headingBorder;
    this.removeAction = removeAction;
    this.tempClear = tempClear;
    this.tempEdit = tempEdit;
    this.tempShow = tempShow;
    this.workActionIcon = workActionIcon;
    this.workActionName = workActionName;
  }

  public final CardView getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
