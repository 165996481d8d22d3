/*
 * Handles the date step of a schedule picker: once a date is chosen, it opens a 24-hour time
 * picker with a default time and passes the date on to TimePickerListener, which checks the final
 * moment.
 */
package com.zoho.sign.sdk.util

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.widget.DatePicker
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.interfaces.ZSSDKScheduleDialogOnClickListener
import java.util.Calendar
import java.util.TimeZone

internal class DateTimePickerListener(private val hour: Int, private val minute: Int, private val currentDay: Int, private val minMillis: Long, private val context: Context, private val callback: ZSSDKScheduleDialogOnClickListener, private val util: ZSSDKUtil, private val timeZone: TimeZone?): DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance(timeZone!!)
        // The default time is now plus 30 minutes in timeZone, so 10:45 becomes 11:15. A
        // day-of-month equal to currentDay uses hour and minute instead.
        calendar.add(Calendar.MINUTE, 30)
        var hourOfDay: Int = calendar.get(Calendar.HOUR_OF_DAY)
        var minute: Int = calendar.get(Calendar.MINUTE)
        if (dayOfMonth == currentDay) {
            hourOfDay = hour
            minute = this.minute
        }
        TimePickerDialog(context, R.style.DateAndTimePickerDialog, TimePickerListener(year, month, dayOfMonth, minMillis, context, callback, util, timeZone), hourOfDay, minute, true).show()
    }
}
