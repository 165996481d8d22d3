package com.zoho.sign.sdk.databinding;

import binding.Event2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the spinner sheet, a title and a list. The references never change after
 * construction.
 */
public final class BottomSheetSignSdkSpinnerBinding implements Event2 {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView signSdkSpinnerList;
    @NonNull
    public final MaterialTextView signSdkSpinnerTitle;

    public BottomSheetSignSdkSpinnerBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView signSdkSpinnerList,
            @NonNull MaterialTextView signSdkSpinnerTitle) {
        this.rootView = rootView;
        this.signSdkSpinnerList = signSdkSpinnerList;
        this.signSdkSpinnerTitle = signSdkSpinnerTitle;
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
