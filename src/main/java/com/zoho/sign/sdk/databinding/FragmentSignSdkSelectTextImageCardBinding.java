/*
 * Abstract data binding for the select-text-image card layout. It exposes a MaterialCardView, an
 * AppCompatTextView, and one bindable SignSDKSelectTextImageViewModel variable. The static inflate
 * and bind methods pass the layout id fragment_sign_sdk_select_text_image_card to ViewDataBinding
 * and cast the returned concrete binding. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so storing the model and
 * refreshing views is left to the subclass.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zoho.sign.sdk.R;
import com.zoho.sign.sdk.profile.viewmodel.SignSDKSelectTextImageViewModel;

public abstract class FragmentSignSdkSelectTextImageCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView sdkItemViewPagerCardView;

  @NonNull
  public final AppCompatTextView sdkItemViewPagerTextView;

  /**
   * Backing field for the view model. The subclass setter writes it and getViewModel reads it, and
   * it may be null.
   */
  @Bindable
  protected SignSDKSelectTextImageViewModel mViewModel;

  /**
   * Receives the card and text views already located by the subclass. _localFieldCount is the
   * number of observable fields tracked.
   */
  protected FragmentSignSdkSelectTextImageCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView sdkItemViewPagerCardView,
      AppCompatTextView sdkItemViewPagerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdkItemViewPagerCardView = sdkItemViewPagerCardView;
    this.sdkItemViewPagerTextView = sdkItemViewPagerTextView;
  }

  /**
   * Implementations must store the model in mViewModel so getViewModel returns it.
   */
  public abstract void setViewModel(@Nullable SignSDKSelectTextImageViewModel viewModel);

  @Nullable
  public SignSDKSelectTextImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignSdkSelectTextImageCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignSdkSelectTextImageCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal selects the binding class for the layout id. The result is cast to this
    // abstract type.
    return (FragmentSignSdkSelectTextImageCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_sdk_select_text_image_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignSdkSelectTextImageCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignSdkSelectTextImageCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentSignSdkSelectTextImageCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_sdk_select_text_image_card, null, false, component);
  }

  /**
   * view must be the root of this card layout. The default component is used.
   */
  public static FragmentSignSdkSelectTextImageCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignSdkSelectTextImageCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind with the layout id, then narrows the result
    // to this type.
    return (FragmentSignSdkSelectTextImageCardBinding)bind(component, view, R.layout.fragment_sign_sdk_select_text_image_card);
  }
}
