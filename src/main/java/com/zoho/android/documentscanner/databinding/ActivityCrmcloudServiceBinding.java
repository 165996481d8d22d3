package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Binding for the CRM cloud service screen, with an info text, a single RecyclerView and a
 * Toolbar. The Toolbar is the AppCompat one from androidx, not android.widget.Toolbar.
 */
public final class ActivityCrmcloudServiceBinding implements Event2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView crmInfoTv;

  @NonNull
  public final RecyclerView orgOrSearchRecycler;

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
}
