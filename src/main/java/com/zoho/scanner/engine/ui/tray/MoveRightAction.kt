/*
 * Moves the item at index one place later through onMove.
 */
package com.zoho.scanner.engine.ui.tray

private class MoveRightAction(private val onMove: (Int, Int) -> Unit, private val index: Int) :
    Function0<Unit> {
    override fun invoke() = onMove(index, index + 1)
}
