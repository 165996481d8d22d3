package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

/**
 * toolBar is a nested binding, not a view, so its views are reached through it.
 */
public final class FragmentCameraSettingsBinding implements Event2 {
    private final LinearLayout rootView;
    public final Switch saveToGallerySwitch;
    public final Switch startWithCameraSwitch;
    public final AppToolBarBinding toolBar;

    /**
     * Both Switch arguments share a type, so passing them swapped compiles silently.
     */
    public FragmentCameraSettingsBinding(LinearLayout rootView, Switch saveToGallerySwitch, Switch startWithCameraSwitch, AppToolBarBinding toolBar) {
        this.rootView = rootView;
        this.saveToGallerySwitch = saveToGallerySwitch;
        this.startWithCameraSwitch = startWithCameraSwitch;
        this.toolBar = toolBar;
    }

    public final LinearLayout getRootLayout() {
        return this.rootView;
    }

    @Override // V3.Event2
    public final View getRoot() {
        return this.rootView;
    }
}
