/*
 * Creates one three-parameter function value once, from q_2 with a fixed key and a_2(5), and
 * returns it unchanged from getWorkFlowActionListView2Lambda.
 */
package com.zoho.android.documentscanner.compose.views

import N0.n_2
import X0.q_2
import Yb.a_2
import u0.f0_2

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$WorkFlowActionListView2Kt` {
    private val `lambda$1923124465`: Function3<f0_2, n_2, Int, Unit> =
        q_2(1923124465, a_2(5), false) as Function3<f0_2, n_2, Int, Unit>

    @JvmStatic
    fun getWorkFlowActionListView2Lambda(): Function3<f0_2, n_2, Int, Unit> = `lambda$1923124465`
}
