package com.zoho.android.documentscanner.databinding;

import V3.a_2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

/**
 * Fields are not final and no constructor assigns them; getRoot returns rootView as it stands at
 * call time.
 */
@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class InappSubsActivityBinding implements a_2 {
    @NonNull
    public RelativeLayout inappMainlayout;

    @NonNull
    public RelativeLayout inappParentLayout;

    @NonNull
    public Toolbar inappToolBar;

    @NonNull
    private RelativeLayout rootView;

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
