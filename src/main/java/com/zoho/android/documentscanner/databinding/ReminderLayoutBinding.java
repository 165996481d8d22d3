package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Views of the reminder picker: a date picker, a time picker and a set button inside an action
 * container.
 */
public final class ReminderLayoutBinding implements Event2 {
  private final ConstraintLayout rootView;

  public final RelativeLayout actionContainer;

  public final Button actionSet;

  public final CustomTextView bottomCaption;

  public final DatePicker datePicker;

  public final LinearLayout llReminderLayout;

  /**
   * Stored apart from rootView. The constructor does not require the two to be different views.
   */
  public final ConstraintLayout reminderRootView;

  public final TimePicker timePicker;

  public ReminderLayoutBinding(ConstraintLayout rootView,
      RelativeLayout actionContainer, Button actionSet,
      CustomTextView bottomCaption, DatePicker datePicker,
      LinearLayout llReminderLayout, ConstraintLayout reminderRootView,
      TimePicker timePicker) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.actionSet = actionSet;
    this.bottomCaption = bottomCaption;
    this.datePicker = datePicker;
    this.llReminderLayout = llReminderLayout;
    this.reminderRootView = reminderRootView;
    this.timePicker = timePicker;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
