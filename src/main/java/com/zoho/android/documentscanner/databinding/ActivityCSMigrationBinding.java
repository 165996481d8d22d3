package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * View holder for the migration prompt: an icon row, a heading, a description and two buttons.
 */
public final class ActivityCSMigrationBinding implements Event2 {
    private final LinearLayout rootView;

    public final AppCompatImageView arrowView;

    public final AppCompatImageView csView;

    public final CustomTextView descriptionText;

    public final CustomTextView headingText;

    public final LinearLayout iconLayout;

    public final Button importCsBtn;

    public final Button notNowBtn;

    public final AppCompatImageView scannerView;

    /**
     * arrowView, csView and scannerView are all AppCompatImageView, and importCsBtn and notNowBtn
     * are both Button. Only argument position tells them apart, so reordering the call silently
     * rebinds them.
     */
    public ActivityCSMigrationBinding(LinearLayout rootView, AppCompatImageView arrowView,
            AppCompatImageView csView, CustomTextView descriptionText, CustomTextView headingText,
            LinearLayout iconLayout, Button importCsBtn, Button notNowBtn,
            AppCompatImageView scannerView) {
        this.rootView = rootView;
        this.arrowView = arrowView;
        this.csView = csView;
        this.descriptionText = descriptionText;
        this.headingText = headingText;
        this.iconLayout = iconLayout;
        this.importCsBtn = importCsBtn;
        this.notNowBtn = notNowBtn;
        this.scannerView = scannerView;
    }

    public final LinearLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
