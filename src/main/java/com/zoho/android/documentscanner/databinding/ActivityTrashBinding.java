/*
 * Binds a layout with a ConstraintLayout root and one required FrameLayout child,
 * trashFragmentContainer. inflate creates the tree and bind resolves that child before calling the
 * private constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityTrashBinding implements ViewBinding {
    /**
     * getRoot returns this root as a plain View, and there is no ConstraintLayout-typed getter, so
     * callers cast if they need one.
     */
    private ConstraintLayout rootView;
    public FrameLayout trashFragmentContainer;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind, directly or through an inflate overload.
     */
    private ActivityTrashBinding(ConstraintLayout rootView, FrameLayout trashFragmentContainer) {
        this.rootView = rootView;
        this.trashFragmentContainer = trashFragmentContainer;
    }

    public static ActivityTrashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTrashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; adding to the parent needs attachToParent and a non-null parent.
        View root = inflater.inflate(R.layout.activity_trash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityTrashBinding bind(View rootView) {
        View trashFragmentContainerView = rootView.findViewById(R.id.trashFragmentContainer);
        if (trashFragmentContainerView == null) {
            throw new NullPointerException("Missing required view with ID: trashFragmentContainer");
        }
        // The root cast runs after the child check, so a missing child is reported first.
        return new ActivityTrashBinding((ConstraintLayout) rootView, (FrameLayout) trashFragmentContainerView);
    }
}
