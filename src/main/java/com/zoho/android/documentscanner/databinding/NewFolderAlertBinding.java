package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the new-folder dialog's views. The typed name is read from inputTextName, while hint and
 * error display belong to its TextInputLayout, textInput.
 */
public final class NewFolderAlertBinding implements Event2 {
    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final AppCompatButton createFolder;
    
    @NonNull
    public final TextInputEditText inputTextName;
    
    @NonNull
    public final TextInputLayout textInput;
    
    public NewFolderAlertBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton createFolder,
            @NonNull TextInputEditText inputTextName, @NonNull TextInputLayout textInput) {
        this.rootView = rootView;
        this.createFolder = createFolder;
        this.inputTextName = inputTextName;
        this.textInput = textInput;
    }

    @NonNull
    public final RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
