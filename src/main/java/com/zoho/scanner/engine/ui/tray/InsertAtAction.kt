/*
 * Binds an index to onInsertAt so it runs without arguments.
 */
package com.zoho.scanner.engine.ui.tray

private class InsertAtAction(private val onInsertAt: (Int) -> Unit, private val index: Int) :
    Function0<Unit> {
    override fun invoke() = onInsertAt(index)
}
