/*
 * Binds an id to onOpen so it runs without arguments.
 */
package com.zoho.scanner.engine.ui.tray

private class OpenItemClick(private val onOpen: (String) -> Unit, private val id: String) :
    Function0<Unit> {
    override fun invoke() = onOpen(id)
}
