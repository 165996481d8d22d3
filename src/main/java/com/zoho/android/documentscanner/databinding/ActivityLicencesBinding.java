/*
 * Binds the activity_licences layout: a RelativeLayout root with a view under id appToolBar, a
 * ScrollView, a LinearLayout and a CustomTextView. inflate builds the tree and optionally attaches
 * it. bind then checks four ids, wraps the appToolBar view in a nested AppToolBarBinding, and
 * builds this binding.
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

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActivityLicencesBinding implements ViewBinding {
    /**
     * A nested binding rather than a view; the toolbar's own widgets are reached through its
     * fields, which AppToolBarBinding.bind fills.
     */
    public final AppToolBarBinding appToolBar;
    /**
     * CustomTextView is an app widget class, so licenseContent must inflate as that class or bind
     * throws ClassCastException.
     */
    public final CustomTextView licenseContent;
    public final LinearLayout placeHolder;
    private final RelativeLayout rootView;
    public final ScrollView scrollView;

    public ActivityLicencesBinding(RelativeLayout rootView, AppToolBarBinding appToolBar, CustomTextView licenseContent, LinearLayout placeHolder, ScrollView scrollView) {
        this.rootView = rootView;
        this.appToolBar = appToolBar;
        this.licenseContent = licenseContent;
        this.placeHolder = placeHolder;
        this.scrollView = scrollView;
    }

    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityLicencesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the binding for the layout root in both modes. During inflation parent only supplies
     * LayoutParams, and the root is added to it only when attachToParent is true.
     */
    public static ActivityLicencesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_licences, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityLicencesBinding bind(View rootView) {
        // appToolBar is checked first, but its nested bind waits until the return statement. A
        // missing licenseContent, placeHolder or scrollView therefore fails before the toolbar's
        // own views are examined.
        View appToolBarView = rootView.findViewById(R.id.appToolBar);
        if (appToolBarView == null) {
            throw new NullPointerException("Missing required view with ID: appToolBar");
        }
        View licenseContentView = rootView.findViewById(R.id.licenseContent);
        if (licenseContentView == null) {
            throw new NullPointerException("Missing required view with ID: licenseContent");
        }
        View placeHolderView = rootView.findViewById(R.id.placeHolder);
        if (placeHolderView == null) {
            throw new NullPointerException("Missing required view with ID: placeHolder");
        }
        View scrollViewView = rootView.findViewById(R.id.scrollView);
        if (scrollViewView == null) {
            throw new NullPointerException("Missing required view with ID: scrollView");
        }
        // All four null checks must pass before AppToolBarBinding.bind or any cast runs. A class
        // mismatch on any view throws ClassCastException here.
        return new ActivityLicencesBinding((RelativeLayout) rootView, AppToolBarBinding.bind(appToolBarView), (CustomTextView) licenseContentView, (LinearLayout) placeHolderView, (ScrollView) scrollViewView);
    }
}
