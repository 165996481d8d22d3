/*
 * Inflates tags_fragment and binds a no-results text, a RelativeLayout container, a done text and
 * a RecyclerView under its ConstraintLayout root. bind searches four ids and throws naming the
 * first one absent, then casts them. tagFramentMainLayout receives the root itself rather than a
 * looked-up view.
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

public final class TagsFragmentBinding implements ViewBinding {
    public final CustomTextView noResultsView;

    private final ConstraintLayout rootView;
    /**
     * Not looked up: bind fills it with the root, so it is the same object as rootView and
     * getRoot.
     */
    public final ConstraintLayout tagFramentMainLayout;
    public final RelativeLayout tagsContainer;

    public final CustomTextView tagsDone;
    public final RecyclerView tagsList;


    /**
     * Public constructor that stores its arguments unchecked. Callers using it directly decide
     * whether tagFramentMainLayout is the root or another view.
     */
    public TagsFragmentBinding(ConstraintLayout rootView, CustomTextView noResultsView, ConstraintLayout tagFramentMainLayout, RelativeLayout tagsContainer, CustomTextView tagsDone, RecyclerView tagsList) {
        this.rootView = rootView;
        this.noResultsView = noResultsView;
        this.tagFramentMainLayout = tagFramentMainLayout;
        this.tagsContainer = tagsContainer;

        this.tagsDone = tagsDone;

        this.tagsList = tagsList;

    }

    /**
     * Typed form of getRoot for callers that need ConstraintLayout methods.
     */
    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static TagsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent contributes only layout parameters during inflation. Attaching with a null
        // parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.tags_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static TagsFragmentBinding bind(View rootView) {
        // The lookups run in the order noResultsView, tagsContainer, tagsDone, tagsList. If
        // noResultsView and tagsList are both missing, only noResultsView is reported.
        View noResultsViewView = rootView.findViewById(R.id.noResultsView);
        if (noResultsViewView == null) {
            throw new NullPointerException("Missing required view with ID: noResultsView");
        }
        View tagsContainerView = rootView.findViewById(R.id.tagsContainer);
        if (tagsContainerView == null) {
            throw new NullPointerException("Missing required view with ID: tagsContainer");
        }
        View tagsDoneView = rootView.findViewById(R.id.tagsDone);
        if (tagsDoneView == null) {
            throw new NullPointerException("Missing required view with ID: tagsDone");
        }
        View tagsListView = rootView.findViewById(R.id.tagsList);
        if (tagsListView == null) {
            throw new NullPointerException("Missing required view with ID: tagsList");
        }
        // The root is passed twice, so both of its casts require a ConstraintLayout. Any child
        // with a different class throws ClassCastException.
        return new TagsFragmentBinding((ConstraintLayout) rootView, (CustomTextView) noResultsViewView, (ConstraintLayout) rootView, (RelativeLayout) tagsContainerView, (CustomTextView) tagsDoneView, (RecyclerView) tagsListView);
    }
}
