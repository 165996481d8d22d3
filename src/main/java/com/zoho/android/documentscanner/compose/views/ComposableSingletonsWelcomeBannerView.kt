/*
 * Holds one three-parameter function value, created once by q_2 from a fixed key and a_2(4).
 */
package com.zoho.android.documentscanner.compose.views

import N0.n_2
import X0.q_2
import Yb.a_2
import u0.f0_2

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$WelcomeBannerViewKt` {
    private val `lambda$1657362939`: Function3<f0_2, n_2, Int, Unit> =
        q_2(1657362939, a_2(4), false) as Function3<f0_2, n_2, Int, Unit>
}
