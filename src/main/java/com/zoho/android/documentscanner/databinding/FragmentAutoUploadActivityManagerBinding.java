package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the auto-upload screen: a parent layout, a RecyclerView and a nested toolbar
 * binding. Stores what the constructor receives without checks.
 */
public final class FragmentAutoUploadActivityManagerBinding implements Event2 {

    private final RelativeLayout rootView;

    public final RelativeLayout autoUploadParentLayout;

    public final RecyclerView connectedService;

    /**
     * This is a nested binding, not a View; reach the toolbar views through its fields.
     */
    public final AppToolBarBinding toolBarAutoUpload;

    public FragmentAutoUploadActivityManagerBinding(RelativeLayout rootView,
            RelativeLayout autoUploadParentLayout,
            RecyclerView connectedService, AppToolBarBinding toolBarAutoUpload) {
        this.rootView = rootView;
        this.autoUploadParentLayout = autoUploadParentLayout;
        this.connectedService = connectedService;
        this.toolBarAutoUpload = toolBarAutoUpload;
    }

    public final RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
