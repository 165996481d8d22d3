package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds the fingerprint dialog body: an icon, status text, a second button drawn as a
 * CustomTextView, and a Space for layout spacing. All references are final.
 */
public final class FingerprintDialogContainerBinding implements Event2 {
  private final RelativeLayout rootView;

  public final AppCompatImageView fingerprintIcon;

  public final CustomTextView fingerprintStatus;

  public final CustomTextView secondDialogButton;

  public final Space space;

  /**
   * fingerprintStatus and secondDialogButton share a type, so only their position keeps them
   * apart.
   */
  public FingerprintDialogContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView fingerprintIcon, @NonNull CustomTextView fingerprintStatus,
      @NonNull CustomTextView secondDialogButton, @NonNull Space space) {
    this.rootView = rootView;
    this.fingerprintIcon = fingerprintIcon;
    this.fingerprintStatus = fingerprintStatus;
    this.secondDialogButton = secondDialogButton;
    this.space = space;
  }

  @NonNull
  public final RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
