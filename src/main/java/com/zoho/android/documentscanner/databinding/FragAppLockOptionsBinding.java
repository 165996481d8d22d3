package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

/**
 * Holds the option rows of the app lock options screen, rooted in a ScrollView. It is built only
 * through the constructor, which stores each view without checks.
 */
public final class FragAppLockOptionsBinding implements Event2 {

    private final ScrollView rootView;

    public final LinearLayout apLockOptionLayout;

    public final RelativeLayout appLockOptNone;

    public final RelativeLayout appLockOptPassword;

    public final RelativeLayout appLockOptPattern;

    public final RelativeLayout appLockOptPin;

    public final RelativeLayout appLockOptSixDigit;

    public FragAppLockOptionsBinding(ScrollView rootView,
            LinearLayout apLockOptionLayout, RelativeLayout appLockOptNone,
            RelativeLayout appLockOptPassword, RelativeLayout appLockOptPattern,
            RelativeLayout appLockOptPin, RelativeLayout appLockOptSixDigit) {
        this.rootView = rootView;
        this.apLockOptionLayout = apLockOptionLayout;
        this.appLockOptNone = appLockOptNone;
        this.appLockOptPassword = appLockOptPassword;
        this.appLockOptPattern = appLockOptPattern;
        this.appLockOptPin = appLockOptPin;
        this.appLockOptSixDigit = appLockOptSixDigit;
    }

    /**
     * Typed root, the same object that getRoot returns.
     */
    public final ScrollView getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
