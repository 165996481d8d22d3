/*
 * Gives typed access to the reminders_list_layout layout: a RecyclerView, an empty-state
 * RelativeLayout and its text view under a CircularRevealCoordinatorLayout root. inflate builds
 * the tree and passes it to bind, which checks the three ids in order and casts each view.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class RemindersListLayoutBinding implements ViewBinding {
  /**
   * Returned by both getRoot and getRootLayout, the latter typed as
   * CircularRevealCoordinatorLayout.
   */
  private final CircularRevealCoordinatorLayout rootView;

  public final RelativeLayout noRemindersLayout;

  public final RecyclerView rvRemindersList;

  public final CustomTextView tvNoReminders;

  /**
   * Public, so a binding can be built from existing views without the checks in bind.
   */
  public RemindersListLayoutBinding(CircularRevealCoordinatorLayout rootView,
      RelativeLayout noRemindersLayout, RecyclerView rvRemindersList,
      CustomTextView tvNoReminders) {
    this.rootView = rootView;
    this.noRemindersLayout = noRemindersLayout;
    this.rvRemindersList = rvRemindersList;
    this.tvNoReminders = tvNoReminders;
  }

  public final CircularRevealCoordinatorLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * A null parent leaves the root detached and without container layout params.
     */
    public static RemindersListLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RemindersListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.reminders_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static RemindersListLayoutBinding bind(View rootView) {
        // noRemindersLayout is checked first, then rvRemindersList, then tvNoReminders, and the
        // first absent one is reported.
        View noRemindersLayoutView = rootView.findViewById(R.id.noRemindersLayout);
        if (noRemindersLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: noRemindersLayout");
        }
        View rvRemindersListView = rootView.findViewById(R.id.rvRemindersList);
        if (rvRemindersListView == null) {
            throw new NullPointerException("Missing required view with ID: rvRemindersList");
        }
        View tvNoRemindersView = rootView.findViewById(R.id.tvNoReminders);
        if (tvNoRemindersView == null) {
            throw new NullPointerException("Missing required view with ID: tvNoReminders");
        }
        // The root cast requires a CircularRevealCoordinatorLayout root; a plain CoordinatorLayout
        // root would throw ClassCastException here.
        return new RemindersListLayoutBinding((CircularRevealCoordinatorLayout) rootView, (RelativeLayout) noRemindersLayoutView, (RecyclerView) rvRemindersListView, (CustomTextView) tvNoRemindersView);
    }
}
