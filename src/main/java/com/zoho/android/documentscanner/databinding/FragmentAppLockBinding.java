/*
 * Gives typed access to the fragment_app_lock layout: a ScrollView holding 21 required views.
 * These are ten RelativeLayouts, three SwitchCompats, five ImageViews, two LinearLayouts and one
 * CustomTextView. Control runs from inflate, through the optional attach, to bind, which checks
 * all 21 ids one by one and casts them for the constructor. The binding holds view references
 * only; it sets no listeners, checked states or visibility.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * One instance per inflated tree; all fields are final.
 */
public final class FragmentAppLockBinding implements ViewBinding {

    private final ScrollView rootView;

    /**
     * The three SwitchCompat fields have layout fields of matching name:
     * appLockEnableOrDisableLayout with appLockEnableOrDisableToggleBtn,
     * passcodeLockEnableOrDisableLayout with passcodeLockEnableOrDisableToggleBtn, and
     * fingerPrintSwitchContainer with fingerPrintSwitch. The binding keeps each pair as separate
     * fields and wires nothing between them.
     */
    public final RelativeLayout appLockEnableOrDisableLayout;

    /**
     * Looked up by the id app_lock_enable_or_disable_toggle_btn, not by the field name, so the
     * message for a missing one quotes that id.
     */
    public final SwitchCompat appLockEnableOrDisableToggleBtn;

    public final RelativeLayout appLockOptChangePwd;

    public final LinearLayout autoLockContainer;

    public final CustomTextView detailsTxt;

    /**
     * everyTimeContainer and the one-, three-, five- and ten-minute containers each have a tick
     * ImageView of matching name. They are unrelated fields here, so any rule tying a tick to its
     * container lives outside this class.
     */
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
     * Typed as plain ImageView. bind casts to ImageView, which an AppCompatImageView in the layout
     * also satisfies.
     */
    public final ImageView tickEveryTime;

    public final ImageView tickFiveMinute;

    public final ImageView tickOneMinute;

    public final ImageView tickTenMinute;

    public final ImageView tickThreeMinute;

    public final RelativeLayout updateSecurityQuestions;

    /**
     * Parameters follow alphabetical field order, the same order bind passes them. There are
     * twenty-two arguments, several of the same type, so a swapped pair of RelativeLayouts would
     * still compile and bind the wrong views.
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
     * Same object as getRoot, typed as ScrollView.
     */
    public final ScrollView getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentAppLockBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach, so the root carries no parent layout params until it is
        // added.
        return inflate(inflater, null, false);
    }

    public static FragmentAppLockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps root as the inflated ScrollView rather than parent, which is the view bind
        // must search.
        View root = inflater.inflate(R.layout.fragment_app_lock, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null when attachToParent is true. The add happens
            // before bind, so a later failure leaves the view attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentAppLockBinding bind(View rootView) {
        // The order is fixed. With appLockOptChangePwd and tickOneMinute both absent, the message
        // names appLockOptChangePwd, the earlier lookup.
        View appLockEnableOrDisableLayoutView = rootView.findViewById(R.id.appLockEnableOrDisableLayout);
        if (appLockEnableOrDisableLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: appLockEnableOrDisableLayout");
        }
        View appLockEnableOrDisableToggleBtnView = rootView.findViewById(R.id.app_lock_enable_or_disable_toggle_btn);
        if (appLockEnableOrDisableToggleBtnView == null) {
            throw new NullPointerException("Missing required view with ID: app_lock_enable_or_disable_toggle_btn");
        }
        View appLockOptChangePwdView = rootView.findViewById(R.id.appLockOptChangePwd);
        if (appLockOptChangePwdView == null) {
            throw new NullPointerException("Missing required view with ID: appLockOptChangePwd");
        }
        View autoLockContainerView = rootView.findViewById(R.id.autoLockContainer);
        if (autoLockContainerView == null) {
            throw new NullPointerException("Missing required view with ID: autoLockContainer");
        }
        View detailsTxtView = rootView.findViewById(R.id.detailsTxt);
        if (detailsTxtView == null) {
            throw new NullPointerException("Missing required view with ID: detailsTxt");
        }
        View everyTimeContainerView = rootView.findViewById(R.id.everyTimeContainer);
        if (everyTimeContainerView == null) {
            throw new NullPointerException("Missing required view with ID: everyTimeContainer");
        }
        View fingerPrintSwitchView = rootView.findViewById(R.id.fingerPrintSwitch);
        if (fingerPrintSwitchView == null) {
            throw new NullPointerException("Missing required view with ID: fingerPrintSwitch");
        }
        View fingerPrintSwitchContainerView = rootView.findViewById(R.id.fingerPrintSwitchContainer);
        if (fingerPrintSwitchContainerView == null) {
            throw new NullPointerException("Missing required view with ID: fingerPrintSwitchContainer");
        }
        View fiveMinuteContainerView = rootView.findViewById(R.id.fiveMinuteContainer);
        if (fiveMinuteContainerView == null) {
            throw new NullPointerException("Missing required view with ID: fiveMinuteContainer");
        }
        View layoutOptionViewView = rootView.findViewById(R.id.layoutOptionView);
        if (layoutOptionViewView == null) {
            throw new NullPointerException("Missing required view with ID: layoutOptionView");
        }
        View oneMinuteContainerView = rootView.findViewById(R.id.oneMinuteContainer);
        if (oneMinuteContainerView == null) {
            throw new NullPointerException("Missing required view with ID: oneMinuteContainer");
        }
        View passcodeLockEnableOrDisableLayoutView = rootView.findViewById(R.id.passcodeLockEnableOrDisableLayout);
        if (passcodeLockEnableOrDisableLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: passcodeLockEnableOrDisableLayout");
        }
        // Another snake_case id: the field passcodeLockEnableOrDisableToggleBtn comes from
        // passcode_lock_enable_or_disable_toggle_btn.
        View passcodeLockEnableOrDisableToggleBtnView = rootView.findViewById(R.id.passcode_lock_enable_or_disable_toggle_btn);
        if (passcodeLockEnableOrDisableToggleBtnView == null) {
            throw new NullPointerException("Missing required view with ID: passcode_lock_enable_or_disable_toggle_btn");
        }
        View tenMinuteContainerView = rootView.findViewById(R.id.tenMinuteContainer);
        if (tenMinuteContainerView == null) {
            throw new NullPointerException("Missing required view with ID: tenMinuteContainer");
        }
        View threeMinuteContainerView = rootView.findViewById(R.id.threeMinuteContainer);
        if (threeMinuteContainerView == null) {
            throw new NullPointerException("Missing required view with ID: threeMinuteContainer");
        }
        // The five tick lookups come after every container lookup, so a missing container is
        // reported before a missing tick.
        View tickEveryTimeView = rootView.findViewById(R.id.tickEveryTime);
        if (tickEveryTimeView == null) {
            throw new NullPointerException("Missing required view with ID: tickEveryTime");
        }
        View tickFiveMinuteView = rootView.findViewById(R.id.tickFiveMinute);
        if (tickFiveMinuteView == null) {
            throw new NullPointerException("Missing required view with ID: tickFiveMinute");
        }
        View tickOneMinuteView = rootView.findViewById(R.id.tickOneMinute);
        if (tickOneMinuteView == null) {
            throw new NullPointerException("Missing required view with ID: tickOneMinute");
        }
        View tickTenMinuteView = rootView.findViewById(R.id.tickTenMinute);
        if (tickTenMinuteView == null) {
            throw new NullPointerException("Missing required view with ID: tickTenMinute");
        }
        View tickThreeMinuteView = rootView.findViewById(R.id.tickThreeMinute);
        if (tickThreeMinuteView == null) {
            throw new NullPointerException("Missing required view with ID: tickThreeMinute");
        }
        View updateSecurityQuestionsView = rootView.findViewById(R.id.updateSecurityQuestions);
        if (updateSecurityQuestionsView == null) {
            throw new NullPointerException("Missing required view with ID: updateSecurityQuestions");
        }
        // All 22 casts run only after every check passes. A view of another class under one of
        // these ids throws ClassCastException here. The argument order must match the constructor
        // exactly.
        return new FragmentAppLockBinding((ScrollView) rootView, (RelativeLayout) appLockEnableOrDisableLayoutView, (SwitchCompat) appLockEnableOrDisableToggleBtnView, (RelativeLayout) appLockOptChangePwdView, (LinearLayout) autoLockContainerView, (CustomTextView) detailsTxtView, (RelativeLayout) everyTimeContainerView, (SwitchCompat) fingerPrintSwitchView, (RelativeLayout) fingerPrintSwitchContainerView, (RelativeLayout) fiveMinuteContainerView, (LinearLayout) layoutOptionViewView, (RelativeLayout) oneMinuteContainerView, (RelativeLayout) passcodeLockEnableOrDisableLayoutView, (SwitchCompat) passcodeLockEnableOrDisableToggleBtnView, (RelativeLayout) tenMinuteContainerView, (RelativeLayout) threeMinuteContainerView, (ImageView) tickEveryTimeView, (ImageView) tickFiveMinuteView, (ImageView) tickOneMinuteView, (ImageView) tickTenMinuteView, (ImageView) tickThreeMinuteView, (RelativeLayout) updateSecurityQuestionsView);
    }
}
