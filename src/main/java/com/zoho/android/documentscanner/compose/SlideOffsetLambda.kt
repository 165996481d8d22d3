/*
 * Maps each index to one of two behaviours. Cases 1 to 5 negate an Int argument, so 120 becomes
 * -120. Every other index, 0 included, ignores the argument and returns M.c of a
 * TransitionOffsetLambda(28).
 */
package com.zoho.android.documentscanner.compose

import m0.M

/** Route transitions and negated slide offsets; [caseIndex] selects which one runs. */
class SlideOffsetLambda : (Any?) -> Any? {

    val caseIndex: Int

    constructor(caseIndex: Int) {
        this.caseIndex = caseIndex
    }

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                return M.c(TransitionOffsetLambda(28))
            }
            1, 2, 3, 4, 5 -> {
                // Int.MIN_VALUE negates to itself through overflow, and a non-Int argument throws
                // ClassCastException.
                return -(p1 as Int)
            }
            else -> {
                return M.c(TransitionOffsetLambda(28))
            }
        }
    }
}
