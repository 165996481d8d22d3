/*
 * Runs in two posted steps: kind 0 moves the OCR text cursor to the end and posts kind 1, which
 * then scrolls the scroll view to its bottom on a later pass of the message queue.
 */
package com.zoho.android.documentscanner.adapters

import android.view.View

class HolderScrollRunnable(  private val holder: TextOcrPageVPAdapter.Holder,  private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                holder.pageOcr.setSelection(holder.pageOcr.text?.length as Int)
                holder.ocrScrollView.post(HolderScrollRunnable(holder, 1))
            }

            else -> {
                holder.ocrScrollView.fullScroll(View.FOCUS_DOWN)
                val mainView = holder.ocrScrollView.getChildAt(0)
                holder.ocrScrollView.scrollTo(0, mainView.height)
            }
        }
    }
}
