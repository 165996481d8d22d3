package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds a folder cover built from four preview images, a document count label and the container
 * for that label. All fields are mutable.
 */
public final class FolderCoverImageLayoutBinding implements Event2 {
  private ConstraintLayout rootView;

  public ConstraintLayout coverImageParent;

  public AppCompatImageView previewImage1;

  public AppCompatImageView previewImage2;

  public AppCompatImageView previewImage3;

  public AppCompatImageView previewImage4;

  public CustomTextView docCountText;

  public RelativeLayout previewImageTextContainer;

  @Override
  public final View getRoot() {
    return rootView;
  }
}
