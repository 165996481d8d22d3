package com.zoho.sign.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.f_2;
import androidx.databinding.p_2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds a progress indicator and its message text; no bindable values are declared.
 */
public abstract class LayoutZsSdkProgressDialogBinding extends p_2 {

  public static final int DEFAULT_VALUE = 0 /* 0x0 */;

  @NonNull
  public final CircularProgressIndicator sdkCustomProgressBar;

  @NonNull
  public final MaterialTextView sdkCustomProgressBarMessage;

  public LayoutZsSdkProgressDialogBinding(f_2 _bindingComponent, View _root,
      CircularProgressIndicator sdkCustomProgressBar, MaterialTextView sdkCustomProgressBarMessage) {
    // Passes DEFAULT_VALUE (0) as the second super argument, the same value the drop-down row
    // binding passes as a literal.
    super(_root, DEFAULT_VALUE, _bindingComponent);
    this.sdkCustomProgressBar = sdkCustomProgressBar;
    this.sdkCustomProgressBarMessage = sdkCustomProgressBarMessage;
  }
}
