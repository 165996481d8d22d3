/*
 * Binds the activity_email_template layout, whose RelativeLayout root must contain a FrameLayout
 * with id emailTemplateContainer. inflate builds the tree, optionally appends it to a parent, and
 * passes the root to bind. bind finds that one child and builds the binding, throwing
 * NullPointerException if the id is absent and ClassCastException if a widget has the wrong class.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class ActivityEmailTemplateBinding implements ViewBinding {
    /**
     * Private, and set once; getRootLayout and getRoot both return this same instance.
     */
    private final RelativeLayout rootView;
    public final FrameLayout emailTemplateContainer;

    public ActivityEmailTemplateBinding(RelativeLayout rootView, FrameLayout emailTemplateContainer) {
        this.rootView = rootView;
        this.emailTemplateContainer = emailTemplateContainer;
    }

    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityEmailTemplateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the binding for the layout root, not parent, in both modes. attachToParent true with
     * a null parent throws NullPointerException at addView.
     */
    public static ActivityEmailTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_email_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityEmailTemplateBinding bind(View rootView) {
        View emailTemplateContainerView = rootView.findViewById(R.id.emailTemplateContainer);
        if (emailTemplateContainerView == null) {
            throw new NullPointerException("Missing required view with ID: emailTemplateContainer");
        }
        // The cast to RelativeLayout makes bind fail for any other root class, even after the
        // container lookup has succeeded.
        return new ActivityEmailTemplateBinding((RelativeLayout) rootView, (FrameLayout) emailTemplateContainerView);
    }
}
