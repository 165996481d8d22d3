package com.zoho.android.documentscanner.utils

/**
 * CenterSelectorView's posted steps. Mode 0 measures the padding after the scroll to the start,
 * mode 1 centres [value] (a position) once it is laid out, and modes 2 and 3 retry the padding
 * with the next attempt ([value] is the attempt so far).
 */
class CenterSelectorTask(
    private val view: CenterSelectorView,
    private val value: Int,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> view.updateCenterPadding(value)
            1 -> view.centerItem(value)
            else -> view.updateCenterPadding(value + 1)
        }
    }
}
