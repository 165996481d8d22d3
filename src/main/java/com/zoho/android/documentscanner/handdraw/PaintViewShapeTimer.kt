/*
 * A 10-second countdown ticking every 300 ms that detects when a stroke on the paint view stops
 * gaining points. While moveStart is set and longPressToast is not, each tick appends the current
 * drawnPoints count to arrayList. On timeout it cancels the view's countDownTimer.
 */
package com.zoho.android.documentscanner.handdraw

import android.os.CountDownTimer
import com.zoho.android.documentscanner.utils.Log

internal class PaintViewShapeTimer(private val paintView: PaintView) : CountDownTimer(10000, 300) {

    override fun onFinish() {
        paintView.countDownTimer.cancel()
    }

    override fun onTick(millisUntilFinished: Long) {
        Log.e("clock", "onTick")
        Log.e("shape", "onTick")

        if (paintView.moveStart && !paintView.longPressToast) {
            Log.e("clock", "onTick-moveStart")
            Log.e("shape", "onTick-moveStart")
            paintView.arrayList.add(paintView.drawnPoints.size)

            if (paintView.arrayList.size > 2) {
                val lastItem = paintView.arrayList[paintView.arrayList.size - 1]
                val secondLastItem = paintView.arrayList[paintView.arrayList.size - 2]
                Log.e("shape", "condition 1; ${lastItem == paintView.drawnPoints.size}")
                Log.e("shape", "condition 2; ${lastItem == secondLastItem}")
                // Needs more than two recorded counts, with the last two equal to the current
                // count. For example, counts 12, 30, 30 with 30 points mean no growth over a tick.
                // It then marks longPressToast, finishes the shape and stops the timer.
                if (lastItem == paintView.drawnPoints.size && lastItem == secondLastItem) {
                    paintView.longPressToast = true
                    Log.e("shape", "done")
                    paintView.touchShapeUp()
                    paintView.countDownTimer.cancel()
                }
            }
        }

    }
}
