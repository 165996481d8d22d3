/*
 * Inflates the main settings screen and binds its RelativeLayout root plus eighty-one child views
 * into public final fields. The fields cover section containers and rows (LinearLayout,
 * RelativeLayout), labels (CustomTextView), icons (AppCompatImageView), toggles (SwitchCompat),
 * seven uncast dividers, and one RecyclerView, ScrollView and Toolbar each. inflate creates the
 * tree and calls bind. bind looks up all eighty-one ids in the alphabetical order of the field
 * names, throws on the first absent id, then casts every view and passes them to the constructor
 * in that same order. No state, visibility, listener or adapter is set here; that is the caller's
 * job.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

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
 * Any change to the layout XML that adds or removes one of these ids must change the field list,
 * the constructor and bind together, because all three follow one shared order.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * getRootView returns this as a RelativeLayout, and getRoot returns it as a View.
     */
    private final RelativeLayout rootView;
    /**
     * The two LinearLayout section containers; bind casts them, so a different container type in
     * the layout throws ClassCastException.
     */
    public final LinearLayout aboutLayout;
    public final LinearLayout cameraSettingsLayout;
    /**
     * Row containers typed RelativeLayout; the binding only holds them, so click handling on the
     * rows is set by the caller.
     */
    public final RelativeLayout cloudServices;
    public final RelativeLayout currentPlanLayout;
    /**
     * Label found under the snake-case id device_theme_enable_text; the field name does not match
     * the id literally.
     */
    public final CustomTextView deviceThemeEnableText;
    /**
     * Seven divider fields, all plain View and never cast. Their ids mix styles: divider,
     * divider11 and dividerFive are camel case or plain, while divider_four, divider_one,
     * divider_three and divider_two are snake case.
     */
    public final View divider;
    public final View divider11;
    public final View dividerFive;
    public final View dividerFour;
    public final View dividerOne;
    public final View dividerThree;
    public final View dividerTwo;
    /**
     * One of five AppCompatImageView badges whose names end in PremiumIcon, along with
     * imageSettingPremiumIcon, signPremiumIcon, syncPremiumIcon and workflowPremiumIcon; their
     * visibility stays whatever the layout XML sets until the caller changes it.
     */
    public final AppCompatImageView drivePremiumIcon;
    /**
     * RelativeLayout row whose label is tvESignature; both ids are camel case.
     */
    public final RelativeLayout eSignature;
    public final LinearLayout emailTemplate;
    public final RelativeLayout googleDriveBackup;
    /**
     * Label found under the snake-case id image_filter_name.
     */
    public final CustomTextView imageFilterName;
    /**
     * Row container for the image setting; its icon, badge and text follow as separate fields,
     * each with its own id.
     */
    public final RelativeLayout imageSetting;
    /**
     * The next two icons use different id styles: imageSettingIcon is camel case and
     * image_setting_premium_icon is snake case.
     */
    public final AppCompatImageView imageSettingIcon;
    public final AppCompatImageView imageSettingPremiumIcon;
    public final CustomTextView imageSettingText;
    public final AppCompatImageView imgOcr;
    public final AppCompatImageView ivDrive;
    /**
     * Both containers are LinearLayout; llDeviceTheme comes from ll_device_theme, while
     * llNightMode matches its id literally.
     */
    public final LinearLayout llDeviceTheme;
    public final LinearLayout llNightMode;
    public final LinearLayout nameTemplate;
    /**
     * RelativeLayout row; its icon imgOcr and labels tvOcr and tvOcrLang are bound separately.
     */
    public final RelativeLayout ocr;
    /**
     * The two purchase icons are found under the snake-case ids purchase_icon and
     * purchase_status_icon.
     */
    public final AppCompatImageView purchaseIcon;
    public final AppCompatImageView purchaseStatusIcon;
    public final RelativeLayout rlCurrentPlan;
    /**
     * RecyclerView found under rv_colors; the binding attaches no adapter or layout manager, so
     * the list stays empty until the caller sets both.
     */
    public final RecyclerView rvColors;
    public final RelativeLayout security;
    /**
     * RelativeLayout found by its own id and kept in a separate field from rootView;
     * View.findViewById also checks the root itself, so if the root carries this id, both fields
     * hold the same object.
     */
    public final RelativeLayout settingsFragmentMainLayout;
    /**
     * An androidx.appcompat Toolbar stored directly as a view, not as a nested binding, so its
     * children are not checked during bind.
     */
    public final Toolbar settingsToolbar;
    public final AppCompatImageView signPremiumIcon;
    public final RelativeLayout storage;
    /**
     * ScrollView found under sv_settings; it is a child lookup, distinct from the RelativeLayout
     * root.
     */
    public final ScrollView svSettings;
    /**
     * Five SwitchCompat toggles whose names begin with switch, plus syncSwitch below; their ids
     * match the field names, and no checked state or listener is set here.
     */
    public final SwitchCompat switchCropAfterScan;
    public final SwitchCompat switchDarkTheme;
    public final SwitchCompat switchDeviceTheme;
    public final SwitchCompat switchSaveToGallery;
    public final SwitchCompat switchStartWithCamera;
    /**
     * The sync row's container, badge and toggle are three separate fields, each found under its
     * own camel-case id.
     */
    public final RelativeLayout syncLayout;
    public final AppCompatImageView syncPremiumIcon;
    public final SwitchCompat syncSwitch;
    /**
     * The templates section container; the name and email template rows are the LinearLayout
     * fields nameTemplate and emailTemplate.
     */
    public final LinearLayout templatesLayout;
    /**
     * Label with a camel-case id themesEnableText, unlike deviceThemeEnableText, whose id is snake
     * case.
     */
    public final CustomTextView themesEnableText;
    public final LinearLayout themesLayout;
    public final RelativeLayout translation;
    /**
     * Most tv labels come from snake-case ids such as tv_about; the exceptions are tvESignature,
     * tvNameTemplate and tvPremiumUpgrade, whose ids equal their field names.
     */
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
     * tvLastBackUp maps to tv_last_back_up, with an underscore between back and up.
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
    /**
     * RelativeLayout row with its own badge, workflowPremiumIcon, and its label, tvWorkflows.
     */
    public final RelativeLayout workflow;
    public final AppCompatImageView workflowPremiumIcon;
    /**
     * The last four fields are an AppCompatImageView, a RelativeLayout and two CustomTextViews.
     * The first two have camel-case ids and the last two have snake-case ids, which bind spells
     * out in full.
     */
    public final AppCompatImageView zohoAccLogOut;
    public final RelativeLayout zohoAccService;
    public final CustomTextView zohoAccText;
    public final CustomTextView zohoAccUserName;

    /**
     * Takes eighty-two positional arguments, with the root first and then the fields in
     * declaration order. Swapping two arguments of the same type, such as two CustomTextViews,
     * still compiles but wires the wrong views, so keep bind's argument list in step with this
     * signature.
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
     * Returns the root already typed as RelativeLayout.
     */
    public final RelativeLayout getRootView() {
        return this.rootView;
    }

    /**
     * Satisfies ViewBinding by returning the same root, typed as a plain View.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so the layout_ attributes on the layout root get no LayoutParams, and
     * nothing is attached.
     */
    public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes LayoutParams during inflation; attaching waits for the addView below,
     * which needs a non-null parent when attachToParent is true.
     */
    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing id throws with the root already inside the
        // parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentSettingsBinding bind(View rootView) {
        // Checks follow the alphabetical order of the field names. If both tv_about and
        // zoho_acc_text are absent, the message names tv_about, because tvAbout comes first.
        View aboutLayoutView = rootView.findViewById(R.id.aboutLayout);
        if (aboutLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: aboutLayout");
        }
        View cameraSettingsLayoutView = rootView.findViewById(R.id.cameraSettingsLayout);
        if (cameraSettingsLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: cameraSettingsLayout");
        }
        View cloudServicesView = rootView.findViewById(R.id.cloudServices);
        if (cloudServicesView == null) {
            throw new NullPointerException("Missing required view with ID: cloudServices");
        }
        View currentPlanLayoutView = rootView.findViewById(R.id.currentPlanLayout);
        if (currentPlanLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: currentPlanLayout");
        }
        // The id is snake case even though the field is camel case; the exception text uses the id
        // exactly as written here.
        View deviceThemeEnableTextView = rootView.findViewById(R.id.device_theme_enable_text);
        if (deviceThemeEnableTextView == null) {
            throw new NullPointerException("Missing required view with ID: device_theme_enable_text");
        }
        // The seven divider lookups that start here are passed to the constructor uncast, so any
        // view type satisfies them.
        View dividerView = rootView.findViewById(R.id.divider);
        if (dividerView == null) {
            throw new NullPointerException("Missing required view with ID: divider");
        }
        View divider11View = rootView.findViewById(R.id.divider11);
        if (divider11View == null) {
            throw new NullPointerException("Missing required view with ID: divider11");
        }
        View dividerFiveView = rootView.findViewById(R.id.dividerFive);
        if (dividerFiveView == null) {
            throw new NullPointerException("Missing required view with ID: dividerFive");
        }
        // The remaining four dividers use snake-case ids, unlike the three before them.
        View dividerFourView = rootView.findViewById(R.id.divider_four);
        if (dividerFourView == null) {
            throw new NullPointerException("Missing required view with ID: divider_four");
        }
        View dividerOneView = rootView.findViewById(R.id.divider_one);
        if (dividerOneView == null) {
            throw new NullPointerException("Missing required view with ID: divider_one");
        }
        View dividerThreeView = rootView.findViewById(R.id.divider_three);
        if (dividerThreeView == null) {
            throw new NullPointerException("Missing required view with ID: divider_three");
        }
        View dividerTwoView = rootView.findViewById(R.id.divider_two);
        if (dividerTwoView == null) {
            throw new NullPointerException("Missing required view with ID: divider_two");
        }
        // The first of the PremiumIcon badge lookups; the others are image_setting_premium_icon,
        // sign_premium_icon, syncPremiumIcon and workflow_premium_icon.
        View drivePremiumIconView = rootView.findViewById(R.id.drive_premium_icon);
        if (drivePremiumIconView == null) {
            throw new NullPointerException("Missing required view with ID: drive_premium_icon");
        }
        View eSignatureView = rootView.findViewById(R.id.eSignature);
        if (eSignatureView == null) {
            throw new NullPointerException("Missing required view with ID: eSignature");
        }
        View emailTemplateView = rootView.findViewById(R.id.emailTemplate);
        if (emailTemplateView == null) {
            throw new NullPointerException("Missing required view with ID: emailTemplate");
        }
        View googleDriveBackupView = rootView.findViewById(R.id.googleDriveBackup);
        if (googleDriveBackupView == null) {
            throw new NullPointerException("Missing required view with ID: googleDriveBackup");
        }
        View imageFilterNameView = rootView.findViewById(R.id.image_filter_name);
        if (imageFilterNameView == null) {
            throw new NullPointerException("Missing required view with ID: image_filter_name");
        }
        View imageSettingView = rootView.findViewById(R.id.imageSetting);
        if (imageSettingView == null) {
            throw new NullPointerException("Missing required view with ID: imageSetting");
        }
        View imageSettingIconView = rootView.findViewById(R.id.imageSettingIcon);
        if (imageSettingIconView == null) {
            throw new NullPointerException("Missing required view with ID: imageSettingIcon");
        }
        View imageSettingPremiumIconView = rootView.findViewById(R.id.image_setting_premium_icon);
        if (imageSettingPremiumIconView == null) {
            throw new NullPointerException("Missing required view with ID: image_setting_premium_icon");
        }
        View imageSettingTextView = rootView.findViewById(R.id.image_setting_text);
        if (imageSettingTextView == null) {
            throw new NullPointerException("Missing required view with ID: image_setting_text");
        }
        View imgOcrView = rootView.findViewById(R.id.imgOcr);
        if (imgOcrView == null) {
            throw new NullPointerException("Missing required view with ID: imgOcr");
        }
        View ivDriveView = rootView.findViewById(R.id.ivDrive);
        if (ivDriveView == null) {
            throw new NullPointerException("Missing required view with ID: ivDrive");
        }
        View llDeviceThemeView = rootView.findViewById(R.id.ll_device_theme);
        if (llDeviceThemeView == null) {
            throw new NullPointerException("Missing required view with ID: ll_device_theme");
        }
        View llNightModeView = rootView.findViewById(R.id.llNightMode);
        if (llNightModeView == null) {
            throw new NullPointerException("Missing required view with ID: llNightMode");
        }
        View nameTemplateView = rootView.findViewById(R.id.nameTemplate);
        if (nameTemplateView == null) {
            throw new NullPointerException("Missing required view with ID: nameTemplate");
        }
        View ocrView = rootView.findViewById(R.id.ocr);
        if (ocrView == null) {
            throw new NullPointerException("Missing required view with ID: ocr");
        }
        View purchaseIconView = rootView.findViewById(R.id.purchase_icon);
        if (purchaseIconView == null) {
            throw new NullPointerException("Missing required view with ID: purchase_icon");
        }
        View purchaseStatusIconView = rootView.findViewById(R.id.purchase_status_icon);
        if (purchaseStatusIconView == null) {
            throw new NullPointerException("Missing required view with ID: purchase_status_icon");
        }
        View rlCurrentPlanView = rootView.findViewById(R.id.rlCurrentPlan);
        if (rlCurrentPlanView == null) {
            throw new NullPointerException("Missing required view with ID: rlCurrentPlan");
        }
        // The id is rv_colors; a view with this id that is not a RecyclerView passes this check
        // and fails only at the cast in the return statement.
        View rvColorsView = rootView.findViewById(R.id.rv_colors);
        if (rvColorsView == null) {
            throw new NullPointerException("Missing required view with ID: rv_colors");
        }
        View securityView = rootView.findViewById(R.id.security);
        if (securityView == null) {
            throw new NullPointerException("Missing required view with ID: security");
        }
        // When the root itself has this id, findViewById returns the root here, since it checks
        // the calling view before its children.
        View settingsFragmentMainLayoutView = rootView.findViewById(R.id.settingsFragmentMainLayout);
        if (settingsFragmentMainLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: settingsFragmentMainLayout");
        }
        // The toolbar lookup gets no nested binding call, unlike the toolbars in the privacy and
        // storage bindings.
        View settingsToolbarView = rootView.findViewById(R.id.settings_toolbar);
        if (settingsToolbarView == null) {
            throw new NullPointerException("Missing required view with ID: settings_toolbar");
        }
        View signPremiumIconView = rootView.findViewById(R.id.sign_premium_icon);
        if (signPremiumIconView == null) {
            throw new NullPointerException("Missing required view with ID: sign_premium_icon");
        }
        View storageView = rootView.findViewById(R.id.storage);
        if (storageView == null) {
            throw new NullPointerException("Missing required view with ID: storage");
        }
        View svSettingsView = rootView.findViewById(R.id.sv_settings);
        if (svSettingsView == null) {
            throw new NullPointerException("Missing required view with ID: sv_settings");
        }
        // Six toggle lookups, the five switch ids here plus syncSwitch, all use camel-case ids.
        View switchCropAfterScanView = rootView.findViewById(R.id.switchCropAfterScan);
        if (switchCropAfterScanView == null) {
            throw new NullPointerException("Missing required view with ID: switchCropAfterScan");
        }
        View switchDarkThemeView = rootView.findViewById(R.id.switchDarkTheme);
        if (switchDarkThemeView == null) {
            throw new NullPointerException("Missing required view with ID: switchDarkTheme");
        }
        View switchDeviceThemeView = rootView.findViewById(R.id.switchDeviceTheme);
        if (switchDeviceThemeView == null) {
            throw new NullPointerException("Missing required view with ID: switchDeviceTheme");
        }
        View switchSaveToGalleryView = rootView.findViewById(R.id.switchSaveToGallery);
        if (switchSaveToGalleryView == null) {
            throw new NullPointerException("Missing required view with ID: switchSaveToGallery");
        }
        View switchStartWithCameraView = rootView.findViewById(R.id.switchStartWithCamera);
        if (switchStartWithCameraView == null) {
            throw new NullPointerException("Missing required view with ID: switchStartWithCamera");
        }
        View syncLayoutView = rootView.findViewById(R.id.syncLayout);
        if (syncLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: syncLayout");
        }
        View syncPremiumIconView = rootView.findViewById(R.id.syncPremiumIcon);
        if (syncPremiumIconView == null) {
            throw new NullPointerException("Missing required view with ID: syncPremiumIcon");
        }
        View syncSwitchView = rootView.findViewById(R.id.syncSwitch);
        if (syncSwitchView == null) {
            throw new NullPointerException("Missing required view with ID: syncSwitch");
        }
        View templatesLayoutView = rootView.findViewById(R.id.templatesLayout);
        if (templatesLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: templatesLayout");
        }
        View themesEnableTextView = rootView.findViewById(R.id.themesEnableText);
        if (themesEnableTextView == null) {
            throw new NullPointerException("Missing required view with ID: themesEnableText");
        }
        View themesLayoutView = rootView.findViewById(R.id.themesLayout);
        if (themesLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: themesLayout");
        }
        View translationView = rootView.findViewById(R.id.translation);
        if (translationView == null) {
            throw new NullPointerException("Missing required view with ID: translation");
        }
        // The tv_ label lookups that start here use snake-case ids, apart from tvESignature,
        // tvNameTemplate and tvPremiumUpgrade further down.
        View tvAboutView = rootView.findViewById(R.id.tv_about);
        if (tvAboutView == null) {
            throw new NullPointerException("Missing required view with ID: tv_about");
        }
        View tvCameraSettingsView = rootView.findViewById(R.id.tv_camera_settings);
        if (tvCameraSettingsView == null) {
            throw new NullPointerException("Missing required view with ID: tv_camera_settings");
        }
        View tvCloudServicesView = rootView.findViewById(R.id.tv_cloud_services);
        if (tvCloudServicesView == null) {
            throw new NullPointerException("Missing required view with ID: tv_cloud_services");
        }
        View tvCropAfterScanView = rootView.findViewById(R.id.tv_crop_after_scan);
        if (tvCropAfterScanView == null) {
            throw new NullPointerException("Missing required view with ID: tv_crop_after_scan");
        }
        View tvCurrentPlanNameView = rootView.findViewById(R.id.tv_current_plan_name);
        if (tvCurrentPlanNameView == null) {
            throw new NullPointerException("Missing required view with ID: tv_current_plan_name");
        }
        View tvDarkThemeView = rootView.findViewById(R.id.tv_dark_theme);
        if (tvDarkThemeView == null) {
            throw new NullPointerException("Missing required view with ID: tv_dark_theme");
        }
        View tvDriveBackupView = rootView.findViewById(R.id.tv_drive_backup);
        if (tvDriveBackupView == null) {
            throw new NullPointerException("Missing required view with ID: tv_drive_backup");
        }
        View tvESignatureView = rootView.findViewById(R.id.tvESignature);
        if (tvESignatureView == null) {
            throw new NullPointerException("Missing required view with ID: tvESignature");
        }
        View tvEmailTemplateView = rootView.findViewById(R.id.tv_email_template);
        if (tvEmailTemplateView == null) {
            throw new NullPointerException("Missing required view with ID: tv_email_template");
        }
        View tvLastBackUpView = rootView.findViewById(R.id.tv_last_back_up);
        if (tvLastBackUpView == null) {
            throw new NullPointerException("Missing required view with ID: tv_last_back_up");
        }
        View tvNameTemplateView = rootView.findViewById(R.id.tvNameTemplate);
        if (tvNameTemplateView == null) {
            throw new NullPointerException("Missing required view with ID: tvNameTemplate");
        }
        View tvOcrView = rootView.findViewById(R.id.tv_ocr);
        if (tvOcrView == null) {
            throw new NullPointerException("Missing required view with ID: tv_ocr");
        }
        View tvOcrLangView = rootView.findViewById(R.id.tv_ocr_lang);
        if (tvOcrLangView == null) {
            throw new NullPointerException("Missing required view with ID: tv_ocr_lang");
        }
        View tvPremiumUpgradeView = rootView.findViewById(R.id.tvPremiumUpgrade);
        if (tvPremiumUpgradeView == null) {
            throw new NullPointerException("Missing required view with ID: tvPremiumUpgrade");
        }
        View tvSaveToGalleryView = rootView.findViewById(R.id.tv_save_to_gallery);
        if (tvSaveToGalleryView == null) {
            throw new NullPointerException("Missing required view with ID: tv_save_to_gallery");
        }
        View tvSecurityView = rootView.findViewById(R.id.tv_security);
        if (tvSecurityView == null) {
            throw new NullPointerException("Missing required view with ID: tv_security");
        }
        View tvSelectedCloudServiceView = rootView.findViewById(R.id.tv_selected_cloud_service);
        if (tvSelectedCloudServiceView == null) {
            throw new NullPointerException("Missing required view with ID: tv_selected_cloud_service");
        }
        View tvStartWithCameraView = rootView.findViewById(R.id.tv_start_with_camera);
        if (tvStartWithCameraView == null) {
            throw new NullPointerException("Missing required view with ID: tv_start_with_camera");
        }
        View tvStorageView = rootView.findViewById(R.id.tv_storage);
        if (tvStorageView == null) {
            throw new NullPointerException("Missing required view with ID: tv_storage");
        }
        View tvStorageStatusView = rootView.findViewById(R.id.tv_storage_status);
        if (tvStorageStatusView == null) {
            throw new NullPointerException("Missing required view with ID: tv_storage_status");
        }
        View tvTemplatesView = rootView.findViewById(R.id.tv_templates);
        if (tvTemplatesView == null) {
            throw new NullPointerException("Missing required view with ID: tv_templates");
        }
        View tvThemesView = rootView.findViewById(R.id.tv_themes);
        if (tvThemesView == null) {
            throw new NullPointerException("Missing required view with ID: tv_themes");
        }
        View tvTranslationView = rootView.findViewById(R.id.tv_translation);
        if (tvTranslationView == null) {
            throw new NullPointerException("Missing required view with ID: tv_translation");
        }
        View tvTranslationLangView = rootView.findViewById(R.id.tv_translation_lang);
        if (tvTranslationLangView == null) {
            throw new NullPointerException("Missing required view with ID: tv_translation_lang");
        }
        View tvUseDeviceThemeView = rootView.findViewById(R.id.tv_use_device_theme);
        if (tvUseDeviceThemeView == null) {
            throw new NullPointerException("Missing required view with ID: tv_use_device_theme");
        }
        View tvWorkflowsView = rootView.findViewById(R.id.tv_workflows);
        if (tvWorkflowsView == null) {
            throw new NullPointerException("Missing required view with ID: tv_workflows");
        }
        View workflowView = rootView.findViewById(R.id.workflow);
        if (workflowView == null) {
            throw new NullPointerException("Missing required view with ID: workflow");
        }
        View workflowPremiumIconView = rootView.findViewById(R.id.workflow_premium_icon);
        if (workflowPremiumIconView == null) {
            throw new NullPointerException("Missing required view with ID: workflow_premium_icon");
        }
        // The last four lookups mix styles: two camel-case ids, then two snake-case ids for the
        // labels.
        View zohoAccLogOutView = rootView.findViewById(R.id.zohoAccLogOut);
        if (zohoAccLogOutView == null) {
            throw new NullPointerException("Missing required view with ID: zohoAccLogOut");
        }
        View zohoAccServiceView = rootView.findViewById(R.id.zohoAccService);
        if (zohoAccServiceView == null) {
            throw new NullPointerException("Missing required view with ID: zohoAccService");
        }
        View zohoAccTextView = rootView.findViewById(R.id.zoho_acc_text);
        if (zohoAccTextView == null) {
            throw new NullPointerException("Missing required view with ID: zoho_acc_text");
        }
        View zohoAccUserNameView = rootView.findViewById(R.id.zoho_acc_user_name);
        if (zohoAccUserNameView == null) {
            throw new NullPointerException("Missing required view with ID: zoho_acc_user_name");
        }
        // Casts run only after all eighty-one lookups succeed, so a view of the wrong type shows
        // up as ClassCastException at this line. The seven divider arguments are passed without a
        // cast.
        return new FragmentSettingsBinding((RelativeLayout) rootView, (LinearLayout) aboutLayoutView, (LinearLayout) cameraSettingsLayoutView, (RelativeLayout) cloudServicesView, (RelativeLayout) currentPlanLayoutView, (CustomTextView) deviceThemeEnableTextView, dividerView, divider11View, dividerFiveView, dividerFourView, dividerOneView, dividerThreeView, dividerTwoView, (AppCompatImageView) drivePremiumIconView, (RelativeLayout) eSignatureView, (LinearLayout) emailTemplateView, (RelativeLayout) googleDriveBackupView, (CustomTextView) imageFilterNameView, (RelativeLayout) imageSettingView, (AppCompatImageView) imageSettingIconView, (AppCompatImageView) imageSettingPremiumIconView, (CustomTextView) imageSettingTextView, (AppCompatImageView) imgOcrView, (AppCompatImageView) ivDriveView, (LinearLayout) llDeviceThemeView, (LinearLayout) llNightModeView, (LinearLayout) nameTemplateView, (RelativeLayout) ocrView, (AppCompatImageView) purchaseIconView, (AppCompatImageView) purchaseStatusIconView, (RelativeLayout) rlCurrentPlanView, (RecyclerView) rvColorsView, (RelativeLayout) securityView, (RelativeLayout) settingsFragmentMainLayoutView, (Toolbar) settingsToolbarView, (AppCompatImageView) signPremiumIconView, (RelativeLayout) storageView, (ScrollView) svSettingsView, (SwitchCompat) switchCropAfterScanView, (SwitchCompat) switchDarkThemeView, (SwitchCompat) switchDeviceThemeView, (SwitchCompat) switchSaveToGalleryView, (SwitchCompat) switchStartWithCameraView, (RelativeLayout) syncLayoutView, (AppCompatImageView) syncPremiumIconView, (SwitchCompat) syncSwitchView, (LinearLayout) templatesLayoutView, (CustomTextView) themesEnableTextView, (LinearLayout) themesLayoutView, (RelativeLayout) translationView, (CustomTextView) tvAboutView, (CustomTextView) tvCameraSettingsView, (CustomTextView) tvCloudServicesView, (CustomTextView) tvCropAfterScanView, (CustomTextView) tvCurrentPlanNameView, (CustomTextView) tvDarkThemeView, (CustomTextView) tvDriveBackupView, (CustomTextView) tvESignatureView, (CustomTextView) tvEmailTemplateView, (CustomTextView) tvLastBackUpView, (CustomTextView) tvNameTemplateView, (CustomTextView) tvOcrView, (CustomTextView) tvOcrLangView, (CustomTextView) tvPremiumUpgradeView, (CustomTextView) tvSaveToGalleryView, (CustomTextView) tvSecurityView, (CustomTextView) tvSelectedCloudServiceView, (CustomTextView) tvStartWithCameraView, (CustomTextView) tvStorageView, (CustomTextView) tvStorageStatusView, (CustomTextView) tvTemplatesView, (CustomTextView) tvThemesView, (CustomTextView) tvTranslationView, (CustomTextView) tvTranslationLangView, (CustomTextView) tvUseDeviceThemeView, (CustomTextView) tvWorkflowsView, (RelativeLayout) workflowView, (AppCompatImageView) workflowPremiumIconView, (AppCompatImageView) zohoAccLogOutView, (RelativeLayout) zohoAccServiceView, (CustomTextView) zohoAccTextView, (CustomTextView) zohoAccUserNameView);
    }
}
