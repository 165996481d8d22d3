/*
 * Gives typed access to the frag_app_lock_options layout: a ScrollView root, one LinearLayout and
 * five RelativeLayouts. inflate creates the tree without attaching and attaches it by hand if
 * asked. It then hands the root to bind, which checks each of the six ids in turn and casts the
 * views for the constructor. The binding keeps view references only and never reassigns them.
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

/**
 * Fields are final; one instance belongs to one inflated tree.
 */
public final class FragAppLockOptionsBinding implements ViewBinding {

    private final ScrollView rootView;

    /**
     * The field name and the lookup id match exactly. bind is the only place that links the two,
     * so renaming the id in the layout means changing the lookup in bind as well.
     */
    public final LinearLayout apLockOptionLayout;

    public final RelativeLayout appLockOptNone;

    public final RelativeLayout appLockOptPassword;

    public final RelativeLayout appLockOptPattern;

    public final RelativeLayout appLockOptPin;

    public final RelativeLayout appLockOptSixDigit;

    /**
     * Assigns without checks; bind is the path that guarantees non-null views.
     */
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
     * Typed as ScrollView; getRoot returns the same object as a plain View.
     */
    public final ScrollView getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragAppLockOptionsBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach: the root gets no layout params from a parent until someone
        // adds it.
        return inflate(inflater, null, false);
    }

    public static FragAppLockOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps root as the inflated ScrollView. With true, inflate would return parent
        // instead, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.frag_app_lock_options, parent, false);
        if (attachToParent) {
            // Runs before bind, so a missing id still throws after the view is in parent. parent
            // must be non-null here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragAppLockOptionsBinding bind(View rootView) {
        // Checked in declaration order, so the first absent id in this sequence is the one
        // reported.
        View apLockOptionLayoutView = rootView.findViewById(R.id.apLockOptionLayout);
        if (apLockOptionLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: apLockOptionLayout");
        }
        View appLockOptNoneView = rootView.findViewById(R.id.appLockOptNone);
        if (appLockOptNoneView == null) {
            throw new NullPointerException("Missing required view with ID: appLockOptNone");
        }
        View appLockOptPasswordView = rootView.findViewById(R.id.appLockOptPassword);
        if (appLockOptPasswordView == null) {
            throw new NullPointerException("Missing required view with ID: appLockOptPassword");
        }
        View appLockOptPatternView = rootView.findViewById(R.id.appLockOptPattern);
        if (appLockOptPatternView == null) {
            throw new NullPointerException("Missing required view with ID: appLockOptPattern");
        }
        View appLockOptPinView = rootView.findViewById(R.id.appLockOptPin);
        if (appLockOptPinView == null) {
            throw new NullPointerException("Missing required view with ID: appLockOptPin");
        }
        View appLockOptSixDigitView = rootView.findViewById(R.id.appLockOptSixDigit);
        if (appLockOptSixDigitView == null) {
            throw new NullPointerException("Missing required view with ID: appLockOptSixDigit");
        }
        // Casts come after every check. A view present with a different class throws
        // ClassCastException here.
        return new FragAppLockOptionsBinding((ScrollView) rootView, (LinearLayout) apLockOptionLayoutView, (RelativeLayout) appLockOptNoneView, (RelativeLayout) appLockOptPasswordView, (RelativeLayout) appLockOptPatternView, (RelativeLayout) appLockOptPinView, (RelativeLayout) appLockOptSixDigitView);
    }
}
