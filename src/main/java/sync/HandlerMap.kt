package sync

/** A running element transition that can be stopped. */
fun interface ElementTransitionRunnable {
    fun cancel()
}

/** The transitions running, by element. */
class HandlerMap : LinkedHashMap<Any, ElementTransitionRunnable>()

/** Closes the payload it builds. */
fun interface PayloadBuilder {
    fun close()
}

/** Told when a sync is finished; [update] then shows the outcome. */
interface SyncCompletionHandler {
    var finished: Boolean

    fun update()
}
