package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Unlike most bindings here, fields are neither final nor set by a constructor. Each starts as
 * null and can be reassigned, and the NonNull annotations are not checked at runtime.
 */
public final class CameraOverlayLayoutBinding implements Event2 {
    @NonNull
    private RelativeLayout rootView;
    @NonNull
    public ConstraintLayout camPreview;
    @NonNull
    public RecyclerView documentListLayout;
    @NonNull
    public FrameLayout imageBtnContainer;
    @NonNull
    public FrameLayout flEnableCameraPermission;
    @NonNull
    public AppCompatImageView galleryBtn;
    @NonNull
    public AppCompatImageView doneTxt;
    @NonNull
    public AppCompatImageView flash;
    @NonNull
    public AppCompatImageView picture;
    @NonNull
    public AppCompatImageView autoManualSwitch;
    @NonNull
    public AppCompatImageView closeCam;
    @NonNull
    public RelativeLayout bottomControls;
    @NonNull
    public RelativeLayout topControls;
    @NonNull
    public RelativeLayout deleteModeLayout1;
    @NonNull
    public RelativeLayout photoContainer;
    @NonNull
    public RelativeLayout parentLayout;
    @NonNull
    public RelativeLayout photoContainerLayout;
    @NonNull
    public ProgressBar photoProgress;
    @NonNull
    public CustomTextView tvDeleteAll;
    @NonNull
    public CustomTextView tvCancelDelMode;
    @NonNull
    public CustomTextView tvEnableCameraPermission;
    @NonNull
    public RelativeLayout rlPreviewDelete;
    @NonNull
    public RelativeLayout deleteModeLayout;
    @NonNull
    public RelativeLayout cameraContentLayout;
    @NonNull
    public View View03;
    @NonNull
    public LinearLayout llBottomControl;
    @NonNull
    public RelativeLayout toolbarCaputurePage;

    /**
     * Returns whatever rootView holds at the moment of the call. The method carries no NonNull
     * annotation.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

}
