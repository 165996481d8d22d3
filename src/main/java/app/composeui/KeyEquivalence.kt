package app.composeui

/** Tells whether two elements count as the same, and thins a set by the same keys. */
interface KeyEquivalence {
    fun areEquivalent(a: Any?, b: Any?): Boolean

    /** Drops the elements of [set] that repeat a key too often. */
    fun pruneDuplicates(set: TrackedSet)
}
