/*
 * Hands each drawing pad callback to the activity by kind: 0 returns the drawn bitmap, 1 selects a
 * colour, 2 updates the clear button, and any other kind handles recent colours.
 */
package com.zoho.sign.sdk.profile.fragments

import android.app.Activity
import android.graphics.Bitmap
import com.zoho.sign.sdk.extension.scaleBitmapToMax
import com.zoho.sign.sdk.network.domainmodel.DomainRecentColors
import com.zoho.sign.sdk.util.ZSSDKUtil

class DrawingPadResultCallback(val activity: ZSSDKDrawingPadActivity, val kind: Int): Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when(kind) {
            0 -> {
                // The bitmap is scaled to the view model's size limit and stored on the shared
                // ZSSDKUtil instance before RESULT_OK is set and the activity finishes.
                val bitmap = scaleBitmapToMax(p1 as Bitmap, activity.viewModel.MAX_SIGN_INITIAL_IMAGE_SIZE)
                ZSSDKUtil.getInstance().drawingPadBitmap = bitmap
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                return Unit
            }

            1 -> {
                return activity.selectColor(p1 as Int)
            }

            2 -> {
                return activity.updateClearButton(p1 as Boolean)
            }

            else -> {
                return activity.handleRecentColors(p1 as DomainRecentColors)
            }
        }
    }
}
