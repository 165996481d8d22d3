package state

/** Holds state that a map entry is given to. */
interface StateOwner {
    fun accept(key: Any?, value: Any?)
}
