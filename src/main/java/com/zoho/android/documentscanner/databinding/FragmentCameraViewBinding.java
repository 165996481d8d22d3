package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.utils.CenterSelectorView;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * cameraSettingsMenu and documentMenuLayout are nested bindings, not views, so their views are
 * reached through them. All references are final and set once.
 */
public final class FragmentCameraViewBinding implements Event2 {
    public final CustomTextView addPage;
    public final FrameLayout camPreview;
    public final RelativeLayout cameraLayout;
    public final AppCompatImageView cameraSettings;
    public final RelativeLayout cameraSettingsLayout;
    public final CameraSettingsContextMenuBinding cameraSettingsMenu;
    public final RelativeLayout captureBtnLayout;
    public final AppCompatImageView capturedImageView;
    public final CenterSelectorView centerSelectorView;
    public final RelativeLayout closeAndSettingsLayout;
    public final AppCompatImageView closeCam;
    public final RelativeLayout documentItemSettingsLayout;
    public final RecyclerView documentListLayout;
    public final DocumentItemContextMenuBinding documentMenuLayout;
    public final AppCompatButton doneTxt;
    public final AppCompatImageView flash;
    public final AppCompatImageView galleryBtn;
    public final AppCompatImageView hiSpeedScanBtn;
    public final LinearLayout hiSpeedScanChip;
    public final CustomTextView hiSpeedScanText;
    public final CustomTextView infoText;
    public final AppCompatImageView languageBtn;
    public final ProgressBar photoProgress;
    public final AppCompatImageView picture;
    public final LinearLayout qrModeChip;
    public final AppCompatImageView qrModeChipClose;
    public final AppCompatImageView tvDeleteAll;
    /**
     * rootView is private and is reached only through getRootLayout or getRoot, which both return
     * this same instance.
     */
    private final RelativeLayout rootView;

    /**
     * Takes 28 positional arguments, with rootView first although it is declared last among the
     * fields. Ten arguments are AppCompatImageViews, six are RelativeLayouts counting rootView,
     * three are CustomTextViews and two are LinearLayouts. A swap within any of these groups
     * compiles and binds the wrong view without error, so the order of the call must match this
     * list exactly.
     */
    public FragmentCameraViewBinding(RelativeLayout rootView, CustomTextView addPage, FrameLayout camPreview, RelativeLayout cameraLayout, AppCompatImageView cameraSettings, RelativeLayout cameraSettingsLayout, CameraSettingsContextMenuBinding cameraSettingsMenu, RelativeLayout captureBtnLayout, AppCompatImageView capturedImageView, CenterSelectorView centerSelectorView, RelativeLayout closeAndSettingsLayout, AppCompatImageView closeCam, RelativeLayout documentItemSettingsLayout, RecyclerView documentListLayout, DocumentItemContextMenuBinding documentMenuLayout, AppCompatButton doneTxt, AppCompatImageView flash, AppCompatImageView galleryBtn, AppCompatImageView hiSpeedScanBtn, LinearLayout hiSpeedScanChip, CustomTextView hiSpeedScanText, CustomTextView infoText, AppCompatImageView languageBtn, ProgressBar photoProgress, AppCompatImageView picture, LinearLayout qrModeChip, AppCompatImageView qrModeChipClose, AppCompatImageView tvDeleteAll) {
        this.rootView = rootView;
        this.addPage = addPage;
        this.camPreview = camPreview;
        this.cameraLayout = cameraLayout;
        this.cameraSettings = cameraSettings;
        this.cameraSettingsLayout = cameraSettingsLayout;
        this.cameraSettingsMenu = cameraSettingsMenu;
        this.captureBtnLayout = captureBtnLayout;
        this.capturedImageView = capturedImageView;
        this.centerSelectorView = centerSelectorView;
        this.closeAndSettingsLayout = closeAndSettingsLayout;
        this.closeCam = closeCam;
        this.documentItemSettingsLayout = documentItemSettingsLayout;
        this.documentListLayout = documentListLayout;
        this.documentMenuLayout = documentMenuLayout;
        this.doneTxt = doneTxt;
        this.flash = flash;
        this.galleryBtn = galleryBtn;
        this.hiSpeedScanBtn = hiSpeedScanBtn;
        this.hiSpeedScanChip = hiSpeedScanChip;
        this.hiSpeedScanText = hiSpeedScanText;
        this.infoText = infoText;
        this.languageBtn = languageBtn;
        this.photoProgress = photoProgress;
        this.picture = picture;
        this.qrModeChip = qrModeChip;
        this.qrModeChipClose = qrModeChipClose;
        this.tvDeleteAll = tvDeleteAll;
    }

    /**
     * Same object as getRoot, typed as RelativeLayout.
     */
    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override // V3.Event2
    public final View getRoot() {
        return this.rootView;
    }
}
