/*
 * Runs startup on the owner activity and ignores its argument. With no original path, it calls
 * setResultBack(0). Otherwise, it shows the loading spinner and calls init.
 * setNavigationSelectListener runs in both cases.
 */
package com.zoho.android.documentscanner.crop

import android.view.View
import android.widget.ProgressBar
import com.zoho.android.documentscanner.R

private class OnCreateCallback (private val owner:CropActivity):(CropActivity)->Unit{
    override fun invoke( activity: CropActivity) {
        if (owner.originalPath == null) {
            owner.setResultBack(0)
        }else {
            owner.findViewById<ProgressBar>(R.id.loading)?.visibility = View.VISIBLE
            owner.init()
        }
        owner.setNavigationSelectListener()
    }

}
