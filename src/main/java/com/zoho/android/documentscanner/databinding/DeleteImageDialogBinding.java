package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Exposes the cancel and delete text views of the delete image dialog as public, reassignable
 * fields.
 */
public final class DeleteImageDialogBinding implements Event2 {
  private LinearLayout rootView;

  public TextView tvCancel;

  public TextView tvDelete;

  @Override
  public View getRoot() {
    return rootView;
  }

}
