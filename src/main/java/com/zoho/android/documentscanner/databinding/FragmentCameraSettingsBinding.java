/*
 * Gives typed access to the two switches and the toolbar of the fragment_camera_settings layout.
 * inflate creates the layout and passes it to bind. bind finds each id under the root, fails on
 * the first one missing, and builds the binding with the toolbar wrapped in its own
 * AppToolBarBinding.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

public final class FragmentCameraSettingsBinding implements ViewBinding {
    /**
     * A LinearLayout root: bind casts the tree it is given to this type, so any other root type
     * throws ClassCastException.
     */
    private final LinearLayout rootView;
    public final Switch saveToGallerySwitch;
    public final Switch startWithCameraSwitch;
    public final AppToolBarBinding toolBar;

    public FragmentCameraSettingsBinding(LinearLayout rootView, Switch saveToGallerySwitch, Switch startWithCameraSwitch, AppToolBarBinding toolBar) {
        this.rootView = rootView;
        this.saveToGallerySwitch = saveToGallerySwitch;
        this.startWithCameraSwitch = startWithCameraSwitch;
        this.toolBar = toolBar;
    }

    /**
     * Same object as getRoot, but typed as LinearLayout.
     */
    public final LinearLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentCameraSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null. The view is inflated unattached and
     * added by hand afterwards, so bind receives the layout root rather than parent.
     */
    public static FragmentCameraSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_camera_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentCameraSettingsBinding bind(View rootView) {
        // The ids are checked in the order saveToGallerySwitch, startWithCameraSwitch, toolBar,
        // and the message names the first one absent.
        View saveToGallerySwitchView = rootView.findViewById(R.id.saveToGallerySwitch);
        if (saveToGallerySwitchView == null) {
            throw new NullPointerException("Missing required view with ID: saveToGallerySwitch");
        }
        View startWithCameraSwitchView = rootView.findViewById(R.id.startWithCameraSwitch);
        if (startWithCameraSwitchView == null) {
            throw new NullPointerException("Missing required view with ID: startWithCameraSwitch");
        }
        View toolBarView = rootView.findViewById(R.id.toolBar);
        if (toolBarView == null) {
            throw new NullPointerException("Missing required view with ID: toolBar");
        }
        // The toolbar view is converted with AppToolBarBinding.bind as part of building this
        // binding, so the toolbar's own checks run only after both switches were found and cast.
        return new FragmentCameraSettingsBinding((LinearLayout) rootView, (Switch) saveToGallerySwitchView, (Switch) startWithCameraSwitchView, AppToolBarBinding.bind(toolBarView));
    }
}
