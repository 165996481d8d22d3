package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActivityCrmOrganizationsListBinding implements Event2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final CustomTextView noDataFound;

  @NonNull
  public final RecyclerView organizationRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Parameter order differs from the field order: back comes before rootView, and noDataFound
   * comes last. rootView and main are both LinearLayout, so passing them in the wrong order
   * compiles but swaps the root.
   */
  public ActivityCrmOrganizationsListBinding(@NonNull ImageView back, @NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView organizationRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull CustomTextView noDataFound) {
    this.rootView = rootView;
    this.back = back;
    this.main = main;
    this.noDataFound = noDataFound;
    this.organizationRecyclerView = organizationRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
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
