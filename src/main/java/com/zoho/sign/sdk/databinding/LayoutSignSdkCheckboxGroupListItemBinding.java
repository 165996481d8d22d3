/*
 * Declares the data-binding holder for one checkbox-group row, made of a selection checkbox, an
 * editable text and a delete image. The constructor only stores the views it is given. Inflating
 * and binding go through DataBindingUtil, which returns the binding that the library maps to the
 * layout, such as the Impl class in this package.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class LayoutSignSdkCheckboxGroupListItemBinding extends ViewDataBinding {

  /**
   * Zero: this binding observes no fields, which matches the 0 passed to the superclass
   * constructor.
   */
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public final ShapeableImageView signSdkCheckboxGroupDelete;

  public final TextInputEditText signSdkCheckboxGroupEditText;

  public final MaterialCheckBox signSdkCheckboxGroupListItemSelection;

  public LayoutSignSdkCheckboxGroupListItemBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeableImageView signSdkCheckboxGroupDelete,
      TextInputEditText signSdkCheckboxGroupEditText,
      MaterialCheckBox signSdkCheckboxGroupListItemSelection) {
    // The last argument is the observed-field count; it is 0, so no field-change listeners exist
    // and onFieldChange in the subclass has nothing to react to.
    super(_bindingComponent, _root, 0);
    this.signSdkCheckboxGroupDelete = signSdkCheckboxGroupDelete;
    this.signSdkCheckboxGroupEditText = signSdkCheckboxGroupEditText;
    this.signSdkCheckboxGroupListItemSelection = signSdkCheckboxGroupListItemSelection;
  }

  /**
   * DataBindingUtil creates the view tree and the matching binding in one step; attachToRoot true
   * adds the view to root.
   */
  @NonNull
  public static LayoutSignSdkCheckboxGroupListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_sign_sdk_checkbox_group_list_item, root, attachToRoot);
  }

  @NonNull
  public static LayoutSignSdkCheckboxGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_sign_sdk_checkbox_group_list_item, null, false);
  }

  /**
   * Works only on a view inflated from a data-binding layout; it carries no NonNull annotation,
   * unlike the inflate methods.
   */
  public static LayoutSignSdkCheckboxGroupListItemBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
