package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the three filter choices, none, upcoming and overdue, as text views.
 */
public final class FilterDropdownDialogBinding implements Event2 {
  private LinearLayout rootView;

  public TextView noneOption;

  public TextView upcomingOption;

  public TextView overdueOption;

  @Override
  public final View getRoot() {
    return rootView;
  }
}
