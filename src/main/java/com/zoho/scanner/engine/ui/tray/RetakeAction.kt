/*
 * Binds an id to onRetake so it runs without arguments.
 */
package com.zoho.scanner.engine.ui.tray

private class RetakeAction(private val onRetake: (String) -> Unit, private val id: String) :
    Function0<Unit> {
    override fun invoke() = onRetake(id)
}
