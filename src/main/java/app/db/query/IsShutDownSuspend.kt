package app.db.query

/**
 * Suspending predicate that is true once the state is [RecomposerState.ShutDown].
 */
class IsShutDownSuspend : suspend (RecomposerState) -> Boolean {
    override suspend fun invoke(state: RecomposerState): Boolean {
        // Every state other than ShutDown yields false, and the check never suspends.
        return state == RecomposerState.ShutDown
    }
}
