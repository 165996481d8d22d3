/*
 * Inflates layout_camera_tooltip and exposes its LinearLayout root together with the TextView
 * whose id is tooltipMessage. Both inflate overloads end in bind, which is the only place the
 * private constructor is called.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LayoutCameraTooltipBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public TextView tooltipMessage;

    private LayoutCameraTooltipBinding(LinearLayout rootView, TextView tooltipMessage) {
        this.rootView = rootView;
        this.tooltipMessage = tooltipMessage;
    }

    /**
     * Passes no parent and false, so the root gets no parent layout params and is never attached.
     */
    public static LayoutCameraTooltipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutCameraTooltipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added to the parent before bind checks it, so a failed lookup still leaves
        // the view attached.
        View root = inflater.inflate(R.layout.layout_camera_tooltip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static LayoutCameraTooltipBinding bind(View rootView) {
        // findViewById tests the root itself first, then its descendants, and returns the first
        // match.
        View tooltipMessageView = rootView.findViewById(R.id.tooltipMessage);
        if (tooltipMessageView == null) {
            throw new NullPointerException("Missing required view with ID: tooltipMessage");
        }
        return new LayoutCameraTooltipBinding((LinearLayout) rootView, (TextView) tooltipMessageView);
    }
}
