/*
 * Gives typed access to the reminder_layout layout: a DatePicker, a TimePicker, an action
 * container with its Button, a caption and a LinearLayout under a ConstraintLayout root. inflate
 * builds the tree and passes it to bind. bind checks six ids in order and builds the binding,
 * reusing the root as reminderRootView.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ReminderLayoutBinding implements ViewBinding {
  /**
   * Private root, also stored in reminderRootView.
   */
  private final ConstraintLayout rootView;

  public final RelativeLayout actionContainer;

  public final Button actionSet;

  public final CustomTextView bottomCaption;

  public final DatePicker datePicker;

  public final LinearLayout llReminderLayout;

  /**
   * Same ConstraintLayout object as rootView, since bind passes the root twice instead of looking
   * it up.
   */
  public final ConstraintLayout reminderRootView;

  public final TimePicker timePicker;

  /**
   * Public, so a binding can be built from existing views without the checks in bind.
   */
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
   * Returns the root typed as ConstraintLayout, saving callers a cast.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * A null parent gives a detached root without container layout params.
     */
    public static ReminderLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReminderLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.reminder_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ReminderLayoutBinding bind(View rootView) {
        // Checks run from actionContainer to timePicker, and the first absent id is reported.
        View actionContainerView = rootView.findViewById(R.id.actionContainer);
        if (actionContainerView == null) {
            throw new NullPointerException("Missing required view with ID: actionContainer");
        }
        View actionSetView = rootView.findViewById(R.id.actionSet);
        if (actionSetView == null) {
            throw new NullPointerException("Missing required view with ID: actionSet");
        }
        View bottomCaptionView = rootView.findViewById(R.id.bottomCaption);
        if (bottomCaptionView == null) {
            throw new NullPointerException("Missing required view with ID: bottomCaption");
        }
        View datePickerView = rootView.findViewById(R.id.datePicker);
        if (datePickerView == null) {
            throw new NullPointerException("Missing required view with ID: datePicker");
        }
        View llReminderLayoutView = rootView.findViewById(R.id.llReminderLayout);
        if (llReminderLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: llReminderLayout");
        }
        View timePickerView = rootView.findViewById(R.id.timePicker);
        if (timePickerView == null) {
            throw new NullPointerException("Missing required view with ID: timePicker");
        }
        // The platform DatePicker and TimePicker classes are required by the casts; any other
        // class at those ids throws ClassCastException.
        return new ReminderLayoutBinding((ConstraintLayout) rootView, (RelativeLayout) actionContainerView, (Button) actionSetView, (CustomTextView) bottomCaptionView, (DatePicker) datePickerView, (LinearLayout) llReminderLayoutView, (ConstraintLayout) rootView, (TimePicker) timePickerView);
    }
}
