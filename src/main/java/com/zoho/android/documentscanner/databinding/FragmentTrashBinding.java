/*
 * Binds a RelativeLayout view that holds two CustomTextView actions, an empty-state
 * RelativeLayout, a RecyclerView, a RelativeLayout found by its own id, and a CustomTextView
 * message. Either inflate overload leads to bind, which checks six ids in order and then casts
 * them into final fields. The typed root is exposed through getRootView, and getRoot gives it as a
 * plain View.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class FragmentTrashBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomTextView deleteTrash;

    @NonNull
    public final RelativeLayout recoverEmptyLayout;

    @NonNull
    public final CustomTextView recoverTrash;

    @NonNull
    public final RecyclerView rvTrashList;

    // Found by its own id lookup rather than taken from the root. findViewById also matches the
    // root itself, so this is the same object as rootView only when the layout gives the root this
    // id.
    @NonNull
    public final RelativeLayout trashParent;

    @NonNull
    public final CustomTextView tvNothingInTrash;

    // Stores the seven views unchecked, in the same order as the field declarations; non-null
    // values are ensured only when built through bind.
    public FragmentTrashBinding(
        @NonNull RelativeLayout rootView,
        @NonNull CustomTextView deleteTrash,
        @NonNull RelativeLayout recoverEmptyLayout,
        @NonNull CustomTextView recoverTrash,
        @NonNull RecyclerView rvTrashList,
        @NonNull RelativeLayout trashParent,
        @NonNull CustomTextView tvNothingInTrash
    ) {
        this.rootView = rootView;
        this.deleteTrash = deleteTrash;
        this.recoverEmptyLayout = recoverEmptyLayout;
        this.recoverTrash = recoverTrash;
        this.rvTrashList = rvTrashList;
        this.trashParent = trashParent;
        this.tvNothingInTrash = tvNothingInTrash;
    }

    @NonNull
    public final RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    public static FragmentTrashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // With attachToParent true, parent must be non-null, since the root is added to it after
    // inflation. With false, parent only shapes the layout params.
    public static FragmentTrashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_trash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentTrashBinding bind(View rootView) {
        // findViewById searches rootView and its descendants and returns null when no match
        // exists. Each null here is turned into an immediate throw, so later ids are never looked
        // up.
        View deleteTrashView = rootView.findViewById(R.id.deleteTrash);
        if (deleteTrashView == null) {
            throw new NullPointerException("Missing required view with ID: deleteTrash");
        }
        View recoverEmptyLayoutView = rootView.findViewById(R.id.recoverEmptyLayout);
        if (recoverEmptyLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: recoverEmptyLayout");
        }
        View recoverTrashView = rootView.findViewById(R.id.recoverTrash);
        if (recoverTrashView == null) {
            throw new NullPointerException("Missing required view with ID: recoverTrash");
        }
        View rvTrashListView = rootView.findViewById(R.id.rvTrashList);
        if (rvTrashListView == null) {
            throw new NullPointerException("Missing required view with ID: rvTrashList");
        }
        View trashParentView = rootView.findViewById(R.id.trashParent);
        if (trashParentView == null) {
            throw new NullPointerException("Missing required view with ID: trashParent");
        }
        View tvNothingInTrashView = rootView.findViewById(R.id.tvNothingInTrash);
        if (tvNothingInTrashView == null) {
            throw new NullPointerException("Missing required view with ID: tvNothingInTrash");
        }
        // Both RelativeLayout fields come from casts of found views, and rootView must also be a
        // RelativeLayout. A different declared type throws ClassCastException here.
        return new FragmentTrashBinding((RelativeLayout) rootView, (CustomTextView) deleteTrashView, (RelativeLayout) recoverEmptyLayoutView, (CustomTextView) recoverTrashView, (RecyclerView) rvTrashListView, (RelativeLayout) trashParentView, (CustomTextView) tvNothingInTrashView);
    }
}
