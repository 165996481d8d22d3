/*
 * Forwards every time change from a TimePicker to a static helper on the owning ReminderActivity,
 * passing the new hour of day and minute; the picker itself is not passed on.
 */
package com.zoho.android.documentscanner.reminder;

import android.widget.TimePicker;

public final class ReminderTimeChangedListener implements TimePicker.OnTimeChangedListener {
    public final ReminderActivity activity;

    public ReminderTimeChangedListener(ReminderActivity reminderActivity) {
        this.activity = reminderActivity;
    }

    @Override
    public final void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
        ReminderActivity.updateTimeHeaderColor(this.activity, hourOfDay, minute);
    }
}
