/*
 * Exposes the fragment_choose_tags layout's tag list, empty-result text, container and toolbar as
 * typed fields. inflate creates the tree and passes it to bind, which checks four ids in order and
 * throws on the first one missing. The root itself fills two fields, so only four lookups are
 * needed for five public fields. The toolbar is wrapped by AppToolBarBinding.bind.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class FragmentChooseTagsBinding implements ViewBinding {
    /**
     * Always the same object as the root: bind passes rootView for this field too and never looks
     * it up by id.
     */
    public final ConstraintLayout chooseTagFragmentMainLayout;
    public final CustomTextView noResultsView;
    /**
     * Private, but reachable through getRoot and getRootLayout, which return the same
     * ConstraintLayout that chooseTagFragmentMainLayout holds.
     */
    private final ConstraintLayout rootView;
    public final RelativeLayout tagsContainer;
    public final AppToolBarBinding tagsInfoToolbar;
    public final RecyclerView tagsList;

    /**
     * Public, so a caller can pass distinct objects for rootView and chooseTagFragmentMainLayout;
     * only bind guarantees they are the same.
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

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentChooseTagsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; the inflater is told not to attach so
     * that bind receives the layout root and not parent.
     */
    public static FragmentChooseTagsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_choose_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentChooseTagsBinding bind(View rootView) {
        // No lookup is made for the main layout, because it is the root passed in; the checks
        // begin with noResultsView.
        View noResultsViewView = rootView.findViewById(R.id.noResultsView);
        if (noResultsViewView == null) {
            throw new NullPointerException("Missing required view with ID: noResultsView");
        }
        View tagsContainerView = rootView.findViewById(R.id.tagsContainer);
        if (tagsContainerView == null) {
            throw new NullPointerException("Missing required view with ID: tagsContainer");
        }
        View tagsInfoToolbarView = rootView.findViewById(R.id.tagsInfoToolbar);
        if (tagsInfoToolbarView == null) {
            throw new NullPointerException("Missing required view with ID: tagsInfoToolbar");
        }
        View tagsListView = rootView.findViewById(R.id.tagsList);
        if (tagsListView == null) {
            throw new NullPointerException("Missing required view with ID: tagsList");
        }
        // rootView is cast to ConstraintLayout twice, once for the root and once for
        // chooseTagFragmentMainLayout; a root of any other type throws ClassCastException.
        return new FragmentChooseTagsBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, (CustomTextView) noResultsViewView, (RelativeLayout) tagsContainerView, AppToolBarBinding.bind(tagsInfoToolbarView), (RecyclerView) tagsListView);
    }
}
