/*
 * Binds an id to onDelete so it runs without arguments.
 */
package com.zoho.scanner.engine.ui.tray

private class DeleteAction(private val onDelete: (String) -> Unit, private val id: String) :
    Function0<Unit> {
    override fun invoke() = onDelete(id)
}
