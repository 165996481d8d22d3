/*
 * Holds typed references to a dialog layout with a RelativeLayout root, an AppCompatButton, and a
 * TextInputLayout with a TextInputEditText. Both inflate overloads end in bind, which finds the
 * three ids in order and throws NullPointerException naming the first absent one.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class NewFolderAlertBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    
    /**
     * The field createFolder maps to the resource id create_folder, so the error text uses the
     * underscore name.
     */
    @NonNull
    public final AppCompatButton createFolder;
    
    /**
     * inputTextName and textInput are separate lookups; bind does not check that the edit text
     * sits inside that TextInputLayout.
     */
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

    public static NewFolderAlertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is for LayoutParams only; attachToParent true with a null parent throws at
     * addView after inflation has happened.
     */
    public static NewFolderAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_folder_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static NewFolderAlertBinding bind(View rootView) {
        // E.g. with create_folder present but inputTextName absent, the message names
        // inputTextName and textInput is never looked up.
        View createFolderView = rootView.findViewById(R.id.create_folder);
        if (createFolderView == null) {
            throw new NullPointerException("Missing required view with ID: create_folder");
        }
        View inputTextNameView = rootView.findViewById(R.id.inputTextName);
        if (inputTextNameView == null) {
            throw new NullPointerException("Missing required view with ID: inputTextName");
        }
        View textInputView = rootView.findViewById(R.id.textInput);
        if (textInputView == null) {
            throw new NullPointerException("Missing required view with ID: textInput");
        }
        // A root that is not a RelativeLayout, or a view of another class under any of the three
        // ids, throws ClassCastException here.
        return new NewFolderAlertBinding((RelativeLayout) rootView, (AppCompatButton) createFolderView, (TextInputEditText) inputTextNameView, (TextInputLayout) textInputView);
    }
}
