package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Row pairing OCR text with a page number label.
 */
public final class TextOcrListItemBinding implements Event2 {
    private final ConstraintLayout rootView;
    public final CustomTextView ocrSearchTextview;
    public final CustomTextView pageNumber;

    /**
     * Both text views share a type, so passing them in the other order compiles but swaps the
     * labels.
     */
    public TextOcrListItemBinding(ConstraintLayout rootView, CustomTextView ocrSearchTextview, CustomTextView pageNumber) {
        this.rootView = rootView;
        this.ocrSearchTextview = ocrSearchTextview;
        this.pageNumber = pageNumber;
    }

    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
