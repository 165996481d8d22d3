/*
 * Holds typed references into camera_overlay_layout, a RelativeLayout-rooted tree. It covers
 * image-view controls, a RecyclerView, a ProgressBar, three CustomTextViews, and layouts named for
 * preview, delete mode and camera permission. The constructor is private, so instances come only
 * from inflate or bind. inflate builds the tree, and bind looks up each id, throwing at the first
 * one missing, then casts and stores them. The fields are not final, so any holder can reassign
 * one, and later readers then see the replacement instead of the view actually in the tree.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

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
 * Unlike most bindings that expose the root, there is no getRootLayout here; a caller that needs
 * the RelativeLayout must cast the result of getRoot.
 */
public final class CameraOverlayLayoutBinding implements ViewBinding {
    /**
     * Set once by the constructor. No method in this class reassigns it, but nothing in the
     * language prevents that, because the field is not final.
     */
    @NonNull
    private RelativeLayout rootView;
    /**
     * ConstraintLayout from AndroidX. bind requires this class or a subclass at camPreview.
     */
    @NonNull
    public ConstraintLayout camPreview;
    /**
     * Only the RecyclerView is bound; its adapter and layout manager are left for the caller to
     * set.
     */
    @NonNull
    public RecyclerView documentListLayout;
    /**
     * imageBtnContainer and flEnableCameraPermission are both cast to FrameLayout.
     */
    @NonNull
    public FrameLayout imageBtnContainer;
    @NonNull
    public FrameLayout flEnableCameraPermission;
    /**
     * galleryBtn, doneTxt, flash, picture, autoManualSwitch and closeCam are all cast to
     * AppCompatImageView, whatever their names suggest.
     */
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
    /**
     * Found under the resource id close_cam.
     */
    @NonNull
    public AppCompatImageView closeCam;
    @NonNull
    public RelativeLayout bottomControls;
    /**
     * Found under the resource id top_controls; the other RelativeLayout fields use the same id as
     * their field name.
     */
    @NonNull
    public RelativeLayout topControls;
    /**
     * deleteModeLayout1 and deleteModeLayout are separate ids, each looked up and stored on its
     * own.
     */
    @NonNull
    public RelativeLayout deleteModeLayout1;
    @NonNull
    public RelativeLayout photoContainer;
    @NonNull
    public RelativeLayout parentLayout;
    @NonNull
    public RelativeLayout photoContainerLayout;
    /**
     * A ProgressBar; bind does not change its visibility or progress.
     */
    @NonNull
    public ProgressBar photoProgress;
    /**
     * tvDeleteAll, tvCancelDelMode and tvEnableCameraPermission are cast to the project's
     * CustomTextView, so a plain TextView at these ids fails the cast.
     */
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
    /**
     * A plain View found under the id View03, whose capital V matches the resource name; it is
     * stored without a cast.
     */
    @NonNull
    public View View03;
    @NonNull
    public LinearLayout llBottomControl;
    @NonNull
    public RelativeLayout toolbarCaputurePage;

    /**
     * Not annotated NonNull, but on the bind path it returns the view bind received, and that view
     * cannot be null there, since bind would already have thrown at its first findViewById call.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Private, so every instance comes through bind, which only passes views it found and cast.
     */
    private CameraOverlayLayoutBinding(RelativeLayout rootView, ConstraintLayout camPreview, RecyclerView documentListLayout, FrameLayout imageBtnContainer, FrameLayout flEnableCameraPermission, AppCompatImageView galleryBtn, AppCompatImageView doneTxt, AppCompatImageView flash, AppCompatImageView picture, AppCompatImageView autoManualSwitch, AppCompatImageView closeCam, RelativeLayout bottomControls, RelativeLayout topControls, RelativeLayout deleteModeLayout1, RelativeLayout photoContainer, RelativeLayout parentLayout, RelativeLayout photoContainerLayout, ProgressBar photoProgress, CustomTextView tvDeleteAll, CustomTextView tvCancelDelMode, CustomTextView tvEnableCameraPermission, RelativeLayout rlPreviewDelete, RelativeLayout deleteModeLayout, RelativeLayout cameraContentLayout, View View03, LinearLayout llBottomControl, RelativeLayout toolbarCaputurePage) {
        this.rootView = rootView;
        this.camPreview = camPreview;
        this.documentListLayout = documentListLayout;
        this.imageBtnContainer = imageBtnContainer;
        this.flEnableCameraPermission = flEnableCameraPermission;
        this.galleryBtn = galleryBtn;
        this.doneTxt = doneTxt;
        this.flash = flash;
        this.picture = picture;
        this.autoManualSwitch = autoManualSwitch;
        this.closeCam = closeCam;
        this.bottomControls = bottomControls;
        this.topControls = topControls;
        this.deleteModeLayout1 = deleteModeLayout1;
        this.photoContainer = photoContainer;
        this.parentLayout = parentLayout;
        this.photoContainerLayout = photoContainerLayout;
        this.photoProgress = photoProgress;
        this.tvDeleteAll = tvDeleteAll;
        this.tvCancelDelMode = tvCancelDelMode;
        this.tvEnableCameraPermission = tvEnableCameraPermission;
        this.rlPreviewDelete = rlPreviewDelete;
        this.deleteModeLayout = deleteModeLayout;
        this.cameraContentLayout = cameraContentLayout;
        this.View03 = View03;
        this.llBottomControl = llBottomControl;
        this.toolbarCaputurePage = toolbarCaputurePage;
    }

    /**
     * Inflates with no parent; the caller attaches the returned root and supplies its
     * LayoutParams.
     */
    public static CameraOverlayLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because parent.addView is called on it.
     */
    public static CameraOverlayLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's own root for bind, while
        // parent, when present, still supplies its LayoutParams.
        View root = inflater.inflate(R.layout.camera_overlay_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is attached, so a missing id throws with the view already in
        // parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static CameraOverlayLayoutBinding bind(View rootView) {
        // The lookups run in constructor-parameter order, so the error names the first missing id
        // in that order.
        View camPreviewView = rootView.findViewById(R.id.camPreview);
        if (camPreviewView == null) {
            throw new NullPointerException("Missing required view with ID: camPreview");
        }
        View documentListLayoutView = rootView.findViewById(R.id.documentListLayout);
        if (documentListLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: documentListLayout");
        }
        View imageBtnContainerView = rootView.findViewById(R.id.imageBtnContainer);
        if (imageBtnContainerView == null) {
            throw new NullPointerException("Missing required view with ID: imageBtnContainer");
        }
        View flEnableCameraPermissionView = rootView.findViewById(R.id.flEnableCameraPermission);
        if (flEnableCameraPermissionView == null) {
            throw new NullPointerException("Missing required view with ID: flEnableCameraPermission");
        }
        View galleryBtnView = rootView.findViewById(R.id.galleryBtn);
        if (galleryBtnView == null) {
            throw new NullPointerException("Missing required view with ID: galleryBtn");
        }
        View doneTxtView = rootView.findViewById(R.id.doneTxt);
        if (doneTxtView == null) {
            throw new NullPointerException("Missing required view with ID: doneTxt");
        }
        View flashView = rootView.findViewById(R.id.flash);
        if (flashView == null) {
            throw new NullPointerException("Missing required view with ID: flash");
        }
        View pictureView = rootView.findViewById(R.id.picture);
        if (pictureView == null) {
            throw new NullPointerException("Missing required view with ID: picture");
        }
        View autoManualSwitchView = rootView.findViewById(R.id.autoManualSwitch);
        if (autoManualSwitchView == null) {
            throw new NullPointerException("Missing required view with ID: autoManualSwitch");
        }
        // The resource id close_cam differs from the field name closeCam.
        View closeCamView = rootView.findViewById(R.id.close_cam);
        if (closeCamView == null) {
            throw new NullPointerException("Missing required view with ID: close_cam");
        }
        View bottomControlsView = rootView.findViewById(R.id.bottomControls);
        if (bottomControlsView == null) {
            throw new NullPointerException("Missing required view with ID: bottomControls");
        }
        // The resource id top_controls differs from the field name topControls.
        View topControlsView = rootView.findViewById(R.id.top_controls);
        if (topControlsView == null) {
            throw new NullPointerException("Missing required view with ID: top_controls");
        }
        View deleteModeLayout1View = rootView.findViewById(R.id.deleteModeLayout1);
        if (deleteModeLayout1View == null) {
            throw new NullPointerException("Missing required view with ID: deleteModeLayout1");
        }
        View photoContainerView = rootView.findViewById(R.id.photoContainer);
        if (photoContainerView == null) {
            throw new NullPointerException("Missing required view with ID: photoContainer");
        }
        View parentLayoutView = rootView.findViewById(R.id.parentLayout);
        if (parentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: parentLayout");
        }
        View photoContainerLayoutView = rootView.findViewById(R.id.photoContainerLayout);
        if (photoContainerLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: photoContainerLayout");
        }
        View photoProgressView = rootView.findViewById(R.id.photoProgress);
        if (photoProgressView == null) {
            throw new NullPointerException("Missing required view with ID: photoProgress");
        }
        View tvDeleteAllView = rootView.findViewById(R.id.tvDeleteAll);
        if (tvDeleteAllView == null) {
            throw new NullPointerException("Missing required view with ID: tvDeleteAll");
        }
        View tvCancelDelModeView = rootView.findViewById(R.id.tvCancelDelMode);
        if (tvCancelDelModeView == null) {
            throw new NullPointerException("Missing required view with ID: tvCancelDelMode");
        }
        View tvEnableCameraPermissionView = rootView.findViewById(R.id.tvEnableCameraPermission);
        if (tvEnableCameraPermissionView == null) {
            throw new NullPointerException("Missing required view with ID: tvEnableCameraPermission");
        }
        View rlPreviewDeleteView = rootView.findViewById(R.id.rlPreviewDelete);
        if (rlPreviewDeleteView == null) {
            throw new NullPointerException("Missing required view with ID: rlPreviewDelete");
        }
        View deleteModeLayoutView = rootView.findViewById(R.id.deleteModeLayout);
        if (deleteModeLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: deleteModeLayout");
        }
        View cameraContentLayoutView = rootView.findViewById(R.id.cameraContentLayout);
        if (cameraContentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: cameraContentLayout");
        }
        View View03View = rootView.findViewById(R.id.View03);
        if (View03View == null) {
            throw new NullPointerException("Missing required view with ID: View03");
        }
        View llBottomControlView = rootView.findViewById(R.id.llBottomControl);
        if (llBottomControlView == null) {
            throw new NullPointerException("Missing required view with ID: llBottomControl");
        }
        View toolbarCaputurePageView = rootView.findViewById(R.id.toolbarCaputurePage);
        if (toolbarCaputurePageView == null) {
            throw new NullPointerException("Missing required view with ID: toolbarCaputurePage");
        }
        // The casts run only after all lookups succeed. A class mismatch at any id throws
        // ClassCastException here, and View03View passes through uncast.
        return new CameraOverlayLayoutBinding((RelativeLayout) rootView, (ConstraintLayout) camPreviewView, (RecyclerView) documentListLayoutView, (FrameLayout) imageBtnContainerView, (FrameLayout) flEnableCameraPermissionView, (AppCompatImageView) galleryBtnView, (AppCompatImageView) doneTxtView, (AppCompatImageView) flashView, (AppCompatImageView) pictureView, (AppCompatImageView) autoManualSwitchView, (AppCompatImageView) closeCamView, (RelativeLayout) bottomControlsView, (RelativeLayout) topControlsView, (RelativeLayout) deleteModeLayout1View, (RelativeLayout) photoContainerView, (RelativeLayout) parentLayoutView, (RelativeLayout) photoContainerLayoutView, (ProgressBar) photoProgressView, (CustomTextView) tvDeleteAllView, (CustomTextView) tvCancelDelModeView, (CustomTextView) tvEnableCameraPermissionView, (RelativeLayout) rlPreviewDeleteView, (RelativeLayout) deleteModeLayoutView, (RelativeLayout) cameraContentLayoutView, View03View, (LinearLayout) llBottomControlView, (RelativeLayout) toolbarCaputurePageView);
    }
}
