package app.db.query

import androidx.compose.runtime.Recomposer

/**
 * Suspending predicate that is true once the state is [Recomposer.State.ShutDown].
 */
class IsShutDownSuspend : suspend (Recomposer.State) -> Boolean {
    override suspend fun invoke(state: Recomposer.State): Boolean {
        // Every state other than ShutDown yields false, and the check never suspends.
        return state == Recomposer.State.ShutDown
    }
}
