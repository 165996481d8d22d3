package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.LinearLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Binding for the summary bottom sheet, with copy and share actions and the summary text.
 */
public final class SummarizationBottomSheetBinding implements Event2 {
    public final LinearLayout copySummary;
    public final LinearLayout main;
    private final LinearLayout rootView;
    public final LinearLayout shareSummary;
    public final CustomTextView summarizedText;

    /**
     * The root comes first. The three LinearLayout arguments follow in field-name order, and
     * swapping them still compiles.
     */
    public SummarizationBottomSheetBinding(LinearLayout rootView, LinearLayout copySummary, LinearLayout main, LinearLayout shareSummary, CustomTextView summarizedText) {
        this.rootView = rootView;
        this.copySummary = copySummary;
        this.main = main;
        this.shareSummary = shareSummary;
        this.summarizedText = summarizedText;
    }

    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
