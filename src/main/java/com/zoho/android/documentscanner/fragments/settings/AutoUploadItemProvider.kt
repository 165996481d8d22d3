/*
 * Branch 0 gives LocalPrefs. Any other branch gives one service item. It builds the compact cloud
 * list, using the Zillum flag from the fragment's prefs, and keeps only the entries whose appID
 * equals the "appID" int extra of the host activity's intent.
 */
package com.zoho.android.documentscanner.fragments.settings

import androidx.appcompat.app.AppCompatActivity
import com.zoho.android.documentscanner.services.ListItems
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.utils.DisplayUtils

/** Lazy values for AutoUploadSettingsFragment: local prefs, or the cloud service item matching the launching intent's "appID". */
class AutoUploadItemProvider(
    val fragment: AutoUploadSettingsFragment,
    val branch: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (branch) {
        0 -> LocalPrefs(fragment.requireContext())
        else -> {
            val filavaliableService = FileUtils(fragment.requireContext()).buildCompactCloudItems(fragment.prefs.isZohoZillumUser())
            val listContainsClient = mutableListOf<ListItems>()
            // The tablet and phone branches run the same test. An item is kept only when the
            // intent and its extras exist. Bundle.getInt returns 0 for a missing key, so only
            // entries with appID 0 would match then.
            for (listItems in filavaliableService) {
                if (DisplayUtils.isTablet(fragment.requireContext())) {
                    if ((fragment.requireActivity() as AppCompatActivity).getIntent() != null && (fragment.requireActivity() as AppCompatActivity).getIntent().getExtras() != null) {
                        val currentAppID = (fragment.requireActivity() as AppCompatActivity).getIntent().getExtras()!!.getInt("appID")
                        if (listItems.appID == currentAppID) {
                            listContainsClient.add(listItems)
                        }
                    }
                } else {
                    if ((fragment.requireActivity() as AppCompatActivity).getIntent() != null && (fragment.requireActivity() as AppCompatActivity).getIntent().getExtras() != null) {
                        if (listItems.appID == (fragment.requireActivity() as AppCompatActivity).getIntent().getExtras()!!.getInt("appID")) {
                            listContainsClient.add(listItems)
                        }
                    }
                }
            }
            // Returns the first match. With no match this throws IndexOutOfBoundsException, so the
            // launching intent must carry an appID that is in the list.
            listContainsClient[0]
        }
    }
}
