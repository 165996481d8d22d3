/*
 * Expands a BottomSheetDialog's sheet frame as soon as the dialog shows. Kinds 0 to 2 are
 * identical and cast strictly. Kind 3 skips a missing frame, and any other kind also tolerates a
 * missing frame but only sets the state, leaving peek height untouched.
 */
package com.zoho.android.documentscanner.services.share

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.widgets.EditAfterScanBottomSheet

// Expands the bottom sheet of the shown dialog, selected by kind
class SheetShowListener(private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        when (kind) {
            0 -> {
                val bottomSheetFrame =
                    (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior = BottomSheetBehavior.from(bottomSheetFrame)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Peek height is set to the frame's current height, so the collapsed state shows
                // as much as the expanded one does at this moment.
                behavior.peekHeight = bottomSheetFrame.height
            }
            1 -> {
                val companion = ShareBottomSheet.Companion
                val bottomSheetFrame =
                    (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior = BottomSheetBehavior.from(bottomSheetFrame)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.peekHeight = bottomSheetFrame.height
            }
            2 -> {
                val bottomSheetFrame =
                    (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior = BottomSheetBehavior.from(bottomSheetFrame)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.peekHeight = bottomSheetFrame.height
            }
            3 -> {
                val companion = EditAfterScanBottomSheet.Companion
                val view =
                    (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                if (view != null) {
                    val bottomSheetFrame = view
                    val behavior = BottomSheetBehavior.from(bottomSheetFrame)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.peekHeight = bottomSheetFrame.height
                }
            }
            else -> {
                val frame =
                    (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
                if (frame != null) {
                    BottomSheetBehavior.from(frame).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }
}
