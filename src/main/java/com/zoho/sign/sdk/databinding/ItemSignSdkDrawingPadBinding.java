/*
 * Holds the references for the item_sign_sdk_drawing_pad layout: a color-add image, a clear button
 * and a SeekBar. It also holds four child bindings of the layout_zs_sdk_color_circle layout, one
 * for each color swatch. Because the children are bindings rather than views, callers can reach
 * each swatch's own fields, and the concrete subclass forwards invalidation and rebinds to them.
 * The inflate and bind helpers use DataBindingUtil to build that subclass.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemSignSdkDrawingPadBinding extends ViewDataBinding {
  public final AppCompatImageView drawingPadAddColor;

  public final ShapeableImageView drawingPadClear;

  /**
   * A child binding rather than a view; the parent passes it its content description and runs its
   * pending bindings.
   */
  public final LayoutZsSdkColorCircleBinding drawingPadFirstColor;

  /**
   * Same child layout as the other three swatches; only the content description set by the
   * concrete binding tells them apart.
   */
  public final LayoutZsSdkColorCircleBinding drawingPadRecentColor;

  public final LayoutZsSdkColorCircleBinding drawingPadSecondColor;

  public final SeekBar drawingPadSeekBar;

  public final LayoutZsSdkColorCircleBinding drawingPadThirdColor;

  public ItemSignSdkDrawingPadBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView drawingPadAddColor, ShapeableImageView drawingPadClear,
      LayoutZsSdkColorCircleBinding drawingPadFirstColor,
      LayoutZsSdkColorCircleBinding drawingPadRecentColor,
      LayoutZsSdkColorCircleBinding drawingPadSecondColor, SeekBar drawingPadSeekBar,
      LayoutZsSdkColorCircleBinding drawingPadThirdColor) {
    // The 4 reserves one local field id per child color binding (ids 0 to 3), which the concrete
    // binding's onFieldChange switches on.
    super(_bindingComponent, _root, 4);
    this.drawingPadAddColor = drawingPadAddColor;
    this.drawingPadClear = drawingPadClear;
    this.drawingPadFirstColor = drawingPadFirstColor;
    this.drawingPadRecentColor = drawingPadRecentColor;
    this.drawingPadSecondColor = drawingPadSecondColor;
    this.drawingPadSeekBar = drawingPadSeekBar;
    this.drawingPadThirdColor = drawingPadThirdColor;
  }

  @NonNull
  public static ItemSignSdkDrawingPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_sign_sdk_drawing_pad, root, attachToRoot);
  }

  @NonNull
  public static ItemSignSdkDrawingPadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied.
    return DataBindingUtil.inflate(inflater, R.layout.item_sign_sdk_drawing_pad, null, false);
  }

  public static ItemSignSdkDrawingPadBinding bind(@NonNull View view) {
    // Expects the root view of this layout; the result is not declared @NonNull.
    return DataBindingUtil.bind(view);
  }
}
