/*
 * Gives typed access to the fragment_collection_required_fields layout: two texts, a proceed
 * button, a scroll view, the fields container, and four guidelines. inflate creates the tree and
 * hands it to bind. bind finds the nine ids in turn and throws on the first absent one. It then
 * casts each match and passes all of them with the root to the constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class FragmentCollectionRequiredFieldsBinding implements ViewBinding {
    /**
     * The four Guideline fields are found and cast just like widgets, so each guideline id must
     * exist in the layout even though guidelines draw nothing.
     */
    public final Guideline bottomHorzGuideline;
    public final CustomTextView collectionDetails;
    public final CustomTextView detailsDesc;
    public final Guideline leftVertGuideLine;
    /**
     * Typed as a LinearLayout, so children can be added to it at run time by the code that owns
     * the binding.
     */
    public final LinearLayout requiredFieldsLayout;
    /**
     * An AppCompatButton; bind casts the rfProceed match to that type.
     */
    public final AppCompatButton rfProceed;
    /**
     * A ScrollView; bind casts the rfScroll match, so the layout must declare a ScrollView or
     * subclass under that id.
     */
    public final ScrollView rfScroll;
    public final Guideline rightVertGuideLine;
    /**
     * The root is a ConstraintLayout; bind casts whatever root it is given to that type.
     */
    private final ConstraintLayout rootView;
    public final Guideline topHorzGuideline;

    /**
     * Public, so a binding can be built without bind's presence checks; bind is the path that
     * guarantees none of these references is null.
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

    public static FragmentCollectionRequiredFieldsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCollectionRequiredFieldsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null. The inflater is told not to attach
        // because it would otherwise return parent instead of the layout root.
        View root = inflater.inflate(R.layout.fragment_collection_required_fields, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentCollectionRequiredFieldsBinding bind(View rootView) {
        // The nine lookups run in the written order, so a layout missing both bottomHorzGuideline
        // and topHorzGuideline reports bottomHorzGuideline.
        View bottomHorzGuidelineView = rootView.findViewById(R.id.bottomHorzGuideline);
        if (bottomHorzGuidelineView == null) {
            throw new NullPointerException("Missing required view with ID: bottomHorzGuideline");
        }
        View collectionDetailsView = rootView.findViewById(R.id.collectionDetails);
        if (collectionDetailsView == null) {
            throw new NullPointerException("Missing required view with ID: collectionDetails");
        }
        View detailsDescView = rootView.findViewById(R.id.detailsDesc);
        if (detailsDescView == null) {
            throw new NullPointerException("Missing required view with ID: detailsDesc");
        }
        View leftVertGuideLineView = rootView.findViewById(R.id.leftVertGuideLine);
        if (leftVertGuideLineView == null) {
            throw new NullPointerException("Missing required view with ID: leftVertGuideLine");
        }
        View requiredFieldsLayoutView = rootView.findViewById(R.id.requiredFieldsLayout);
        if (requiredFieldsLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: requiredFieldsLayout");
        }
        View rfProceedView = rootView.findViewById(R.id.rfProceed);
        if (rfProceedView == null) {
            throw new NullPointerException("Missing required view with ID: rfProceed");
        }
        View rfScrollView = rootView.findViewById(R.id.rfScroll);
        if (rfScrollView == null) {
            throw new NullPointerException("Missing required view with ID: rfScroll");
        }
        View rightVertGuideLineView = rootView.findViewById(R.id.rightVertGuideLine);
        if (rightVertGuideLineView == null) {
            throw new NullPointerException("Missing required view with ID: rightVertGuideLine");
        }
        // Last lookup; passing it means all nine ids were found under the root.
        View topHorzGuidelineView = rootView.findViewById(R.id.topHorzGuideline);
        if (topHorzGuidelineView == null) {
            throw new NullPointerException("Missing required view with ID: topHorzGuideline");
        }
        // The casts run only after every lookup passed, so a wrong widget type throws
        // ClassCastException rather than NullPointerException.
        return new FragmentCollectionRequiredFieldsBinding((ConstraintLayout) rootView, (Guideline) bottomHorzGuidelineView, (CustomTextView) collectionDetailsView, (CustomTextView) detailsDescView, (Guideline) leftVertGuideLineView, (LinearLayout) requiredFieldsLayoutView, (AppCompatButton) rfProceedView, (ScrollView) rfScrollView, (Guideline) rightVertGuideLineView, (Guideline) topHorzGuidelineView);
    }
}
