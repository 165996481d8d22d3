package com.zoho.sign.sdk.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetZsSdkFolderFilterBinding implements Event2 {
    private final CoordinatorLayout rootView;
    /**
     * clearBtn is typed as a MaterialTextView, not a button class.
     */
    public final MaterialTextView clearBtn;
    public final ShapeableImageView filterEmptyErrorImg;
    public final MaterialTextView folderEmptyMessage;
    public final CircularProgressIndicator folderProgressBar;
    public final RecyclerView folderRecyclerView;
    public final SearchView folderSearchView;
    public final MaterialTextView folderTitle;
    public final LinearLayout newFolderContainer;

    /**
     * Parameter order does not follow field order: newFolderLayout comes first and rootView third.
     * clearButton, emptyMessage and title are all MaterialTextView, so their relative order alone
     * decides which field each becomes.
     */
    public BottomSheetZsSdkFolderFilterBinding(LinearLayout newFolderLayout, SearchView searchView, CoordinatorLayout rootView, RecyclerView recyclerView, ShapeableImageView emptyErrorImage, CircularProgressIndicator progressBar, MaterialTextView clearButton, MaterialTextView emptyMessage, MaterialTextView title) {
        this.rootView = rootView;
        this.clearBtn = clearButton;
        this.filterEmptyErrorImg = emptyErrorImage;
        this.folderEmptyMessage = emptyMessage;
        this.folderProgressBar = progressBar;
        this.folderRecyclerView = recyclerView;
        this.folderSearchView = searchView;
        this.folderTitle = title;
        this.newFolderContainer = newFolderLayout;
    }

    public final CoordinatorLayout getRootView() {
        return this.rootView;
    }

    /**
     * Same instance as getRootView, widened to View.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
