package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Binding for the security question screen, whose root is a ScrollView. All fields are final and
 * set once.
 */
public final class FragmentSecurityQuestionsBinding implements Event2 {
    private final ScrollView rootView;
    public final CustomEditText answerField;
    public final CustomTextView description;
    public final FloatingActionButton nextFab;
    public final CustomTextView securityQuestion;

    public FragmentSecurityQuestionsBinding(ScrollView rootView, CustomEditText answerField, CustomTextView description, FloatingActionButton nextFab, CustomTextView securityQuestion) {
        this.rootView = rootView;
        this.answerField = answerField;
        this.description = description;
        this.nextFab = nextFab;
        this.securityQuestion = securityQuestion;
    }

    /**
     * Returns the same object as getRoot, typed as ScrollView so callers need no cast.
     */
    public final ScrollView getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
