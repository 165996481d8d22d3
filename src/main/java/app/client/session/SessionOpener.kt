package app.client.session

import E6.G_2

import Md.w0_2

import N0.d_2

import api.responsemeta.p4_2

import kotlinx.coroutines.Job

import app.client.session.e_2
import app.client.session.l
import app.client.session.n_2

import kotlin.coroutines.coroutineContext

/**
 * Executes [request] on [engine] inside a dedicated call context.
 *
 * The call job is a child of the request's execution job and is cancelled together with
 * the caller's job; the cancellation hook is released once the call job completes.
 */
suspend fun executeInCallContext(engine: e_2, request: Bc.e_2): Any? {
    val callJob: Job = w0_2(request.e)
    // Adding callJob replaces the engine's Job element in this context.
    val callContext = engine.coroutineContext.plus(callJob).plus(l.a)
    val userJob = coroutineContext[Job]
    if (userJob != null) {
        // With onCancelling set, callJob is cancelled as soon as the caller's job starts
        // cancelling.
        val cleanupHandle = userJob.invokeOnCompletion(true, true, d_2(callJob, 6))
        // Releases the caller-side hook when callJob completes, so it never outlives the call.
        callJob.invokeOnCompletion(d_2(cleanupHandle, 5))
    }
    val deferred = p4_2.a(engine, callContext.plus(n_2(callContext)), {
        val job = engine.coroutineContext[Job]
        // A missing engine job counts as closed too.
        if (job?.isActive != true) {
            throw G_2("Client already closed", 11)
        }
        engine.Q(request)
    }, 2)
    return deferred.B()
}
