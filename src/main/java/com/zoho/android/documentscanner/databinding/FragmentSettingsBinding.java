package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds direct references to every view of the settings screen. All fields are final and assigned
 * exactly once in the constructor. A view that is added, removed or retyped in the layout needs
 * matching changes to the field, the constructor and every call site of the constructor.
 */
public final class FragmentSettingsBinding implements Event2 {
    /**
     * This is the root of the inflated layout. It is private, so callers reach it only through
     * getRootView or getRoot.
     */
    private final RelativeLayout rootView;
    public final LinearLayout aboutLayout;
    public final LinearLayout cameraSettingsLayout;
    public final RelativeLayout cloudServices;
    public final RelativeLayout currentPlanLayout;
    public final CustomTextView deviceThemeEnableText;
    /**
     * The dividers are typed as plain View, so without a cast only generic View properties such as
     * visibility can be changed through them.
     */
    public final View divider;
    public final View divider11;
    public final View dividerFive;
    public final View dividerFour;
    public final View dividerOne;
    public final View dividerThree;
    public final View dividerTwo;
    /**
     * The premium icons are separate fields, one per row: drive, image setting, sign, sync and
     * workflow. Each can be shown or hidden without touching the others.
     */
    public final AppCompatImageView drivePremiumIcon;
    public final RelativeLayout eSignature;
    public final LinearLayout emailTemplate;
    public final RelativeLayout googleDriveBackup;
    public final CustomTextView imageFilterName;
    public final RelativeLayout imageSetting;
    public final AppCompatImageView imageSettingIcon;
    public final AppCompatImageView imageSettingPremiumIcon;
    public final CustomTextView imageSettingText;
    public final AppCompatImageView imgOcr;
    public final AppCompatImageView ivDrive;
    public final LinearLayout llDeviceTheme;
    public final LinearLayout llNightMode;
    public final LinearLayout nameTemplate;
    public final RelativeLayout ocr;
    public final AppCompatImageView purchaseIcon;
    public final AppCompatImageView purchaseStatusIcon;
    public final RelativeLayout rlCurrentPlan;
    /**
     * This is the only list on this screen. It needs an adapter and a layout manager before it
     * shows any items.
     */
    public final RecyclerView rvColors;
    public final RelativeLayout security;
    /**
     * settingsFragmentMainLayout is a different field from rootView, although both are
     * RelativeLayouts. The root is reachable only through the getters.
     */
    public final RelativeLayout settingsFragmentMainLayout;
    /**
     * This is a plain androidx Toolbar view. The privacy and storage bindings instead hold a
     * nested AppToolBarBinding.
     */
    public final Toolbar settingsToolbar;
    public final AppCompatImageView signPremiumIcon;
    public final RelativeLayout storage;
    /**
     * This is a separate ScrollView field, while the root is the RelativeLayout. Scroll position
     * must therefore be read through this field, not through getRoot.
     */
    public final ScrollView svSettings;
    public final SwitchCompat switchCropAfterScan;
    public final SwitchCompat switchDarkTheme;
    public final SwitchCompat switchDeviceTheme;
    public final SwitchCompat switchSaveToGallery;
    public final SwitchCompat switchStartWithCamera;
    public final RelativeLayout syncLayout;
    public final AppCompatImageView syncPremiumIcon;
    public final SwitchCompat syncSwitch;
    public final LinearLayout templatesLayout;
    public final CustomTextView themesEnableText;
    public final LinearLayout themesLayout;
    public final RelativeLayout translation;
    public final CustomTextView tvAbout;
    public final CustomTextView tvCameraSettings;
    public final CustomTextView tvCloudServices;
    public final CustomTextView tvCropAfterScan;
    public final CustomTextView tvCurrentPlanName;
    public final CustomTextView tvDarkTheme;
    public final CustomTextView tvDriveBackup;
    public final CustomTextView tvESignature;
    public final CustomTextView tvEmailTemplate;
    public final CustomTextView tvLastBackUp;
    public final CustomTextView tvNameTemplate;
    public final CustomTextView tvOcr;
    public final CustomTextView tvOcrLang;
    public final CustomTextView tvPremiumUpgrade;
    public final CustomTextView tvSaveToGallery;
    public final CustomTextView tvSecurity;
    public final CustomTextView tvSelectedCloudService;
    public final CustomTextView tvStartWithCamera;
    public final CustomTextView tvStorage;
    public final CustomTextView tvStorageStatus;
    public final CustomTextView tvTemplates;
    public final CustomTextView tvThemes;
    public final CustomTextView tvTranslation;
    public final CustomTextView tvTranslationLang;
    public final CustomTextView tvUseDeviceTheme;
    public final CustomTextView tvWorkflows;
    public final RelativeLayout workflow;
    public final AppCompatImageView workflowPremiumIcon;
    public final AppCompatImageView zohoAccLogOut;
    public final RelativeLayout zohoAccService;
    public final CustomTextView zohoAccText;
    public final CustomTextView zohoAccUserName;

    /**
     * After rootView, the parameters follow the fields in case-sensitive alphabetical order. Many
     * neighbouring arguments share a type (CustomTextView, SwitchCompat, RelativeLayout), so two
     * swapped arguments still compile but bind the wrong views.
     */
    public FragmentSettingsBinding(RelativeLayout rootView, LinearLayout aboutLayout, LinearLayout cameraSettingsLayout, RelativeLayout cloudServices, RelativeLayout currentPlanLayout, CustomTextView deviceThemeEnableText, View divider, View divider11, View dividerFive, View dividerFour, View dividerOne, View dividerThree, View dividerTwo, AppCompatImageView drivePremiumIcon, RelativeLayout eSignature, LinearLayout emailTemplate, RelativeLayout googleDriveBackup, CustomTextView imageFilterName, RelativeLayout imageSetting, AppCompatImageView imageSettingIcon, AppCompatImageView imageSettingPremiumIcon, CustomTextView imageSettingText, AppCompatImageView imgOcr, AppCompatImageView ivDrive, LinearLayout llDeviceTheme, LinearLayout llNightMode, LinearLayout nameTemplate, RelativeLayout ocr, AppCompatImageView purchaseIcon, AppCompatImageView purchaseStatusIcon, RelativeLayout rlCurrentPlan, RecyclerView rvColors, RelativeLayout security, RelativeLayout settingsFragmentMainLayout, Toolbar settingsToolbar, AppCompatImageView signPremiumIcon, RelativeLayout storage, ScrollView svSettings, SwitchCompat switchCropAfterScan, SwitchCompat switchDarkTheme, SwitchCompat switchDeviceTheme, SwitchCompat switchSaveToGallery, SwitchCompat switchStartWithCamera, RelativeLayout syncLayout, AppCompatImageView syncPremiumIcon, SwitchCompat syncSwitch, LinearLayout templatesLayout, CustomTextView themesEnableText, LinearLayout themesLayout, RelativeLayout translation, CustomTextView tvAbout, CustomTextView tvCameraSettings, CustomTextView tvCloudServices, CustomTextView tvCropAfterScan, CustomTextView tvCurrentPlanName, CustomTextView tvDarkTheme, CustomTextView tvDriveBackup, CustomTextView tvESignature, CustomTextView tvEmailTemplate, CustomTextView tvLastBackUp, CustomTextView tvNameTemplate, CustomTextView tvOcr, CustomTextView tvOcrLang, CustomTextView tvPremiumUpgrade, CustomTextView tvSaveToGallery, CustomTextView tvSecurity, CustomTextView tvSelectedCloudService, CustomTextView tvStartWithCamera, CustomTextView tvStorage, CustomTextView tvStorageStatus, CustomTextView tvTemplates, CustomTextView tvThemes, CustomTextView tvTranslation, CustomTextView tvTranslationLang, CustomTextView tvUseDeviceTheme, CustomTextView tvWorkflows, RelativeLayout workflow, AppCompatImageView workflowPremiumIcon, AppCompatImageView zohoAccLogOut, RelativeLayout zohoAccService, CustomTextView zohoAccText, CustomTextView zohoAccUserName) {
        this.rootView = rootView;
        this.aboutLayout = aboutLayout;
        this.cameraSettingsLayout = cameraSettingsLayout;
        this.cloudServices = cloudServices;
        this.currentPlanLayout = currentPlanLayout;
        this.deviceThemeEnableText = deviceThemeEnableText;
        this.divider = divider;
        this.divider11 = divider11;
        this.dividerFive = dividerFive;
        this.dividerFour = dividerFour;
        this.dividerOne = dividerOne;
        this.dividerThree = dividerThree;
        this.dividerTwo = dividerTwo;
        this.drivePremiumIcon = drivePremiumIcon;
        this.eSignature = eSignature;
        this.emailTemplate = emailTemplate;
        this.googleDriveBackup = googleDriveBackup;
        this.imageFilterName = imageFilterName;
        this.imageSetting = imageSetting;
        this.imageSettingIcon = imageSettingIcon;
        this.imageSettingPremiumIcon = imageSettingPremiumIcon;
        this.imageSettingText = imageSettingText;
        this.imgOcr = imgOcr;
        this.ivDrive = ivDrive;
        this.llDeviceTheme = llDeviceTheme;
        this.llNightMode = llNightMode;
        this.nameTemplate = nameTemplate;
        this.ocr = ocr;
        this.purchaseIcon = purchaseIcon;
        this.purchaseStatusIcon = purchaseStatusIcon;
        this.rlCurrentPlan = rlCurrentPlan;
        this.rvColors = rvColors;
        this.security = security;
        this.settingsFragmentMainLayout = settingsFragmentMainLayout;
        this.settingsToolbar = settingsToolbar;
        this.signPremiumIcon = signPremiumIcon;
        this.storage = storage;
        this.svSettings = svSettings;
        this.switchCropAfterScan = switchCropAfterScan;
        this.switchDarkTheme = switchDarkTheme;
        this.switchDeviceTheme = switchDeviceTheme;
        this.switchSaveToGallery = switchSaveToGallery;
        this.switchStartWithCamera = switchStartWithCamera;
        this.syncLayout = syncLayout;
        this.syncPremiumIcon = syncPremiumIcon;
        this.syncSwitch = syncSwitch;
        this.templatesLayout = templatesLayout;
        this.themesEnableText = themesEnableText;
        this.themesLayout = themesLayout;
        this.translation = translation;
        this.tvAbout = tvAbout;
        this.tvCameraSettings = tvCameraSettings;
        this.tvCloudServices = tvCloudServices;
        this.tvCropAfterScan = tvCropAfterScan;
        this.tvCurrentPlanName = tvCurrentPlanName;
        this.tvDarkTheme = tvDarkTheme;
        this.tvDriveBackup = tvDriveBackup;
        this.tvESignature = tvESignature;
        this.tvEmailTemplate = tvEmailTemplate;
        this.tvLastBackUp = tvLastBackUp;
        this.tvNameTemplate = tvNameTemplate;
        this.tvOcr = tvOcr;
        this.tvOcrLang = tvOcrLang;
        this.tvPremiumUpgrade = tvPremiumUpgrade;
        this.tvSaveToGallery = tvSaveToGallery;
        this.tvSecurity = tvSecurity;
        this.tvSelectedCloudService = tvSelectedCloudService;
        this.tvStartWithCamera = tvStartWithCamera;
        this.tvStorage = tvStorage;
        this.tvStorageStatus = tvStorageStatus;
        this.tvTemplates = tvTemplates;
        this.tvThemes = tvThemes;
        this.tvTranslation = tvTranslation;
        this.tvTranslationLang = tvTranslationLang;
        this.tvUseDeviceTheme = tvUseDeviceTheme;
        this.tvWorkflows = tvWorkflows;
        this.workflow = workflow;
        this.workflowPremiumIcon = workflowPremiumIcon;
        this.zohoAccLogOut = zohoAccLogOut;
        this.zohoAccService = zohoAccService;
        this.zohoAccText = zohoAccText;
        this.zohoAccUserName = zohoAccUserName;
    }

    /**
     * Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
     */
    public final RelativeLayout getRootView() {
        return this.rootView;
    }

    /**
     * Satisfies Event2 by returning the same root, typed as a plain View.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
