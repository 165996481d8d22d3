package com.zoho.android.documentscanner.databinding;

import V3.ViewBinding;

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
    public final Guideline guideline12;
    public final Guideline guideline13;
    public final ConstraintLayout newEditContainerLayout;
    public final RadioButton ocr;
    public final RadioGroup optionsTab;
    public final RadioButton photos;
    public final AppCompatImageView selectLanguageBtn;
    public final ConstraintLayout tabSelectorLayout;
    public final RelativeLayout tabsContainer;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    public final View tabsSeparator;
    private final ConstraintLayout rootView;

    /**
     * Positional arguments with several same-typed pairs: guideline12/guideline13, ocr/photos, and
     * the two inner ConstraintLayouts. Swapping either member of a pair compiles but binds the
     * wrong widget.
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
     * Same instance as getRoot(), typed as ConstraintLayout to spare callers a cast.
     */
    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
