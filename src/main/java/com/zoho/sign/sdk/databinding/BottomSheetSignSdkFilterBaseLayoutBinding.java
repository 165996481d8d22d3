package com.zoho.sign.sdk.databinding;

import binding.Event2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the filter sheet: a search field, a list, a clear button, a progress
 * indicator, and an empty-state image with its message.
 */
public final class BottomSheetSignSdkFilterBaseLayoutBinding implements Event2 {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton filterClearBtn;
    @NonNull
    public final ShapeableImageView filterEmptyErrorImg;
    @NonNull
    public final MaterialTextView filterEmptyMessage;
    @NonNull
    public final CircularProgressIndicator filterProgressBar;
    @NonNull
    public final RecyclerView filterRV;
    @NonNull
    public final SearchView filterSearch;
    @NonNull
    public final MaterialTextView filterTitle;

    public BottomSheetSignSdkFilterBaseLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton filterClearBtn,
            @NonNull ShapeableImageView filterEmptyErrorImg,
            @NonNull MaterialTextView filterEmptyMessage,
            @NonNull CircularProgressIndicator filterProgressBar,
            @NonNull RecyclerView filterRV,
            @NonNull SearchView filterSearch, @NonNull MaterialTextView filterTitle) {
        this.rootView = rootView;
        this.filterClearBtn = filterClearBtn;
        this.filterEmptyErrorImg = filterEmptyErrorImg;
        this.filterEmptyMessage = filterEmptyMessage;
        this.filterProgressBar = filterProgressBar;
        this.filterRV = filterRV;
        this.filterSearch = filterSearch;
        this.filterTitle = filterTitle;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
