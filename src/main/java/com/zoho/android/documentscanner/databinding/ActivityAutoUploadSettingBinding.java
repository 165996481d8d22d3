package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;

public final class ActivityAutoUploadSettingBinding implements Event2 {
    private final RelativeLayout rootView;

    public final FragmentContainerView autoUploadSettingsContainer;

    public final RelativeLayout transitionsContainer;

    /**
     * rootView and transitionsContainer are both RelativeLayout. Passing them in the wrong order
     * compiles but makes getRoot return transitionsContainer.
     */
    public ActivityAutoUploadSettingBinding(RelativeLayout rootView,
                                            FragmentContainerView autoUploadSettingsContainer,
                                            RelativeLayout transitionsContainer) {
        this.rootView = rootView;
        this.autoUploadSettingsContainer = autoUploadSettingsContainer;
        this.transitionsContainer = transitionsContainer;
    }

    public final RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
