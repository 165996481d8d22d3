package com.zoho.android.documentscanner.databinding;

import V3.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActivityLicencesBinding implements ViewBinding {
    /**
     * Typed as AppToolBarBinding rather than a View, so the toolbar's widgets are reached through
     * this nested object.
     */
    public final AppToolBarBinding appToolBar;
    public final CustomTextView licenseContent;
    public final LinearLayout placeHolder;
    private final RelativeLayout rootView;
    public final ScrollView scrollView;

    /**
     * All four references are stored unchecked, and rootView is returned by both root getters.
     */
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
}
