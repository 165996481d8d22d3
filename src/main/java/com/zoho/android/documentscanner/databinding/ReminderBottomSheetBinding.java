/*
 * Gives typed access to the reminder_bottom_sheet layout: three RelativeLayout containers and
 * three text views under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * checks six ids in a fixed order, casts each view and returns a binding whose final fields
 * callers read directly. The class holds references only.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ReminderBottomSheetBinding implements ViewBinding {
  /**
   * Returned by both getRoot and getRootLayout; only the declared type differs.
   */
  private final LinearLayout rootView;

  /**
   * The three container fields are separate from the three text view fields; bind looks up all six
   * under their own ids.
   */
  public final RelativeLayout reminderChangeDateContainer;

  public final RelativeLayout reminderDeleteContainer;

  public final RelativeLayout reminderMarkAsDoneContainer;

  public final CustomTextView tvReminderChangeDate;

  public final CustomTextView tvReminderDelete;

  public final CustomTextView tvReminderMarkAsDone;

  /**
   * Public, so callers can build a binding from existing views without the checks in bind.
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

  /**
   * Gives the root as LinearLayout so callers need no cast.
   */
  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Inflates detached, with no container layout params.
     */
    public static ReminderBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReminderBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.reminder_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ReminderBottomSheetBinding bind(View rootView) {
        // The containers are checked first, then the text views, so if a container and a text view
        // are both absent the message names the container.
        View reminderChangeDateContainerView = rootView.findViewById(R.id.reminderChangeDateContainer);
        if (reminderChangeDateContainerView == null) {
            throw new NullPointerException("Missing required view with ID: reminderChangeDateContainer");
        }
        View reminderDeleteContainerView = rootView.findViewById(R.id.reminderDeleteContainer);
        if (reminderDeleteContainerView == null) {
            throw new NullPointerException("Missing required view with ID: reminderDeleteContainer");
        }
        View reminderMarkAsDoneContainerView = rootView.findViewById(R.id.reminderMarkAsDoneContainer);
        if (reminderMarkAsDoneContainerView == null) {
            throw new NullPointerException("Missing required view with ID: reminderMarkAsDoneContainer");
        }
        View tvReminderChangeDateView = rootView.findViewById(R.id.tvReminderChangeDate);
        if (tvReminderChangeDateView == null) {
            throw new NullPointerException("Missing required view with ID: tvReminderChangeDate");
        }
        View tvReminderDeleteView = rootView.findViewById(R.id.tvReminderDelete);
        if (tvReminderDeleteView == null) {
            throw new NullPointerException("Missing required view with ID: tvReminderDelete");
        }
        View tvReminderMarkAsDoneView = rootView.findViewById(R.id.tvReminderMarkAsDone);
        if (tvReminderMarkAsDoneView == null) {
            throw new NullPointerException("Missing required view with ID: tvReminderMarkAsDone");
        }
        // A view present under its id but of another class throws ClassCastException here, after
        // all six checks have passed.
        return new ReminderBottomSheetBinding((LinearLayout) rootView, (RelativeLayout) reminderChangeDateContainerView, (RelativeLayout) reminderDeleteContainerView, (RelativeLayout) reminderMarkAsDoneContainerView, (CustomTextView) tvReminderChangeDateView, (CustomTextView) tvReminderDeleteView, (CustomTextView) tvReminderMarkAsDoneView);
    }
}
