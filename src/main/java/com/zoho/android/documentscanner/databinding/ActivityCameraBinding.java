package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class ActivityCameraBinding implements Event2 {
    private final RelativeLayout rootView;

    public final FrameLayout cameraFragmentContainer;

    public final RelativeLayout cameraLayout;

    /**
     * rootView and cameraLayout are both RelativeLayout; swapping them compiles but changes which
     * view getRoot returns.
     */
    public ActivityCameraBinding(RelativeLayout rootView,
                                 FrameLayout cameraFragmentContainer,
                                 RelativeLayout cameraLayout) {
        this.rootView = rootView;
        this.cameraFragmentContainer = cameraFragmentContainer;
        this.cameraLayout = cameraLayout;
    }

    public final RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
