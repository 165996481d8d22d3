package com.zoho.sign.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds a progress indicator and its message text; no bindable values are declared.
 */
public abstract class LayoutZsSdkProgressDialogBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0 /* 0x0 */;

  @NonNull
  public final CircularProgressIndicator sdkCustomProgressBar;

  @NonNull
  public final MaterialTextView sdkCustomProgressBarMessage;

  public LayoutZsSdkProgressDialogBinding(DataBindingComponent _bindingComponent, View _root,
      CircularProgressIndicator sdkCustomProgressBar, MaterialTextView sdkCustomProgressBarMessage) {
    // Passes DEFAULT_VALUE (0) as the second super argument, the same value the drop-down row
    // binding passes as a literal.
    super(_bindingComponent, _root, DEFAULT_VALUE);
    this.sdkCustomProgressBar = sdkCustomProgressBar;
    this.sdkCustomProgressBarMessage = sdkCustomProgressBarMessage;
  }
}
