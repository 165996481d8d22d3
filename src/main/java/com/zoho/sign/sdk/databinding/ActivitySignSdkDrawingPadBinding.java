/*
 * Declares typed handles for the drawing pad activity layout, including a nested binding for an
 * included drawing item and a DrawingView, plus one bindable title string. Each inflate and bind
 * overload resolves to the activity_sign_sdk_drawing_pad layout, with the default component unless
 * the caller supplies one. The views are final after construction. setTitle is abstract, so a
 * concrete subclass stores the title in mTitle and updates the views, and getTitle reads it back.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;
import com.zoho.sign.sdk.views.DrawingView;

public abstract class ActivitySignSdkDrawingPadBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, not a View.
   */
  @NonNull
  public final ItemSignSdkDrawingPadBinding drawingItem;

  @NonNull
  public final ImageView drawingPadBackArrow;

  @NonNull
  public final ImageView drawingPadSaveBtn;

  @NonNull
  public final TextView drawingPadToolBarTitle;

  @NonNull
  public final DrawingView drawingView;

  @NonNull
  public final FrameLayout drawingViewContainer;

  @NonNull
  public final Guideline endSpacer;

  @NonNull
  public final Guideline startSpacer;

  @NonNull
  public final Guideline toolbarGuideLine;

  /**
   * Holds the last title given to setTitle and stays null until one is set.
   */
  @Bindable
  protected String mTitle;

  /**
   * Stores each already-located view in its final field and passes _localFieldCount through to the
   * base class unchanged.
   */
  protected ActivitySignSdkDrawingPadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemSignSdkDrawingPadBinding drawingItem,
      ImageView drawingPadBackArrow, ImageView drawingPadSaveBtn, TextView drawingPadToolBarTitle,
      DrawingView drawingView, FrameLayout drawingViewContainer, Guideline endSpacer,
      Guideline startSpacer, Guideline toolbarGuideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawingItem = drawingItem;
    this.drawingPadBackArrow = drawingPadBackArrow;
    this.drawingPadSaveBtn = drawingPadSaveBtn;
    this.drawingPadToolBarTitle = drawingPadToolBarTitle;
    this.drawingView = drawingView;
    this.drawingViewContainer = drawingViewContainer;
    this.endSpacer = endSpacer;
    this.startSpacer = startSpacer;
    this.toolbarGuideLine = toolbarGuideLine;
  }

  /**
   * The implementing subclass must keep mTitle in step so that getTitle returns the new value.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Delegates with the default component. A non-null root with attachToRoot true adds the inflated
   * layout to that root.
   */
  @NonNull
  public static ActivitySignSdkDrawingPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivitySignSdkDrawingPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<ActivitySignSdkDrawingPadBinding>inflateInternal(inflater, R.layout.activity_sign_sdk_drawing_pad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignSdkDrawingPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivitySignSdkDrawingPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated view unattached for the caller to place.
    return ViewDataBinding.<ActivitySignSdkDrawingPadBinding>inflateInternal(inflater, R.layout.activity_sign_sdk_drawing_pad, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout, using the default component.
   */
  public static ActivitySignSdkDrawingPadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivitySignSdkDrawingPadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the binding for this view and layout id, and it is cast to this type.
    return (ActivitySignSdkDrawingPadBinding)bind(component, view, R.layout.activity_sign_sdk_drawing_pad);
  }
}
