package com.zoho.android.documentscanner.databinding;

import viewbinding.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds direct references to the views of one inflated layout. Unlike the other bindings it has no
 * getRootLayout, so callers wanting a LinearLayout must cast getRoot.
 */
public final class FragmentPinNewBinding implements Event2 {
    private final LinearLayout rootView;
    public final ImageView appIcon;
    public final CustomTextView forgotPasscodeCaption;
    public final LinearLayout forgotPasscodeContainer;
    public final LinearLayout fourDigitPinLayout;
    public final LinearLayout hintContainer;
    public final CustomTextView hintTitle;
    public final CustomTextView hintTxt;
    /**
     * pin1 to pin4 and pinPwdEt are five separate AppCompatEditText fields, and the constructor
     * tells them apart only by position.
     */
    public final AppCompatEditText pin1;
    public final AppCompatEditText pin2;
    public final AppCompatEditText pin3;
    public final AppCompatEditText pin4;
    public final LinearLayout pinFrgRootContainer;
    public final FrameLayout pinLayoutContainer;
    public final RelativeLayout pinPasscodeContainer;
    public final AppCompatEditText pinPwdEt;
    public final CustomTextView resetBtn;
    public final CustomTextView unlockTxt;

    /**
     * Arguments are stored as given, with no null checks. pinFrgRootContainer is a separate
     * parameter from rootView and need not be the same object.
     */
    public FragmentPinNewBinding(LinearLayout rootView, ImageView appIcon, CustomTextView forgotPasscodeCaption,
            LinearLayout forgotPasscodeContainer, LinearLayout fourDigitPinLayout, LinearLayout hintContainer,
            CustomTextView hintTitle, CustomTextView hintTxt, AppCompatEditText pin1, AppCompatEditText pin2,
            AppCompatEditText pin3, AppCompatEditText pin4, LinearLayout pinFrgRootContainer,
            FrameLayout pinLayoutContainer, RelativeLayout pinPasscodeContainer, AppCompatEditText pinPwdEt,
            CustomTextView resetBtn, CustomTextView unlockTxt) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.forgotPasscodeCaption = forgotPasscodeCaption;
        this.forgotPasscodeContainer = forgotPasscodeContainer;
        this.fourDigitPinLayout = fourDigitPinLayout;
        this.hintContainer = hintContainer;
        this.hintTitle = hintTitle;
        this.hintTxt = hintTxt;
        this.pin1 = pin1;
        this.pin2 = pin2;
        this.pin3 = pin3;
        this.pin4 = pin4;
        this.pinFrgRootContainer = pinFrgRootContainer;
        this.pinLayoutContainer = pinLayoutContainer;
        this.pinPasscodeContainer = pinPasscodeContainer;
        this.pinPwdEt = pinPwdEt;
        this.resetBtn = resetBtn;
        this.unlockTxt = unlockTxt;
    }

    /**
     * Returns rootView widened to View.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
