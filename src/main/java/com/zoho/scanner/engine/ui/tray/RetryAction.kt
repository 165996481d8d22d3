/*
 * Binds an id to onRetry so it runs without arguments.
 */
package com.zoho.scanner.engine.ui.tray

private class RetryAction(private val onRetry: (String) -> Unit, private val id: String) :
    Function0<Unit> {
    override fun invoke() = onRetry(id)
}
