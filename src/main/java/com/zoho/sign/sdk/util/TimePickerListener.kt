/*
 * Completes the schedule picker by joining the chosen date and time, and accepts the result only
 * if it is not earlier than minMillis.
 */
package com.zoho.sign.sdk.util

import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.interfaces.ZSSDKScheduleDialogOnClickListener
import com.zoho.sign.sdk.extension.showCustomToast
import java.util.Calendar
import java.util.TimeZone

class TimePickerListener(private val year: Int, private val month: Int, private val day: Int, private val minMillis: Long, private val context: Context, private val callback: ZSSDKScheduleDialogOnClickListener, private val util: ZSSDKUtil, private val timeZone: TimeZone): TimePickerDialog.OnTimeSetListener {


    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val calendar = Calendar.getInstance(timeZone)
        // month is zero-based, as DatePicker delivers it. Seconds and milliseconds keep the
        // current time's values, because this set call leaves them unchanged.
        calendar.set(year, month, day, hourOfDay, minute)
        // Below minMillis the callback is never called and only a toast appears.
        if (calendar.timeInMillis >= minMillis) {
            callback.onDateSelected(calendar)
        }
        else {
            context.showCustomToast(util.getStringResource(R.string.zsign_sdk_schedule_and_send_time_limit_message), 0)
        }

    }
}
