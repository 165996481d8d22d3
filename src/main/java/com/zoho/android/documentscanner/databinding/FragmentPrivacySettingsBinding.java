/*
 * Inflates the privacy settings layout and collects its views into public final fields, so a
 * screen can reach each widget without repeated lookups. Either inflate overload builds the view
 * tree and passes the root to bind. bind resolves thirteen child ids in a fixed order, stops at
 * the first one absent, casts each hit to its widget type and hands everything to the constructor.
 * One of those ids is not stored as a view: it is wrapped in a nested AppToolBarBinding. The
 * constructor only stores references, so the fields of a built binding never change.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * One instance belongs to one inflated tree; binding the same root twice gives two objects that
 * point at the same views.
 */
public final class FragmentPrivacySettingsBinding implements ViewBinding {
    /**
     * Kept private and exposed twice: getRootView returns it as a ConstraintLayout, and getRoot
     * returns it as a View.
     */
    private final ConstraintLayout rootView;
    public final CustomTextView crashDescription;
    /**
     * The two divider fields are plain View and bind does not cast them, so the layout may use any
     * view type for these ids.
     */
    public final View crashReportBottomDivider;
    public final View divider;
    public final CustomTextView endUserLicenseBtn;
    public final AppCompatImageView lockPremiumIcon;
    public final CustomTextView passcodeSettingsBtn;
    public final CustomTextView privacyPolicyBtn;
    /**
     * Holds a binding, not a view: the toolbar's own children are reached through this object, and
     * AppToolBarBinding.bind runs its own lookups, which can fail while this bind is running.
     */
    public final AppToolBarBinding privacySettingsToolbar;
    /**
     * The two report toggles are SwitchCompat widgets; this class sets no checked state or
     * listener on them, so the caller must set both after binding.
     */
    public final SwitchCompat sendCrashReportBtn;
    public final CustomTextView sendCrashReportCaption;
    public final SwitchCompat sendUsageReportBtn;
    public final CustomTextView sendUsageReportCaption;
    public final CustomTextView termsOfServicesBtn;

    /**
     * Stores arguments without checking them, so a direct caller can pass null, which bind never
     * does; the argument order is the only link between parameters and fields.
     */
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
     * Returns the root already typed as ConstraintLayout, so callers need no cast.
     */
    public final ConstraintLayout getRootView() {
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
     * Passes a null parent, so the layout_ attributes on the layout's root element get no parent
     * to turn them into LayoutParams, and nothing is attached.
     */
    public static FragmentPrivacySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPrivacySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when a parent is given: the parent only supplies
        // LayoutParams here, and attaching is done by the explicit addView below. With
        // attachToParent true and parent null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_privacy_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if bind throws, the root is already attached to the parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentPrivacySettingsBinding bind(View rootView) {
        // View.findViewById checks the root itself before searching depth first, and it returns
        // the first match. The order of these checks decides which id the exception names when
        // several ids are absent.
        View crashDescriptionView = rootView.findViewById(R.id.crashDescription);
        if (crashDescriptionView == null) {
            throw new NullPointerException("Missing required view with ID: crashDescription");
        }
        View crashReportBottomDividerView = rootView.findViewById(R.id.crashReportBottomDivider);
        if (crashReportBottomDividerView == null) {
            throw new NullPointerException("Missing required view with ID: crashReportBottomDivider");
        }
        View dividerView = rootView.findViewById(R.id.divider);
        if (dividerView == null) {
            throw new NullPointerException("Missing required view with ID: divider");
        }
        View endUserLicenseBtnView = rootView.findViewById(R.id.endUserLicenseBtn);
        if (endUserLicenseBtnView == null) {
            throw new NullPointerException("Missing required view with ID: endUserLicenseBtn");
        }
        // The layout id uses snake case while the field is camel case; the exception text gives
        // the layout id, so search the XML for lock_premium_icon, not for the field name.
        View lockPremiumIconView = rootView.findViewById(R.id.lock_premium_icon);
        if (lockPremiumIconView == null) {
            throw new NullPointerException("Missing required view with ID: lock_premium_icon");
        }
        View passcodeSettingsBtnView = rootView.findViewById(R.id.passcodeSettingsBtn);
        if (passcodeSettingsBtnView == null) {
            throw new NullPointerException("Missing required view with ID: passcodeSettingsBtn");
        }
        View privacyPolicyBtnView = rootView.findViewById(R.id.privacyPolicyBtn);
        if (privacyPolicyBtnView == null) {
            throw new NullPointerException("Missing required view with ID: privacyPolicyBtn");
        }
        // The view found here is the root of an included toolbar layout; it is stored only after
        // being wrapped by AppToolBarBinding.bind in the return statement.
        View privacySettingsToolbarView = rootView.findViewById(R.id.privacy_settings_toolbar);
        if (privacySettingsToolbarView == null) {
            throw new NullPointerException("Missing required view with ID: privacy_settings_toolbar");
        }
        View sendCrashReportBtnView = rootView.findViewById(R.id.sendCrashReportBtn);
        if (sendCrashReportBtnView == null) {
            throw new NullPointerException("Missing required view with ID: sendCrashReportBtn");
        }
        View sendCrashReportCaptionView = rootView.findViewById(R.id.sendCrashReportCaption);
        if (sendCrashReportCaptionView == null) {
            throw new NullPointerException("Missing required view with ID: sendCrashReportCaption");
        }
        View sendUsageReportBtnView = rootView.findViewById(R.id.sendUsageReportBtn);
        if (sendUsageReportBtnView == null) {
            throw new NullPointerException("Missing required view with ID: sendUsageReportBtn");
        }
        View sendUsageReportCaptionView = rootView.findViewById(R.id.sendUsageReportCaption);
        if (sendUsageReportCaptionView == null) {
            throw new NullPointerException("Missing required view with ID: sendUsageReportCaption");
        }
        View termsOfServicesBtnView = rootView.findViewById(R.id.termsOfServicesBtn);
        if (termsOfServicesBtnView == null) {
            throw new NullPointerException("Missing required view with ID: termsOfServicesBtn");
        }
        // Casting happens only after every id is found, so a view of the wrong type surfaces as
        // ClassCastException, not NullPointerException. A root that is not a ConstraintLayout
        // fails the same way.
        return new FragmentPrivacySettingsBinding((ConstraintLayout) rootView, (CustomTextView) crashDescriptionView, crashReportBottomDividerView, dividerView, (CustomTextView) endUserLicenseBtnView, (AppCompatImageView) lockPremiumIconView, (CustomTextView) passcodeSettingsBtnView, (CustomTextView) privacyPolicyBtnView, AppToolBarBinding.bind(privacySettingsToolbarView), (SwitchCompat) sendCrashReportBtnView, (CustomTextView) sendCrashReportCaptionView, (SwitchCompat) sendUsageReportBtnView, (CustomTextView) sendUsageReportCaptionView, (CustomTextView) termsOfServicesBtnView);
    }
}
