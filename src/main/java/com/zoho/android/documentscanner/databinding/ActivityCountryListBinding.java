/*
 * Gives typed access to three widgets of the activity_country_list layout: an ImageView, a
 * RecyclerView and a TextInputEditText. inflate creates the tree and calls bind. bind finds each
 * child by id, throws on the first one missing, and casts the children and the LinearLayout root.
 * It then hands them to the constructor, which only stores them, and getRootLayout and getRoot
 * both return that root.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public final class ActivityCountryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView countryRecyclerView;

  /**
   * bind casts the view with id searchCountry to TextInputEditText, so a plain EditText under that
   * id throws ClassCastException.
   */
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

    public static ActivityCountryListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCountryListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_country_list, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it. The
        // root is added after inflation and before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityCountryListBinding bind(View rootView) {
        View backView = rootView.findViewById(R.id.back);
        if (backView == null) {
            throw new NullPointerException("Missing required view with ID: back");
        }
        View countryRecyclerViewView = rootView.findViewById(R.id.countryRecyclerView);
        if (countryRecyclerViewView == null) {
            throw new NullPointerException("Missing required view with ID: countryRecyclerView");
        }
        View searchCountryView = rootView.findViewById(R.id.searchCountry);
        if (searchCountryView == null) {
            throw new NullPointerException("Missing required view with ID: searchCountry");
        }
        // The root is cast to LinearLayout, so bind works only on trees whose top view is a
        // LinearLayout.
        return new ActivityCountryListBinding((LinearLayout) rootView, (ImageView) backView, (RecyclerView) countryRecyclerViewView, (TextInputEditText) searchCountryView);
    }
}
