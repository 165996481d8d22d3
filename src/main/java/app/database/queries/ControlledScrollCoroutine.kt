/*
 * Suspends while collecting the source's interactions, passing each one to an InteractionCollector
 * built over the scroll target with 0.
 */
package app.database.queries

import androidx.compose.foundation.interaction.InteractionSource
import kotlinx.coroutines.CoroutineScope
import scroll.ScrollTarget

class ControlledScrollCoroutine(
    val interactionSource: InteractionSource,
    val scrollState: ScrollTarget
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        interactionSource.interactions.collect(InteractionCollector(scrollState, 0))
    }
}
