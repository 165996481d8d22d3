package com.zoho.android.documentscanner.databinding;

import V3.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class ActivityFolderContentBinding implements ViewBinding {
    public final AppToolBarBinding appToolBar;
    public final FrameLayout folderContentContainer;
    private final RelativeLayout rootView;

    /**
     * Parameter order differs from field order: the container comes first and the root second.
     * Callers must follow this signature, not the field list.
     */
    public ActivityFolderContentBinding(FrameLayout folderContentContainer, RelativeLayout rootView, AppToolBarBinding appToolBar) {
        this.rootView = rootView;
        this.appToolBar = appToolBar;
        this.folderContentContainer = folderContentContainer;
    }

    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
