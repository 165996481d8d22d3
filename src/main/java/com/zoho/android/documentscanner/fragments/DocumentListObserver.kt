/*
 * Wraps a (Boolean) -> Unit function as a lifecycle Observer that passes each change to it, and
 * takes its equality and hash from that function.
 */
package com.zoho.android.documentscanner.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a lifecycle Observer
 */
internal class DocumentListObserver(private val function: (Boolean) -> Unit) : Observer<Boolean>, FunctionAdapter {
    override fun onChanged(flag: Boolean) {
        function.invoke(flag)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter counts as equal when its delegate equals
        // this function, so separate wrappers of one lambda match.
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
