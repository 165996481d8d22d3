/*
 * Bottom sheet dialog whose window width comes from a dimension resource and whose height matches
 * the parent.
 */
package com.zoho.sign.sdk.util

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.sign.sdk.R

class ZSSDKLandscapeCustomWidthBottomSheetDialog(context: Context, theme: Int) :
    BottomSheetDialog(context, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val customWidth = context.resources.getDimensionPixelSize(R.dimen.sign_sdk_bottom_sheet_width)
        // A resource value of zero or less falls back to full width, so a configuration that
        // defines 0 gets a full-width sheet.
        window?.setLayout(
            customWidth.takeIf {it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
