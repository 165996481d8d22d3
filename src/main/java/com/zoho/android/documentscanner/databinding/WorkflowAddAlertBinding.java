package com.zoho.android.documentscanner.databinding;

import V3.a_2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class WorkflowAddAlertBinding implements a_2 {
    @NonNull
    private RelativeLayout rootView;

    @NonNull
    public TextInputLayout textInput;

    /**
     * Unlike the other views here, this one is nullable. Check it for null before reading or
     * setting its text.
     */
    @Nullable
    public TextInputEditText workActionName;

    @NonNull
    public CustomTextView workActionNext;

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
