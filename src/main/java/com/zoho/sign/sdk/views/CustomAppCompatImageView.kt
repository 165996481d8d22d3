/*
 * Subclasses AppCompatImageView only to forward its three standard view constructors, adding no
 * behavior of its own.
 */
package com.zoho.sign.sdk.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CustomAppCompatImageView : AppCompatImageView {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)
}
