package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * The four Guideline fields share a type. The root is private and is exposed only through
 * getRootLayout and getRoot.
 */
public final class FragmentCollectionsLinkBinding implements Event2 {
    public final Guideline bottomHorzGuideline;
    public final CustomEditText extLinkTxt;
    public final Guideline leftVertGuideLine;
    public final Guideline rightVertGuideLine;
    private final ConstraintLayout rootView;
    public final CustomTextView textView3;
    public final Guideline topHorzGuideline;
    public final AppCompatButton wkProceed;

    /**
     * Parameters after rootView follow the alphabetical order of the field names. The bottom
     * guideline precedes the left, right and top ones, so a swap between Guidelines compiles
     * silently.
     */
    public FragmentCollectionsLinkBinding(ConstraintLayout rootView, Guideline bottomHorzGuideline, CustomEditText extLinkTxt, Guideline leftVertGuideLine, Guideline rightVertGuideLine, CustomTextView textView3, Guideline topHorzGuideline, AppCompatButton wkProceed) {
        this.rootView = rootView;
        this.bottomHorzGuideline = bottomHorzGuideline;
        this.extLinkTxt = extLinkTxt;
        this.leftVertGuideLine = leftVertGuideLine;
        this.rightVertGuideLine = rightVertGuideLine;
        this.textView3 = textView3;
        this.topHorzGuideline = topHorzGuideline;
        this.wkProceed = wkProceed;
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override // V3.Event2
    public final View getRoot() {
        return this.rootView;
    }
}
