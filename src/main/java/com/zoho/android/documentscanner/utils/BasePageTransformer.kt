package com.zoho.android.documentscanner.utils

import android.view.View
import androidx.viewpager.widget.ViewPager

abstract class BasePageTransformer : ViewPager.PageTransformer {

    companion object {}

    override fun transformPage(page: View, position: Float) {
        // Each page's tag must be a non-null Int, or this cast throws.
        val pageIndex = page.tag as Int
        applyTransform(page, pageIndex, position)
    }

    /**
     * @param page      The view to transform
     * @param position  Page index read from the view's tag
     * @param offset    The position passed to [transformPage]
     */
    abstract fun applyTransform(page: View, position: Int, offset: Float)

    override fun toString(): String = javaClass.simpleName
}
