package com.zoho.android.documentscanner.databinding;

import V3.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class ActivityEmailTemplateBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final FrameLayout emailTemplateContainer;

    /**
     * Both arguments are stored without checks. getRootLayout() and getRoot() return this same
     * rootView instance.
     */
    public ActivityEmailTemplateBinding(RelativeLayout rootView, FrameLayout emailTemplateContainer) {
        this.rootView = rootView;
        this.emailTemplateContainer = emailTemplateContainer;
    }

    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
