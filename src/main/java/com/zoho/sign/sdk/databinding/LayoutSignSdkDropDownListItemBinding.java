/*
 * Declares the data-binding holder for one drop-down option row, made of a default-selection
 * image, an editable text, an error text, a delete image and a swap image. The constructor stores
 * these views in final fields and registers no observed fields. The static methods inflate or bind
 * the layout through DataBindingUtil, which returns the binding that the library maps to it.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutSignSdkDropDownListItemBinding extends ViewDataBinding {

  /**
   * Zero, the same value passed to the superclass constructor, because this row observes no
   * fields.
   */
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * dropDownDefaultSelect, signSdkDropDownListItemRowDeleteImage and
   * signSdkDropDownListItemSwapImage share the type ShapeableImageView, so a subclass passing them
   * out of order would still compile.
   */
  public final ShapeableImageView dropDownDefaultSelect;

  public final TextInputEditText signSdkDropDownListItemEditText;

  /**
   * A separate text view for the edit text's error message, not the error built into the input
   * field.
   */
  public final MaterialTextView signSdkDropDownListItemEditTextError;

  public final ShapeableImageView signSdkDropDownListItemRowDeleteImage;

  public final ShapeableImageView signSdkDropDownListItemSwapImage;

  public LayoutSignSdkDropDownListItemBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeableImageView dropDownDefaultSelect,
      TextInputEditText signSdkDropDownListItemEditText,
      MaterialTextView signSdkDropDownListItemEditTextError,
      ShapeableImageView signSdkDropDownListItemRowDeleteImage,
      ShapeableImageView signSdkDropDownListItemSwapImage) {
    // Passing 0 fields to observe means changes to the stored views never trigger a rebind by
    // themselves.
    super(_bindingComponent, _root, 0);
    this.dropDownDefaultSelect = dropDownDefaultSelect;
    this.signSdkDropDownListItemEditText = signSdkDropDownListItemEditText;
    this.signSdkDropDownListItemEditTextError = signSdkDropDownListItemEditTextError;
    this.signSdkDropDownListItemRowDeleteImage = signSdkDropDownListItemRowDeleteImage;
    this.signSdkDropDownListItemSwapImage = signSdkDropDownListItemSwapImage;
  }

  /**
   * When attachToRoot is true, DataBindingUtil adds the inflated view to root, so root should then
   * be non-null.
   */
  @NonNull
  public static LayoutSignSdkDropDownListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_sign_sdk_drop_down_list_item, root, attachToRoot);
  }

  @NonNull
  public static LayoutSignSdkDropDownListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_sign_sdk_drop_down_list_item, null, false);
  }

  /**
   * Expects a view already inflated from this data-binding layout; the result carries no NonNull
   * annotation.
   */
  public static LayoutSignSdkDropDownListItemBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
