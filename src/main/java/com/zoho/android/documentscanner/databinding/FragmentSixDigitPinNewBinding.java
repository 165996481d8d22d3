package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Binding for the six-digit passcode screen. rootView is declared between the other fields but is
 * still the first constructor argument.
 */
public final class FragmentSixDigitPinNewBinding implements Event2 {
    public final AppCompatImageView appIcon;
    public final CustomTextView forgotPasscodeCaption;
    public final LinearLayout forgotPasscodeContainer;
    public final LinearLayout hintContainer;
    public final CustomTextView hintTitle;
    public final CustomTextView hintTxt;
    /**
     * pin1 to pin6 are six distinct EditText fields numbered in order. pinPwdEt is a seventh
     * EditText held apart from them.
     */
    public final EditText pin1;
    public final EditText pin2;
    public final EditText pin3;
    public final EditText pin4;
    public final EditText pin5;
    public final EditText pin6;
    public final RelativeLayout pinPasscodeContainer;
    public final EditText pinPwdEt;
    public final CustomTextView resetBtn;
    private final LinearLayout rootView;
    public final LinearLayout sixDigitPinLayout;
    public final LinearLayout sixPinFrgRootContainer;
    public final CustomTextView unlockTxt;

    /**
     * rootView comes first, and the remaining parameters follow alphabetical order. Seven EditText
     * parameters sit close together here, so a caller who swaps two of them still compiles but
     * binds the wrong fields.
     */
    public FragmentSixDigitPinNewBinding(LinearLayout rootView, AppCompatImageView appIcon, CustomTextView forgotPasscodeCaption, LinearLayout forgotPasscodeContainer, LinearLayout hintContainer, CustomTextView hintTitle, CustomTextView hintTxt, EditText pin1, EditText pin2, EditText pin3, EditText pin4, EditText pin5, EditText pin6, RelativeLayout pinPasscodeContainer, EditText pinPwdEt, CustomTextView resetBtn, LinearLayout sixDigitPinLayout, LinearLayout sixPinFrgRootContainer, CustomTextView unlockTxt) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.forgotPasscodeCaption = forgotPasscodeCaption;
        this.forgotPasscodeContainer = forgotPasscodeContainer;
        this.hintContainer = hintContainer;
        this.hintTitle = hintTitle;
        this.hintTxt = hintTxt;
        this.pin1 = pin1;
        this.pin2 = pin2;
        this.pin3 = pin3;
        this.pin4 = pin4;
        this.pin5 = pin5;
        this.pin6 = pin6;
        this.pinPasscodeContainer = pinPasscodeContainer;
        this.pinPwdEt = pinPwdEt;
        this.resetBtn = resetBtn;
        this.sixDigitPinLayout = sixDigitPinLayout;
        this.sixPinFrgRootContainer = sixPinFrgRootContainer;
        this.unlockTxt = unlockTxt;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout.
     */
    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
