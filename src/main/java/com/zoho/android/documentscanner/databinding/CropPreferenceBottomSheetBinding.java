/*
 * Binds crop_preference_bottom_sheet, a CoordinatorLayout root with an AppCompatImageView, two
 * plain divider Views, a SwitchCompat, two CustomTextViews, a Button and a LinearLayout. The
 * constructor is private, so instances come only from inflate or bind. bind looks up each id,
 * throws NullPointerException at the first missing one, then casts and stores. The fields are not
 * final, so a holder can reassign them after binding.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * There is no typed root getter; a caller that needs the CoordinatorLayout must cast the result of
 * getRoot.
 */
public final class CropPreferenceBottomSheetBinding implements ViewBinding {
  /**
   * Set once in the constructor and returned by getRoot.
   */
  @NonNull
  private CoordinatorLayout rootView;
  @NonNull
  public AppCompatImageView imgViewCrop;
  /**
   * divider10 and divider11 are plain View and are stored without casts.
   */
  @NonNull
  public View divider10;
  /**
   * A SwitchCompat from AndroidX appcompat, found under the resource id switch_crop_scan.
   */
  @NonNull
  public SwitchCompat switchCropScan;
  /**
   * Found under tv_start_with_camera and cast to the project's CustomTextView, as is descPref.
   */
  @NonNull
  public CustomTextView tvStartWithCamera;
  @NonNull
  public CustomTextView descPref;
  @NonNull
  public View divider11;
  /**
   * A framework Button found under crop_pref_save_btn. An AppCompatButton also passes the cast,
   * because it extends Button.
   */
  @NonNull
  public Button cropPrefSaveBtn;
  @NonNull
  public LinearLayout prefSwitch;

  /**
   * Not annotated NonNull. On the bind path rootView is the view bind received, and bind would
   * have thrown on a null argument at its first lookup.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Private, so only bind creates instances, always with views it has found and cast.
     */
    private CropPreferenceBottomSheetBinding(CoordinatorLayout rootView, AppCompatImageView imgViewCrop, View divider10, SwitchCompat switchCropScan, CustomTextView tvStartWithCamera, CustomTextView descPref, View divider11, Button cropPrefSaveBtn, LinearLayout prefSwitch) {
        this.rootView = rootView;
        this.imgViewCrop = imgViewCrop;
        this.divider10 = divider10;
        this.switchCropScan = switchCropScan;
        this.tvStartWithCamera = tvStartWithCamera;
        this.descPref = descPref;
        this.divider11 = divider11;
        this.cropPrefSaveBtn = cropPrefSaveBtn;
        this.prefSwitch = prefSwitch;
    }

    public static CropPreferenceBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because parent.addView is called on it.
     */
    public static CropPreferenceBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false returns the CoordinatorLayout root itself for bind, while parent can still supply
        // its LayoutParams.
        View root = inflater.inflate(R.layout.crop_preference_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static CropPreferenceBottomSheetBinding bind(View rootView) {
        // The lookups run in constructor order, and the first missing id is the one named.
        View imgViewCropView = rootView.findViewById(R.id.imgViewCrop);
        if (imgViewCropView == null) {
            throw new NullPointerException("Missing required view with ID: imgViewCrop");
        }
        View divider10View = rootView.findViewById(R.id.divider10);
        if (divider10View == null) {
            throw new NullPointerException("Missing required view with ID: divider10");
        }
        // switch_crop_scan, tv_start_with_camera and crop_pref_save_btn are the resource ids; the
        // fields use camel-case forms of them.
        View switchCropScanView = rootView.findViewById(R.id.switch_crop_scan);
        if (switchCropScanView == null) {
            throw new NullPointerException("Missing required view with ID: switch_crop_scan");
        }
        View tvStartWithCameraView = rootView.findViewById(R.id.tv_start_with_camera);
        if (tvStartWithCameraView == null) {
            throw new NullPointerException("Missing required view with ID: tv_start_with_camera");
        }
        View descPrefView = rootView.findViewById(R.id.descPref);
        if (descPrefView == null) {
            throw new NullPointerException("Missing required view with ID: descPref");
        }
        View divider11View = rootView.findViewById(R.id.divider11);
        if (divider11View == null) {
            throw new NullPointerException("Missing required view with ID: divider11");
        }
        View cropPrefSaveBtnView = rootView.findViewById(R.id.crop_pref_save_btn);
        if (cropPrefSaveBtnView == null) {
            throw new NullPointerException("Missing required view with ID: crop_pref_save_btn");
        }
        View prefSwitchView = rootView.findViewById(R.id.prefSwitch);
        if (prefSwitchView == null) {
            throw new NullPointerException("Missing required view with ID: prefSwitch");
        }
        // Casts run after all lookups; a class mismatch at any id throws ClassCastException here.
        return new CropPreferenceBottomSheetBinding((CoordinatorLayout) rootView, (AppCompatImageView) imgViewCropView, divider10View, (SwitchCompat) switchCropScanView, (CustomTextView) tvStartWithCameraView, (CustomTextView) descPrefView, divider11View, (Button) cropPrefSaveBtnView, (LinearLayout) prefSwitchView);
    }
}
