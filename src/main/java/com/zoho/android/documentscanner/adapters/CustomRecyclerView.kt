/*
 * RecyclerView whose fling gestures travel much farther vertically, by scaling the vertical
 * velocity before normal fling handling.
 */
package com.zoho.android.documentscanner.adapters

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class CustomRecyclerView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) : RecyclerView(context!!, attrs) {

    internal lateinit var context: Context

    // Scales the vertical fling velocity
    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        var velocityY = velocityY
        // A vertical velocity of 100 becomes 2500; horizontal velocity stays unchanged.
        velocityY *= 25
        return super.fling(velocityX, velocityY)
    }
}
