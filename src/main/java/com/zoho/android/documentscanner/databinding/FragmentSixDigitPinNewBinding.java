/*
 * Inflates the six-digit PIN layout and binds its LinearLayout root plus eighteen children into
 * public final fields. The children are six single EditTexts, pin1 to pin6, a separate EditText
 * named pinPwdEt, label CustomTextViews, container layouts and an app icon. inflate builds the
 * tree and calls bind, which looks up every id in field order, throws on the first missing one,
 * casts and constructs. The binding wires no text watchers, focus order or input limits between
 * the six fields; the caller supplies all of that.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Field order differs from constructor order: rootView is declared among the other fields but is
 * the constructor's first parameter.
 */
public final class FragmentSixDigitPinNewBinding implements ViewBinding {
    /**
     * The app icon is the only AppCompatImageView here.
     */
    public final AppCompatImageView appIcon;
    public final CustomTextView forgotPasscodeCaption;
    public final LinearLayout forgotPasscodeContainer;
    /**
     * The hint container and its two labels are separate fields, each found under its own
     * camel-case id.
     */
    public final LinearLayout hintContainer;
    public final CustomTextView hintTitle;
    public final CustomTextView hintTxt;
    /**
     * Six plain EditText fields bound in numeric order; nothing here links them, so moving focus
     * from one to the next or limiting each to one digit must happen in the caller.
     */
    public final EditText pin1;
    public final EditText pin2;
    public final EditText pin3;
    public final EditText pin4;
    public final EditText pin5;
    public final EditText pin6;
    public final RelativeLayout pinPasscodeContainer;
    /**
     * An EditText separate from the six single fields, with its own id, pinPwdEt; the binding sets
     * nothing on it.
     */
    public final EditText pinPwdEt;
    public final CustomTextView resetBtn;
    /**
     * getRootView returns this as a LinearLayout, and getRoot returns it as a View.
     */
    private final LinearLayout rootView;
    public final LinearLayout sixDigitPinLayout;
    /**
     * A LinearLayout found by id and kept apart from rootView. findViewById checks the root first,
     * so if the root carries this id, both fields refer to the same view.
     */
    public final LinearLayout sixPinFrgRootContainer;
    public final CustomTextView unlockTxt;

    /**
     * Positional: the six EditText parameters pin1 to pin6 share a type, so swapping two of them
     * compiles but misroutes input.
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

    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentSixDigitPinNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes LayoutParams; attaching waits for addView, which throws when
     * attachToParent is true and parent is null.
     */
    public static FragmentSixDigitPinNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_six_digit_pin_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentSixDigitPinNewBinding bind(View rootView) {
        // The lookups follow the field names alphabetically, with appIcon first and unlockTxt
        // last; the first missing id is the one named.
        View appIconView = rootView.findViewById(R.id.appIcon);
        if (appIconView == null) {
            throw new NullPointerException("Missing required view with ID: appIcon");
        }
        View forgotPasscodeCaptionView = rootView.findViewById(R.id.forgotPasscodeCaption);
        if (forgotPasscodeCaptionView == null) {
            throw new NullPointerException("Missing required view with ID: forgotPasscodeCaption");
        }
        View forgotPasscodeContainerView = rootView.findViewById(R.id.forgotPasscodeContainer);
        if (forgotPasscodeContainerView == null) {
            throw new NullPointerException("Missing required view with ID: forgotPasscodeContainer");
        }
        View hintContainerView = rootView.findViewById(R.id.hintContainer);
        if (hintContainerView == null) {
            throw new NullPointerException("Missing required view with ID: hintContainer");
        }
        View hintTitleView = rootView.findViewById(R.id.hintTitle);
        if (hintTitleView == null) {
            throw new NullPointerException("Missing required view with ID: hintTitle");
        }
        View hintTxtView = rootView.findViewById(R.id.hintTxt);
        if (hintTxtView == null) {
            throw new NullPointerException("Missing required view with ID: hintTxt");
        }
        // The six PIN fields are checked in order from 1 to 6; if pin3 and pin5 are both absent,
        // the message names pin3.
        View pin1View = rootView.findViewById(R.id.pin1);
        if (pin1View == null) {
            throw new NullPointerException("Missing required view with ID: pin1");
        }
        View pin2View = rootView.findViewById(R.id.pin2);
        if (pin2View == null) {
            throw new NullPointerException("Missing required view with ID: pin2");
        }
        View pin3View = rootView.findViewById(R.id.pin3);
        if (pin3View == null) {
            throw new NullPointerException("Missing required view with ID: pin3");
        }
        View pin4View = rootView.findViewById(R.id.pin4);
        if (pin4View == null) {
            throw new NullPointerException("Missing required view with ID: pin4");
        }
        View pin5View = rootView.findViewById(R.id.pin5);
        if (pin5View == null) {
            throw new NullPointerException("Missing required view with ID: pin5");
        }
        View pin6View = rootView.findViewById(R.id.pin6);
        if (pin6View == null) {
            throw new NullPointerException("Missing required view with ID: pin6");
        }
        View pinPasscodeContainerView = rootView.findViewById(R.id.pinPasscodeContainer);
        if (pinPasscodeContainerView == null) {
            throw new NullPointerException("Missing required view with ID: pinPasscodeContainer");
        }
        View pinPwdEtView = rootView.findViewById(R.id.pinPwdEt);
        if (pinPwdEtView == null) {
            throw new NullPointerException("Missing required view with ID: pinPwdEt");
        }
        View resetBtnView = rootView.findViewById(R.id.resetBtn);
        if (resetBtnView == null) {
            throw new NullPointerException("Missing required view with ID: resetBtn");
        }
        View sixDigitPinLayoutView = rootView.findViewById(R.id.sixDigitPinLayout);
        if (sixDigitPinLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: sixDigitPinLayout");
        }
        // When the root itself carries this id, the lookup returns the root.
        View sixPinFrgRootContainerView = rootView.findViewById(R.id.sixPinFrgRootContainer);
        if (sixPinFrgRootContainerView == null) {
            throw new NullPointerException("Missing required view with ID: sixPinFrgRootContainer");
        }
        View unlockTxtView = rootView.findViewById(R.id.unlockTxt);
        if (unlockTxtView == null) {
            throw new NullPointerException("Missing required view with ID: unlockTxt");
        }
        // All nineteen casts run after the lookups. The seven EditText casts accept EditText
        // subclasses, but any other view type throws ClassCastException.
        return new FragmentSixDigitPinNewBinding((LinearLayout) rootView, (AppCompatImageView) appIconView, (CustomTextView) forgotPasscodeCaptionView, (LinearLayout) forgotPasscodeContainerView, (LinearLayout) hintContainerView, (CustomTextView) hintTitleView, (CustomTextView) hintTxtView, (EditText) pin1View, (EditText) pin2View, (EditText) pin3View, (EditText) pin4View, (EditText) pin5View, (EditText) pin6View, (RelativeLayout) pinPasscodeContainerView, (EditText) pinPwdEtView, (CustomTextView) resetBtnView, (LinearLayout) sixDigitPinLayoutView, (LinearLayout) sixPinFrgRootContainerView, (CustomTextView) unlockTxtView);
    }
}
