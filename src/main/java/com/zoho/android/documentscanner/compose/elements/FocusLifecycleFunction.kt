package com.zoho.android.documentscanner.compose.elements

import D1.d1_2
import N0.k0_2
import androidx.lifecycle.A_2
import com.zoho.android.documentscanner.compose.views.settings.CloudServiceViewOnLifecycleDisposable
import i1.C_2

/**
 * A single class backs two lambdas chosen by kind. Kind 0 handles a focus event and returns Unit.
 * Any other kind reads state as a lifecycle owner and returns a disposable.
 */
class FocusLifecycleFunction(
    private val state: k0_2<Any?>,
    private val disableSquareState: k0_2<Any?>,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Tracks the focus state; gaining focus resets the second state to false
        0 -> {
            (p1 as C_2).run {
                val isFocus = isFocused
                // The states are written only when the focus value changes, so repeated events
                // with the same focus leave both states untouched.
                if (state.value as Boolean != isFocus) {
                    state.value = isFocus
                    if (state.value as Boolean) disableSquareState.value = false
                }
            }
            Unit
        }

        // Adds a lifecycle observer and returns the dispose handle for it
        else -> {
            val lifecycle = (state.value as A_2).lifecycle
            val observer = d1_2(disableSquareState, 4)
            // The observer is added first, and the disposable holds the same lifecycle and
            // observer.
            lifecycle.a(observer)
            CloudServiceViewOnLifecycleDisposable(lifecycle, observer)
        }
    }
}
