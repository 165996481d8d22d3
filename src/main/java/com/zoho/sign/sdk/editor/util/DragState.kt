/*
 * Mutable holder for a dragged view and its x/y offsets.
 */
package com.zoho.sign.sdk.editor.util

import android.view.View

class DragState {
    var fieldView: View? = null
    var xDelta = 0f
    var yDelta = 0f
}
