package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * The four Guideline fields share one type and differ only by name.
 */
public final class FragmentCollectionRequiredFieldsBinding implements Event2 {
    public final Guideline bottomHorzGuideline;
    public final CustomTextView collectionDetails;
    public final CustomTextView detailsDesc;
    public final Guideline leftVertGuideLine;
    public final LinearLayout requiredFieldsLayout;
    public final AppCompatButton rfProceed;
    public final ScrollView rfScroll;
    public final Guideline rightVertGuideLine;
    /**
     * Private and reachable only through getRootLayout or getRoot.
     */
    private final ConstraintLayout rootView;
    public final Guideline topHorzGuideline;

    /**
     * Parameters after rootView follow the alphabetical order of the field names, not their
     * position on screen. The bottom guideline comes before the left, right and top ones. Swapping
     * two Guidelines or the two CustomTextViews compiles but binds the wrong view.
     */
    public FragmentCollectionRequiredFieldsBinding(ConstraintLayout rootView, Guideline bottomHorzGuideline, CustomTextView collectionDetails, CustomTextView detailsDesc, Guideline leftVertGuideLine, LinearLayout requiredFieldsLayout, AppCompatButton rfProceed, ScrollView rfScroll, Guideline rightVertGuideLine, Guideline topHorzGuideline) {
        this.rootView = rootView;
        this.bottomHorzGuideline = bottomHorzGuideline;
        this.collectionDetails = collectionDetails;
        this.detailsDesc = detailsDesc;
        this.leftVertGuideLine = leftVertGuideLine;
        this.requiredFieldsLayout = requiredFieldsLayout;
        this.rfProceed = rfProceed;
        this.rfScroll = rfScroll;
        this.rightVertGuideLine = rightVertGuideLine;
        this.topHorzGuideline = topHorzGuideline;
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override // V3.Event2
    public final View getRoot() {
        return this.rootView;
    }
}
