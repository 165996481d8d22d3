/*
 * Adapts an object reference into a Runnable: each run launches a new IO-dispatcher coroutine that
 * hands the reference to handleNotificationAction.
 */
package com.zoho.android.documentscanner.reminder

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ObjectRefRunnable(
    val objectRef: Ref.ObjectRef<*>
) : Runnable {

    override fun run() {
        CoroutineScope(Dispatchers.IO).launch {
            handleNotificationAction(objectRef)
        }
    }
}
