/*
 * Swaps the background of a view between two dotted-box drawables each time a repeating animation
 * repeats. The mandatory flag, fixed at construction, picks which pair of drawables is used. Start
 * and end do nothing, so the view keeps whichever drawable the last repeat set.
 */
package com.zoho.sign.sdk.editor.activity

import android.view.View
import android.view.animation.Animation
import androidx.core.content.res.ResourcesCompat
import com.zoho.sign.sdk.R

class BlinkAnimationListener(private val isMandatory: Boolean,
                             private val textViewContainer: View,
                             private val activity: SignSDKDocumentEditorActivity) : Animation.AnimationListener {
    /**
     * Toggles between 0 and 1. Starting at 0, the first repeat sets the plain dotted box and flips
     * to 1, and the second sets the 4-radius box and flips back.
     */
    var index: Int = 0
    override fun onAnimationRepeat(animation: Animation?) {
        if (isMandatory) {
            if (index == 0) {
                textViewContainer.background = ResourcesCompat.getDrawable(activity.resources, R.drawable.sign_sdk_rect_enabled_mandatory_dotted_box, activity.theme)
                index = 1
            } else {
                textViewContainer.background = ResourcesCompat.getDrawable(activity.resources, R.drawable.sign_sdk_rect_enabled_mandatory_4_radius_dotted_box, activity.theme)
                index = 0
            }
        } else {
            if (index == 0) {
                textViewContainer.background = ResourcesCompat.getDrawable(activity.resources, R.drawable.sign_sdk_rect_enabled_dotted_box, activity.theme)
                index = 1
            } else {
                textViewContainer.background = ResourcesCompat.getDrawable(activity.resources, R.drawable.sign_sdk_rect_enabled_4_radius_dotted_box, activity.theme)
                index = 0
            }
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
