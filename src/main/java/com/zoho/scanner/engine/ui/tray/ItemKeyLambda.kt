/*
 * Returns the key for an index by passing the item at that index.
 */
package com.zoho.scanner.engine.ui.tray

class ItemKeyLambda(private val key: (Int, Any?) -> Any, private val items: List<Any?>) :
    Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
