/*
 * Binds the activity_language_selection layout: a LinearLayout root with a Toolbar, an EditText,
 * two ImageViews, a ProgressBar, a TextView and a RecyclerView. inflate creates the tree and
 * passes the root to bind. bind checks seven ids in source order, then casts each view into the
 * constructor. The fields are final and point into that one tree; this class sets no visibility or
 * text on any of them.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Implements ViewBinding so helpers can call getRoot without knowing the concrete layout.
 */
public final class ActivityLanguageSelectionBinding implements ViewBinding {
    public final ImageView clearSearchBtn;
    /**
     * The RecyclerView is handed over with no adapter or layout manager from this class, so it
     * shows no rows until the caller attaches both.
     */
    public final RecyclerView languageRecyclerView;
    public final TextView noResultsText;
    public final ProgressBar progressBar;
    public final ImageView searchBtn;
    public final LinearLayout searchContainer;
    public final EditText searchEditText;
    public final Toolbar toolbar;
    private final LinearLayout rootView;

    /**
     * Arguments are positional, and there are two same-typed pairs (two ImageViews, two
     * LinearLayouts). Only the order decides which view each field receives.
     */
    public ActivityLanguageSelectionBinding(LinearLayout rootView, ImageView clearSearchBtn, RecyclerView languageRecyclerView, TextView noResultsText, ProgressBar progressBar, ImageView searchBtn, LinearLayout searchContainer, EditText searchEditText, Toolbar toolbar) {
        this.rootView = rootView;
        this.clearSearchBtn = clearSearchBtn;
        this.languageRecyclerView = languageRecyclerView;
        this.noResultsText = noResultsText;
        this.progressBar = progressBar;
        this.searchBtn = searchBtn;
        this.searchContainer = searchContainer;
        this.searchEditText = searchEditText;
        this.toolbar = toolbar;
    }

    /**
     * Same instance as getRoot, typed as LinearLayout.
     */
    public final LinearLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityLanguageSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the binding for the layout root in both modes. A true attachToParent with a null
     * parent throws NullPointerException at addView.
     */
    public static ActivityLanguageSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_language_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityLanguageSelectionBinding bind(View rootView) {
        // Lookups run in the order written. The first null stops bind before any later id is
        // examined.
        View clearSearchBtnView = rootView.findViewById(R.id.clearSearchBtn);
        if (clearSearchBtnView == null) {
            throw new NullPointerException("Missing required view with ID: clearSearchBtn");
        }
        View languageRecyclerViewView = rootView.findViewById(R.id.languageRecyclerView);
        if (languageRecyclerViewView == null) {
            throw new NullPointerException("Missing required view with ID: languageRecyclerView");
        }
        View noResultsTextView = rootView.findViewById(R.id.noResultsText);
        if (noResultsTextView == null) {
            throw new NullPointerException("Missing required view with ID: noResultsText");
        }
        View progressBarView = rootView.findViewById(R.id.progressBar);
        if (progressBarView == null) {
            throw new NullPointerException("Missing required view with ID: progressBar");
        }
        View searchBtnView = rootView.findViewById(R.id.searchBtn);
        if (searchBtnView == null) {
            throw new NullPointerException("Missing required view with ID: searchBtn");
        }
        // searchEditText must inflate as an EditText or subclass, or the cast below throws
        // ClassCastException.
        View searchEditTextView = rootView.findViewById(R.id.searchEditText);
        if (searchEditTextView == null) {
            throw new NullPointerException("Missing required view with ID: searchEditText");
        }
        View toolbarView = rootView.findViewById(R.id.toolbar);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: toolbar");
        }
        // Any id placed on a different widget class makes its cast throw ClassCastException here,
        // after every null check has passed.
        return new ActivityLanguageSelectionBinding((LinearLayout) rootView, (ImageView) clearSearchBtnView, (RecyclerView) languageRecyclerViewView, (TextView) noResultsTextView, (ProgressBar) progressBarView, (ImageView) searchBtnView, (LinearLayout) rootView, (EditText) searchEditTextView, (Toolbar) toolbarView);
    }
}
