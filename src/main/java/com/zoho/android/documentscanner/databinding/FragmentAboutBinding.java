package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class FragmentAboutBinding implements Event2 {

    private final LinearLayout rootView;

    public final CustomTextView appVersion;

    public final CustomTextView copyright;

    public final View dividerOne;

    public final View dividerTwo;

    public final LinearLayout docscannerdespLayout;

    public final CustomTextView openSourceLicenseBtn;

    /**
     * This is a nested binding rather than a view. Reach its views through its own fields or its
     * getRoot.
     */
    public final AppToolBarBinding toolBar;

    /**
     * Stores the views as given; no lookups or null checks happen here.
     */
    public FragmentAboutBinding(LinearLayout rootView,
            CustomTextView appVersion, CustomTextView copyright,
            View dividerOne, View dividerTwo,
            LinearLayout docscannerdespLayout,
            CustomTextView openSourceLicenseBtn, AppToolBarBinding toolBar) {
        this.rootView = rootView;
        this.appVersion = appVersion;
        this.copyright = copyright;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.docscannerdespLayout = docscannerdespLayout;
        this.openSourceLicenseBtn = openSourceLicenseBtn;
        this.toolBar = toolBar;
    }

    public final LinearLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
