package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike most bindings here, this one has no constructor and its fields are not final.
 */
public final class FragmentCloudBinding implements Event2 {
    public RecyclerView fileRecycler;
    private RelativeLayout rootView;
    public Toolbar toolBar;

    @Override // V3.Event2
    public final View getRoot() {
        return this.rootView;
    }
}
