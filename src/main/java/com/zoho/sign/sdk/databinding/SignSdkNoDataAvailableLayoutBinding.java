package com.zoho.sign.sdk.databinding;

import viewbinding.Event2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the container, image and message views of the empty-state layout.
 */
public final class SignSdkNoDataAvailableLayoutBinding implements Event2 {
  private ConstraintLayout rootView;

  // variables
  public ConstraintLayout noDocContainer;
  public ShapeableImageView noDocImageView;
  public MaterialTextView noDocMessage;


  @Override
  public View getRoot() {
    return this.rootView;
  }
}
