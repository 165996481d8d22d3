package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Minimal binding: a ConstraintLayout root and one title text view, both set once in the
 * constructor.
 */
public final class TitleTextViewBinding implements Event2 {
    private final ConstraintLayout rootView;
    public final CustomTextView titleCapt;

    public TitleTextViewBinding(ConstraintLayout rootView, CustomTextView titleCapt) {
        this.rootView = rootView;
        this.titleCapt = titleCapt;
    }

    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
