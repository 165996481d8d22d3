package com.zoho.sign.sdk.databinding;

import binding.Event2;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the country-code sheet. References are stored as passed, with no null checks.
 */
public final class BottomSheetZsSdkCountryCodeBinding implements Event2 {
    private final CoordinatorLayout rootView;
    public final MaterialTextView countryEmptyMessage;
    public final RecyclerView countryRecyclerView;
    public final SearchView countrySearchView;
    public final MaterialTextView countryTitle;

    /**
     * emptyMessage and title share a type, so only their position here decides which field each
     * lands in.
     */
    public BottomSheetZsSdkCountryCodeBinding(CoordinatorLayout rootView, MaterialTextView emptyMessage, RecyclerView recyclerView, SearchView searchView, MaterialTextView title) {
        this.rootView = rootView;
        this.countryEmptyMessage = emptyMessage;
        this.countryRecyclerView = recyclerView;
        this.countrySearchView = searchView;
        this.countryTitle = title;
    }

    public final CoordinatorLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
