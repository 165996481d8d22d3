package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * appBarLayout and rootView share the AppBarLayout type but are separate fields.
 */
public final class ToolbarLayoutBinding implements Event2 {
    public AppBarLayout appBarLayout;


    private AppBarLayout rootView;

    public Toolbar toolbar;


    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
