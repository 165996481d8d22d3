package com.zoho.sign.sdk.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;
import androidx.databinding.p_2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Declares the bindable values of the drop-down row; the subclass stores each value and decides
 * which views to refresh.
 */
public abstract class LayoutZsSdkListItemDropDownSelectionBinding extends p_2 {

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
  public LayoutZsSdkListItemDropDownSelectionBinding(f_2 _bindingComponent, View _root,
      MaterialTextView captionTV, ConstraintLayout container, ShapeableImageView iconView,
      MaterialTextView mainTV, ShapeableImageView selectionTickImage) {
    super(_root, 0, _bindingComponent);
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
