/*
 * Wraps a one-argument function as a LiveData Observer that passes each changed value to it, with
 * equality and hash taken from the wrapped function.
 */
package com.zoho.sign.sdk.creator.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (Any?)  -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }
    override fun getFunctionDelegate(): Function<*> {
        return function
    }
    /**
     * Only the delegates are compared, so a new adapter around the same function equals one
     * already registered.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
