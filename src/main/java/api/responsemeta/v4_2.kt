package api.responsemeta

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.job

/** kotlinx.coroutines Job helpers: a = a new Job, e = the Job of a context. */
object v4_2 {
    @JvmStatic
    fun a(): CompletableJob = Job()

    @JvmStatic
    fun e(context: CoroutineContext): Job = context.job
}
