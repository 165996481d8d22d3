package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for a screen whose only exposed child is the cloud service container. The root is
 * reachable through either getter.
 */
public final class ActivityCloudServiceBinding implements Event2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cloudServiceContainer;

  public ActivityCloudServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cloudServiceContainer) {
    this.rootView = rootView;
    this.cloudServiceContainer = cloudServiceContainer;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
