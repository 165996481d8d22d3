package app.ordering

/** An item ordered by [order], or by [weight] where that is the ordering. */
interface OrderedItem {
    val order: Int
    val weight: Float
}
