/*
 * Binds the fragment_auto_upload_activity_manager layout: a RelativeLayout root with a
 * RecyclerView and an included toolbar wrapped in AppToolBarBinding. inflate builds the tree,
 * attaches it if asked, and passes it to bind. bind checks the two child ids and builds the
 * binding, reusing the root for its parent-layout field.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentAutoUploadActivityManagerBinding implements ViewBinding {

    private final RelativeLayout rootView;

    /**
     * Same object as rootView: bind passes the root for both, so this field needs no lookup and
     * can never be missing.
     */
    public final RelativeLayout autoUploadParentLayout;

    public final RecyclerView connectedService;

    /**
     * Nested binding built from the view with id toolBarAutoUpload, not a view itself.
     */
    public final AppToolBarBinding toolBarAutoUpload;

    public FragmentAutoUploadActivityManagerBinding(RelativeLayout rootView,
            RelativeLayout autoUploadParentLayout,
            RecyclerView connectedService, AppToolBarBinding toolBarAutoUpload) {
        this.rootView = rootView;
        this.autoUploadParentLayout = autoUploadParentLayout;
        this.connectedService = connectedService;
        this.toolBarAutoUpload = toolBarAutoUpload;
    }

    public final RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentAutoUploadActivityManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAutoUploadActivityManagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps root as the inflated layout; the attach is handled below.
        View root = inflater.inflate(R.layout.fragment_auto_upload_activity_manager, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; this add happens before bind
            // checks any id.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentAutoUploadActivityManagerBinding bind(View rootView) {
        View connectedServiceView = rootView.findViewById(R.id.connectedService);
        if (connectedServiceView == null) {
            throw new NullPointerException("Missing required view with ID: connectedService");
        }
        View toolBarAutoUploadView = rootView.findViewById(R.id.toolBarAutoUpload);
        if (toolBarAutoUploadView == null) {
            throw new NullPointerException("Missing required view with ID: toolBarAutoUpload");
        }
        // rootView is cast twice to RelativeLayout, once for the root and once for
        // autoUploadParentLayout. A different root type throws ClassCastException here.
        return new FragmentAutoUploadActivityManagerBinding((RelativeLayout) rootView, (RelativeLayout) rootView, (RecyclerView) connectedServiceView, AppToolBarBinding.bind(toolBarAutoUploadView));
    }
}
