/*
 * Exposes the fragment_email_template layout's edit text and toolbar. inflate creates the tree and
 * passes it to bind. bind finds email_template_text, then emailTemplateToolBar, and throws on the
 * first absent one. It then casts the text field and wraps the toolbar view with
 * AppToolBarBinding.bind.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.widgets.CustomEditText;

public final class FragmentEmailTemplateBinding implements ViewBinding {
    /**
     * A CustomEditText; text is read from and written to it by the code holding the binding, not
     * here.
     */
    public final CustomEditText emailTemplateText;
    /**
     * A nested binding whose widgets come from AppToolBarBinding.bind applied to the
     * emailTemplateToolBar view.
     */
    public final AppToolBarBinding emailTemplateToolBar;
    private final RelativeLayout rootView;

    public FragmentEmailTemplateBinding(RelativeLayout rootView, CustomEditText emailTemplateText, AppToolBarBinding emailTemplateToolBar) {
        this.rootView = rootView;
        this.emailTemplateText = emailTemplateText;
        this.emailTemplateToolBar = emailTemplateToolBar;
    }

    /**
     * Same object as getRoot, typed as RelativeLayout.
     */
    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentEmailTemplateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEmailTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null. The inflate is left unattached so
        // that the returned view is the inflated root.
        View root = inflater.inflate(R.layout.fragment_email_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentEmailTemplateBinding bind(View rootView) {
        // The message uses the XML id email_template_text, which differs in form from the
        // emailTemplateText field it fills.
        View emailTemplateTextView = rootView.findViewById(R.id.email_template_text);
        if (emailTemplateTextView == null) {
            throw new NullPointerException("Missing required view with ID: email_template_text");
        }
        View emailTemplateToolBarView = rootView.findViewById(R.id.emailTemplateToolBar);
        if (emailTemplateToolBarView == null) {
            throw new NullPointerException("Missing required view with ID: emailTemplateToolBar");
        }
        // The toolbar binding is created during argument evaluation, after both lookups passed and
        // after the root and text casts.
        return new FragmentEmailTemplateBinding((RelativeLayout) rootView, (CustomEditText) emailTemplateTextView, AppToolBarBinding.bind(emailTemplateToolBarView));
    }
}
