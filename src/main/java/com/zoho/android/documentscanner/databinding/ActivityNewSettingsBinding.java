package com.zoho.android.documentscanner.databinding;

import V3.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityNewSettingsBinding implements ViewBinding {
    public final ConstraintLayout settingsMainLayout;
    private final ConstraintLayout rootView;

    /**
     * rootView and settingsMainLayout are both ConstraintLayout and stored separately. Nothing
     * here requires them to differ.
     */
    public ActivityNewSettingsBinding(ConstraintLayout rootView, ConstraintLayout settingsMainLayout) {
        this.rootView = rootView;
        this.settingsMainLayout = settingsMainLayout;
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
