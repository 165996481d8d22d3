/*
 * Holds the widgets of the fragment_collections_link layout: an edit text, a label, a proceed
 * button, and four guidelines. inflate builds the tree and hands it to bind. bind checks the seven
 * ids in order and throws on the first absent one. It then casts each match and constructs the
 * binding around the ConstraintLayout root.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class FragmentCollectionsLinkBinding implements ViewBinding {
    /**
     * Guidelines are looked up and cast like widgets, so all four guideline ids must be present or
     * bind throws.
     */
    public final Guideline bottomHorzGuideline;
    /**
     * A CustomEditText; the text a user types into it is read through this field, and this binding
     * does nothing with it.
     */
    public final CustomEditText extLinkTxt;
    public final Guideline leftVertGuideLine;
    public final Guideline rightVertGuideLine;
    private final ConstraintLayout rootView;
    public final CustomTextView textView3;
    public final Guideline topHorzGuideline;
    /**
     * An AppCompatButton; no click handling is attached here.
     */
    public final AppCompatButton wkProceed;

    /**
     * Public, so views can be supplied directly without the null checks that bind performs.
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

    /**
     * Same object as getRoot, typed as ConstraintLayout.
     */
    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentCollectionsLinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCollectionsLinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null. The inflate stays unattached so the
        // returned view is the layout root rather than parent.
        View root = inflater.inflate(R.layout.fragment_collections_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentCollectionsLinkBinding bind(View rootView) {
        // Lookups follow the written order, so the exception names the earliest missing id,
        // bottomHorzGuideline before any other.
        View bottomHorzGuidelineView = rootView.findViewById(R.id.bottomHorzGuideline);
        if (bottomHorzGuidelineView == null) {
            throw new NullPointerException("Missing required view with ID: bottomHorzGuideline");
        }
        View extLinkTxtView = rootView.findViewById(R.id.extLinkTxt);
        if (extLinkTxtView == null) {
            throw new NullPointerException("Missing required view with ID: extLinkTxt");
        }
        View leftVertGuideLineView = rootView.findViewById(R.id.leftVertGuideLine);
        if (leftVertGuideLineView == null) {
            throw new NullPointerException("Missing required view with ID: leftVertGuideLine");
        }
        View rightVertGuideLineView = rootView.findViewById(R.id.rightVertGuideLine);
        if (rightVertGuideLineView == null) {
            throw new NullPointerException("Missing required view with ID: rightVertGuideLine");
        }
        View textView3View = rootView.findViewById(R.id.textView3);
        if (textView3View == null) {
            throw new NullPointerException("Missing required view with ID: textView3");
        }
        View topHorzGuidelineView = rootView.findViewById(R.id.topHorzGuideline);
        if (topHorzGuidelineView == null) {
            throw new NullPointerException("Missing required view with ID: topHorzGuideline");
        }
        // Last lookup; getting past it means all seven ids were found under the root.
        View wkProceedView = rootView.findViewById(R.id.wkProceed);
        if (wkProceedView == null) {
            throw new NullPointerException("Missing required view with ID: wkProceed");
        }
        // Casts run after every lookup passed, so a view of the wrong type throws
        // ClassCastException, not NullPointerException.
        return new FragmentCollectionsLinkBinding((ConstraintLayout) rootView, (Guideline) bottomHorzGuidelineView, (CustomEditText) extLinkTxtView, (Guideline) leftVertGuideLineView, (Guideline) rightVertGuideLineView, (CustomTextView) textView3View, (Guideline) topHorzGuidelineView, (AppCompatButton) wkProceedView);
    }
}
