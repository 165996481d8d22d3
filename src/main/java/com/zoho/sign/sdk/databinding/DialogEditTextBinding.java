package com.zoho.sign.sdk.databinding;

import V3.a_2;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds a FrameLayout root with a text field and its input layout. The constructor stores the
 * views as given, with no null checks.
 */
public final class DialogEditTextBinding implements a_2 {
    private final FrameLayout rootView;

    public final TextInputEditText dialogET;

    public final TextInputLayout dialogTIL;

    public DialogEditTextBinding(FrameLayout rootView, TextInputEditText dialogET, TextInputLayout dialogTIL) {
        super();
        this.rootView = rootView;
        this.dialogET = dialogET;
        this.dialogTIL = dialogTIL;
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
