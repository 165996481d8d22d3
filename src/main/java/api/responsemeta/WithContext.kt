package api.responsemeta

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** kotlinx.coroutines withContext: runs [block] in [context] and returns its result. */
suspend fun <T> f(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
