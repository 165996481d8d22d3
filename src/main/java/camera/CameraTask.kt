package camera

/** A camera job run once. */
fun interface CameraTask {
    fun execute()
}

/** Releases what a formatter holds. */
fun interface MessageFormatter {
    fun release()
}

/** Holds the capture callback's owner. */
class CaptureCallbackHolder(val owner: Any?)

/**
 * Runs [process] on the latest queued item; [pendingFuture] is the future of the run in progress.
 * Both change under [lock].
 */
abstract class QueuedItemProcessor {
    val lock = Any()
    var pendingFuture: Any? = null
    var queuedItem: Any? = null

    abstract fun process(item: Any)
}
