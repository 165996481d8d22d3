/*
 * Wraps the activity_crm_modules_list layout in typed fields: an ImageView, a RecyclerView, two
 * CustomTextViews and a SwipeRefreshLayout. inflate builds the tree, then calls bind, which
 * resolves each id in turn, throws on the first one absent and casts the results. main is not
 * looked up by id like the other fields. bind passes the root itself for it, so main and getRoot
 * refer to the same LinearLayout.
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

public final class ActivityCrmModulesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Holds the same object as rootView, so any change made through main, such as padding or
   * visibility, applies to the whole root.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView modulesRecyclerView;

  @NonNull
  public final CustomTextView noDataFound;

  @NonNull
  public final CustomTextView selectOrgInfo;

  /**
   * Found by id swipeRefreshLayout. bind requires it to be a SwipeRefreshLayout or a subclass.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Takes rootView and main as separate arguments, but bind supplies the same root for both. A
   * direct caller could pass two different views.
   */
  public ActivityCrmModulesListBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout main, @NonNull RecyclerView modulesRecyclerView,
      @NonNull CustomTextView noDataFound, @NonNull CustomTextView selectOrgInfo,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.back = back;
    this.main = main;
    this.modulesRecyclerView = modulesRecyclerView;
    this.noDataFound = noDataFound;
    this.selectOrgInfo = selectOrgInfo;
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

    public static ActivityCrmModulesListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCrmModulesListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_crm_modules_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityCrmModulesListBinding bind(View rootView) {
        // Nothing is looked up for main before these checks. A layout with no view carrying id
        // main still binds, because main is taken from the root.
        View backView = rootView.findViewById(R.id.back);
        if (backView == null) {
            throw new NullPointerException("Missing required view with ID: back");
        }
        View modulesRecyclerViewView = rootView.findViewById(R.id.modulesRecyclerView);
        if (modulesRecyclerViewView == null) {
            throw new NullPointerException("Missing required view with ID: modulesRecyclerView");
        }
        View noDataFoundView = rootView.findViewById(R.id.noDataFound);
        if (noDataFoundView == null) {
            throw new NullPointerException("Missing required view with ID: noDataFound");
        }
        View selectOrgInfoView = rootView.findViewById(R.id.selectOrgInfo);
        if (selectOrgInfoView == null) {
            throw new NullPointerException("Missing required view with ID: selectOrgInfo");
        }
        View swipeRefreshLayoutView = rootView.findViewById(R.id.swipeRefreshLayout);
        if (swipeRefreshLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: swipeRefreshLayout");
        }
        // rootView appears twice in this call. It is cast to LinearLayout both as the root and as
        // main.
        return new ActivityCrmModulesListBinding((LinearLayout) rootView, (ImageView) backView, (LinearLayout) rootView, (RecyclerView) modulesRecyclerViewView, (CustomTextView) noDataFoundView, (CustomTextView) selectOrgInfoView, (SwipeRefreshLayout) swipeRefreshLayoutView);
    }
}
