package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class TaggedDocListActivityBinding implements Event2 {
    private final RelativeLayout rootView;
    /**
     * A nested binding rather than a view; reach the toolbar's views through it.
     */
    public final AppToolBarBinding tagToolBar;
    public final FrameLayout taggedDocsContainer;

    /**
     * Unlike the other bindings, the container comes before the root here, so callers must pass
     * taggedDocsContainer first.
     */
    public TaggedDocListActivityBinding(FrameLayout taggedDocsContainer, RelativeLayout rootView, AppToolBarBinding tagToolBar) {
        this.rootView = rootView;
        this.tagToolBar = tagToolBar;
        this.taggedDocsContainer = taggedDocsContainer;
    }

    public final RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
