package com.zoho.sign.sdk.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.f_2;
import androidx.databinding.p_2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Subclasses must implement setLabel and setImageDrawable. The mLabel and mImageDrawable fields
 * are protected so those subclasses can hold the values they receive.
 */
public abstract class LayoutImageWithLabelForProfileWizardBinding extends p_2 {

  public final ShapeableImageView navigationIcon;

  public final MaterialTextView navigationTitle;

  protected String mLabel;

  protected Drawable mImageDrawable;

  public LayoutImageWithLabelForProfileWizardBinding(f_2 _bindingComponent,
      View _root, ShapeableImageView navigationIcon,
      MaterialTextView navigationTitle) {
    super(_root, 0, _bindingComponent);
    this.navigationIcon = navigationIcon;
    this.navigationTitle = navigationTitle;
  }

  public abstract void setLabel(String label);

  public abstract void setImageDrawable(Drawable imageDrawable);
}
