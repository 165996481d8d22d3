package app.dispatch2

/** The request listeners still running; each is removed once its request is done. */
class RequestMonitor {
    val entries: MutableList<Any?> = ArrayList()
}
