/*
 * Routes three buttons of a ZipShareBottomSheet by kind. One shares the zip through an intent, one
 * saves to the gallery after a storage permission check, and one sends the zip by email.
 */
package com.zoho.android.documentscanner.services.share

import android.view.View
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.utils.Analytics

class ZipShareClickListener(private val sheet: ZipShareBottomSheet, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> sheet.shareZipViaIntent()
            1 -> {
                Analytics.trackEvent(ZAEvents.ZIP_SHARE.getSaveToGallery())
                val dialogFactory = sheet.requireActivity().supportFragmentManager.fragments
                // The first fragment in the activity's fragment manager must be a BaseFragment.
                // The analytics event above is logged before the permission result is known.
                val first = dialogFactory[0]
                val baseFragment = first as BaseFragment
                baseFragment.checkStoragePermission(StoragePermissionCallback(sheet))
            }
            else -> ZipShareBottomSheet.sendZipByEmail(sheet)
        }
    }

}
