package com.zoho.sign.sdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;
import androidx.databinding.p_2;

/**
 * ownerEditLayout and signSdkWidgetFieldContainer are both ConstraintLayouts.
 * SignSdkEditorFiledWidgetLayoutBindingImpl passes the root as the first and a child as the
 * second.
 */
public abstract class SignSdkEditorFiledWidgetLayoutBinding extends p_2 {
  public final ConstraintLayout ownerEditLayout;

  public final ImageView signSdkFieldResizeView;

  public final TextView signSdkFieldTextBox;

  public final ConstraintLayout signSdkWidgetFieldContainer;

  public SignSdkEditorFiledWidgetLayoutBinding(f_2 bindingComponent, View root,
      ConstraintLayout ownerEditLayout, ImageView signSdkFieldResizeView, TextView signSdkFieldTextBox,
      ConstraintLayout signSdkWidgetFieldContainer) {
    super(root, 0, bindingComponent);
    this.ownerEditLayout = ownerEditLayout;
    this.signSdkFieldResizeView = signSdkFieldResizeView;
    this.signSdkFieldTextBox = signSdkFieldTextBox;
    this.signSdkWidgetFieldContainer = signSdkWidgetFieldContainer;
  }
}
