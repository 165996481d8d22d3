/*
 * Holds two function values, each created once with the object by passing q_2 a fixed integer key,
 * y_2(16) or y_2(17), and false; getAppFeedbackLambda returns the y_2(16) one.
 */
package com.zoho.android.documentscanner.compose.views

import N0.n_2
import N1.y_2
import X0.q_2

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$AppFeedbackViewKt` {
    private val `_lambda$_1855696461`: Function2<n_2, Int, Unit> =
        q_2(-1855696461, y_2(16), false) as Function2<n_2, Int, Unit>
    private val `lambda$1587565317`: Function2<n_2, Int, Unit> =
        q_2(1587565317, y_2(17), false) as Function2<n_2, Int, Unit>

    @JvmStatic
    fun getAppFeedbackLambda(): Function2<n_2, Int, Unit> = `_lambda$_1855696461`
}
