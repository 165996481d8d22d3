package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * References to the camera settings menu inside a CardView root. There are five MaterialSwitch
 * toggles, and two of them, editPageAfterScan and qrMode, also have their LinearLayout row
 * exposed.
 */
public final class CameraSettingsContextMenuBinding implements Event2 {
  @androidx.annotation.NonNull
  private final CardView rootView;

  @androidx.annotation.NonNull
  public final MaterialSwitch autoCaptureSwitch;

  @androidx.annotation.NonNull
  public final LinearLayout editPageAfterScanLayout;

  @androidx.annotation.NonNull
  public final MaterialSwitch editPageAfterScanSwitch;

  @androidx.annotation.NonNull
  public final MaterialSwitch openAppWithCameraSwitch;

  @androidx.annotation.NonNull
  public final LinearLayout qrModeLayout;

  @androidx.annotation.NonNull
  public final MaterialSwitch qrModeSwitch;

  @androidx.annotation.NonNull
  public final MaterialSwitch saveToPhotosSwitch;

  /**
   * All switch arguments share one type and come in alphabetical order. Swapping two still
   * compiles, so match each argument to its parameter name.
   */
  public CameraSettingsContextMenuBinding(@androidx.annotation.NonNull CardView rootView,
      @androidx.annotation.NonNull MaterialSwitch autoCaptureSwitch,
      @androidx.annotation.NonNull LinearLayout editPageAfterScanLayout,
      @androidx.annotation.NonNull MaterialSwitch editPageAfterScanSwitch,
      @androidx.annotation.NonNull MaterialSwitch openAppWithCameraSwitch,
      @androidx.annotation.NonNull LinearLayout qrModeLayout,
      @androidx.annotation.NonNull MaterialSwitch qrModeSwitch,
      @androidx.annotation.NonNull MaterialSwitch saveToPhotosSwitch) {
    this.rootView = rootView;
    this.autoCaptureSwitch = autoCaptureSwitch;
    this.editPageAfterScanLayout = editPageAfterScanLayout;
    this.editPageAfterScanSwitch = editPageAfterScanSwitch;
    this.openAppWithCameraSwitch = openAppWithCameraSwitch;
    this.qrModeLayout = qrModeLayout;
    this.qrModeSwitch = qrModeSwitch;
    this.saveToPhotosSwitch = saveToPhotosSwitch;
  }

  /**
   * There is no getRootLayout here. Cast the result to CardView where the card type is needed.
   */
  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

}
