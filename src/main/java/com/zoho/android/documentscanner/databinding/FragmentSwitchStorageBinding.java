package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Binding for the storage switch screen. imgExtSelected and imgIntSelected are independent
 * ImageViews, so nothing here keeps only one of them visible.
 */
public final class FragmentSwitchStorageBinding implements Event2 {
    private final ConstraintLayout rootView;
    public final LinearLayout externalStorageLayout;
    public final ImageView imgExtSelected;
    public final ImageView imgIntSelected;
    public final LinearLayout internalStorageLayout;
    /**
     * This is a nested binding, so its views are reached through its own fields, not through this
     * class.
     */
    public final AppToolBarBinding mainToolbar;
    public final LinearLayout noteLayout;
    public final CustomTextView tvExtStorage;
    public final CustomTextView tvStorageNote;

    public FragmentSwitchStorageBinding(ConstraintLayout rootView, LinearLayout externalStorageLayout, ImageView imgExtSelected, ImageView imgIntSelected, LinearLayout internalStorageLayout, AppToolBarBinding mainToolbar, LinearLayout noteLayout, CustomTextView tvExtStorage, CustomTextView tvStorageNote) {
        this.rootView = rootView;
        this.externalStorageLayout = externalStorageLayout;
        this.imgExtSelected = imgExtSelected;
        this.imgIntSelected = imgIntSelected;
        this.internalStorageLayout = internalStorageLayout;
        this.mainToolbar = mainToolbar;
        this.noteLayout = noteLayout;
        this.tvExtStorage = tvExtStorage;
        this.tvStorageNote = tvStorageNote;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout.
     */
    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
