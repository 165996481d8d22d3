package app.values

/** Named values: [lookup] reads one, [store] writes one. */
interface ValueScope {
    fun lookup(name: String): Any?

    fun store(value: Any?, name: String)
}
