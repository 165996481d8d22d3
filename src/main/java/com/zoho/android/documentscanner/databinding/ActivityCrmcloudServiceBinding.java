/*
 * Binds the activity_crmcloud_service layout, a ConstraintLayout root holding a CustomTextView, a
 * RecyclerView and a Toolbar, to typed fields. inflate builds the tree and calls bind. bind looks
 * up each child by id, throws on the first one absent, then casts the children and stores them
 * through the constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActivityCrmcloudServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView crmInfoTv;

  @NonNull
  public final RecyclerView orgOrSearchRecycler;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. bind casts to the
   * appcompat class, so the layout must use it or a subclass under id toolBar.
   */
  @NonNull
  public final Toolbar toolBar;

  public ActivityCrmcloudServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView crmInfoTv, @NonNull RecyclerView orgOrSearchRecycler,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.crmInfoTv = crmInfoTv;
    this.orgOrSearchRecycler = orgOrSearchRecycler;
    this.toolBar = toolBar;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static ActivityCrmcloudServiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCrmcloudServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so parent only supplies layout params. Attaching happens below, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_crmcloud_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityCrmcloudServiceBinding bind(View rootView) {
        // Checks run in field order: crmInfoTv, orgOrSearchRecycler, then toolBar. The first id
        // missing is the one named in the exception.
        View crmInfoTvView = rootView.findViewById(R.id.crmInfoTv);
        if (crmInfoTvView == null) {
            throw new NullPointerException("Missing required view with ID: crmInfoTv");
        }
        View orgOrSearchRecyclerView = rootView.findViewById(R.id.orgOrSearchRecycler);
        if (orgOrSearchRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: orgOrSearchRecycler");
        }
        View toolBarView = rootView.findViewById(R.id.toolBar);
        if (toolBarView == null) {
            throw new NullPointerException("Missing required view with ID: toolBar");
        }
        // Casts the root to ConstraintLayout and each child to its field type. A class mismatch
        // throws ClassCastException here.
        return new ActivityCrmcloudServiceBinding((ConstraintLayout) rootView, (CustomTextView) crmInfoTvView, (RecyclerView) orgOrSearchRecyclerView, (Toolbar) toolBarView);
    }
}
