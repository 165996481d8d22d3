package com.zoho.sign.sdk.views.scalableImageView

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zoho.sign.sdk.views.scalableImageView.util.ImageSource

/**
 * A document page image. The page is decoded from its file and fitted to the view's size; zoom
 * and pan come from the enclosing ZSSDKZoomView.
 */
class ZSSDKScalableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun setImage(imageSource: ImageSource) {
        setImageBitmap(BitmapFactory.decodeFile(imageSource.path))
    }
}
