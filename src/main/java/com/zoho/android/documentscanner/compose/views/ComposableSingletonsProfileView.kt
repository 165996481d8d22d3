/*
 * Keeps four function values, each created once with the object by q_2 from a fixed integer key
 * and false. One is built from y_2(18) and takes two parameters, and the other three are built
 * from a_2(1) to a_2(3) and take three. Each static getter returns one of them unchanged.
 */
package com.zoho.android.documentscanner.compose.views

import N0.n_2
import N1.y_2
import X0.q_2
import Yb.a_2
import u0.f0_2

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ProfileViewKt` {
    private val `_lambda$_795679060`: Function2<n_2, Int, Unit> =
        q_2(-795679060, y_2(18), false) as Function2<n_2, Int, Unit>
    /**
     * The cast checks only that q_2's result is a Function3; its parameter types go unchecked
     * until the value is called.
     */
    private val `lambda$1149033702`: Function3<f0_2, n_2, Int, Unit> =
        q_2(1149033702, a_2(1), false) as Function3<f0_2, n_2, Int, Unit>
    private val `_lambda$_1384984182`: Function3<f0_2, n_2, Int, Unit> =
        q_2(-1384984182, a_2(2), false) as Function3<f0_2, n_2, Int, Unit>
    private val `_lambda$_572121581`: Function3<f0_2, n_2, Int, Unit> =
        q_2(-572121581, a_2(3), false) as Function3<f0_2, n_2, Int, Unit>

    @JvmStatic
    fun getProfileLambda1(): Function2<n_2, Int, Unit> = `_lambda$_795679060`

    @JvmStatic
    fun getProfileLambda2(): Function3<f0_2, n_2, Int, Unit> = `lambda$1149033702`

    @JvmStatic
    fun getProfileLambda3(): Function3<f0_2, n_2, Int, Unit> = `_lambda$_1384984182`

    @JvmStatic
    fun getProfileLambda4(): Function3<f0_2, n_2, Int, Unit> = `_lambda$_572121581`
}
