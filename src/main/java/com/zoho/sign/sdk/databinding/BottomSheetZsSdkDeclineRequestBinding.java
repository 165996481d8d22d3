package com.zoho.sign.sdk.databinding;

import binding.Event2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the decline-request sheet, fixed at construction.
 */
public final class BottomSheetZsSdkDeclineRequestBinding implements Event2 {
    private final CoordinatorLayout rootView;
    public final MaterialButton declineBtn;
    public final MaterialTextView declineTitle;
    public final TextInputEditText reason;
    public final TextInputLayout reasonContainer;

    /**
     * Every parameter has a distinct type, so reordering them at the call site fails to compile
     * rather than binding the wrong view.
     */
    public BottomSheetZsSdkDeclineRequestBinding(CoordinatorLayout rootView, MaterialButton declineButton, MaterialTextView title, TextInputEditText reasonInput, TextInputLayout reasonLayout) {
        this.rootView = rootView;
        this.declineBtn = declineButton;
        this.declineTitle = title;
        this.reason = reasonInput;
        this.reasonContainer = reasonLayout;
    }

    public final CoordinatorLayout getRootView() {
        return this.rootView;
    }

    /**
     * Same instance as getRootView, widened to View.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
