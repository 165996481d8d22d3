package com.zoho.android.documentscanner.databinding;

import V3.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Unlike the other bindings, no constructor is declared and the fields are not final, so each one
 * stays null until something assigns it.
 */
public final class ActivityImageFilterSettingBinding implements ViewBinding {
    public CardView cardPreview;
    public LinearLayout constLayout;
    public RecyclerView imageFilterSelect;
    public Toolbar imageSettingToolbar;
    public PhotoView imgFilterPreview;
    private ConstraintLayout rootView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
