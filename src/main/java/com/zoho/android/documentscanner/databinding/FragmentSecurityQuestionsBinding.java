/*
 * Inflates the security-question layout and binds its ScrollView root plus four children: an
 * answer CustomEditText, two CustomTextViews and a FloatingActionButton. inflate builds the tree
 * and delegates to bind. bind looks up each id, fails on the first one missing, casts the results
 * and stores them in final fields.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class FragmentSecurityQuestionsBinding implements ViewBinding {
    /**
     * getRootView returns this as a ScrollView, and getRoot returns it as a View.
     */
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

    public final ScrollView getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentSecurityQuestionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies LayoutParams for inflation; attaching is left to the explicit
     * addView, which throws if attachToParent is true and parent is null.
     */
    public static FragmentSecurityQuestionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_security_questions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentSecurityQuestionsBinding bind(View rootView) {
        // The lookups run in the order answerField, description, nextFab, securityQuestion; if
        // both description and nextFab are absent, the message names description.
        View answerFieldView = rootView.findViewById(R.id.answerField);
        if (answerFieldView == null) {
            throw new NullPointerException("Missing required view with ID: answerField");
        }
        View descriptionView = rootView.findViewById(R.id.description);
        if (descriptionView == null) {
            throw new NullPointerException("Missing required view with ID: description");
        }
        View nextFabView = rootView.findViewById(R.id.nextFab);
        if (nextFabView == null) {
            throw new NullPointerException("Missing required view with ID: nextFab");
        }
        View securityQuestionView = rootView.findViewById(R.id.securityQuestion);
        if (securityQuestionView == null) {
            throw new NullPointerException("Missing required view with ID: securityQuestion");
        }
        // Casts the root to ScrollView as well, so binding a tree with a different root type
        // throws ClassCastException after all four lookups succeed.
        return new FragmentSecurityQuestionsBinding((ScrollView) rootView, (CustomEditText) answerFieldView, (CustomTextView) descriptionView, (FloatingActionButton) nextFabView, (CustomTextView) securityQuestionView);
    }
}
