package com.zoho.android.documentscanner.databinding;

import V3.a_2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Binds the trash list screen. Fields are final and set only by the constructor.
 */
@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class FragmentTrashBinding implements a_2 {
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

    // Same type as rootView and recoverEmptyLayout. Nothing here checks whether these refer to
    // distinct views.
    @NonNull
    public final RelativeLayout trashParent;

    @NonNull
    public final CustomTextView tvNothingInTrash;

    // There are three CustomTextView and three RelativeLayout parameters, so swapped arguments of
    // the same type compile without error.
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
}
