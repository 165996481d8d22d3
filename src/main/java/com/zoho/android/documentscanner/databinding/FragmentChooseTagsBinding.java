package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * The root and chooseTagFragmentMainLayout are separate ConstraintLayout references. Only the
 * private root is returned by getRoot and getRootLayout.
 */
public final class FragmentChooseTagsBinding implements Event2 {
    public final ConstraintLayout chooseTagFragmentMainLayout;
    public final CustomTextView noResultsView;
    private final ConstraintLayout rootView;
    public final RelativeLayout tagsContainer;
    public final AppToolBarBinding tagsInfoToolbar;
    public final RecyclerView tagsList;

    /**
     * The first two arguments are both ConstraintLayouts. Passing them swapped compiles but makes
     * getRoot return the other layout.
     */
    public FragmentChooseTagsBinding(ConstraintLayout rootView, ConstraintLayout chooseTagFragmentMainLayout, CustomTextView noResultsView, RelativeLayout tagsContainer, AppToolBarBinding tagsInfoToolbar, RecyclerView tagsList) {
        this.rootView = rootView;
        this.chooseTagFragmentMainLayout = chooseTagFragmentMainLayout;
        this.noResultsView = noResultsView;
        this.tagsContainer = tagsContainer;
        this.tagsInfoToolbar = tagsInfoToolbar;
        this.tagsList = tagsList;
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override // V3.Event2
    public final View getRoot() {
        return this.rootView;
    }
}
