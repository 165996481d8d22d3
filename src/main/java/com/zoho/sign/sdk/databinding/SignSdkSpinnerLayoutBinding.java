/*
 * Declares the typed handle for the spinner layout. It holds five non-null view fields and ten
 * bindable values: seven Strings and three Booleans. Getters read the protected fields directly,
 * while every setter is abstract so the subclass can record which value changed and schedule a
 * rebind. Values must therefore go through the setters, because writing a field alone does not
 * refresh the views. The inflate and bind overloads mirror those of the other data-binding
 * handles, with the short forms supplying the default binding component.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

public abstract class SignSdkSpinnerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View spinnerBottomLine;

  @NonNull
  public final ImageView spinnerDropDownIcon;

  @NonNull
  public final ConstraintLayout spinnerListContainer;

  @NonNull
  public final TextView spinnerTextField;

  @NonNull
  public final TextView spinnerTitleTextField;

  /**
   * Each bindable field holds the last value passed to its setter, and null is allowed for every
   * one. When views are bound, a null Boolean counts as false, so the matching view becomes GONE.
   */
  @Bindable
  protected String mSpinnerIcon;

  @Bindable
  protected String mSpinnerHint;

  @Bindable
  protected Boolean mIsTitleVisible;

  @Bindable
  protected String mSpinnerTextStyle;

  @Bindable
  protected String mSpinnerBackgroundColor;

  @Bindable
  protected String mSpinnerTitleStyle;

  @Bindable
  protected Boolean mIsBottomLineVisible;

  @Bindable
  protected String mSpinnerText;

  @Bindable
  protected Boolean mIsVisibleLayout;

  @Bindable
  protected String mSpinnerTitle;

  /**
   * Only subclasses call this constructor. Views are stored unchanged in parameter order, and
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected SignSdkSpinnerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View spinnerBottomLine, ImageView spinnerDropDownIcon,
      ConstraintLayout spinnerListContainer, TextView spinnerTextField,
      TextView spinnerTitleTextField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerBottomLine = spinnerBottomLine;
    this.spinnerDropDownIcon = spinnerDropDownIcon;
    this.spinnerListContainer = spinnerListContainer;
    this.spinnerTextField = spinnerTextField;
    this.spinnerTitleTextField = spinnerTitleTextField;
  }

  /**
   * An implementation must store the value before signalling the change, so that the next bind
   * pass reads the new value.
   */
  public abstract void setSpinnerIcon(@Nullable String SpinnerIcon);

  @Nullable
  public String getSpinnerIcon() {
    // Returns the stored field with no default applied, so it is null until the setter runs.
    return mSpinnerIcon;
  }

  public abstract void setSpinnerHint(@Nullable String SpinnerHint);

  @Nullable
  public String getSpinnerHint() {
    return mSpinnerHint;
  }

  /**
   * null is accepted here and is treated like false when the title visibility is computed.
   */
  public abstract void setIsTitleVisible(@Nullable Boolean IsTitleVisible);

  @Nullable
  public Boolean getIsTitleVisible() {
    return mIsTitleVisible;
  }

  public abstract void setSpinnerTextStyle(@Nullable String SpinnerTextStyle);

  @Nullable
  public String getSpinnerTextStyle() {
    return mSpinnerTextStyle;
  }

  public abstract void setSpinnerBackgroundColor(@Nullable String SpinnerBackgroundColor);

  @Nullable
  public String getSpinnerBackgroundColor() {
    return mSpinnerBackgroundColor;
  }

  public abstract void setSpinnerTitleStyle(@Nullable String SpinnerTitleStyle);

  @Nullable
  public String getSpinnerTitleStyle() {
    return mSpinnerTitleStyle;
  }

  /**
   * null is accepted and hides the bottom line, the same way false does.
   */
  public abstract void setIsBottomLineVisible(@Nullable Boolean IsBottomLineVisible);

  @Nullable
  public Boolean getIsBottomLineVisible() {
    return mIsBottomLineVisible;
  }

  public abstract void setSpinnerText(@Nullable String SpinnerText);

  @Nullable
  public String getSpinnerText() {
    return mSpinnerText;
  }

  /**
   * null is accepted and hides the list container, the same way false does.
   */
  public abstract void setIsVisibleLayout(@Nullable Boolean IsVisibleLayout);

  @Nullable
  public Boolean getIsVisibleLayout() {
    return mIsVisibleLayout;
  }

  public abstract void setSpinnerTitle(@Nullable String SpinnerTitle);

  @Nullable
  public String getSpinnerTitle() {
    return mSpinnerTitle;
  }

  @NonNull
  public static SignSdkSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignSdkSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates sign_sdk_spinner_layout and returns its binding. The cast relies on that layout id,
    // so this class and that resource must stay paired.
    return ViewDataBinding.<SignSdkSpinnerLayoutBinding>inflateInternal(inflater, R.layout.sign_sdk_spinner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SignSdkSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignSdkSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the view is inflated detached and gets no parent layout parameters.
    return ViewDataBinding.<SignSdkSpinnerLayoutBinding>inflateInternal(inflater, R.layout.sign_sdk_spinner_layout, null, false, component);
  }

  public static SignSdkSpinnerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignSdkSpinnerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of sign_sdk_spinner_layout, because the result is cast to this
    // binding type.
    return (SignSdkSpinnerLayoutBinding)bind(component, view, R.layout.sign_sdk_spinner_layout);
  }
}
