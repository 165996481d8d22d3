/*
 * Declares the data-binding holder for an icon-and-title view: it keeps the icon and title views
 * and declares setters for a label and an image drawable, which a subclass must implement. The
 * static methods defer to DataBindingUtil, which inflates or binds the layout and returns the
 * binding that the data-binding library maps to it.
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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutImageWithLabelForProfileWizardBinding extends ViewDataBinding {

  public final ShapeableImageView navigationIcon;

  public final MaterialTextView navigationTitle;

  /**
   * Protected so that the implementing subclass can keep the values passed to setLabel and
   * setImageDrawable; both are null until set.
   */
  protected String mLabel;

  protected Drawable mImageDrawable;

  public LayoutImageWithLabelForProfileWizardBinding(DataBindingComponent _bindingComponent,
      View _root, ShapeableImageView navigationIcon,
      MaterialTextView navigationTitle) {
    // The third argument is the number of observable fields this binding watches; zero means it
    // registers no field-change listeners.
    super(_bindingComponent, _root, 0);
    this.navigationIcon = navigationIcon;
    this.navigationTitle = navigationTitle;
  }

  public abstract void setLabel(String label);

  public abstract void setImageDrawable(Drawable imageDrawable);

  @NonNull
  public static LayoutImageWithLabelForProfileWizardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_image_with_label_for_profile_wizard, root, attachToRoot);
  }

  @NonNull
  public static LayoutImageWithLabelForProfileWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_image_with_label_for_profile_wizard, null, false);
  }

  /**
   * Carries no NonNull annotation, unlike both inflate methods.
   */
  public static LayoutImageWithLabelForProfileWizardBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
