/*
 * Broadcast receiver whose onReceive returns at once, ignoring the context and any intent it is
 * given.
 */
package com.zoho.android.documentscanner.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class InactivityReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {

    }
}
