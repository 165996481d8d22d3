package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds direct references to the views of the privacy settings screen. Every field is final and
 * set once in the constructor, so a view cannot be swapped after the binding is built.
 */
public final class FragmentPrivacySettingsBinding implements Event2 {
    private final ConstraintLayout rootView;
    public final CustomTextView crashDescription;
    public final View crashReportBottomDivider;
    public final View divider;
    public final CustomTextView endUserLicenseBtn;
    public final AppCompatImageView lockPremiumIcon;
    public final CustomTextView passcodeSettingsBtn;
    public final CustomTextView privacyPolicyBtn;
    /**
     * This is a nested binding, not a view, so its views are reached through its own fields.
     */
    public final AppToolBarBinding privacySettingsToolbar;
    public final SwitchCompat sendCrashReportBtn;
    public final CustomTextView sendCrashReportCaption;
    public final SwitchCompat sendUsageReportBtn;
    public final CustomTextView sendUsageReportCaption;
    public final CustomTextView termsOfServicesBtn;

    public FragmentPrivacySettingsBinding(ConstraintLayout rootView, CustomTextView crashDescription, View crashReportBottomDivider, View divider, CustomTextView endUserLicenseBtn, AppCompatImageView lockPremiumIcon, CustomTextView passcodeSettingsBtn, CustomTextView privacyPolicyBtn, AppToolBarBinding privacySettingsToolbar, SwitchCompat sendCrashReportBtn, CustomTextView sendCrashReportCaption, SwitchCompat sendUsageReportBtn, CustomTextView sendUsageReportCaption, CustomTextView termsOfServicesBtn) {
        this.rootView = rootView;
        this.crashDescription = crashDescription;
        this.crashReportBottomDivider = crashReportBottomDivider;
        this.divider = divider;
        this.endUserLicenseBtn = endUserLicenseBtn;
        this.lockPremiumIcon = lockPremiumIcon;
        this.passcodeSettingsBtn = passcodeSettingsBtn;
        this.privacyPolicyBtn = privacyPolicyBtn;
        this.privacySettingsToolbar = privacySettingsToolbar;
        this.sendCrashReportBtn = sendCrashReportBtn;
        this.sendCrashReportCaption = sendCrashReportCaption;
        this.sendUsageReportBtn = sendUsageReportBtn;
        this.sendUsageReportCaption = sendUsageReportCaption;
        this.termsOfServicesBtn = termsOfServicesBtn;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    public final ConstraintLayout getRootView() {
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
