package com.zoho.sign.sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the container, image and message views of the empty-state layout. A data binding, so
 * data-binding layouts can include it; it declares no bound variables.
 */
public abstract class SignSdkNoDataAvailableLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout noDocContainer;
  public final ShapeableImageView noDocImageView;
  public final MaterialTextView noDocMessage;

  protected SignSdkNoDataAvailableLayoutBinding(DataBindingComponent bindingComponent, View view,
      ConstraintLayout noDocContainer, ShapeableImageView noDocImageView, MaterialTextView noDocMessage) {
    super(bindingComponent, view, 0);
    this.noDocContainer = noDocContainer;
    this.noDocImageView = noDocImageView;
    this.noDocMessage = noDocMessage;
  }
}
