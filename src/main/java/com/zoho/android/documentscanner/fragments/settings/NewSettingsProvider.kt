/*
 * Branch 0 gives LocalPrefs. Other branches give a WorkDrive client built with an AccountCallback
 * for the fragment. The cast throws ClassCastException unless mActivity is an AppCompatActivity.
 */
package com.zoho.android.documentscanner.fragments.settings

import androidx.appcompat.app.AppCompatActivity
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService

/** Lazy values for NewSettingsFragment, selected by branch. */
class NewSettingsProvider(
    val fragment: NewSettingsFragment,
    val branch: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (branch) {
        0 -> LocalPrefs(fragment.requireContext())
        else -> ZohoWorkDriveClientService(fragment.mActivity as AppCompatActivity, AccountCallback(fragment), true)
    }
}
