/*
 * Declares the views of the editor field widget layout as fields of an abstract data-binding
 * class. In SignSdkEditorFiledWidgetLayoutBindingImpl the root becomes ownerEditLayout, and the
 * other three fields come from the children mapped by id.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SignSdkEditorFiledWidgetLayoutBinding extends ViewDataBinding {
  /**
   * Root of the layout, filled from slot 0 by the implementation.
   */
  public final ConstraintLayout ownerEditLayout;

  public final ImageView signSdkFieldResizeView;

  public final TextView signSdkFieldTextBox;

  public final ConstraintLayout signSdkWidgetFieldContainer;

  /**
   * Zero observable local fields, so the superclass tracks no field changes.
   */
  public SignSdkEditorFiledWidgetLayoutBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout ownerEditLayout, ImageView signSdkFieldResizeView, TextView signSdkFieldTextBox,
      ConstraintLayout signSdkWidgetFieldContainer) {
    super(bindingComponent, root, 0);
    this.ownerEditLayout = ownerEditLayout;
    this.signSdkFieldResizeView = signSdkFieldResizeView;
    this.signSdkFieldTextBox = signSdkFieldTextBox;
    this.signSdkWidgetFieldContainer = signSdkWidgetFieldContainer;
  }

  /**
   * attachToRoot is forwarded to DataBindingUtil, which returns the implementation registered for
   * sign_sdk_editor_filed_widget_layout.
   */
  @NonNull
  public static SignSdkEditorFiledWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.sign_sdk_editor_filed_widget_layout, root, attachToRoot);
  }

  /**
   * Parentless inflate; the caller adds the root to a container.
   */
  @NonNull
  public static SignSdkEditorFiledWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.sign_sdk_editor_filed_widget_layout, null, false);
  }

  /**
   * Binds an already inflated view of this layout. It lacks the NonNull annotation that the
   * inflate methods carry.
   */
  public static SignSdkEditorFiledWidgetLayoutBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
