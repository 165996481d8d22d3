package api.responsemeta

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** kotlinx.coroutines builders: a = async, c = launch, f = withContext (null context/start take the defaults). */
object p4_2 {
    @JvmStatic
    fun <T> a(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> T, mask: Int): Deferred<T> =
        scope.async(context ?: EmptyCoroutineContext, CoroutineStart.DEFAULT, block)

    @JvmStatic
    fun c(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    @JvmStatic
    suspend fun <T> f(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}
