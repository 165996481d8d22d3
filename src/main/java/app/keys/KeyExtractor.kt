package app.keys

/** Gives the key an element is compared and counted by. */
fun interface KeyExtractor {
    fun keyOf(element: Any?): Any?
}
