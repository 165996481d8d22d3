/*
 * Implements one function object whose behaviour is chosen by caseIndex and which shares a mutable
 * boolean flag with every lambda and runnable it creates. Cases 6 to 12 pass a new instance,
 * holding the same flag but another index, to M.c or M.d. Case 8 and the fallback branch also post
 * a ResetFlagRunnable on the main looper. Because the flag is read only when a created lambda is
 * later invoked, a reset that has already run changes what those lambdas return.
 */
package com.zoho.android.documentscanner.compose

import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Ref
import m0.M

// Cases 0-5 mirror the given offset while the flag is set; the other cases build transitions
class NavigationActionLambda(
    private val flag: Ref.BooleanRef,
    private val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {

            0 -> {
                // The argument must be an Int, or the cast throws ClassCastException; with the
                // flag set, 120 becomes -120, and with it clear, 120 is returned unchanged.
                val dir = p1 as Int
                if (flag.element) -dir else dir
            }

            1 -> {
                val dir = p1 as Int
                if (flag.element) -dir else dir
            }

            2 -> {
                val dir = p1 as Int
                if (flag.element) -dir else dir
            }

            3 -> {
                val dir = p1 as Int
                if (flag.element) -dir else dir
            }

            4 -> {
                val dir = p1 as Int
                if (flag.element) -dir else dir
            }

            5 -> {
                val dir = p1 as Int
                if (flag.element) -dir else dir
            }

            6 -> {
                // The new lambda captures the same Ref, not a copy of its value, so it sees later
                // changes to the flag.
                M.c(
                    NavigationActionLambda(flag, 1)
                )
            }

            7 -> {
                M.d(
                    NavigationActionLambda(flag, 2)
                )
            }

            8 -> {
                // Clears the flag after 300 ms
                val handler = Handler(Looper.getMainLooper())
                // The delay is in milliseconds, and the runnable runs on the main thread, so the
                // flag stays set for at least 300 ms after this call.
                handler.postDelayed(
                    ResetFlagRunnable(flag, 1),
                    300
                )

                // The flag is only cleared later, so this call happens before the reset.
                M.d(DestinationTransitionLambda(28))
            }

            9 -> {
                M.c(
                    NavigationActionLambda(flag, 0)
                )
            }

            10 -> {
                M.d(
                    NavigationActionLambda(flag, 4)
                )
            }

            11 -> {
                M.c(
                    NavigationActionLambda(flag, 5)
                )
            }

            12 -> {
                M.d(
                    NavigationActionLambda(flag, 3)
                )
            }

            else -> {
                // Clears the flag after 300 ms
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(
                    ResetFlagRunnable(flag, 0),
                    300
                )

                M.d(DestinationTransitionLambda(28))
            }
        }
    }
}
