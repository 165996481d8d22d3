package app.composeui

/** Tells whether two elements count as the same. */
interface KeyEquivalence {
    fun areEquivalent(a: Any?, b: Any?): Boolean
}
