/*
 * Adapts a Kotlin lambda to an OnSuccessListener, passing each result straight through.
 */
package com.zoho.accounts.zohoaccounts

import com.google.android.gms.tasks.OnSuccessListener

internal class SuccessListenerWrapper<T>(private val function: ((T) -> Unit)) :
    OnSuccessListener<T> {
    override fun onSuccess(response: T) {
        function(response)

    }
}
