/*
 * Forwards each received value to one of five callback shapes, picked by caseIndex. The shapes are
 * a click listener, every receiver queued under a string key in PendingRequests, a required value
 * listener, a service listener, or a purchase result handler. The target is cast to the type each
 * case needs, so it must match the caseIndex chosen at construction. The no-argument constructor
 * gives case 2 with a null target, so target must be assigned before accept is called.
 */
package app.auth.ui

import app.billing.ServiceListener
import app.billing.ServiceToken
import app.handler.ActionClickListener
import app.camera.TaggedHolder
import app.util.ValueReceiver
import com.zoho.android.documentscanner.inAppLibrary.PurchaseResultHandler
import java.util.ArrayList
import kotlin.jvm.internal.Intrinsics

class CallbackDispatcher(obj: Any?, val caseIndex: Int): ValueReceiver<Any?> {
    constructor(): this((null), 2)

    var target = obj

    override fun accept(arg1: Any?) {
        when(caseIndex) {
            // A null argument is not forwarded as null; the listener receives a fresh
            // RequestBody4(-3) in its place.
            0 -> (target as ActionClickListener).handle((arg1 as RequestBody4?) ?: RequestBody4(-3))
            1 -> {
                val result = arg1 as RequestBody4?
                // take the receivers waiting on this key out under the lock, then notify them
                val list = synchronized(PendingRequests.lock) {
                    val replies = PendingRequests.pendingReplies
                    // When no list is registered under the key, accept returns at once and nobody
                    // is notified; the entry is removed only when one exists, so each list is
                    // delivered to at most once.
                    val pending = replies.get(target as String) as ArrayList<*>? ?: return
                    replies.remove(target as String)
                    pending
                }
                // The receivers run after the synchronized block ends, so the lock is not held
                // while their accept methods execute.
                var i = 0
                while (i < list.size) {
                    (list[i] as ValueReceiver<Any?>).accept(result)
                    i++
                }
            }
            2 -> {
                // Case 2 fails with "Listener is not set." when target is still null, for example
                // after the no-argument constructor.
                Intrinsics.checkNotNull(target as ValueReceiver<Any?>?, "Listener is not set.")
                (target as ValueReceiver<Any?>).accept((arg1))
            }
            // Each call builds a new TaggedHolder from two empty ArrayLists, so the service
            // listener never receives a shared or pre-filled holder.
            3 -> (target as ServiceListener).onService((arg1 as ServiceToken), TaggedHolder(ArrayList<Any?>(), ArrayList<Any?>()))
            else -> (target as PurchaseResultHandler).onResult((arg1 as ServiceToken))
        }
    }
}
