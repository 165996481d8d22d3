/*
 * Binds the zip_name_and_path_alert layout: a RelativeLayout root with a TextInputEditText, a
 * TextInputLayout, a TextView and a LinearLayout. inflate builds the tree and passes the root to
 * bind, which checks the ids inputTextName, textInput, zipFilePath and zipNameLayout in that order
 * and throws on the first one absent. The constructor is private, so every instance comes from
 * bind with all four children found.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ZipNameAndPathAlertBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @Nullable
    public TextInputEditText inputTextName;

    @NonNull
    public TextInputLayout textInput;

    /**
     * Declared as the platform TextView, so the cast in bind accepts a TextView or any of its
     * subclasses under the id zipFilePath.
     */
    @NonNull
    public TextView zipFilePath;

    @NonNull
    public LinearLayout zipNameLayout;

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    private ZipNameAndPathAlertBinding(RelativeLayout rootView, TextInputEditText inputTextName, TextInputLayout textInput, TextView zipFilePath, LinearLayout zipNameLayout) {
        this.rootView = rootView;
        this.inputTextName = inputTextName;
        this.textInput = textInput;
        this.zipFilePath = zipFilePath;
        this.zipNameLayout = zipNameLayout;
    }

    public static ZipNameAndPathAlertBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are ignored, because the inflater has
        // no container to build layout params from.
        return inflate(inflater, null, false);
    }

    public static ZipNameAndPathAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false; parent only supplies layout params, the add is done on the next lines
        // when asked for, and a true flag with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.zip_name_and_path_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ZipNameAndPathAlertBinding bind(View rootView) {
        // bind throws if this id is absent, so the constructor always receives a found view for
        // inputTextName.
        View inputTextNameView = rootView.findViewById(R.id.inputTextName);
        if (inputTextNameView == null) {
            throw new NullPointerException("Missing required view with ID: inputTextName");
        }
        View textInputView = rootView.findViewById(R.id.textInput);
        if (textInputView == null) {
            throw new NullPointerException("Missing required view with ID: textInput");
        }
        View zipFilePathView = rootView.findViewById(R.id.zipFilePath);
        if (zipFilePathView == null) {
            throw new NullPointerException("Missing required view with ID: zipFilePath");
        }
        View zipNameLayoutView = rootView.findViewById(R.id.zipNameLayout);
        if (zipNameLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: zipNameLayout");
        }
        // The casts run only after all four lookups succeed; the root must be a RelativeLayout,
        // and a child of the wrong type throws ClassCastException here.
        return new ZipNameAndPathAlertBinding((RelativeLayout) rootView, (TextInputEditText) inputTextNameView, (TextInputLayout) textInputView, (TextView) zipFilePathView, (LinearLayout) zipNameLayoutView);
    }
}
