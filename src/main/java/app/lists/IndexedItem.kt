/*
 * An item that reports its integer index through getIndex.
 */
package app.lists

interface IndexedItem {
    fun getIndex(): Int
}
