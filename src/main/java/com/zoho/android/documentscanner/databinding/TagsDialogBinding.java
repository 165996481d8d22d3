package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Tags dialog binding. Its fields are not final, and tagContainerLayout is held separately from
 * the ConstraintLayout root.
 */
public final class TagsDialogBinding implements Event2 {
    public AppCompatImageView closeTag;


    private ConstraintLayout rootView;

    public RelativeLayout relativeLayout;

    public LinearLayout smartContainer;

    public ConstraintLayout tagContainerLayout;

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
