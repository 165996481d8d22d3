/*
 * Wraps a callback object as a one-argument function whose behaviour depends on callbackType: 0
 * filters retry-backlog entries and any other value forwards an error code.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import java.util.HashSet
import java.util.Map
import kotlin.jvm.functions.Function1

class SyncCallbackAdapter(
    val callback: Any?,
    val callbackType: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (callbackType) {
            0 -> {
               val backlog = p1 as Map.Entry<*, *>
               val id = backlog.key as Long
               val state = backlog.value as SyncHandler.RetryState
               // Keeps an entry only if its id is not in the callback set and a retry time is set.
               // For example, id 7 with nextRetryAt 0 is dropped.
               return !(callback as HashSet<Long>).contains(id) && state.nextRetryAt != 0L
            }
            else -> {
                // The Throwable itself is not passed on; the listener gets -1.
                p1 as Throwable
                (callback as ApiCallListener).onErrorCode(-1)
                return Unit
            }
        }
    }

}
