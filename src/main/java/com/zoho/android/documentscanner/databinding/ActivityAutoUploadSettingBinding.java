/*
 * Binds the auto-upload settings screen, which has a single looked-up child, a
 * FragmentContainerView, inside a RelativeLayout root. bind checks that id and then passes the
 * root for both rootView and transitionsContainer.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;

public final class ActivityAutoUploadSettingBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final FragmentContainerView autoUploadSettingsContainer;

    /**
     * Not found by id. bind sets it to the root, so it is the same RelativeLayout that getRoot
     * returns.
     */
    public final RelativeLayout transitionsContainer;

    public ActivityAutoUploadSettingBinding(RelativeLayout rootView,
                                            FragmentContainerView autoUploadSettingsContainer,
                                            RelativeLayout transitionsContainer) {
        this.rootView = rootView;
        this.autoUploadSettingsContainer = autoUploadSettingsContainer;
        this.transitionsContainer = transitionsContainer;
    }

    /**
     * Returns the root with its RelativeLayout type, the same object as transitionsContainer.
     */
    public final RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityAutoUploadSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent with attach set to false gives the root layout params for that parent.
     * addView then attaches it only when attachToParent is true, which requires a non-null parent.
     */
    public static ActivityAutoUploadSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_auto_upload_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityAutoUploadSettingBinding bind(View rootView) {
        View autoUploadSettingsContainerView = rootView.findViewById(R.id.autoUploadSettingsContainer);
        if (autoUploadSettingsContainerView == null) {
            throw new NullPointerException("Missing required view with ID: autoUploadSettingsContainer");
        }
        // A missing autoUploadSettingsContainer throws before construction. A root of another type
        // throws ClassCastException at its first cast.
        return new ActivityAutoUploadSettingBinding((RelativeLayout) rootView, (FragmentContainerView) autoUploadSettingsContainerView, (RelativeLayout) rootView);
    }
}
