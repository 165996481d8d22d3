package com.zoho.android.documentscanner.databinding;

import V3.a_2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * All fields are public and non-final, so holders can reassign them.
 */
public final class ZipNameAndPathAlertBinding implements a_2 {
    @NonNull
    private RelativeLayout rootView;

    @Nullable
    public TextInputEditText inputTextName;

    @NonNull
    public TextInputLayout textInput;

    @NonNull
    public TextView zipFilePath;

    @NonNull
    public LinearLayout zipNameLayout;

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
