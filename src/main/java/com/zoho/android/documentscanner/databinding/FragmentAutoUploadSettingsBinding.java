package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds the views of the auto-upload settings screen. Every field is assigned once in the
 * constructor and never changes afterwards.
 */
public final class FragmentAutoUploadSettingsBinding implements Event2 {
    public final CustomTextView appName;
    public final CustomTextView autoUploadFolderName;
    public final SwitchCompat autoUploadSwitch;
    public final LinearLayout changeCloudService;
    public final View dividerView;
    public final LinearLayout selectAutoUploadFolderLocation;
    public final CustomTextView selectFolderTitle;
    public final AppToolBarBinding toolbarAutoUploadSetting;
    public final RelativeLayout transitionsContainer;
    private final RelativeLayout rootView;
    public final RelativeLayout uploadSettingLayout;
    public final SwitchCompat wifiSwitch;

    /**
     * Arguments are positional, and several share a type: three RelativeLayouts, counting
     * rootView, and two SwitchCompats. Swapping two of the same type still compiles but binds the
     * wrong view.
     */
    public FragmentAutoUploadSettingsBinding(RelativeLayout rootView, CustomTextView appName, CustomTextView autoUploadFolderName, SwitchCompat autoUploadSwitch, LinearLayout changeCloudService, View dividerView, LinearLayout selectAutoUploadFolderLocation, CustomTextView selectFolderTitle, AppToolBarBinding toolbarAutoUploadSetting, RelativeLayout transitionsContainer, RelativeLayout uploadSettingLayout, SwitchCompat wifiSwitch) {
        this.rootView = rootView;
        this.appName = appName;
        this.autoUploadFolderName = autoUploadFolderName;
        this.autoUploadSwitch = autoUploadSwitch;
        this.changeCloudService = changeCloudService;
        this.dividerView = dividerView;
        this.selectAutoUploadFolderLocation = selectAutoUploadFolderLocation;
        this.selectFolderTitle = selectFolderTitle;
        this.toolbarAutoUploadSetting = toolbarAutoUploadSetting;
        this.transitionsContainer = transitionsContainer;
        this.uploadSettingLayout = uploadSettingLayout;
        this.wifiSwitch = wifiSwitch;
    }

    /**
     * Returns the same instance as getRoot, typed as RelativeLayout for callers that need layout
     * methods.
     */
    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override // V3.Event2
    public final View getRoot() {
        return this.rootView;
    }
}
