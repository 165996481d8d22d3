/*
 * Binds the fragment_pin_new layout to typed references under a LinearLayout root. inflate builds
 * the tree and passes the root to bind. bind resolves seventeen required ids in field order and
 * throws NullPointerException on the first absent one. It then casts the views it found and passes
 * them to the constructor. Five inputs are AppCompatEditText (pin1 to pin4 and pinPwdEt); the rest
 * are containers, an ImageView and CustomTextView labels. There is no getRootLayout, so the root
 * is only available as a View through getRoot.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class FragmentPinNewBinding implements ViewBinding {
    /**
     * Typed LinearLayout because bind casts the root to that class. It is exposed only through
     * getRoot, widened to View.
     */
    private final LinearLayout rootView;
    public final ImageView appIcon;
    public final CustomTextView forgotPasscodeCaption;
    public final LinearLayout forgotPasscodeContainer;
    public final LinearLayout fourDigitPinLayout;
    public final LinearLayout hintContainer;
    public final CustomTextView hintTitle;
    public final CustomTextView hintTxt;
    /**
     * pin1 to pin4 are four independent AppCompatEditText references. Nothing in this binding
     * links their focus or input to one another.
     */
    public final AppCompatEditText pin1;
    public final AppCompatEditText pin2;
    public final AppCompatEditText pin3;
    public final AppCompatEditText pin4;
    /**
     * Found by id under the root like any other child. findViewById also tests the root itself, so
     * this is the root if the root carries this id.
     */
    public final LinearLayout pinFrgRootContainer;
    /**
     * Three container classes appear here: FrameLayout for pinLayoutContainer, RelativeLayout for
     * pinPasscodeContainer, and LinearLayout for the others. Each is cast to its own class when
     * bound.
     */
    public final FrameLayout pinLayoutContainer;
    public final RelativeLayout pinPasscodeContainer;
    /**
     * A fifth AppCompatEditText, separate from the four pin fields.
     */
    public final AppCompatEditText pinPwdEt;
    public final CustomTextView resetBtn;
    public final CustomTextView unlockTxt;

    /**
     * Assigns each argument with no validation. Only bind ensures all seventeen views exist before
     * this runs.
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

    @Override
    public final View getRoot() {
        // The only accessor for the root. Callers needing LinearLayout methods must cast the
        // result.
        return rootView;
    }

    public static FragmentPinNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPinNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; the attach, if any, happens below, and bind
        // receives the layout's root.
        View root = inflater.inflate(R.layout.fragment_pin_new, parent, false);
        // A null parent with attachToParent true throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentPinNewBinding bind(View rootView) {
        // Checks stop at the first null. With both appIcon and unlockTxt absent, the message names
        // appIcon only.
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
        View fourDigitPinLayoutView = rootView.findViewById(R.id.fourDigitPinLayout);
        if (fourDigitPinLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: fourDigitPinLayout");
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
        // The pin ids are checked in order from pin1 to pin4. If pin2 and pin4 are absent, the
        // message names pin2.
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
        View pinFrgRootContainerView = rootView.findViewById(R.id.pinFrgRootContainer);
        if (pinFrgRootContainerView == null) {
            throw new NullPointerException("Missing required view with ID: pinFrgRootContainer");
        }
        View pinLayoutContainerView = rootView.findViewById(R.id.pinLayoutContainer);
        if (pinLayoutContainerView == null) {
            throw new NullPointerException("Missing required view with ID: pinLayoutContainer");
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
        View unlockTxtView = rootView.findViewById(R.id.unlockTxt);
        if (unlockTxtView == null) {
            throw new NullPointerException("Missing required view with ID: unlockTxt");
        }
        // Casts run only after all lookups pass. A view with a matching id but a different class,
        // such as a plain EditText for pinPwdEt, throws ClassCastException here.
        return new FragmentPinNewBinding((LinearLayout) rootView, (ImageView) appIconView, (CustomTextView) forgotPasscodeCaptionView, (LinearLayout) forgotPasscodeContainerView, (LinearLayout) fourDigitPinLayoutView, (LinearLayout) hintContainerView, (CustomTextView) hintTitleView, (CustomTextView) hintTxtView, (AppCompatEditText) pin1View, (AppCompatEditText) pin2View, (AppCompatEditText) pin3View, (AppCompatEditText) pin4View, (LinearLayout) pinFrgRootContainerView, (FrameLayout) pinLayoutContainerView, (RelativeLayout) pinPasscodeContainerView, (AppCompatEditText) pinPwdEtView, (CustomTextView) resetBtnView, (CustomTextView) unlockTxtView);
    }
}
