package com.zoho.sign.sdk.creator.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that forwards touch events to ZSSDKDatePickerBottomSheet.
 */
public final class DatePickerTouchListener implements View.OnTouchListener {
    public final ZSSDKDatePickerBottomSheet sheet;

    public DatePickerTouchListener(ZSSDKDatePickerBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The sheet only observes the touch. Returning false lets the picker still scroll and
        // select.
        this.sheet.handleScrollTouch(event);
        return false; // false = don't consume the event (pass through)
    }
}
