/*
 * Wraps a one-argument function as a LiveData Observer, so each onChanged value is handed to that
 * function.
 */
package com.zoho.sign.sdk.editor

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class ZSSDKFieldsEditActivityObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Another Observer counts as equal only if it is a FunctionAdapter whose delegate equals
        // this function, matching hashCode below.
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

}
