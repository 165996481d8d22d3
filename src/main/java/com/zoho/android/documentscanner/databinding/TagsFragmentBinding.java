package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Binding for the tags list screen, with a no-results label, a done action and the list itself.
 */
public final class TagsFragmentBinding implements Event2 {
    public final CustomTextView noResultsView;

    private final ConstraintLayout rootView;
    public final ConstraintLayout tagFramentMainLayout;
    public final RelativeLayout tagsContainer;

    public final CustomTextView tagsDone;
    public final RecyclerView tagsList;


    /**
     * tagFramentMainLayout has the same ConstraintLayout type as the root, so only argument
     * position separates the two; keep the root first.
     */
    public TagsFragmentBinding(ConstraintLayout rootView, CustomTextView noResultsView, ConstraintLayout tagFramentMainLayout, RelativeLayout tagsContainer, CustomTextView tagsDone, RecyclerView tagsList) {
        this.rootView = rootView;
        this.noResultsView = noResultsView;
        this.tagFramentMainLayout = tagFramentMainLayout;
        this.tagsContainer = tagsContainer;

        this.tagsDone = tagsDone;

        this.tagsList = tagsList;

    }

    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
