package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

/**
 * Fields are not final; parentLayout and subsInfoParentLayout are separate references from
 * rootView.
 */
public final class SubscriptionInfoLayoutBinding implements Event2 {
    public RelativeLayout parentLayout;

    private RelativeLayout rootView;

    public RelativeLayout subsInfoParentLayout;

    public Toolbar subsInfoToolBar;



    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
