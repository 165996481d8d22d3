/*
 * Wraps a state so that resolving it in any scope returns its current value; equality and hashing
 * follow the wrapped state alone.
 */
package app.db.query

data class DynamicValueHolder(val state: StateValue<Any?>) : ValueProvider {
    override fun equals(other: Any?): Boolean {
        return this === other || other is DynamicValueHolder &&
                this.state == other.state
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun resolve(scope: LocalAccessScope): Any? {
        return state.value
    }
}
