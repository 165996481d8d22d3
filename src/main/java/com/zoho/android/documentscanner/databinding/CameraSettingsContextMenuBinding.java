/*
 * Binds camera_settings_context_menu: a CardView root holding five MaterialSwitch fields
 * (autoCapture, editPageAfterScan, openAppWithCamera, qrMode and saveToPhotos) and two
 * LinearLayout rows. inflate builds the tree. bind looks up each id in order, throws
 * NullPointerException at the first one missing, and then casts and stores them all. The binding
 * reads or sets no switch state.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * There is no typed root getter, so a caller that needs the CardView must cast the result of
 * getRoot.
 */
public final class CameraSettingsContextMenuBinding implements ViewBinding {
  /**
   * Cast to CardView from AndroidX cardview in bind; a layout whose top element is any other class
   * fails there.
   */
  @androidx.annotation.NonNull
  private final CardView rootView;

  /**
   * MaterialSwitch comes from Material Components. All five switch fields require that class or a
   * subclass at their ids.
   */
  @androidx.annotation.NonNull
  public final MaterialSwitch autoCaptureSwitch;

  /**
   * editPageAfterScan and qrMode each appear twice, once as a LinearLayout row and once as a
   * MaterialSwitch, under separate ids that are checked independently.
   */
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
   * Public and without checks. Only bind guarantees that each argument came from the tree and
   * matched its type.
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

  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

    public static CameraSettingsContextMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because parent.addView is called on it.
     */
    public static CameraSettingsContextMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false returns the CardView root itself, which bind casts, while parent can still
        // supply its LayoutParams.
        View root = inflater.inflate(R.layout.camera_settings_context_menu, parent, false);
        if (attachToParent) {
            // Attaching before bind means a missing id throws while the view is already a child of
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static CameraSettingsContextMenuBinding bind(View rootView) {
        // Each id is checked before the next is looked up, so only the first missing one is named.
        View autoCaptureSwitchView = rootView.findViewById(R.id.autoCaptureSwitch);
        if (autoCaptureSwitchView == null) {
            throw new NullPointerException("Missing required view with ID: autoCaptureSwitch");
        }
        View editPageAfterScanLayoutView = rootView.findViewById(R.id.editPageAfterScanLayout);
        if (editPageAfterScanLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: editPageAfterScanLayout");
        }
        View editPageAfterScanSwitchView = rootView.findViewById(R.id.editPageAfterScanSwitch);
        if (editPageAfterScanSwitchView == null) {
            throw new NullPointerException("Missing required view with ID: editPageAfterScanSwitch");
        }
        View openAppWithCameraSwitchView = rootView.findViewById(R.id.openAppWithCameraSwitch);
        if (openAppWithCameraSwitchView == null) {
            throw new NullPointerException("Missing required view with ID: openAppWithCameraSwitch");
        }
        View qrModeLayoutView = rootView.findViewById(R.id.qrModeLayout);
        if (qrModeLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: qrModeLayout");
        }
        View qrModeSwitchView = rootView.findViewById(R.id.qrModeSwitch);
        if (qrModeSwitchView == null) {
            throw new NullPointerException("Missing required view with ID: qrModeSwitch");
        }
        View saveToPhotosSwitchView = rootView.findViewById(R.id.saveToPhotosSwitch);
        if (saveToPhotosSwitchView == null) {
            throw new NullPointerException("Missing required view with ID: saveToPhotosSwitch");
        }
        // A ClassCastException here means an id exists but holds a view of the wrong class, for
        // example a SwitchCompat where a MaterialSwitch is expected.
        return new CameraSettingsContextMenuBinding((CardView) rootView, (MaterialSwitch) autoCaptureSwitchView, (LinearLayout) editPageAfterScanLayoutView, (MaterialSwitch) editPageAfterScanSwitchView, (MaterialSwitch) openAppWithCameraSwitchView, (LinearLayout) qrModeLayoutView, (MaterialSwitch) qrModeSwitchView, (MaterialSwitch) saveToPhotosSwitchView);
    }
}
