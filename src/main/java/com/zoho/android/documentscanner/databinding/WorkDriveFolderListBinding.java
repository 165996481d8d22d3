/*
 * Wraps an inflated work_drive_folder_list layout so callers reach its six child views through
 * typed fields instead of repeated lookups. Callers either call inflate, which builds the view
 * tree from the layout resource and hands its root to bind, or call bind on a tree they already
 * have. bind looks up each child by id, stops with an exception at the first one absent, and only
 * then runs the private constructor. The root is reachable only through getRoot, typed as View.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class WorkDriveFolderListBinding implements ViewBinding {
    /**
     * The root is cast to RelativeLayout in bind, so a layout whose top element is another type
     * fails there with ClassCastException.
     */
    @NonNull
    private RelativeLayout rootView;

    @NonNull
    public AppCompatImageView cloudFolder;

    @NonNull
    public CustomTextView cloudFolderName;

    @NonNull
    public LinearLayout contentFrame;

    @NonNull
    public RelativeLayout navigateFolder;

    @NonNull
    public LinearLayout teamFolderLayout;

    @NonNull
    public CustomTextView teamFolderName;

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Private, so bind is the only path that creates an instance, and every field is filled from a
     * view that bind has already checked for null.
     */
    private WorkDriveFolderListBinding(RelativeLayout rootView, AppCompatImageView cloudFolder, CustomTextView cloudFolderName, LinearLayout contentFrame, RelativeLayout navigateFolder, LinearLayout teamFolderLayout, CustomTextView teamFolderName) {
        this.rootView = rootView;
        this.cloudFolder = cloudFolder;
        this.cloudFolderName = cloudFolderName;
        this.contentFrame = contentFrame;
        this.navigateFolder = navigateFolder;
        this.teamFolderLayout = teamFolderLayout;
        this.teamFolderName = teamFolderName;
    }

    public static WorkDriveFolderListBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // layout_ attributes on the root element are ignored.
        return inflate(inflater, null, false);
    }

    public static WorkDriveFolderListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true, so parent only
        // supplies layout params here and the add is done by hand below; a true flag with a null
        // parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.work_drive_folder_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static WorkDriveFolderListBinding bind(View rootView) {
        View cloudFolderView = rootView.findViewById(R.id.cloudFolder);
        if (cloudFolderView == null) {
            throw new NullPointerException("Missing required view with ID: cloudFolder");
        }
        View cloudFolderNameView = rootView.findViewById(R.id.cloudFolderName);
        if (cloudFolderNameView == null) {
            throw new NullPointerException("Missing required view with ID: cloudFolderName");
        }
        View contentFrameView = rootView.findViewById(R.id.content_frame);
        if (contentFrameView == null) {
            throw new NullPointerException("Missing required view with ID: content_frame");
        }
        View navigateFolderView = rootView.findViewById(R.id.navigate_folder);
        if (navigateFolderView == null) {
            throw new NullPointerException("Missing required view with ID: navigate_folder");
        }
        View teamFolderLayoutView = rootView.findViewById(R.id.team_folder_layout);
        if (teamFolderLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: team_folder_layout");
        }
        View teamFolderNameView = rootView.findViewById(R.id.teamFolderName);
        if (teamFolderNameView == null) {
            throw new NullPointerException("Missing required view with ID: teamFolderName");
        }
        // The casts run only after all six lookups succeed, so a missing id is reported before any
        // type mismatch; a view found with the wrong type then throws ClassCastException here.
        return new WorkDriveFolderListBinding((RelativeLayout) rootView, (AppCompatImageView) cloudFolderView, (CustomTextView) cloudFolderNameView, (LinearLayout) contentFrameView, (RelativeLayout) navigateFolderView, (LinearLayout) teamFolderLayoutView, (CustomTextView) teamFolderNameView);
    }
}
