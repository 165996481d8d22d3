/*
 * Declares the data-binding contract for layout_zs_sdk_list_item_drop_down_selection: five public
 * view fields plus five bindable values (caption text, icon, main text, caption visibility and
 * selection-tick visibility). Callers change these values only through the abstract setters, and
 * the concrete subclass turns each change into view updates. The static inflate and bind methods
 * go through DataBindingUtil, which returns the matching binding subclass for the layout.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutZsSdkListItemDropDownSelectionBinding extends ViewDataBinding {

  /**
   * These protected fields hold the latest value given to each setter. The subclass reads them
   * when it rebinds, rather than writing views at the moment a setter is called.
   */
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

  public LayoutZsSdkListItemDropDownSelectionBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialTextView captionTV, ConstraintLayout container, ShapeableImageView iconView,
      MaterialTextView mainTV, ShapeableImageView selectionTickImage) {
    // Zero observable local fields are registered, so no observable object here can trigger a
    // rebind on its own; only the setters do.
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
   * Takes no argument. In the subclass it always stores true for mShowCaptionText, so the caption
   * can be shown this way but not hidden.
   */
  public abstract void enableCaptionText();

  public abstract void setShowSelectionTick(@Nullable Boolean showSelectionTick);

  @NonNull
  public static LayoutZsSdkListItemDropDownSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded to DataBindingUtil, which performs both the inflation and any
    // attaching.
    return DataBindingUtil.inflate(inflater, R.layout.layout_zs_sdk_list_item_drop_down_selection, root, attachToRoot);
  }

  @NonNull
  public static LayoutZsSdkListItemDropDownSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_zs_sdk_list_item_drop_down_selection, null, false);
  }

  public static LayoutZsSdkListItemDropDownSelectionBinding bind(@NonNull View view) {
    // DataBindingUtil.bind returns the binding already attached to view if there is one, and
    // otherwise builds one from the layout's tags. This method carries no @NonNull.
    return DataBindingUtil.bind(view);
  }
}
