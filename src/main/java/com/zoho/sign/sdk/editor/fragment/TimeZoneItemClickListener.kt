/*
 * Turns a time-zone pick from a list into a calendar 31 minutes ahead of now in that zone, then
 * shows it in the bottom sheet's date-and-time text.
 */
package com.zoho.sign.sdk.editor.fragment

import android.view.View
import android.widget.AdapterView
import java.util.Calendar
import java.util.TimeZone

internal class TimeZoneItemClickListener(val fragment: ZSSDKEditorFieldsCountBottomSheetFragment) : AdapterView.OnItemClickListener{
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The item's string form is used as the zone ID; an ID TimeZone does not know gives GMT.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone(parent!!.getItemAtPosition(position).toString()))
        calendar.add(Calendar.MINUTE, 31)
        fragment.setDateAndTimeText(calendar)
    }
}
