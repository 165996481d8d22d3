/*
 * Binds the activity_new_settings layout, whose only bound view is its ConstraintLayout root. bind
 * does no id lookups. It passes the root as both rootView and settingsMainLayout, so both fields
 * and getRootLayout share one instance.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityNewSettingsBinding implements ViewBinding {
    public final ConstraintLayout settingsMainLayout;
    private final ConstraintLayout rootView;

    public ActivityNewSettingsBinding(ConstraintLayout rootView, ConstraintLayout settingsMainLayout) {
        this.rootView = rootView;
        this.settingsMainLayout = settingsMainLayout;
    }

    /**
     * Same instance as getRoot and settingsMainLayout, typed as ConstraintLayout.
     */
    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityNewSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the binding for the layout root in both modes. attachToParent true with a null
     * parent throws NullPointerException.
     */
    public static ActivityNewSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_new_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityNewSettingsBinding bind(View rootView) {
        // With no child lookups, the only way bind can fail is the cast: a root of any class other
        // than ConstraintLayout throws ClassCastException.
        return new ActivityNewSettingsBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView);
    }
}
