/*
 * Clears a shared boolean flag when it runs; the flag is set elsewhere.
 */
package com.zoho.android.documentscanner.compose

import kotlin.jvm.internal.Ref

class ResetFlagRunnable(
    private val flag: Ref.BooleanRef,
    private val caseIndex: Int
) : Runnable {

    override fun run() {
        // Both branches clear the flag, so any caseIndex has the same effect.
        when (caseIndex) {
            0 -> flag.element = false
            else -> flag.element = false
        }
    }
}
