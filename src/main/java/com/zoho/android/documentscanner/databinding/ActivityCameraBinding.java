/*
 * Binds the camera screen layout: a RelativeLayout root holding a FrameLayout fragment container
 * and a RelativeLayout named cameraLayout. bind checks both ids, throws on the first one missing,
 * and then constructs the instance.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class ActivityCameraBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final FrameLayout cameraFragmentContainer;

    /**
     * Found by its own id rather than taken from the root. It is a child distinct from the root
     * unless the root itself carries the cameraLayout id.
     */
    public final RelativeLayout cameraLayout;

    /**
     * Public constructor that performs no lookups or checks.
     */
    public ActivityCameraBinding(RelativeLayout rootView,
                                 FrameLayout cameraFragmentContainer,
                                 RelativeLayout cameraLayout) {
        this.rootView = rootView;
        this.cameraFragmentContainer = cameraFragmentContainer;
        this.cameraLayout = cameraLayout;
    }

    public final RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes the root's layout params unless attachToParent is true. In that case
     * the root is added with addView and the parent must not be null.
     */
    public static ActivityCameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityCameraBinding bind(View rootView) {
        View cameraFragmentContainerView = rootView.findViewById(R.id.cameraFragmentContainer);
        if (cameraFragmentContainerView == null) {
            throw new NullPointerException("Missing required view with ID: cameraFragmentContainer");
        }
        View cameraLayoutView = rootView.findViewById(R.id.cameraLayout);
        if (cameraLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: cameraLayout");
        }
        // The root and cameraLayout are both cast to RelativeLayout. Either one of another type
        // throws ClassCastException.
        return new ActivityCameraBinding((RelativeLayout) rootView, (FrameLayout) cameraFragmentContainerView, (RelativeLayout) cameraLayoutView);
    }
}
