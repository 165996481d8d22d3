package com.zoho.sign.sdk.databinding;

import binding.Event2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetPredefinedReasonsBinding implements Event2 {
    @NonNull
    private final ConstraintLayout rootView;

    @Nullable
    public final RecyclerView predefinedReasonRecyclerView;

    @Nullable
    public final MaterialTextView titleTextView;

    public BottomSheetPredefinedReasonsBinding(@NonNull ConstraintLayout rootView,
                                                @Nullable RecyclerView predefinedReasonRecyclerView,
                                                @Nullable MaterialTextView titleTextView) {
        this.rootView = rootView;
        this.predefinedReasonRecyclerView = predefinedReasonRecyclerView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

}
