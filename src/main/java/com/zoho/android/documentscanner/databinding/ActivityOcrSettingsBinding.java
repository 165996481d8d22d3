package com.zoho.android.documentscanner.databinding;

import V3.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class ActivityOcrSettingsBinding implements ViewBinding {
    public final FrameLayout ocrLanguageContainer;
    private final RelativeLayout rootView;

    /**
     * Both references are stored unchecked. Both root getters return this rootView.
     */
    public ActivityOcrSettingsBinding(RelativeLayout rootView, FrameLayout ocrLanguageContainer) {
        this.rootView = rootView;
        this.ocrLanguageContainer = ocrLanguageContainer;
    }

    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
