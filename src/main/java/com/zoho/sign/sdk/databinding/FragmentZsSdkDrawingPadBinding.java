/*
 * Declares the data-binding class for the drawing-pad layout: the views it exposes, a title
 * variable, and static factories that delegate to DataBindingUtil. The abstract setTitle is
 * implemented by the Impl subclass, which stores the value in mTitle and applies it to the toolbar
 * on the next binding pass. getTitle reads mTitle back.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.zoho.sign.sdk.views.DrawingView;

public abstract class FragmentZsSdkDrawingPadBinding extends ViewDataBinding {
  /**
   * Assigned once, to 0, in the static initializer below.
   */
  public static final int DEFAULT_VALUE;

  /**
   * Backing value for the title variable. The subclass's setTitle writes it and getTitle returns
   * it as is, so it is null until a title is set.
   */
  protected String mTitle;

  @NonNull
  public final View bottomDivider;

  /**
   * A binding of an included layout rather than a View; its views and its rebinding are reached
   * through this object.
   */
  @NonNull
  public final ItemSignSdkDrawingPadBinding drawingItem;

  @NonNull
  public final MaterialButton drawingPadSaveBtn;

  @NonNull
  public final DrawingView drawingView;

  @NonNull
  public final FrameLayout drawingViewContainer;

  @NonNull
  public final MaterialToolbar toolBar;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentZsSdkDrawingPadBinding(DataBindingComponent _bindingComponent, View _root,
      View bottomDivider, ItemSignSdkDrawingPadBinding drawingItem,
      MaterialButton drawingPadSaveBtn, DrawingView drawingView,
      FrameLayout drawingViewContainer, MaterialToolbar toolBar) {
    // The third argument is the number of observable local fields the base class tracks. The one
    // here is the included drawingItem binding, which the subclass handles as local field 0.
    super(_bindingComponent, _root, 1);
    this.bottomDivider = bottomDivider;
    this.drawingItem = drawingItem;
    this.drawingPadSaveBtn = drawingPadSaveBtn;
    this.drawingView = drawingView;
    this.drawingViewContainer = drawingViewContainer;
    this.toolBar = toolBar;
  }

  /**
   * The subclass marks the title dirty and schedules a rebind rather than updating the toolbar at
   * once.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static FragmentZsSdkDrawingPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_zs_sdk_drawing_pad, root, attachToRoot);
  }

  @NonNull
  public static FragmentZsSdkDrawingPadBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_zs_sdk_drawing_pad, null, false);
  }

  /**
   * Gets the binding for a view already inflated from this layout, through DataBindingUtil.
   */
  public static FragmentZsSdkDrawingPadBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
