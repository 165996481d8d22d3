package com.zoho.android.documentscanner.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter to bridge lambda functions to Observer pattern.
 *
 * Converts a function to an Observer that can be used with LiveData observe methods. This allows
 * using lambda expressions instead of creating anonymous Observer objects.
 */
internal class FragmentDialogObserverAdapter(private val function: (Any) -> Unit) :
    Observer<Any>, FunctionAdapter {
    override fun onChanged(value: Any) {
        function(value)
    }

    /**
     * Two adapters are equal when they wrap the same function, so separate adapters for one lambda
     * match each other.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * The hash comes from the wrapped function so it stays consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
