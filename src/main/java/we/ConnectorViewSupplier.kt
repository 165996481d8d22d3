package we

/**
 * Builds equals() from pairs of field values: equal while every appended pair is equal
 * (arrays by content).
 */
class ConnectorViewSupplier {
    var isEquals: Boolean = true
        private set

    val isEqual: Boolean get() = isEquals

    fun append(lhs: Any?, rhs: Any?): ConnectorViewSupplier {
        if (isEquals) {
            isEquals = if (lhs is Array<*> && rhs is Array<*>) lhs.contentDeepEquals(rhs) else lhs == rhs
        }
        return this
    }
}
