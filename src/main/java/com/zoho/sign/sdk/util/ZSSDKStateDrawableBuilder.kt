package com.zoho.sign.sdk.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

/**
 * Builds a two-state drawable: the checked drawable while the view is checked, the unchecked one
 * otherwise.
 */
class ZSSDKStateDrawableBuilder {
    private var checked: Drawable? = null
    private var unchecked: Drawable? = null

    fun checked(drawable: Drawable?): ZSSDKStateDrawableBuilder = apply { checked = drawable }

    fun unchecked(drawable: Drawable?): ZSSDKStateDrawableBuilder = apply { unchecked = drawable }

    fun build(): StateListDrawable = StateListDrawable().apply {
        checked?.let { addState(intArrayOf(android.R.attr.state_checked), it) }
        unchecked?.let { addState(intArrayOf(), it) }
    }
}
