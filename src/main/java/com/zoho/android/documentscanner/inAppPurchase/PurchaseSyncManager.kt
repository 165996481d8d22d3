/*
 * Offers helpers for syncing purchases. Three methods shift an epoch-millisecond time by days, one
 * month or one year in the device's default time zone and calendar. Another builds a User-Agent
 * string from the app's version name and the device name. The constructor's context is not kept,
 * so getUserAgentString takes its own. Companion constants hold day counts, a sign total and the
 * platform label.
 */
package com.zoho.android.documentscanner.inAppPurchase

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Calendar
import java.util.Date

class PurchaseSyncManager(context:Context) {

    // Device name for the User-Agent header, URL-encoded when it contains the manufacturer prefix separately
    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val _model = Build.MODEL
        // Example: with manufacturer "Acme" and model "Acme X1", the model is returned alone and
        // not encoded.
        if (_model.startsWith(manufacturer)) {
            return _model
        }
        if (manufacturer.contains("HTC")) {
            return "HTC $_model"
        }
        val model = "$manufacturer $_model"
        // Only this branch is URL-encoded, so its space becomes '+', while the two earlier returns
        // can keep raw spaces.
        return try {
            URLEncoder.encode("$manufacturer $_model", "utf-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            model
        }
    }

    fun getExpDateFromPurchaseDate(purchaseDate: Long, days: Int): Long {
        val calendar: Calendar = Calendar.getInstance()
        val newDate: Date = Date(purchaseDate)
        try {
            calendar.setTime(newDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Calendar.add rolls over into the next month or year, so adding 31 days to January 15
        // gives February 15.
        calendar.add(Calendar.DATE, days)
        return calendar.getTimeInMillis()
    }

    fun getNextMonthDateForGivenDate(purchaseDate: Long): Long {
        val calendar: Calendar = Calendar.getInstance()
        val newDate: Date = Date(purchaseDate)
        try {
            calendar.setTime(newDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Adding a month clamps the day to the shorter month, so January 31 gives February 28, or
        // 29 in a leap year.
        calendar.add(Calendar.MONTH, 1)
        return calendar.getTimeInMillis()
    }

    fun getNextYearDateForGivenDate(purchaseDate: Long): Long {
        val calendar: Calendar = Calendar.getInstance()
        val newDate: Date = Date(purchaseDate)
        try {
            calendar.setTime(newDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A February 29 start lands on February 28 of the next year.
        calendar.add(Calendar.YEAR, 1)
        return calendar.getTimeInMillis()
    }

    fun getUserAgentString(context: Context) : String {
        val pm: PackageManager = context.getPackageManager()
        var packageInfo : PackageInfo? = null
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Produces "DocScanner_Android/<versionName>/<device name>"; if the package lookup threw,
        // packageInfo is still null and the !! throws NullPointerException.
        return  "DocScanner_Android/${packageInfo!!.versionName}/${getDeviceName()}"
    }

    companion object {
        const val DAYS_PER_MONTH = 31
        const val DAYS_PER_YEAR = 366
        const val TOTAL_SIGNS = 10
        const val PLATFORM = "Android"
    }
}
