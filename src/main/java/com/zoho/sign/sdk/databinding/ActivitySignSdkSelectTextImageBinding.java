/*
 * Declares the typed view fields and two bindable variables, a title string and a view model, for
 * the select-text-image screen, plus factory methods that inflate or bind that layout. The setters
 * are abstract so the concrete binding class can record dirty flags and schedule a rebind, while
 * the getters just read the stored fields. Every inflate and bind overload ends in the
 * data-binding library with the same layout resource. They differ only in whether a parent, an
 * attach flag or a binding component is supplied.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zoho.sign.sdk.R;
import com.zoho.sign.sdk.profile.viewmodel.SignSDKSelectTextImageViewModel;

public abstract class ActivitySignSdkSelectTextImageBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endSpacer;

  @NonNull
  public final ImageView selectTextImageBackArrowBtn;

  @NonNull
  public final AppCompatEditText selectTextImageEditText;

  @NonNull
  public final AppCompatTextView selectTextImageHiddenText;

  @NonNull
  public final ImageView selectTextImageSaveBtn;

  @NonNull
  public final TextView selectTextImageToolBarTitle;

  @NonNull
  public final ViewPager2 selectTextImageViewPager;

  @NonNull
  public final Guideline startSpacer;

  @NonNull
  public final Guideline toolbarGuideLine;

  /**
   * Set only through setTitle or setVariable, and read by the concrete class when it refreshes the
   * toolbar title.
   */
  @Bindable
  protected String mTitle;

  /**
   * Source of the edit text contents. When it is null, the bound text views are cleared and typed
   * text is not written back anywhere.
   */
  @Bindable
  protected SignSDKSelectTextImageViewModel mViewModel;

  protected ActivitySignSdkSelectTextImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline endSpacer, ImageView selectTextImageBackArrowBtn,
      AppCompatEditText selectTextImageEditText, AppCompatTextView selectTextImageHiddenText,
      ImageView selectTextImageSaveBtn, TextView selectTextImageToolBarTitle,
      ViewPager2 selectTextImageViewPager, Guideline startSpacer, Guideline toolbarGuideLine) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks, which
    // sizes its listener slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.endSpacer = endSpacer;
    this.selectTextImageBackArrowBtn = selectTextImageBackArrowBtn;
    this.selectTextImageEditText = selectTextImageEditText;
    this.selectTextImageHiddenText = selectTextImageHiddenText;
    this.selectTextImageSaveBtn = selectTextImageSaveBtn;
    this.selectTextImageToolBarTitle = selectTextImageToolBarTitle;
    this.selectTextImageViewPager = selectTextImageViewPager;
    this.startSpacer = startSpacer;
    this.toolbarGuideLine = toolbarGuideLine;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setViewModel(@Nullable SignSDKSelectTextImageViewModel viewModel);

  @Nullable
  public SignSDKSelectTextImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySignSdkSelectTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component. attachToRoot keeps its usual
    // LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignSdkSelectTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignSdkSelectTextImageBinding>inflateInternal(inflater, R.layout.activity_sign_sdk_select_text_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignSdkSelectTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignSdkSelectTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignSdkSelectTextImageBinding>inflateInternal(inflater, R.layout.activity_sign_sdk_select_text_image, null, false, component);
  }

  @NonNull
  public static ActivitySignSdkSelectTextImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignSdkSelectTextImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the activity_sign_sdk_select_text_image layout for the returned
    // binding to match its views.
    return (ActivitySignSdkSelectTextImageBinding)bind(component, view, R.layout.activity_sign_sdk_select_text_image);
  }
}
