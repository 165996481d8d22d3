/*
 * Wraps a one-argument lambda as an untyped LiveData observer whose identity comes from that
 * lambda.
 */
package com.zoho.android.documentscanner.inAppPurchase

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin function to an [Observer]; equality follows the wrapped function.
 */
class FunctionObserver(private val function: (value: Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: Any?) {
        function(value)
    }
    override fun equals(other: Any?): Boolean {
        // Any Observer that also implements FunctionAdapter qualifies, so two separate wrappers
        // around the same lambda compare equal.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }
    /**
     * The hash comes from the same delegate so that it agrees with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
