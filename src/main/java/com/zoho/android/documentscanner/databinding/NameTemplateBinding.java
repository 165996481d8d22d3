/*
 * Binds the name-template layout, whose root is a RelativeLayout, and exposes the single
 * FrameLayout container inside it; both inflate overloads end in bind, which does the lookup and
 * the casts.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class NameTemplateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final FrameLayout nameTemplateContainer;
    
    public NameTemplateBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout nameTemplateContainer) {
        this.rootView = rootView;
        this.nameTemplateContainer = nameTemplateContainer;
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

    public static NameTemplateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only so the root gets LayoutParams from it; attachToRoot stays false
     * and the view is added by hand, which throws NullPointerException if attachToParent is true
     * but parent is null.
     */
    public static NameTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.name_template, parent, false);
        if (attachToParent) {
            // Adding happens before bind, so if bind then throws, the root is already in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static NameTemplateBinding bind(View rootView) {
        View nameTemplateContainerView = rootView.findViewById(R.id.nameTemplateContainer);
        if (nameTemplateContainerView == null) {
            throw new NullPointerException("Missing required view with ID: nameTemplateContainer");
        }
        // The root must be a RelativeLayout and the child a FrameLayout, or these casts throw
        // ClassCastException.
        return new NameTemplateBinding((RelativeLayout) rootView, (FrameLayout) nameTemplateContainerView);
    }
}
