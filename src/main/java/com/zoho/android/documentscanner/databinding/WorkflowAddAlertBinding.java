/*
 * Binds the workflow_add_alert layout: a RelativeLayout root holding a TextInputLayout, a
 * TextInputEditText and a CustomTextView. inflate builds the tree and passes the root to bind,
 * which checks the ids textInput, workActionName and workActionNext in that order and throws on
 * the first one absent. Only then does bind run the private constructor, so bind is the sole way
 * to get an instance.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class WorkflowAddAlertBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @NonNull
    public TextInputLayout textInput;

    @Nullable
    public TextInputEditText workActionName;

    @NonNull
    public CustomTextView workActionNext;

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    private WorkflowAddAlertBinding(RelativeLayout rootView, TextInputLayout textInput, TextInputEditText workActionName, CustomTextView workActionNext) {
        this.rootView = rootView;
        this.textInput = textInput;
        this.workActionName = workActionName;
        this.workActionNext = workActionNext;
    }

    public static WorkflowAddAlertBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are ignored, since the inflater has no
        // container to build layout params from.
        return inflate(inflater, null, false);
    }

    public static WorkflowAddAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false; parent only supplies layout params, the add is done by hand when asked
        // for, and a true flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.workflow_add_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static WorkflowAddAlertBinding bind(View rootView) {
        View textInputView = rootView.findViewById(R.id.textInput);
        if (textInputView == null) {
            throw new NullPointerException("Missing required view with ID: textInput");
        }
        // bind throws if this id is absent, so the constructor always receives a found view for
        // workActionName.
        View workActionNameView = rootView.findViewById(R.id.workActionName);
        if (workActionNameView == null) {
            throw new NullPointerException("Missing required view with ID: workActionName");
        }
        View workActionNextView = rootView.findViewById(R.id.workActionNext);
        if (workActionNextView == null) {
            throw new NullPointerException("Missing required view with ID: workActionNext");
        }
        // The root must be a RelativeLayout; a child with the right id but another type throws
        // ClassCastException here.
        return new WorkflowAddAlertBinding((RelativeLayout) rootView, (TextInputLayout) textInputView, (TextInputEditText) workActionNameView, (CustomTextView) workActionNextView);
    }
}
