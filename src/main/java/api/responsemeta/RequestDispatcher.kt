package api.responsemeta

import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder

/** Ktor: builds a Parameters set with [block]. */
object RequestDispatcher {
    @JvmStatic
    fun dispatch(block: (ParametersBuilder) -> Unit): Parameters = ParametersBuilder().apply(block).build()
}
