/*
 * Wraps the about screen layout: a LinearLayout root whose only bound child is the FrameLayout
 * aboutContainer. inflate creates the layout and passes it to bind, which confirms that the
 * container exists before building the instance.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class ActivityAboutBinding implements ViewBinding {
    private LinearLayout rootView;

    /**
     * Public and not final, so code holding the binding can reassign it.
     */
    public FrameLayout aboutContainer;

    @Override
    public final View getRoot() {
        return rootView;
    }

    private ActivityAboutBinding(LinearLayout rootView, FrameLayout aboutContainer) {
        this.rootView = rootView;
        this.aboutContainer = aboutContainer;
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params here. Attaching happens
        // solely through the addView below.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityAboutBinding bind(View rootView) {
        View aboutContainerView = rootView.findViewById(R.id.aboutContainer);
        if (aboutContainerView == null) {
            throw new NullPointerException("Missing required view with ID: aboutContainer");
        }
        // Casting the root throws ClassCastException if the layout's top element is not a
        // LinearLayout.
        return new ActivityAboutBinding((LinearLayout) rootView, (FrameLayout) aboutContainerView);
    }
}
