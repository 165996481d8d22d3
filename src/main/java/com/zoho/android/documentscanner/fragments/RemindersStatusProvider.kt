/*
 * Creates a helper for the reminders fragment when invoked: mode 0 returns ZipFileUtils for the
 * activity, and any other mode returns AppPreferences for its base context.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ZipFileUtils

class RemindersStatusProvider(val fragment: RemindersStatusFragment, val mode: Int) : () -> Any {
    override fun invoke(): Any  {
        when (mode) {
                0 -> return ZipFileUtils(fragment.mActivity!!)

                else -> return AppPreferences(fragment.mActivity?.baseContext!!)
            }
    }
}
