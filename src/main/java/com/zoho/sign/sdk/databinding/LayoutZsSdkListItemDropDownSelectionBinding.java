package com.zoho.sign.sdk.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Declares the bindable values of the drop-down row; the subclass stores each value and decides
 * which views to refresh.
 */
public abstract class LayoutZsSdkListItemDropDownSelectionBinding extends ViewDataBinding {

  protected String mCaptionText;

  protected Drawable mIcon;

  protected String mMainText;

  protected Boolean mShowCaptionText;

  protected Boolean mShowSelectionTick;

  @NonNull
  public final MaterialTextView captionTV;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final MaterialTextView mainTV;

  @NonNull
  public final ShapeableImageView selectionTickImage;

  /**
   * Views must arrive in the order the subclass casts them; swapping two arguments of the same
   * type still compiles but binds the wrong view.
   */
  public LayoutZsSdkListItemDropDownSelectionBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialTextView captionTV, ConstraintLayout container, ShapeableImageView iconView,
      MaterialTextView mainTV, ShapeableImageView selectionTickImage) {
    super(_bindingComponent, _root, 0);
    this.captionTV = captionTV;
    this.container = container;
    this.iconView = iconView;
    this.mainTV = mainTV;
    this.selectionTickImage = selectionTickImage;
  }

  public abstract void setCaptionText(@Nullable String captionText);

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setMainText(@Nullable String mainText);

  /**
   * Unlike the other setters it takes no value: it can only turn the caption on, and nothing here
   * turns it back off.
   */
  public abstract void enableCaptionText();

  public abstract void setShowSelectionTick(@Nullable Boolean showSelectionTick);
}
