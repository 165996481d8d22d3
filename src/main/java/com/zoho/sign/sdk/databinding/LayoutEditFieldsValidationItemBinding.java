/*
 * Base binding for one row of the layout_edit_fields_validation_item layout: a selection image, an
 * optional field icon, a text label and their parent container. It keeps the last icon drawable,
 * main text and show-icon flag in protected fields. Subclasses implement the two setters and
 * refreshIconState to push those values into the views. Instances come from inflate or bind
 * through DataBindingUtil, which builds the subclass for this layout.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutEditFieldsValidationItemBinding extends ViewDataBinding {
  public final ShapeableImageView validationFieldsIcon;

  public final ShapeableImageView validationSelected;

  public final ConstraintLayout validationTypeParent;

  public final MaterialTextView validationTypeText;

  /**
   * Last drawable passed to setIconDrawable, kept for subclasses to apply to validationFieldsIcon.
   */
  protected Drawable mIconDrawable;

  protected String mMainText;

  /**
   * Boxed Boolean, so it can be null as well as true or false; nothing in this class writes it.
   */
  protected Boolean mShowIcon;

  public LayoutEditFieldsValidationItemBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeableImageView validationFieldsIcon, ShapeableImageView validationSelected,
      ConstraintLayout validationTypeParent, MaterialTextView validationTypeText) {
    // The 0 means no observable local fields are tracked by the base class.
    super(_bindingComponent, _root, 0);
    this.validationFieldsIcon = validationFieldsIcon;
    this.validationSelected = validationSelected;
    this.validationTypeParent = validationTypeParent;
    this.validationTypeText = validationTypeText;
  }

  /**
   * Subclasses store the drawable and are expected to request a rebind so the icon view updates.
   */
  public abstract void setIconDrawable(Drawable IconDrawable);

  public abstract void setMainText(String MainText);

  /**
   * Declared without parameters, so it works from state the subclass already holds.
   */
  public abstract void refreshIconState();

  @NonNull
  public static LayoutEditFieldsValidationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return DataBindingUtil.inflate(inflater, R.layout.layout_edit_fields_validation_item, root, attachToRoot);
  }

  @NonNull
  public static LayoutEditFieldsValidationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout parameters are applied.
    return DataBindingUtil.inflate(inflater, R.layout.layout_edit_fields_validation_item, null, false);
  }

  public static LayoutEditFieldsValidationItemBinding bind(@NonNull View view) {
    // The view must be the root of this layout for DataBindingUtil to produce this type.
    return DataBindingUtil.bind(view);
  }
}
