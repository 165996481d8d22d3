/*
 * Binds the activity_new_document_edit layout: a ConstraintLayout root with a toolbar view wrapped
 * by AppToolBarBinding, a FrameLayout, two Guidelines, two more ConstraintLayouts, a RadioGroup,
 * two RadioButtons, an AppCompatImageView, a RelativeLayout and a plain View. inflate builds the
 * tree, optionally attaches it, and calls bind. bind checks all twelve ids in order, builds the
 * nested toolbar binding, and passes every view to the constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class ActivityNewDocumentEditBinding implements ViewBinding {
    public final AppToolBarBinding appToolBar;
    public final FrameLayout fragmentContainer;
    /**
     * Guidelines are ConstraintLayout helpers that draw nothing. Moving one through these
     * references shifts whatever the layout constrains to it.
     */
    public final Guideline guideline12;
    public final Guideline guideline13;
    public final ConstraintLayout newEditContainerLayout;
    /**
     * ocr and photos are both RadioButton. This class does not tie them to optionsTab or set a
     * checked state, so selection handling belongs to the caller.
     */
    public final RadioButton ocr;
    public final RadioGroup optionsTab;
    public final RadioButton photos;
    public final AppCompatImageView selectLanguageBtn;
    public final ConstraintLayout tabSelectorLayout;
    public final RelativeLayout tabsContainer;
    /**
     * Declared as plain View, so a widget of any class under the tabsSeparator id binds without a
     * cast.
     */
    public final View tabsSeparator;
    private final ConstraintLayout rootView;

    /**
     * Thirteen positional parameters with repeated types: two Guidelines, three ConstraintLayouts
     * counting the root, and two RadioButtons. Argument order alone decides which view each field
     * gets, and bind follows the declared order.
     */
    public ActivityNewDocumentEditBinding(ConstraintLayout rootView, AppToolBarBinding appToolBar, FrameLayout fragmentContainer, Guideline guideline12, Guideline guideline13, ConstraintLayout newEditContainerLayout, RadioButton ocr, RadioGroup optionsTab, RadioButton photos, AppCompatImageView selectLanguageBtn, ConstraintLayout tabSelectorLayout, RelativeLayout tabsContainer, View tabsSeparator) {
        this.rootView = rootView;
        this.appToolBar = appToolBar;
        this.fragmentContainer = fragmentContainer;
        this.guideline12 = guideline12;
        this.guideline13 = guideline13;
        this.newEditContainerLayout = newEditContainerLayout;
        this.ocr = ocr;
        this.optionsTab = optionsTab;
        this.photos = photos;
        this.selectLanguageBtn = selectLanguageBtn;
        this.tabSelectorLayout = tabSelectorLayout;
        this.tabsContainer = tabsContainer;
        this.tabsSeparator = tabsSeparator;
    }

    /**
     * Same instance as getRoot, typed as ConstraintLayout.
     */
    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityNewDocumentEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the binding for the layout root in both modes. attachToParent true with a null
     * parent throws NullPointerException at addView.
     */
    public static ActivityNewDocumentEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_new_document_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityNewDocumentEditBinding bind(View rootView) {
        View appToolBarView = rootView.findViewById(R.id.appToolBar);
        if (appToolBarView == null) {
            throw new NullPointerException("Missing required view with ID: appToolBar");
        }
        // fragment_container uses underscores while the field is fragmentContainer. The error text
        // quotes the id.
        View fragmentContainerView = rootView.findViewById(R.id.fragment_container);
        if (fragmentContainerView == null) {
            throw new NullPointerException("Missing required view with ID: fragment_container");
        }
        View guideline12View = rootView.findViewById(R.id.guideline12);
        if (guideline12View == null) {
            throw new NullPointerException("Missing required view with ID: guideline12");
        }
        View guideline13View = rootView.findViewById(R.id.guideline13);
        if (guideline13View == null) {
            throw new NullPointerException("Missing required view with ID: guideline13");
        }
        View newEditContainerLayoutView = rootView.findViewById(R.id.newEditContainerLayout);
        if (newEditContainerLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: newEditContainerLayout");
        }
        View ocrView = rootView.findViewById(R.id.ocr);
        if (ocrView == null) {
            throw new NullPointerException("Missing required view with ID: ocr");
        }
        // optionsTab must inflate as a RadioGroup, or the cast at the end throws
        // ClassCastException.
        View optionsTabView = rootView.findViewById(R.id.optionsTab);
        if (optionsTabView == null) {
            throw new NullPointerException("Missing required view with ID: optionsTab");
        }
        View photosView = rootView.findViewById(R.id.photos);
        if (photosView == null) {
            throw new NullPointerException("Missing required view with ID: photos");
        }
        View selectLanguageBtnView = rootView.findViewById(R.id.selectLanguageBtn);
        if (selectLanguageBtnView == null) {
            throw new NullPointerException("Missing required view with ID: selectLanguageBtn");
        }
        View tabSelectorLayoutView = rootView.findViewById(R.id.tabSelectorLayout);
        if (tabSelectorLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: tabSelectorLayout");
        }
        View tabsContainerView = rootView.findViewById(R.id.tabsContainer);
        if (tabsContainerView == null) {
            throw new NullPointerException("Missing required view with ID: tabsContainer");
        }
        View tabsSeparatorView = rootView.findViewById(R.id.tabsSeparator);
        if (tabsSeparatorView == null) {
            throw new NullPointerException("Missing required view with ID: tabsSeparator");
        }
        // tabsSeparatorView is passed uncast to match its View field, while every other view is
        // cast and fails with ClassCastException on a class mismatch. AppToolBarBinding.bind runs
        // inside this expression, only after all twelve null checks succeed.
        return new ActivityNewDocumentEditBinding((ConstraintLayout) rootView, AppToolBarBinding.bind(appToolBarView), (FrameLayout) fragmentContainerView, (Guideline) guideline12View, (Guideline) guideline13View, (ConstraintLayout) newEditContainerLayoutView, (RadioButton) ocrView, (RadioGroup) optionsTabView, (RadioButton) photosView, (AppCompatImageView) selectLanguageBtnView, (ConstraintLayout) tabSelectorLayoutView, (RelativeLayout) tabsContainerView, tabsSeparatorView);
    }
}
