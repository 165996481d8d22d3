package com.zoho.sign.sdk.databinding;

import binding.Event2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetEditorRecipientLayoutBinding implements Event2 {
    @NonNull
    private final ConstraintLayout rootView;

    @Nullable
    public final RecyclerView recipientRecyclerView;

    @Nullable
    public final MaterialTextView recipientTitle;

    public BottomSheetEditorRecipientLayoutBinding(@NonNull ConstraintLayout rootView,
                                                    @Nullable RecyclerView recipientRecyclerView,
                                                    @Nullable MaterialTextView recipientTitle) {
        this.rootView = rootView;
        this.recipientRecyclerView = recipientRecyclerView;
        this.recipientTitle = recipientTitle;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

}
