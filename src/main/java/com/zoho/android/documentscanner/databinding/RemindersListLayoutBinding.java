package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Views of one reminders list: the RecyclerView, and a layout with the text shown when there are
 * no reminders.
 */
public final class RemindersListLayoutBinding implements Event2 {
  private final CircularRevealCoordinatorLayout rootView;

  public final RelativeLayout noRemindersLayout;

  public final RecyclerView rvRemindersList;

  public final CustomTextView tvNoReminders;

  public RemindersListLayoutBinding(CircularRevealCoordinatorLayout rootView,
      RelativeLayout noRemindersLayout, RecyclerView rvRemindersList,
      CustomTextView tvNoReminders) {
    this.rootView = rootView;
    this.noRemindersLayout = noRemindersLayout;
    this.rvRemindersList = rvRemindersList;
    this.tvNoReminders = tvNoReminders;
  }

  /**
   * Same object as getRoot, typed as the coordinator layout so callers need no cast.
   */
  public final CircularRevealCoordinatorLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
