package com.zoho.sign.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Data-binding base for one checkbox group row. The Impl subclass fills the three view fields from
 * its bindings array.
 */
public abstract class LayoutSignSdkCheckboxGroupListItemBinding extends ViewDataBinding {

  /**
   * Zero. The Impl's t likewise returns false for every field id.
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
    super(_bindingComponent, _root, 0);
    this.signSdkCheckboxGroupDelete = signSdkCheckboxGroupDelete;
    this.signSdkCheckboxGroupEditText = signSdkCheckboxGroupEditText;
    this.signSdkCheckboxGroupListItemSelection = signSdkCheckboxGroupListItemSelection;
  }
}
