package com.zoho.sign.sdk.databinding;

import binding.Event2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the information sheet: a title and one message text.
 */
public final class BottomSheetZsSdkInformationBinding implements Event2 {
    private final CoordinatorLayout rootView;
    public final MaterialTextView infoDialogTitle;
    public final MaterialTextView information;

    /**
     * title and msg are both MaterialTextView. title goes to infoDialogTitle and msg to
     * information.
     */
    public BottomSheetZsSdkInformationBinding(CoordinatorLayout rootView, MaterialTextView title, MaterialTextView msg) {
        this.rootView = rootView;
        this.infoDialogTitle = title;
        this.information = msg;
    }

    public final CoordinatorLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
