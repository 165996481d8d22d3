package com.zoho.android.documentscanner.databinding;

import viewbinding.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds direct references to every view of one inflated layout. All fields are final and assigned
 * once in the constructor, but the views they point to stay mutable.
 */
public final class FragmentNewSettingsBinding implements Event2 {
    private final RelativeLayout rootView;
    public final LinearLayout aboutLayout;
    public final LinearLayout cameraSettingsLayout;
    public final RelativeLayout cloudServices;
    public final RelativeLayout currentPlanLayout;
    public final CustomTextView deviceThemeEnableText;
    /**
     * The divider fields are typed as plain View, so any view passed in is accepted.
     */
    public final View divider;
    public final View divider11;
    public final View dividerFive;
    public final View dividerFour;
    public final View dividerOne;
    public final View dividerThree;
    public final View dividerTwo;
    /**
     * The premium icon fields are separate views, and this class never links their visibility to
     * anything.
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
    /**
     * llDeviceTheme and llNightMode are distinct LinearLayouts, as are switchDeviceTheme and
     * switchDarkTheme. Swapping either pair in the constructor still compiles.
     */
    public final LinearLayout llDeviceTheme;
    public final LinearLayout llNightMode;
    public final LinearLayout nameTemplate;
    public final RelativeLayout ocr;
    public final AppCompatImageView purchaseIcon;
    public final AppCompatImageView purchaseStatusIcon;
    public final RelativeLayout rlCurrentPlan;
    /**
     * rvColors is only stored here. No adapter or layout manager is set in this class.
     */
    public final RecyclerView rvColors;
    public final RelativeLayout security;
    /**
     * settingsFragmentMainLayout is a separate parameter from rootView, and nothing here requires
     * them to be the same object.
     */
    public final RelativeLayout settingsFragmentMainLayout;
    /**
     * Unlike the other fields, this holds an AppToolBarBinding rather than a widget.
     */
    public final AppToolBarBinding settingsToolbar;
    public final AppCompatImageView signPremiumIcon;
    public final RelativeLayout storage;
    /**
     * svSettings is only a reference. Scroll position lives in the ScrollView itself, not in this
     * binding.
     */
    public final ScrollView svSettings;
    /**
     * The five SwitchCompat fields share one type, and the constructor matches them to parameters
     * only by position.
     */
    public final SwitchCompat switchCropAfterScan;
    public final SwitchCompat switchDarkTheme;
    public final SwitchCompat switchDeviceTheme;
    public final SwitchCompat switchSaveToGallery;
    public final SwitchCompat switchStartWithCamera;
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
    /**
     * tvLastBackUp is a plain CustomTextView. Any text it shows is set by callers, not here.
     */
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
     * Parameters are assigned to fields in the order they are declared, with no null checks.
     * Dozens of parameters share a type (CustomTextView, RelativeLayout, View,
     * AppCompatImageView), so passing two in swapped order compiles and runs but binds the wrong
     * views. When adding a field, add the parameter and its assignment at the matching position.
     */
    public FragmentNewSettingsBinding(RelativeLayout rootView, LinearLayout aboutLayout,
            LinearLayout cameraSettingsLayout, RelativeLayout cloudServices, RelativeLayout currentPlanLayout,
            CustomTextView deviceThemeEnableText, View divider, View divider11, View dividerFive, View dividerFour,
            View dividerOne, View dividerThree, View dividerTwo, AppCompatImageView drivePremiumIcon,
            RelativeLayout eSignature, LinearLayout emailTemplate, RelativeLayout googleDriveBackup,
            CustomTextView imageFilterName, RelativeLayout imageSetting, AppCompatImageView imageSettingIcon,
            AppCompatImageView imageSettingPremiumIcon, CustomTextView imageSettingText, AppCompatImageView imgOcr,
            AppCompatImageView ivDrive, LinearLayout llDeviceTheme, LinearLayout llNightMode,
            LinearLayout nameTemplate, RelativeLayout ocr, AppCompatImageView purchaseIcon,
            AppCompatImageView purchaseStatusIcon, RelativeLayout rlCurrentPlan, RecyclerView rvColors,
            RelativeLayout security, RelativeLayout settingsFragmentMainLayout, AppToolBarBinding settingsToolbar,
            AppCompatImageView signPremiumIcon, RelativeLayout storage, ScrollView svSettings,
            SwitchCompat switchCropAfterScan, SwitchCompat switchDarkTheme, SwitchCompat switchDeviceTheme,
            SwitchCompat switchSaveToGallery, SwitchCompat switchStartWithCamera, LinearLayout templatesLayout,
            CustomTextView themesEnableText, LinearLayout themesLayout, RelativeLayout translation,
            CustomTextView tvAbout, CustomTextView tvCameraSettings, CustomTextView tvCloudServices,
            CustomTextView tvCropAfterScan, CustomTextView tvCurrentPlanName, CustomTextView tvDarkTheme,
            CustomTextView tvDriveBackup, CustomTextView tvESignature, CustomTextView tvEmailTemplate,
            CustomTextView tvLastBackUp, CustomTextView tvNameTemplate, CustomTextView tvOcr, CustomTextView tvOcrLang,
            CustomTextView tvPremiumUpgrade, CustomTextView tvSaveToGallery, CustomTextView tvSecurity,
            CustomTextView tvSelectedCloudService, CustomTextView tvStartWithCamera, CustomTextView tvStorage,
            CustomTextView tvStorageStatus, CustomTextView tvTemplates, CustomTextView tvThemes,
            CustomTextView tvTranslation, CustomTextView tvTranslationLang, CustomTextView tvUseDeviceTheme,
            CustomTextView tvWorkflows, RelativeLayout workflow, AppCompatImageView workflowPremiumIcon,
            AppCompatImageView zohoAccLogOut, RelativeLayout zohoAccService, CustomTextView zohoAccText,
            CustomTextView zohoAccUserName) {
        // The assignment order does not matter, since no assignment reads another field.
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
     * Returns the same object as getRoot, narrowed to RelativeLayout so callers avoid a cast.
     */
    public final RelativeLayout getRootLayout() {
        return rootView;
    }

    /**
     * Satisfies Event2 by returning rootView widened to View.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
