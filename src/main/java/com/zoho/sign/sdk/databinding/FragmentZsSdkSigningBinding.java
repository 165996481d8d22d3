/*
 * Holds typed references to the views of the fragment_zs_sdk_signing layout, so callers reach them
 * without their own lookups. The layout has a toolbar row (back button, title, guideline, divider)
 * and an error view (image and message). The static inflate and bind methods pass the work to
 * DataBindingUtil, which builds the concrete binding for this layout and fills every field through
 * the constructor. Two protected flags, mCodeEntered and mIncorrectPassword, are kept here for
 * subclasses.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentZsSdkSigningBinding extends ViewDataBinding {
  /**
   * Public constant fixed to 0 by the static block below rather than at its declaration.
   */
  public static final int NONE;

  public final ShapeableImageView errorImage;

  public final MaterialTextView errorMessage;

  public final LinearLayout errorView;

  public final ConstraintLayout parentContainer;

  public final MaterialDivider toolbarDivider;

  public final Guideline toolbarGuideLine;

  public final ShapeableImageView verificationBackBtn;

  public final MaterialTextView verificationTitle;

  /**
   * Protected so that a subclass can read and update it; nothing in this class writes it.
   */
  protected boolean mCodeEntered;

  protected boolean mIncorrectPassword;

  static {
    NONE = 0;
  }

  public FragmentZsSdkSigningBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeableImageView errorImage, MaterialTextView errorMessage, LinearLayout errorView,
      ConstraintLayout parentContainer, MaterialDivider toolbarDivider, Guideline toolbarGuideLine,
      ShapeableImageView verificationBackBtn, MaterialTextView verificationTitle) {
    // The trailing 0 is the number of local fields the base class tracks, so no change listeners
    // are set up for this binding.
    super(_bindingComponent, _root, 0);
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
    this.errorView = errorView;
    this.parentContainer = parentContainer;
    this.toolbarDivider = toolbarDivider;
    this.toolbarGuideLine = toolbarGuideLine;
    this.verificationBackBtn = verificationBackBtn;
    this.verificationTitle = verificationTitle;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, a non-null root only
   * supplies layout parameters. The result is typed as this class, so the layout id must map to
   * this binding.
   */
  @NonNull
  public static FragmentZsSdkSigningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_zs_sdk_signing, root, attachToRoot);
  }

  /**
   * Inflates with no parent, so the view gets no container layout parameters until it is added to
   * one.
   */
  @NonNull
  public static FragmentZsSdkSigningBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_zs_sdk_signing, null, false);
  }

  public static FragmentZsSdkSigningBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
