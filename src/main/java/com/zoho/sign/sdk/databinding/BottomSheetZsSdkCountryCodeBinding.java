/*
 * Wraps the country-code bottom-sheet layout, whose root is a CoordinatorLayout, and exposes its
 * title, search box, result list and empty-state text. inflate creates the view tree and passes it
 * to bind, which resolves the four children by id once for each instance.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetZsSdkCountryCodeBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final MaterialTextView countryEmptyMessage;
    public final RecyclerView countryRecyclerView;
    public final SearchView countrySearchView;
    public final MaterialTextView countryTitle;

    /**
     * No validation is done, so a null passed here stays null in the public field.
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

  @NonNull
  public static BottomSheetZsSdkCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetZsSdkCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With inflate(inflater), the parent is null, so the inflater drops any layout params written
    // on the root element.
    View root = inflater.inflate(R.layout.bottom_sheet_zs_sdk_country_code, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetZsSdkCountryCodeBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a CoordinatorLayout, or if a found view's class
    // does not match its field type. For example, a platform android.widget.SearchView under
    // country_search_view would fail, because the field expects the AppCompat SearchView.
    return new BottomSheetZsSdkCountryCodeBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.country_empty_message), rootView.findViewById(R.id.country_recycler_view), rootView.findViewById(R.id.country_search_view), rootView.findViewById(R.id.country_title));
  }
}
