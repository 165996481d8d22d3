package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Views of the reminder action sheet: change date, delete and mark as done, each with its own
 * container and label.
 */
public final class ReminderBottomSheetBinding implements Event2 {
  private final LinearLayout rootView;

  public final RelativeLayout reminderChangeDateContainer;

  public final RelativeLayout reminderDeleteContainer;

  public final RelativeLayout reminderMarkAsDoneContainer;

  public final CustomTextView tvReminderChangeDate;

  public final CustomTextView tvReminderDelete;

  public final CustomTextView tvReminderMarkAsDone;

  /**
   * Stores the views as given. Each action keeps its container and its label as separate fields,
   * so the tap target and the text can be handled apart.
   */
  public ReminderBottomSheetBinding(LinearLayout rootView,
      RelativeLayout reminderChangeDateContainer,
      RelativeLayout reminderDeleteContainer,
      RelativeLayout reminderMarkAsDoneContainer,
      CustomTextView tvReminderChangeDate, CustomTextView tvReminderDelete,
      CustomTextView tvReminderMarkAsDone) {
    this.rootView = rootView;
    this.reminderChangeDateContainer = reminderChangeDateContainer;
    this.reminderDeleteContainer = reminderDeleteContainer;
    this.reminderMarkAsDoneContainer = reminderMarkAsDoneContainer;
    this.tvReminderChangeDate = tvReminderChangeDate;
    this.tvReminderDelete = tvReminderDelete;
    this.tvReminderMarkAsDone = tvReminderMarkAsDone;
  }

  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
