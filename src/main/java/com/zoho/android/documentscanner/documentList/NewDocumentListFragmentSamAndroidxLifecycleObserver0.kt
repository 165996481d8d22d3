/*
 * Turns a one-argument Kotlin function into a LiveData Observer, so each changed value is passed
 * straight to that function.
 */
package com.zoho.android.documentscanner.documentList

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class NewDocumentListFragmentSamAndroidxLifecycleObserver0(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = this.function

    override fun onChanged(value: Any?): Unit {
        function.invoke(value)
    }

    /**
     * Equality depends only on the wrapped function, so two adapters built around the same
     * function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                function == other.getFunctionDelegate()
    }

    /**
     * Hashing the same function keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
