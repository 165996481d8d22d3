package api.responsemeta

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as scopeLaunch
import kotlinx.coroutines.runBlocking as blockingRun
import kotlinx.coroutines.withContext

/**
 * kotlinx.coroutines builders as the code calls them. The five-argument forms take the context and
 * start that the caller may leave null (the defaults apply then) and the caller's default mask.
 */
object CoroutineLauncher {
    /** Runs [block] to its end on the calling thread (a crash handler must finish before it returns). */
    @JvmStatic
    fun launch(block: suspend CoroutineScope.() -> Unit) {
        blockingRun(EmptyCoroutineContext, block)
    }

    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.scopeLaunch(block = block)

    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = scope.scopeLaunch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    @JvmStatic
    fun launchTask(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = launch(scope, context, start, block, mask)

    @JvmStatic
    suspend fun <T> withDispatcher(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)

    @JvmStatic
    fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = blockingRun(context, block)
}
