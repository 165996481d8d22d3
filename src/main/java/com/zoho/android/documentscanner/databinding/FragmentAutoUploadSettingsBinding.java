/*
 * Wraps the views of the fragment_auto_upload_settings layout in one object, so screen code
 * reaches each widget through a typed field instead of calling findViewById itself. A caller
 * either inflates the layout with inflate, which hands the new tree to bind, or passes an already
 * inflated tree straight to bind. bind looks up each required id under the root and stops with an
 * exception at the first one absent. It then casts each match to its widget type and passes them
 * all to the constructor. The root view is held privately and returned by both getRootLayout and
 * getRoot.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was built from; a new tree needs a new bind call.
 */
public final class FragmentAutoUploadSettingsBinding implements ViewBinding {
    public final CustomTextView appName;
    public final CustomTextView autoUploadFolderName;
    public final SwitchCompat autoUploadSwitch;
    public final LinearLayout changeCloudService;
    /**
     * Typed as a plain View, so bind passes the match through without a cast and accepts any
     * widget type under the dividerView id.
     */
    public final View dividerView;
    public final LinearLayout selectAutoUploadFolderLocation;
    public final CustomTextView selectFolderTitle;
    /**
     * Holds a nested binding rather than a view: bind hands the included toolbar view to
     * AppToolBarBinding.bind, and the toolbar's widgets are reached through this object.
     */
    public final AppToolBarBinding toolbarAutoUploadSetting;
    public final RelativeLayout transitionsContainer;
    /**
     * The layout's top view; bind casts whatever root it is given to RelativeLayout, so a tree
     * with another root type fails with ClassCastException.
     */
    private final RelativeLayout rootView;
    public final RelativeLayout uploadSettingLayout;
    public final SwitchCompat wifiSwitch;

    /**
     * Public, so a binding can also be built from views gathered elsewhere; that path skips every
     * null check bind performs.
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
     * Returns the same object as getRoot, typed as RelativeLayout so callers can use
     * layout-specific methods without casting.
     */
    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params have nothing to be resolved
     * against, and the caller must attach the returned root itself.
     */
    public static FragmentAutoUploadSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is called on it
     * directly.
     */
    public static FragmentAutoUploadSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false: with true the inflater would return parent instead of the new root,
        // and bind must receive the layout root. Passing parent still lets the inflater build
        // matching layout params.
        View root = inflater.inflate(R.layout.fragment_auto_upload_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentAutoUploadSettingsBinding bind(View rootView) {
        // Lookups run in the order below and the first id not found ends the call, so with several
        // views missing the message names only the earliest, app_name first of all.
        View appNameView = rootView.findViewById(R.id.app_name);
        if (appNameView == null) {
            throw new NullPointerException("Missing required view with ID: app_name");
        }
        View autoUploadFolderNameView = rootView.findViewById(R.id.auto_upload_folder_name);
        if (autoUploadFolderNameView == null) {
            throw new NullPointerException("Missing required view with ID: auto_upload_folder_name");
        }
        View autoUploadSwitchView = rootView.findViewById(R.id.auto_upload_switch);
        if (autoUploadSwitchView == null) {
            throw new NullPointerException("Missing required view with ID: auto_upload_switch");
        }
        View changeCloudServiceView = rootView.findViewById(R.id.change_cloud_service);
        if (changeCloudServiceView == null) {
            throw new NullPointerException("Missing required view with ID: change_cloud_service");
        }
        View dividerViewView = rootView.findViewById(R.id.dividerView);
        if (dividerViewView == null) {
            throw new NullPointerException("Missing required view with ID: dividerView");
        }
        View selectAutoUploadFolderLocationView = rootView.findViewById(R.id.select_auto_upload_folder_location);
        if (selectAutoUploadFolderLocationView == null) {
            throw new NullPointerException("Missing required view with ID: select_auto_upload_folder_location");
        }
        View selectFolderTitleView = rootView.findViewById(R.id.selectFolderTitle);
        if (selectFolderTitleView == null) {
            throw new NullPointerException("Missing required view with ID: selectFolderTitle");
        }
        // Only checked for presence here; the found view is wrapped later by
        // AppToolBarBinding.bind inside the constructor call, after every other id was found.
        View toolbarAutoUploadSettingView = rootView.findViewById(R.id.toolbar_auto_upload_setting);
        if (toolbarAutoUploadSettingView == null) {
            throw new NullPointerException("Missing required view with ID: toolbar_auto_upload_setting");
        }
        View transitionsContainerView = rootView.findViewById(R.id.transitions_container);
        if (transitionsContainerView == null) {
            throw new NullPointerException("Missing required view with ID: transitions_container");
        }
        View uploadSettingLayoutView = rootView.findViewById(R.id.upload_setting_layout);
        if (uploadSettingLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: upload_setting_layout");
        }
        View wifiSwitchView = rootView.findViewById(R.id.wifi_switch);
        if (wifiSwitchView == null) {
            throw new NullPointerException("Missing required view with ID: wifi_switch");
        }
        // The casts run left to right only after all lookups succeeded, so a view of the wrong
        // type throws ClassCastException instead of the NullPointerException used for absent ids.
        return new FragmentAutoUploadSettingsBinding((RelativeLayout) rootView, (CustomTextView) appNameView, (CustomTextView) autoUploadFolderNameView, (SwitchCompat) autoUploadSwitchView, (LinearLayout) changeCloudServiceView, dividerViewView, (LinearLayout) selectAutoUploadFolderLocationView, (CustomTextView) selectFolderTitleView, AppToolBarBinding.bind(toolbarAutoUploadSettingView), (RelativeLayout) transitionsContainerView, (RelativeLayout) uploadSettingLayoutView, (SwitchCompat) wifiSwitchView);
    }
}
