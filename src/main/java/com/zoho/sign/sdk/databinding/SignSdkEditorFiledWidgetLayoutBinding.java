package com.zoho.sign.sdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * ownerEditLayout and signSdkWidgetFieldContainer are both ConstraintLayouts.
 * SignSdkEditorFiledWidgetLayoutBindingImpl passes the root as the first and a child as the
 * second.
 */
public abstract class SignSdkEditorFiledWidgetLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout ownerEditLayout;

  public final ImageView signSdkFieldResizeView;

  public final TextView signSdkFieldTextBox;

  public final ConstraintLayout signSdkWidgetFieldContainer;

  public SignSdkEditorFiledWidgetLayoutBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout ownerEditLayout, ImageView signSdkFieldResizeView, TextView signSdkFieldTextBox,
      ConstraintLayout signSdkWidgetFieldContainer) {
    super(bindingComponent, root, 0);
    this.ownerEditLayout = ownerEditLayout;
    this.signSdkFieldResizeView = signSdkFieldResizeView;
    this.signSdkFieldTextBox = signSdkFieldTextBox;
    this.signSdkWidgetFieldContainer = signSdkWidgetFieldContainer;
  }
}
