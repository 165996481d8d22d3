package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds references for the app lock settings screen: the enable switches, the auto-lock interval
 * rows with their tick images, and the fingerprint and security question rows. It is built only
 * through the constructor, so no views are looked up or checked here.
 */
public final class FragmentAppLockBinding implements Event2 {

    private final ScrollView rootView;

    public final RelativeLayout appLockEnableOrDisableLayout;

    public final SwitchCompat appLockEnableOrDisableToggleBtn;

    public final RelativeLayout appLockOptChangePwd;

    public final LinearLayout autoLockContainer;

    public final CustomTextView detailsTxt;

    public final RelativeLayout everyTimeContainer;

    public final SwitchCompat fingerPrintSwitch;

    public final RelativeLayout fingerPrintSwitchContainer;

    public final RelativeLayout fiveMinuteContainer;

    public final LinearLayout layoutOptionView;

    public final RelativeLayout oneMinuteContainer;

    public final RelativeLayout passcodeLockEnableOrDisableLayout;

    public final SwitchCompat passcodeLockEnableOrDisableToggleBtn;

    public final RelativeLayout tenMinuteContainer;

    public final RelativeLayout threeMinuteContainer;

    /**
     * Five tick fields sit alongside the five interval containers. Nothing in this class links a
     * tick to its row, so callers must pair them by name.
     */
    public final ImageView tickEveryTime;

    public final ImageView tickFiveMinute;

    public final ImageView tickOneMinute;

    public final ImageView tickTenMinute;

    public final ImageView tickThreeMinute;

    public final RelativeLayout updateSecurityQuestions;

    /**
     * Twenty-one views follow the root. Several parameters share a type (RelativeLayout,
     * SwitchCompat, ImageView), so a reordered argument still compiles and silently wires the
     * wrong view.
     */
    public FragmentAppLockBinding(ScrollView rootView,
            RelativeLayout appLockEnableOrDisableLayout,
            SwitchCompat appLockEnableOrDisableToggleBtn,
            RelativeLayout appLockOptChangePwd,
            LinearLayout autoLockContainer, CustomTextView detailsTxt,
            RelativeLayout everyTimeContainer,
            SwitchCompat fingerPrintSwitch,
            RelativeLayout fingerPrintSwitchContainer,
            RelativeLayout fiveMinuteContainer, LinearLayout layoutOptionView,
            RelativeLayout oneMinuteContainer,
            RelativeLayout passcodeLockEnableOrDisableLayout,
            SwitchCompat passcodeLockEnableOrDisableToggleBtn,
            RelativeLayout tenMinuteContainer,
            RelativeLayout threeMinuteContainer, ImageView tickEveryTime,
            ImageView tickFiveMinute, ImageView tickOneMinute,
            ImageView tickTenMinute, ImageView tickThreeMinute,
            RelativeLayout updateSecurityQuestions) {
        this.rootView = rootView;
        this.appLockEnableOrDisableLayout = appLockEnableOrDisableLayout;
        this.appLockEnableOrDisableToggleBtn = appLockEnableOrDisableToggleBtn;
        this.appLockOptChangePwd = appLockOptChangePwd;
        this.autoLockContainer = autoLockContainer;
        this.detailsTxt = detailsTxt;
        this.everyTimeContainer = everyTimeContainer;
        this.fingerPrintSwitch = fingerPrintSwitch;
        this.fingerPrintSwitchContainer = fingerPrintSwitchContainer;
        this.fiveMinuteContainer = fiveMinuteContainer;
        this.layoutOptionView = layoutOptionView;
        this.oneMinuteContainer = oneMinuteContainer;
        this.passcodeLockEnableOrDisableLayout = passcodeLockEnableOrDisableLayout;
        this.passcodeLockEnableOrDisableToggleBtn = passcodeLockEnableOrDisableToggleBtn;
        this.tenMinuteContainer = tenMinuteContainer;
        this.threeMinuteContainer = threeMinuteContainer;
        this.tickEveryTime = tickEveryTime;
        this.tickFiveMinute = tickFiveMinute;
        this.tickOneMinute = tickOneMinute;
        this.tickTenMinute = tickTenMinute;
        this.tickThreeMinute = tickThreeMinute;
        this.updateSecurityQuestions = updateSecurityQuestions;
    }

    /**
     * Typed root, the same object as getRoot.
     */
    public final ScrollView getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
