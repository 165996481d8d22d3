package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds one folder row: the navigateFolder container, the folder icon and the folder name.
 */
public final class FilesListBinding implements Event2 {
  private LinearLayout rootView;

  public LinearLayout navigateFolder;

  public AppCompatImageView cloudFolder;

  public CustomTextView cloudFolderName;

  @Override
  public final View getRoot() {
    return rootView;
  }
}
