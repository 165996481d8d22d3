/*
 * Forwards a click on any view to the layout's second child, calling notifyModeChanged only when
 * that child is a PaintView.
 */
package com.zoho.android.documentscanner.handdraw

import android.view.View

class PaintClickListener(val layout: SketchCustomLayout) : View.OnClickListener {

    override fun onClick(v: View?) {

        if ((layout.getChildAt(1) != null) &&
                (layout.getChildAt(1) is PaintView)) {
            var mPaintView = layout.getChildAt(1) as PaintView
            mPaintView.notifyModeChanged()
        }
    }

}
