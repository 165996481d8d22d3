package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Keeps the back button, the country list and the search field of one layout. The root is a
 * LinearLayout: getRootLayout returns it with that type and getRoot returns it as a View.
 */
public final class ActivityCountryListBinding implements Event2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView countryRecyclerView;

  @NonNull
  public final TextInputEditText searchCountry;

  public ActivityCountryListBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView countryRecyclerView, @NonNull TextInputEditText searchCountry) {
    this.rootView = rootView;
    this.back = back;
    this.countryRecyclerView = countryRecyclerView;
    this.searchCountry = searchCountry;
  }

  @NonNull
  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
