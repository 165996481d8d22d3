/*
 * Yields the current coroutine to its dispatcher when it can, first throwing if its job is no
 * longer active.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package api.responsemeta

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.YieldContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.safeIsDispatchNeeded
import kotlinx.coroutines.internal.yieldUndispatched

suspend fun yieldIfNeeded(): Unit = suspendCoroutineUninterceptedOrReturn { uCont ->
    val context = uCont.context
    context.ensureActive()
    val cont = uCont.intercepted() as? DispatchedContinuation<Unit>
        ?: return@suspendCoroutineUninterceptedOrReturn Unit
    if (cont.dispatcher.safeIsDispatchNeeded(context)) {
        // The dispatcher needs a dispatch, so the continuation is queued to it and the call
        // suspends.
        cont.dispatchYield(context, Unit)
    } else {
        // The dispatcher would not dispatch: mark the context and check whether it took the yield itself
        val yieldContext = YieldContext()
        cont.dispatchYield(context + yieldContext, Unit)
        if (yieldContext.dispatcherWasUnconfined) {
            // If the unconfined dispatcher took the yield, yieldUndispatched decides whether to
            // suspend or to return at once.
            return@suspendCoroutineUninterceptedOrReturn if (cont.yieldUndispatched()) COROUTINE_SUSPENDED else Unit
        }
    }
    COROUTINE_SUSPENDED
}
