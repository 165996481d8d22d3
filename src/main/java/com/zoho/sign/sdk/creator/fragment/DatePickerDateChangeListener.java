/*
 * Passes each date change from a DatePicker straight to the sheet's setCalendarDate.
 */
package com.zoho.sign.sdk.creator.fragment;

import android.widget.DatePicker;

/**
 * Date-changed listener that forwards the picked date to ZSSDKDatePickerBottomSheet.
 */
public final class DatePickerDateChangeListener implements DatePicker.OnDateChangedListener {
    public final ZSSDKDatePickerBottomSheet sheet;

    public DatePickerDateChangeListener(ZSSDKDatePickerBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        // month comes from DatePicker, which counts January as 0, and is forwarded without
        // adjustment.
        this.sheet.setCalendarDate(year, month, day);
    }
}
