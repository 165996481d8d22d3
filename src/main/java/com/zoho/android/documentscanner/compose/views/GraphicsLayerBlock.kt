/*
 * Each time it receives a layer scope, it casts the scope to k1.K_2 and pushes the current values
 * of four states into it. The offset state's Z1.f_2 value has its a field passed through the
 * density's i0 and then goes to z. The scale value goes to both i and k, the alpha value to h and
 * the rotation value to b.
 */
package com.zoho.android.documentscanner.compose.views

import N0.j1_2

class GraphicsLayerBlock(
    private val density: Z1.c_2,
    private val offsetState: j1_2,
    private val scaleState: j1_2,
    private val alphaState: j1_2,
    private val rotationState: j1_2,
    private val variant: Int
) : (k1.y_2) -> Unit {

    override fun invoke(layerScope: k1.y_2) {
        when (variant) {
            0 -> {
                val offsetPx = density.i0((offsetState.value as Z1.f_2).a)
                val scope = (layerScope as k1.K_2)
                scope.z(offsetPx)
                // Each value is cast to Number before toFloat, so Int, Float or Double states all
                // work. Any other type throws ClassCastException, as does a scope that is not a
                // k1.K_2.
                scope.i((scaleState.value as Number).toFloat())
                scope.k((scaleState.value as Number).toFloat())
                scope.h((alphaState.value as Number).toFloat())
                scope.b((rotationState.value as Number).toFloat())
            }

            else -> {
                val offsetPx = density.i0((offsetState.value as Z1.f_2).a)
                val scope = (layerScope as k1.K_2)
                scope.z(offsetPx)
                scope.i((scaleState.value as Number).toFloat())
                scope.k((scaleState.value as Number).toFloat())
                scope.h((alphaState.value as Number).toFloat())
                scope.b((rotationState.value as Number).toFloat())
            }
        }
    }
}
