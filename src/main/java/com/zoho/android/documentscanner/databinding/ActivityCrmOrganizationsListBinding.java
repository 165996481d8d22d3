/*
 * Binds the activity_crm_organizations_list layout to typed fields: an ImageView, a RecyclerView,
 * a SwipeRefreshLayout and a CustomTextView. inflate builds the tree and hands the root to bind.
 * bind checks the ids back, organizationRecyclerView, swipeRefreshLayout and noDataFound in that
 * order and throws on the first one missing. main is not looked up: bind passes the root
 * LinearLayout itself for it.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActivityCrmOrganizationsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Holds the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final CustomTextView noDataFound;

  @NonNull
  public final RecyclerView organizationRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Parameters do not follow the field order: back comes before rootView and noDataFound comes
   * last. A direct caller must follow this signature, not the field list. Since rootView and main
   * share a type, swapping them still compiles.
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

    public static ActivityCrmOrganizationsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCrmOrganizationsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_crm_organizations_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityCrmOrganizationsListBinding bind(View rootView) {
        View backView = rootView.findViewById(R.id.back);
        if (backView == null) {
            throw new NullPointerException("Missing required view with ID: back");
        }
        View organizationRecyclerViewView = rootView.findViewById(R.id.organizationRecyclerView);
        if (organizationRecyclerViewView == null) {
            throw new NullPointerException("Missing required view with ID: organizationRecyclerView");
        }
        View swipeRefreshLayoutView = rootView.findViewById(R.id.swipeRefreshLayout);
        if (swipeRefreshLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: swipeRefreshLayout");
        }
        // noDataFound is checked last, after swipeRefreshLayout. A layout missing both ids
        // therefore reports swipeRefreshLayout.
        View noDataFoundView = rootView.findViewById(R.id.noDataFound);
        if (noDataFoundView == null) {
            throw new NullPointerException("Missing required view with ID: noDataFound");
        }
        // Arguments follow the constructor's order, with back first. The root is passed twice, for
        // rootView and for main, and both times it is cast to LinearLayout.
        return new ActivityCrmOrganizationsListBinding((ImageView) backView, (LinearLayout) rootView, (LinearLayout) rootView, (RecyclerView) organizationRecyclerViewView, (SwipeRefreshLayout) swipeRefreshLayoutView, (CustomTextView) noDataFoundView);
    }
}
