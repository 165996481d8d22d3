package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Views for one connected service log row: the service icon, the service name, the user name and
 * the layout holding the text fields.
 */
public final class ItemConnectedServiceLogBinding implements Event2 {
    public final AppCompatImageView connectedServiceIcon;
    public final CustomTextView connectedServiceName;
    public final CustomTextView connectedUserName;
    public final RelativeLayout parentLayout;
    private final RelativeLayout rootView;
    public final LinearLayout textFieldLayout;

    /**
     * All views are set once here and never reassigned. parentLayout is passed separately from
     * rootView, so the caller chooses whether they are the same object.
     */
    public ItemConnectedServiceLogBinding(RelativeLayout rootView, AppCompatImageView connectedServiceIcon, CustomTextView connectedServiceName, CustomTextView connectedUserName, RelativeLayout parentLayout, LinearLayout textFieldLayout) {
        this.rootView = rootView;
        this.connectedServiceIcon = connectedServiceIcon;
        this.connectedServiceName = connectedServiceName;
        this.connectedUserName = connectedUserName;
        this.parentLayout = parentLayout;
        this.textFieldLayout = textFieldLayout;
    }

    public final RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
