package com.zoho.android.documentscanner.databinding;

import V3.ViewBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * References for the language picker: the search row, the result list, the empty-result text and
 * the progress indicator, all fixed at construction.
 */
public final class ActivityLanguageSelectionBinding implements ViewBinding {
    public final ImageView clearSearchBtn;
    public final RecyclerView languageRecyclerView;
    public final TextView noResultsText;
    public final ProgressBar progressBar;
    public final ImageView searchBtn;
    public final LinearLayout searchContainer;
    public final EditText searchEditText;
    public final Toolbar toolbar;
    private final LinearLayout rootView;

    /**
     * Arguments are positional. clearSearchBtn and searchBtn are both ImageView, so swapping them
     * compiles but leaves each field on the other button. Nothing is checked for null.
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

    public final LinearLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
