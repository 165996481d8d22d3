package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentCloudServiceBinding implements Event2 {
    /**
     * A nested binding, not a view.
     */
    public final AppToolBarBinding cloudServiceToolBar;
    public final RecyclerView fileRecycler;
    private final RelativeLayout rootView;

    /**
     * All three references are final and set only here.
     */
    public FragmentCloudServiceBinding(RelativeLayout rootView, AppToolBarBinding cloudServiceToolBar, RecyclerView fileRecycler) {
        this.rootView = rootView;
        this.cloudServiceToolBar = cloudServiceToolBar;
        this.fileRecycler = fileRecycler;
    }

    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override // V3.Event2
    public final View getRoot() {
        return this.rootView;
    }
}
