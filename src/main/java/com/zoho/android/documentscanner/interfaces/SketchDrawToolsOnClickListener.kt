/*
 * Click, long-click and selection callbacks for drawing tools; the first two accept a null view.
 */
package com.zoho.android.documentscanner.interfaces

import android.view.View

interface SketchDrawToolsOnClickListener {
    fun onDrawToolClicked(v: View?)
    fun onDrawToolLongClicked(v: View?)
    fun onDrawToolSelected(view: View, isColor: Boolean)
}
