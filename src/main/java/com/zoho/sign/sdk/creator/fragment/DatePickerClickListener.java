/*
 * Maps the date-picker sheet's buttons to sheet actions: mode 0 confirms the calendar choice, 1
 * reports no date, 2 to 4 pick preset dates, and any other mode picks the next month's end.
 */
package com.zoho.sign.sdk.creator.fragment;

import android.view.View;

/**
 * Click listener that dispatches to a ZSSDKDatePickerBottomSheet action chosen by mode.
 */
public final class DatePickerClickListener implements View.OnClickListener {
    public final int mode;
    public final ZSSDKDatePickerBottomSheet sheet;

    public DatePickerClickListener(ZSSDKDatePickerBottomSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                this.sheet.confirmCalendarSelection();
                break;
            case 1:
                // Mode 1 passes -1L in place of a picked date, so notifyDateSelected receivers see
                // -1 for this button.
                this.sheet.notifyDateSelected(-1L);
                break;
            case 2:
                this.sheet.selectWeekEnd();
                break;
            case 3:
                this.sheet.selectFortnight();
                break;
            case 4:
                this.sheet.selectMonthEnd();
                break;
            default:
                this.sheet.selectNextMonthEnd();
                break;
        }
    }
}
