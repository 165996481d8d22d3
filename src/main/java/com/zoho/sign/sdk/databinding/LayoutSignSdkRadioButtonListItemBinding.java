/*
 * Declares the data-binding holder for one radio-button option row, made of a selection image, an
 * editable text and a delete image. The constructor stores these views and observes no fields. The
 * static methods inflate or bind the layout through DataBindingUtil, which returns the binding
 * that the library maps to it.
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

public abstract class LayoutSignSdkRadioButtonListItemBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public final ShapeableImageView signSdkRadioButtonDelete;

  public final TextInputEditText signSdkRadioButtonEditText;

  /**
   * The selection marker is a ShapeableImageView, not a checkbox, so any checked state must be
   * shown through the image.
   */
  public final ShapeableImageView signSdkRadioButtonListItemSelection;

  public LayoutSignSdkRadioButtonListItemBinding(DataBindingComponent _bindingComponent,
      View _root, ShapeableImageView signSdkRadioButtonDelete,
      TextInputEditText signSdkRadioButtonEditText,
      ShapeableImageView signSdkRadioButtonListItemSelection) {
    // Observes 0 fields, the value also held in LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.signSdkRadioButtonDelete = signSdkRadioButtonDelete;
    this.signSdkRadioButtonEditText = signSdkRadioButtonEditText;
    this.signSdkRadioButtonListItemSelection = signSdkRadioButtonListItemSelection;
  }

  /**
   * With attachToRoot true the inflated row is added to root, so root must then be non-null.
   */
  @NonNull
  public static LayoutSignSdkRadioButtonListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_sign_sdk_radio_button_list_item, root, attachToRoot);
  }

  @NonNull
  public static LayoutSignSdkRadioButtonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_sign_sdk_radio_button_list_item, null, false);
  }

  /**
   * Expects a view already inflated from this data-binding layout; the result is not marked
   * NonNull.
   */
  public static LayoutSignSdkRadioButtonListItemBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
